/*
 * Shows a settings menu in which only the slideshow timer entry can be used, and lets the user
 * pick a slide interval that is written into home and applied to the running slideshow. Both lists
 * live in one layout and are swapped by toggling visibility: the menu's first row opens the
 * interval list with its back and save buttons, and the back button reverses this. The field time
 * holds the chosen interval in seconds and is shared by the list click handler, the adapter's
 * check marks and the save handler. One adapter class serves both lists, switched by its
 * viewToShow value.
 */
package dallenia.apps.BedroomLampHDFree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlManager;
import com.adwhirl.AdWhirlTargeting;

public class settings extends Activity implements AdWhirlLayout.AdWhirlInterface {

    ListView settingsList;
    ImageView settingsButton;
    ImageView saveSlideShow;
    TextView SettingsTitleText;
    ListView slideShowList;

    /**
     * Interval in seconds being edited; it is seeded from home.SLIDE_DURATION in onCreate and only
     * written back when save is tapped.
     */
    int time;

    String[] listItems = { "Slide show Timer", "Alarm Settings",
            "Battery Care", "Clock Settings" };

    /**
     * Selectable intervals in seconds.
     */
    int[] slideShowItems = { 3, 5, 10, 15, 20 };

    /**
     * A single builder is kept; the save handler sets a new message on it before each dialog is
     * shown.
     */
    AlertDialog.Builder adb;

    public boolean onKeyDown( int keyCode, KeyEvent msg ) {

        // Back opens a Yes/No dialog. Only Yes calls brlhdf.exitMe(), and returning true keeps the
        // activity from handling back on its own.
        if ( keyCode == KeyEvent.KEYCODE_BACK ) {
            new AlertDialog.Builder( this ).setIcon(
                    android.R.drawable.ic_dialog_alert ).setMessage(
            "Do you really want to Exit?" ).setPositiveButton( "Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick( DialogInterface dialog, int which ) {
                            brlhdf.exitMe();
                        }
                    }).setNegativeButton( "No", null ).show();

            return true;
        } else
            return super.onKeyDown( keyCode, msg );
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.settingslayout );

        // Must follow setContentView, because the banner is added to layoutMain in this layout.
        adWhirl();

        SettingsTitleText = (TextView) findViewById( R.id.settingstitletext );

        adb = new AlertDialog.Builder( this );
        adb.setPositiveButton( "OK", null );

        // Integer division turns milliseconds into whole seconds, e.g. 10000 becomes 10, and 7500
        // would become 7.
        time=home.SLIDE_DURATION/1000;

        settingsList = (ListView) findViewById( R.id.settingslist );
        settingsList.setAdapter( new ownListAdaptor( 0 ) );
        settingsList.setOnItemClickListener( new AdapterView.OnItemClickListener() {

            public void onItemClick( AdapterView<?> parent, View view,
                    int position, long id ) {
                // The menu is hidden for a tapped row, but only row 0 opens a view. The adapter
                // reports rows 1 to 3 as disabled, so ListView does not deliver their taps.
                hideSettingsView();
                switch(position){
                    case 0: showSlideshowView();
                            break;
                    default:
                }
            }
        });
        settingsButton = (ImageView) findViewById( R.id.settingbtn );
        settingsButton.setOnClickListener( new View.OnClickListener() {
            public void onClick( View v ) {
                // Acts as the back button from the interval list to the menu.
                hideSlideshowView();
                showSettingsView();
            }
        });
        saveSlideShow = (ImageView) findViewById( R.id.saveslideshow );
        saveSlideShow.setOnClickListener( new View.OnClickListener() {
            public void onClick( View v ) {
                System.out.println( "onclick_time" + time );
                // Converts seconds back to milliseconds, e.g. 15 becomes 15000.
                home.SLIDE_DURATION = time * 1000;
                // The flipper is restarted with the new interval only while it is playing and not
                // showing a single image; otherwise only the stored duration changes.
                if (!home.paused && !home.currentIsOnly) {
                    System.out.println( "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX" );
                    home.slideShow.clearAnimation();
                    home.slideShow.setFlipInterval( time * 1000 );
                    home.slideShow.startFlipping();
                }

                // The message is set before create(), so the dialog shows the value just saved,
                // after the screen has switched back to the menu.
                adb.setMessage( "Slideshow Time set to " + time + " Sec." );

                hideSlideshowView();
                showSettingsView();

                adb.create().show();
            }
        });

        slideShowList = (ListView) findViewById( R.id.slideshowlist );
        slideShowList.setAdapter( new ownListAdaptor( 1 ) );
        slideShowList.setOnItemClickListener( new AdapterView.OnItemClickListener() {

            public void onItemClick( AdapterView<?> parent, View view,
                    int position, long id ) {
                System.out.println( "clicked!" + position );
                // Only updates time; nothing reaches home until save is tapped.
                time = slideShowItems[position];
                // Shows the check on the tapped row and hides it on the other rows on screen. Child
                // i is the row at position i + getFirstVisiblePosition().
                for ( int i = 0; i < slideShowList.getChildCount(); i++ ) {
                    if ( i + slideShowList.getFirstVisiblePosition() == position )
                        view.findViewById( R.id.check ).setVisibility(
                                ImageView.VISIBLE );
                    else
                        slideShowList.getChildAt( i ).findViewById(
                                R.id.check ).setVisibility( ImageView.GONE );
                }
            }
        });
    }

    private void showSettingsView() {
        SettingsTitleText.setText( "Settings" );
        settingsList.setVisibility( ImageView.VISIBLE );
    }

    private void hideSettingsView() {
        settingsList.setVisibility( ImageView.GONE );
    }

    private void showSlideshowView() {
        SettingsTitleText.setText( "Slideshow" );
        settingsButton.setVisibility( ImageView.VISIBLE );
        saveSlideShow.setVisibility( ImageView.VISIBLE );
        slideShowList.setVisibility( ImageView.VISIBLE );
    }

    private void hideSlideshowView() {
        settingsButton.setVisibility( ImageView.GONE );
        saveSlideShow.setVisibility( ImageView.GONE );
        slideShowList.setVisibility( ImageView.GONE );
    }

    public class ownListAdaptor implements ListAdapter {

        /**
         * 0 builds the settings menu from listItems, and 1 builds the interval list from
         * slideShowItems.
         */
        int viewToShow;

        public ownListAdaptor( int viewToShow ) {
            this.viewToShow = viewToShow;
        }

        public boolean areAllItemsEnabled() {
            // False for the menu because rows 1 to 3 are disabled; every row of the interval list
            // is enabled.
            return viewToShow != 0;
        }

        public boolean isEnabled( int position ) {
            if ( viewToShow == 0 && ( position == 1 || position == 2 || position == 3 ) )
                return false;
            else
                return true;
        }

        /**
         * The backing arrays are never changed by this code, so observers are not tracked.
         */
        public void registerDataSetObserver( DataSetObserver observer ) {
        }

        public void unregisterDataSetObserver( DataSetObserver observer ) {
        }

        public int getCount() {
            if ( viewToShow == 1 )
                return slideShowItems.length;
            return listItems.length;
        }

        public Object getItem( int position ) {
            return position;
        }

        public long getItemId( int position ) {
            return position;
        }

        public boolean hasStableIds() {
            return true;
        }

        public View getView( int position, View convertView, ViewGroup parent ) {
            View v;
            LayoutInflater infl = getLayoutInflater();
            if ( viewToShow == 0 ) {
                if ( convertView == null )
                    v = infl.inflate( R.layout.row, null );
                else
                    v = convertView;
                TextView text = (TextView) v.findViewById( R.id.listtext );
                // Rows other than 0 are greyed to match their disabled state in isEnabled.
                if ( position != 0 )
                    text.setTextColor( Color.LTGRAY );
                text.setText( listItems[position] );
            } else if ( viewToShow == 1 ) {
                if ( convertView == null )
                    v = infl.inflate( R.layout.rowslideshow, null );
                else
                    v = convertView;
                TextView text = (TextView) v.findViewById( R.id.slideshowtext );
                // For example, 10 shows as "10 Sec.".
                text.setText( "" + slideShowItems[position] + " Sec." );
                // A recycled row may still hold an old check, so it is set either way.
                v.findViewById( R.id.check ).setVisibility(
                        slideShowItems[position] == time ? ImageView.VISIBLE : ImageView.GONE );
            } else
                v = convertView;
            return v;
        }

        public int getItemViewType( int position ) {
            // One view type per position, so ListView only hands a recycled row back to its own
            // position. Because of this, a menu row never needs its grey colour reset.
            return position;
        }

        public int getViewTypeCount() {
            // Must cover every type that getItemViewType returns, so it equals the row count: 5
            // for the interval list and 4 for the menu.
            if ( viewToShow == 1 )
                return slideShowItems.length;
            return listItems.length;
        }

        public boolean isEmpty() {
            // Both arrays are fixed and non-empty, with 4 and 5 entries.
            return false;
        }

    }
    /**
     * Banner setup: the config expires after five minutes (300000 ms). The maximum size is 320 ×
     * 82 dp times the density, for example 640 × 164 at 2.0.
     */
    public void adWhirl() {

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

        int diWidth = 320;
        int diHeight = 82;

        float density = getResources().getDisplayMetrics().density;

        int densityWidth = (int) ( diWidth * density );
        int densityHeight = (int) ( diHeight * density );

        adWhirlLayout.setAdWhirlInterface( this );
        adWhirlLayout.setMaxWidth( densityWidth );
        adWhirlLayout.setMaxHeight( densityHeight );

        layoutParams.addRule( RelativeLayout.CENTER_HORIZONTAL );

        // layoutMain must already be in the settings layout set in onCreate; the banner is
        // appended to it and centred horizontally.
        LinearLayout layout=((LinearLayout)findViewById(R.id.layoutMain));
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        
        layout.addView( adWhirlLayout, layoutParams );

        layout.invalidate();
    }

    /**
     * AdWhirl Interface
     */
    public void adWhirlGeneric() {
        // Callback registered through setAdWhirlInterface; it only logs.
        Log.e( "AdWhirl SDK", "In adWhirlGeneric()" );

    }

}
