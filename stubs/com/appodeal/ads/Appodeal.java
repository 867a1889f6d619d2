// Plain stand-in for the Appodeal ad service: it is never reached from here, so no ad is ever
// loaded or shown.
package com.appodeal.ads;

import android.app.Activity;

public class Appodeal {
    public static final int INTERSTITIAL = 3;

    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
    }

    public static boolean isLoaded(int adTypes) {
        return false;
    }

    public static boolean show(Activity activity, int adTypes) {
        return false;
    }
}
