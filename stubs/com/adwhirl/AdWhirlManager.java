// Stand-in for the AdWhirl ad SDK's manager, which no registry serves. It fetches no config.
package com.adwhirl;

/** Holds how long a fetched ad config stays valid. */
public class AdWhirlManager {
    static long configExpireTimeout;

    public static void setConfigExpireTimeout( long timeout ) {
        // Stored but never read in this stub.
        configExpireTimeout = timeout;
    }
}
