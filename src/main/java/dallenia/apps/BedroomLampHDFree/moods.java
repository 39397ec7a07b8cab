/*
 * Lets the user pick one of five moods and then an image within it, passing the choice to the
 * shared state in home and switching the tab host back to its first tab. The activity swaps
 * between two layouts: moodSelect shows the five mood icons, and showMood replaces them with a
 * title, a grid of that mood's images and two buttons, one of which returns to moodSelect. The
 * field currentSelection carries the 0-based mood index between these screens and their click
 * handlers, while gridAdaptor reads image ids and bitmaps from home for the chosen mood.
 */
package dallenia.apps.BedroomLampHDFree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlManager;
import com.adwhirl.AdWhirlTargeting;

public class moods extends Activity implements AdWhirlLayout.AdWhirlInterface {
    GridView grid;
    ImageView abstractIcon, fantasyIcon, naturalIcon, romanticIcon,
    torchIcon;
    TextView title;

    /**
     * 0-based index into moodName and home.imageId; it starts at 4, the torch mood, until an icon
     * is tapped.
     */
    int currentSelection = 4;

    /**
     * Titles indexed by the 0-based mood; showMood reads this array with its 1-based argument
     * minus one.
     */
    String moodName[] = { "abstract", "fantasy", "natural", "romantic",
    "torch" };

    public boolean onKeyDown(int keyCode, KeyEvent msg) {

        // Back opens a Yes/No dialog instead of leaving. Only Yes calls brlhdf.exitMe(), No just
        // closes the dialog, and returning true keeps the default back handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(this).setIcon(
                    android.R.drawable.ic_dialog_alert).setMessage(
            "Do you really want to Exit?").setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which)
                        {
                            brlhdf.exitMe();

                        }
                    }).setNegativeButton("No", null).show();

            return true;
        } else
            return super.onKeyDown(keyCode, msg);
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        moodSelect();
    }

    protected void moodSelect() {
        // Every call replaces the whole content view, so the banner and all icon listeners are set
        // up again each time, including when the change-mood button returns here.
        setContentView( R.layout.moodslayout );

        // Any exception from the banner setup only prints a message, so the icon listeners below
        // are still wired.
        try {

            adWhirl();

        } catch ( Exception e ) {
            System.out.println( "@@@@ Error in adwirl" );
        }

        abstractIcon = (ImageView) findViewById( R.id.abstrct );
        // Each icon stores its 0-based index and opens showMood with the 1-based number: abstract
        // gives 0 and 1, and torch gives 4 and 5.
        abstractIcon.setOnClickListener( new View.OnClickListener() {
            public void onClick( View v ) {
                currentSelection = 0;
                showMood( 1 );
            }
        });

        fantasyIcon = (ImageView) findViewById( R.id.fantacy );
        fantasyIcon.setOnClickListener( new View.OnClickListener() {
            public void onClick( View v ) {
                currentSelection = 1;
                showMood( 2 );
            }
        });

        naturalIcon = (ImageView) findViewById( R.id.natural );
        naturalIcon.setOnClickListener( new View.OnClickListener() {
            public void onClick( View v ) {
                currentSelection = 2;
                showMood( 3 );
            }
        });

        romanticIcon = (ImageView) findViewById( R.id.romantic );
        romanticIcon.setOnClickListener( new View.OnClickListener() {
            public void onClick( View v ) {
                currentSelection = 3;
                showMood( 4 );
            }
        });

        torchIcon = (ImageView) findViewById( R.id.torch );
        torchIcon.setOnClickListener( new View.OnClickListener() {
            public void onClick( View v ) {
                currentSelection = 4;
                showMood( 5 );
            }
        });

    }

    /**
     * Takes a 1-based mood. For example, tapping natural passes 3, so the title is moodName[2]
     * "natural", currentSelection becomes 2 and the grid shows home.imageId[2].
     */
    protected void showMood( int mood ) {
        // The findViewById lookups below must come after this call, because they search the layout
        // it installs.
        setContentView( R.layout.selectlayout );
        title = (TextView) findViewById( R.id.selecttitle );
        title.setText( moodName[mood - 1] );

        ImageView setSlideshow = (ImageView) findViewById( R.id.setslideshow );
        setSlideshow.setOnClickListener( new View.OnClickListener() {
            public void onClick( View v ) {
                // Unpauses the slideshow, applies the mood with the image kept in
                // home.currentChild and false as the last argument, then shows tab 0.
                home.paused = false;
                home.setMood( currentSelection, home.currentChild, false );
                brlhdf.tabhost.setCurrentTab( 0 );
            }
        });
        ImageView changeMood = (ImageView) findViewById( R.id.changemood );
        changeMood.setOnClickListener( new View.OnClickListener() {
            public void onClick( View v ) {
                moodSelect();
            }
        });
        // Overrides whatever value the caller stored, so the index used by both handlers here
        // always matches the grid being shown.
        currentSelection = mood-1;
        grid = (GridView) findViewById( R.id.imagegrid );
        grid.setAdapter( new gridAdaptor( mood-1 ) );

        grid.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            public void onItemClick( AdapterView<?> parent, View v, int position, long id ) {
                // The tapped position becomes the current child in home, so a later tap on the
                // slideshow button reuses this image; here setMood gets true instead of false.
                home.currentChild = position;
                System.out.println( "________Item Clicked___" + currentSelection + position );
                home.setMood( currentSelection, position, true );
                brlhdf.tabhost.setCurrentTab( 0 );
            }
        });
    }

    /**
     * Serves one mood's images to the grid; mood is the 0-based index fixed at construction.
     */
    class gridAdaptor extends BaseAdapter {
        int mood;

        public gridAdaptor( int mood ) {
            this.mood = mood;
        }

        public int getCount() {
            // The row count and the ids both come from home.imageId[mood]; getItemId returns the
            // id stored at that position rather than the position itself.
            return home.imageId[mood].length;
        }

        public Object getItem( int position ) {
            return position;
        }

        public long getItemId( int position ) {
            return home.imageId[mood][position];
        }

        public View getView( int position, View convertView, ViewGroup parent ) {
            // Reuses the recycled ImageView when the grid passes one, or else makes a new one. The
            // bitmap is set either way, so a reused view never keeps another cell's picture.
            ImageView image = (ImageView) convertView;

            if ( convertView == null ){
                image = new ImageView(
                        getApplicationContext() );
            }
            image.setImageBitmap( home.getBitmapImage( mood, position, 3 ) );
            image.setAdjustViewBounds( true );
            return image;
        }
    }
    public void adWhirl() {

        // 1000 * 60 * 5 is 300000 ms, five minutes.
        AdWhirlManager.setConfigExpireTimeout( 1000 * 60 * 5 );
        AdWhirlTargeting.setAge( 23 );
        AdWhirlTargeting.setGender( AdWhirlTargeting.Gender.MALE );
        AdWhirlTargeting.setKeywords( "online games gaming" );
        AdWhirlTargeting.setPostalCode( "94123" );
        AdWhirlTargeting.setTestMode( false );

        AdWhirlLayout adWhirlLayout = new AdWhirlLayout( this,
        "YOUR_ADWHIRL_KEY" );

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );

        // Banner limits in dp, scaled by the density. At density 2.0 the maximum is 640 × 164
        // pixels.
        int diWidth = 320;
        int diHeight = 82;

        float density = getResources().getDisplayMetrics().density;

        int densityWidth = (int) ( diWidth * density );
        int densityHeight = (int) ( diHeight * density );

        // Registers this activity for the adWhirlGeneric callback, then caps the banner at the
        // pixel sizes computed above.
        adWhirlLayout.setAdWhirlInterface( this );
        adWhirlLayout.setMaxWidth( densityWidth );
        adWhirlLayout.setMaxHeight( densityHeight );

        layoutParams.addRule( RelativeLayout.CENTER_HORIZONTAL );

        // layoutMain must be in the current content view, which is why moodSelect calls this right
        // after setContentView. The banner is appended to it and centred, and invalidate asks for
        // a redraw.
        LinearLayout layout=((LinearLayout)findViewById(R.id.layoutMain));
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        
        layout.addView( adWhirlLayout, layoutParams );

        layout.invalidate();
    }

    /**
     * AdWhirl Interface
     */
    public void adWhirlGeneric() {
        // Only logs at error level; nothing else happens on this callback.
        Log.e( "AdWhirl SDK", "In adWhirlGeneric()" );

    }

}
