package arb.mhm.arbactivity;

import arb.mhm.arbstandard.ArbClass;

/**
 * ArbSpeechActivity under its older name, with the voice set from ArbClass.SpeechLanguage.
 */
public class ArbSpeechActivity extends com.dalvevex.arbactivity.ArbSpeechActivity {

    public void setTypeLang1(ArbClass.SpeechLanguage language) {
        typeLang1 = SpeechLanguage.valueOf(language.name());
    }
}
