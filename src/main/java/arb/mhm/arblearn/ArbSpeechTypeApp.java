package arb.mhm.arblearn;

/**
 * ArbSpeechTypeApp under its older name, with the banner's id.
 */
public class ArbSpeechTypeApp extends com.dalvevex.arblearn.ArbSpeechTypeApp {
    public static String adsBannerID = "";
}
