/*
 * Drives the moods tab through its icon screen, image grid and buttons, and checks the effect on
 * home's static state and on the lamp tab. Each test starts the app fresh and moves to tab 1;
 * home's fields are static and outlive the activity, so reset puts paused and currentChild back
 * before the next test. openMood clicks a mood icon and idles the main looper before returning the
 * grid.
 */
package dallenia.apps.BedroomLampHDFree;

import static dallenia.apps.BedroomLampHDFree.brlhdfTest.shownImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adwhirl.AdWhirlLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The moods tab, reached from the app's start. */
@RunWith( RobolectricTestRunner.class )
public class moodsTest {
    brlhdf app;
    moods tab;

    @Before
    public void start() {
        app = Robolectric.buildActivity( brlhdf.class ).setup().get();
        brlhdf.tabhost.setCurrentTab( 1 );
        tab = (moods) app.getCurrentActivity();
    }

    @After
    public void reset() {
        home.paused = false;
        home.currentChild = 0;
    }

    GridView openMood( int icon ) {
        tab.findViewById( icon ).performClick();
        // Idling runs the work posted by the click, such as the layout pass that gives the grid
        // its child views.
        shadowOf( Looper.getMainLooper() ).idle();
        return tab.findViewById( R.id.imagegrid );
    }

    @Test
    public void pickImageShowsItAloneOnLampTab() {
        GridView grid = openMood( R.id.romantic );
        assertEquals( "romantic", ( (TextView) tab.findViewById( R.id.selecttitle ) ).getText() );
        assertEquals( 2, grid.getChildCount() );
        // Thumbnails are decoded at a third of the image's 240 pixels.
        ImageView thumb = (ImageView) grid.getChildAt( 1 );
        assertEquals( 80, ( (BitmapDrawable) thumb.getDrawable() ).getBitmap().getWidth() );

        // The second thumbnail must switch to tab 0 and show mood 3's second image alone, without
        // flipping.
        grid.performItemClick( thumb, 1, grid.getItemIdAtPosition( 1 ) );

        assertEquals( 0, brlhdf.tabhost.getCurrentTab() );
        assertTrue( home.currentIsOnly );
        assertFalse( home.slideShow.isFlipping() );
        assertEquals( 1, home.currentChild );
        assertEquals( 1, home.slideShow.getDisplayedChild() );
        assertEquals( home.imageId[3][1], shownImage( 1 ) );
    }

    @Test
    public void slideshowButtonFlipsMoodFromCurrentChild() {
        // A paused flipper at child 1 shows that the slideshow button clears paused and starts
        // flipping from that child rather than from 0.
        home.paused = true;
        home.currentChild = 1;
        openMood( R.id.abstrct );

        tab.findViewById( R.id.setslideshow ).performClick();

        assertEquals( 0, brlhdf.tabhost.getCurrentTab() );
        assertFalse( home.paused );
        assertFalse( home.currentIsOnly );
        assertTrue( home.slideShow.isFlipping() );
        assertEquals( home.SLIDE_DURATION, home.slideShow.getFlipInterval() );
        assertEquals( 1, home.slideShow.getDisplayedChild() );
        assertEquals( home.imageId[0][0], shownImage( 0 ) );
    }

    @Test
    public void fantasyAndNaturalIconsOpenTheirMoods() {
        openMood( R.id.fantacy );
        assertEquals( "fantasy", ( (TextView) tab.findViewById( R.id.selecttitle ) ).getText() );
        tab.findViewById( R.id.changemood ).performClick();
        // changemood returns to the icon screen between the two moods, so the second openMood
        // finds the natural icon again.
        openMood( R.id.natural ).performItemClick( null, 0, 0 );
        assertEquals( home.imageId[2][0], shownImage( 0 ) );
    }

    @Test
    public void changeMoodRewiresIconScreen() {
        openMood( R.id.torch );
        // After changemood the icon screen must work again: the banner ends layoutMain and an icon
        // opens its mood.
        tab.findViewById( R.id.changemood ).performClick();

        LinearLayout layoutMain = tab.findViewById( R.id.layoutMain );
        assertTrue( layoutMain.getChildAt( layoutMain.getChildCount() - 1 ) instanceof AdWhirlLayout );
        openMood( R.id.abstrct );
        assertEquals( "abstract", ( (TextView) tab.findViewById( R.id.selecttitle ) ).getText() );
    }

    @Test
    public void backAsksBeforeExit() {
        assertExitDialog( app, tab );
    }

    /** Back asks; No keeps the app, Yes finishes it. */
    static void assertExitDialog( brlhdf app, android.app.Activity tab ) {
        // The first back press must raise the exit question; No dismisses it and the app keeps
        // running.
        tab.dispatchKeyEvent( new KeyEvent( KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK ) );
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals( "Do you really want to Exit?", shadowOf( dialog ).getMessage() );
        dialog.getButton( DialogInterface.BUTTON_NEGATIVE ).performClick();
        // Idling lets the dismiss, and later the finish, take effect before they are checked.
        shadowOf( Looper.getMainLooper() ).idle();
        assertFalse( dialog.isShowing() );
        assertFalse( app.isFinishing() );

        // A second back press raises a new dialog, since No closed the first; Yes must finish the
        // whole app.
        tab.dispatchKeyEvent( new KeyEvent( KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK ) );
        ShadowAlertDialog.getLatestAlertDialog().getButton( DialogInterface.BUTTON_POSITIVE )
                .performClick();
        shadowOf( Looper.getMainLooper() ).idle();
        assertTrue( app.isFinishing() );
    }
}
