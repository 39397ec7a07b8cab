/*
 * Builds the app's tabbed shell: onCreate adds three tabs, each started from an Intent for home,
 * moods or settings, and keeps the activity and its TabHost in static fields. Other classes switch
 * tabs through tabhost and close the app through exitMe, so both fields hold a value only after
 * onCreate has run.
 */
package dallenia.apps.BedroomLampHDFree;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * Start of the app. Its tabs are the lamp screen home (tab 0), the mood picker and the settings.
 */
public class brlhdf extends TabActivity {
    /** The tab host, so that the other tabs can switch to the lamp screen. */
    static TabHost tabhost;

    /**
     * Set in onCreate; calling exitMe before then throws a NullPointerException.
     */
    static brlhdf app;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        app = this;
        tabhost = getTabHost();
        tabhost.addTab( tabhost.newTabSpec( "home" ).setIndicator( "Lamp" )
                .setContent( new Intent( this, home.class ) ) );
        tabhost.addTab( tabhost.newTabSpec( "moods" ).setIndicator( "Moods" )
                .setContent( new Intent( this, moods.class ) ) );
        tabhost.addTab( tabhost.newTabSpec( "settings" ).setIndicator( "Settings" )
                .setContent( new Intent( this, settings.class ) ) );
    }

    /** Closes the app: finishing the tab activity finishes its tabs too. */
    static void exitMe() {
        app.finish();
    }
}
