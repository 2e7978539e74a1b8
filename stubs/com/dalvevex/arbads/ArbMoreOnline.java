package com.dalvevex.arbads;

import android.app.Activity;

/**
 * Stand-in for the online "more apps" ad (ads are not rebuilt here): it never has an ad to show.
 */
public class ArbMoreOnline {

    public static boolean isShowAds() {
        return false;
    }

    public ArbMoreOnline(Activity act, String publisher) {
    }
}
