/*
 * Sets the banner and interstitial ad unit ids only when the running package matches this app's
 * id; any other package keeps the inherited values.
 */
package net.bridanor.learnenglishreversible;

import android.app.Activity;

import arb.mhm.arblearn.ArbSpeechTypeApp;

public class TypeApp extends ArbSpeechTypeApp {
    // Start TypeApp
    public static void startTypeApp(Activity act) {
        if (act.getPackageName().equals("net.bridanor.learnenglishreversible")) {
            adsBannerID = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_ID_PLACEHOLDER";
            adsInterstitialID = "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_ID_PLACEHOLDER";
        }
    }
}
