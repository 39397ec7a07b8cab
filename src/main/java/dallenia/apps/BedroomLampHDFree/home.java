/*
 * Shows one mood's images in a ViewFlipper that is the activity's whole content view. onCreate
 * builds the flipper and starts on mood 4 at image 0 as a slideshow; later setMood calls from the
 * other tabs rebuild its children from imageId. All state is in static fields, so setMood and
 * getBitmapImage need onCreate to have created slideShow first, and a new home activity replaces
 * the flipper they use.
 */
package dallenia.apps.BedroomLampHDFree;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ViewFlipper;

/**
 * Lamp screen, tab 0. It shows one mood's images full screen, as a slideshow or one image alone.
 */
public class home extends Activity {
    static ViewFlipper slideShow;
    /**
     * paused is only read in this class: while it is true, setMood leaves the flipper still.
     * currentIsOnly keeps the only argument of the last setMood call.
     */
    static boolean paused, currentIsOnly;
    static int currentChild;

    /** Slideshow interval in milliseconds. */
    static int SLIDE_DURATION = 5000;

    /** Each mood's images, in the order of moods.moodName. */
    static int[][] imageId = {
            { R.drawable.abstract1, R.drawable.abstract2 },
            { R.drawable.fantasy1, R.drawable.fantasy2 },
            { R.drawable.natural1, R.drawable.natural2 },
            { R.drawable.romantic1, R.drawable.romantic2 },
            { R.drawable.torch1, R.drawable.torch2 } };

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        slideShow = new ViewFlipper( this );
        setContentView( slideShow );
        setMood( 4, 0, false );
    }

    /**
     * Decodes one image of a mood from the app's resources through the flipper's Resources; an
     * inSampleSize of 1 keeps full size, 2 halves each side.
     */
    static Bitmap getBitmapImage( int mood, int position, int sampleSize ) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeResource( slideShow.getResources(), imageId[mood][position],
                options );
    }

    /**
     * Fills the flipper with the mood's images and shows child. With only it stays there, else it
     * flips every SLIDE_DURATION ms unless paused.
     */
    static void setMood( int mood, int child, boolean only ) {
        currentIsOnly = only;
        // Flipping is stopped first so that a call with only, which never restarts it, leaves the
        // new images standing still.
        slideShow.stopFlipping();
        slideShow.removeAllViews();
        for ( int i = 0; i < imageId[mood].length; i++ ) {
            ImageView image = new ImageView( slideShow.getContext() );
            image.setScaleType( ImageView.ScaleType.FIT_XY );
            image.setImageBitmap( getBitmapImage( mood, i, 1 ) );
            slideShow.addView( image );
        }
        // child counts within the new children, 0 or 1 for every mood here; ViewAnimator wraps an
        // index past either end round to the other end.
        slideShow.setDisplayedChild( child );
        // The interval is set on every start so that a changed SLIDE_DURATION takes effect at the
        // next setMood.
        if ( !only && !paused ) {
            slideShow.setFlipInterval( SLIDE_DURATION );
            slideShow.startFlipping();
        }
    }
}
