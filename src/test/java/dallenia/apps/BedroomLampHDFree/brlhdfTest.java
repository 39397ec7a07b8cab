/*
 * Starts the real tab activity under Robolectric and checks what its first tab leaves behind,
 * reading home's static fields directly rather than through views. shownImage is shared with
 * moodsTest to tell which drawable a flipper child holds.
 */
package dallenia.apps.BedroomLampHDFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.adwhirl.AdWhirlLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Start: the launcher opens the three tabs, the lamp screen flipping the torch images. */
@RunWith( RobolectricTestRunner.class )
public class brlhdfTest {

    /** The resource id of the image the flipper's child i shows. */
    static int shownImage( int i ) {
        ImageView image = (ImageView) home.slideShow.getChildAt( i );
        // Robolectric's bitmap shadow remembers the resource id a bitmap was decoded from, which
        // ties each child back to an imageId entry.
        return shadowOf( ( (BitmapDrawable) image.getDrawable() ).getBitmap() ).getCreatedFromResId();
    }

    @Test
    public void startsWithLampTabFlippingTorch() {
        // setup takes the activity through create, start and resume, so the current tab's home
        // activity has run onCreate and called setMood(4, 0, false).
        brlhdf app = Robolectric.buildActivity( brlhdf.class ).setup().get();

        assertEquals( 3, brlhdf.tabhost.getTabWidget().getTabCount() );
        assertTrue( app.getCurrentActivity() instanceof home );
        assertEquals( 2, home.slideShow.getChildCount() );
        assertEquals( home.imageId[4][0], shownImage( 0 ) );
        assertEquals( home.imageId[4][1], shownImage( 1 ) );
        assertTrue( home.slideShow.isFlipping() );
        assertEquals( 5000, home.slideShow.getFlipInterval() );

        // Switching to tab 1 starts the moods activity; its main layout must end with the ad
        // banner.
        brlhdf.tabhost.setCurrentTab( 1 );
        LinearLayout layoutMain = app.getCurrentActivity().findViewById( R.id.layoutMain );
        assertTrue( layoutMain.getChildAt( layoutMain.getChildCount() - 1 ) instanceof AdWhirlLayout );
    }
}
