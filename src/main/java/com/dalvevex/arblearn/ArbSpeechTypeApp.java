package com.dalvevex.arblearn;

/**
 * The ad unit ids that the app's TypeApp sets for its own package.
 */
public class ArbSpeechTypeApp {
    public static String adsID = "";
    public static String adsInterstitialID = "";
}
