/*
 * Works the settings tab: the four-row menu, the slideshow timer list with one checked row, and
 * the save and settings buttons, checking results on home's static fields and flipper. start opens
 * tab 2 and idles the looper so both lists have child views; reset restores SLIDE_DURATION, which
 * is static, so a saved value would otherwise leak into later tests. The rows are picked by child
 * index, which matches list position only while a list is scrolled to its top.
 */
package dallenia.apps.BedroomLampHDFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings tab, reached from the app's start. */
@RunWith( RobolectricTestRunner.class )
public class settingsTest {
    brlhdf app;
    settings tab;
    ListView menu, timer;

    @Before
    public void start() {
        app = Robolectric.buildActivity( brlhdf.class ).setup().get();
        brlhdf.tabhost.setCurrentTab( 2 );
        shadowOf( Looper.getMainLooper() ).idle();
        tab = (settings) app.getCurrentActivity();
        menu = tab.findViewById( R.id.settingslist );
        timer = tab.findViewById( R.id.slideshowlist );
    }

    @After
    public void reset() {
        home.SLIDE_DURATION = 5000;
    }

    String title() {
        return ( (TextView) tab.findViewById( R.id.settingstitletext ) ).getText().toString();
    }

    /** Opens the timer list from the menu's first row. */
    void openTimer() {
        menu.performItemClick( menu.getChildAt( 0 ), 0, 0 );
        shadowOf( Looper.getMainLooper() ).idle();
    }

    /** The rows whose check shows. */
    String checked() {
        // Indices of the visible children showing a check, joined: "" means none, "3" means only
        // child 3.
        String rows = "";
        for ( int i = 0; i < timer.getChildCount(); i++ )
            if ( timer.getChildAt( i ).findViewById( R.id.check ).getVisibility() == View.VISIBLE )
                rows += i;
        return rows;
    }

    void pick( int row ) {
        // Passes row as view index, position and id alike, which holds only for an unscrolled
        // list.
        timer.performItemClick( timer.getChildAt( row ), row, row );
    }

    @Test
    public void timerSavesIntervalAndRestartsFlipper() {
        assertEquals( "Settings", title() );
        assertEquals( 4, menu.getChildCount() );
        assertEquals( "Slide show Timer", ( (TextView) menu.getChildAt( 0 ) ).getText() );
        // Rows 1 to 3 are disabled and grey, so only the timer row opens anything.
        for ( int i = 1; i < 4; i++ ) {
            assertFalse( menu.getAdapter().isEnabled( i ) );
            assertEquals( Color.LTGRAY, ( (TextView) menu.getChildAt( i ) ).getCurrentTextColor() );
        }

        openTimer();
        assertEquals( "Slideshow", title() );
        assertEquals( View.GONE, menu.getVisibility() );
        assertEquals( View.VISIBLE, tab.findViewById( R.id.saveslideshow ).getVisibility() );
        assertEquals( View.VISIBLE, tab.findViewById( R.id.settingbtn ).getVisibility() );
        // Rows 1 to 4 stand for 5, 10, 15 and 20 seconds, so the default 5000 ms leaves row 1
        // checked.
        assertEquals( "20 Sec.",
                ( (TextView) timer.getChildAt( 4 ).findViewById( R.id.slideshowtext ) ).getText() );
        assertEquals( "1", checked() );

        // Picking row 3 moves the single check; saving turns it into 3 × 5000 = 15000 ms, restarts
        // the flipper with it and returns to the menu.
        pick( 3 );
        assertEquals( "3", checked() );
        tab.findViewById( R.id.saveslideshow ).performClick();

        assertEquals( 15000, home.SLIDE_DURATION );
        assertEquals( 15000, home.slideShow.getFlipInterval() );
        assertTrue( home.slideShow.isFlipping() );
        assertEquals( "Slideshow Time set to 15 Sec.",
                shadowOf( ShadowAlertDialog.getLatestAlertDialog() ).getMessage() );
        assertEquals( "Settings", title() );
        assertEquals( View.VISIBLE, menu.getVisibility() );
        assertEquals( View.GONE, timer.getVisibility() );
    }

    @Test
    public void settingsButtonReturnsWithoutSaving() {
        openTimer();
        pick( 0 );
        // settingbtn leaves without saving: row 0 was picked but SLIDE_DURATION stays 5000.
        tab.findViewById( R.id.settingbtn ).performClick();

        assertEquals( 5000, home.SLIDE_DURATION );
        assertEquals( "Settings", title() );
        assertEquals( View.VISIBLE, menu.getVisibility() );
        assertEquals( View.GONE, timer.getVisibility() );
    }

    @Test
    public void saveKeepsSingleImageStill() {
        // With the flipper showing one image alone, saving a new interval must not start it
        // flipping or move it off child 1.
        home.setMood( 4, 1, true );
        openTimer();
        pick( 2 );
        tab.findViewById( R.id.saveslideshow ).performClick();

        assertEquals( 10000, home.SLIDE_DURATION );
        assertFalse( home.slideShow.isFlipping() );
        assertEquals( 1, home.slideShow.getDisplayedChild() );
    }

    /** On a short screen the timer list shows only some rows and scrolls. */
    @Test
    @Config( qualifiers = "h240dp" )
    public void pickOnScrolledTimerListChecksOnlyThatRow() {
        // A 240dp screen gives the timer list fewer than five children, so after scrolling to
        // position 4 its last child is that row.
        openTimer();
        pick( 0 );
        timer.setSelection( 4 );
        shadowOf( Looper.getMainLooper() ).idle();
        int last = timer.getChildCount() - 1;
        assertTrue( last < 4 );
        // The click passes position 4 with the last child's view; only that visible child may show
        // the check.
        timer.performItemClick( timer.getChildAt( last ), 4, 4 );
        assertEquals( "" + last, checked() );

        // Back at the top, none of the visible rows is checked, so the check follows position 4
        // and not the reused view; saving stores 4 × 5000 = 20000 ms.
        timer.setSelection( 0 );
        shadowOf( Looper.getMainLooper() ).idle();
        assertEquals( "", checked() );
        tab.findViewById( R.id.saveslideshow ).performClick();
        assertEquals( 20000, home.SLIDE_DURATION );
    }

    @Test
    public void backAsksBeforeExit() {
        // Shares moodsTest's back-button check, since this tab asks the same question.
        moodsTest.assertExitDialog( app, tab );
    }
}
