// Stand-in for the AdWhirl ad SDK's targeting, which no registry serves. It only keeps the values.
package com.adwhirl;

/** What ads are asked for. */
public class AdWhirlTargeting {
    /**
     * Only MALE exists here; AdWhirl's enum also has FEMALE and UNKNOWN.
     */
    public enum Gender { MALE }

    static int age;
    static Gender gender;
    static String keywords, postalCode;
    static boolean testMode;

    public static void setAge( int age ) {
        AdWhirlTargeting.age = age;
    }

    public static void setGender( Gender gender ) {
        AdWhirlTargeting.gender = gender;
    }

    public static void setKeywords( String keywords ) {
        AdWhirlTargeting.keywords = keywords;
    }

    public static void setPostalCode( String postalCode ) {
        AdWhirlTargeting.postalCode = postalCode;
    }

    public static void setTestMode( boolean testMode ) {
        AdWhirlTargeting.testMode = testMode;
    }
}
