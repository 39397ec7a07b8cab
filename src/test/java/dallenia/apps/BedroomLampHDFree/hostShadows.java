/*
 * Replaces Robolectric's built-in shadows of the tab classes with empty ones, so TabHost, TabSpec,
 * ActivityGroup and TabActivity run their framework code. Each class adds no methods: its
 * @Implements annotation alone tells Robolectric which class it shadows, and extending
 * ShadowViewGroup or ShadowActivity keeps the behaviour Robolectric gives every view and activity.
 * Only the sandbox check gets a body.
 */
package dallenia.apps.BedroomLampHDFree;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own shadows of the tab classes never start a tab's activity. These let the real
 * framework code run, so the app's tabs start as on a device.
 */
public class hostShadows {
    @Implements( TabHost.class )
    public static class tabHost extends ShadowViewGroup {
    }

    @Implements( TabHost.TabSpec.class )
    public static class tabSpec {
    }

    @Implements( ActivityGroup.class )
    public static class activityGroup extends ShadowActivity {
    }

    /**
     * Extends activityGroup, matching TabActivity's place under ActivityGroup.
     */
    @Implements( TabActivity.class )
    public static class tabActivity extends activityGroup {
    }

    /** LocalActivityManager asks this, and the real one needs a system context. */
    @Implements( SdkSandboxActivityAuthority.class )
    public static class sandboxAuthority {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent( Context context, Intent intent ) {
            // Every intent counts as an ordinary activity start, so each tab's activity is
            // launched inside the test process.
            return false;
        }
    }
}
