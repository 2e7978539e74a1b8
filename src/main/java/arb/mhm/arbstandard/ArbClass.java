/*
 * The constant names must match ArbSpeechActivity.SpeechLanguage, since setTypeLang1 maps them by
 * name.
 */
package arb.mhm.arbstandard;

public class ArbClass {

    public enum SpeechLanguage {EnglishUK, EnglishUS}
}
