package com.bridanor.englishOppositelib;

import android.app.Activity;

import com.dalvevex.arblearn.ArbSpeechTypeApp;

/**
 * Sets the banner and interstitial ad IDs only when the package name matches. For any other
 * package the inherited values stay as they are.
 */
public class TypeApp extends ArbSpeechTypeApp {

    public static void startTypeApp(Activity act){

        if (act.getPackageName().equals("net.example.learnenglishreversible")){
            adsID = "YOUR_BANNER_AD_UNIT_ID";
            adsInterstitialID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        }
    }
}
