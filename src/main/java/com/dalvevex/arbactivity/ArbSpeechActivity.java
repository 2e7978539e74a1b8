/*
 * Creates a TextToSpeech engine in the start sequence. Once the engine reports success, it is set
 * to the UK or US locale that typeLang1 names, and speakOut then speaks text, dropping anything
 * still queued. On resume, the saved voice setting is compared with the one last applied, and the
 * changeSpeakLanguage hook runs when they differ; the engine is shut down on destroy.
 */
package com.dalvevex.arbactivity;

import android.speech.tts.TextToSpeech;

import com.dalvevex.arblearn.ArbSpeechSetting;

import java.util.Locale;

/**
 * Screen with an English voice (UK or US) for speakOut.
 */
public class ArbSpeechActivity extends ArbCompatActivity implements TextToSpeech.OnInitListener {

    public enum SpeechLanguage {EnglishUK, EnglishUS}

    public SpeechLanguage typeLang1 = SpeechLanguage.EnglishUK;
    private TextToSpeech speech;
    /**
     * The voice last applied, compared with the setting when the screen comes back.
     */
    private boolean isSpeakUK = true;

    @Override
    public void startSetting() {
        // The engine exists only after startSetting runs through startTimer, so speakOut and
        // onResume do nothing before then.
        speech = new TextToSpeech(this, this);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) reloadSpeechLanguage();
    }

    public void reloadSpeechLanguage() {
        isSpeakUK = (typeLang1 == SpeechLanguage.EnglishUK);
        if (speech != null) speech.setLanguage(isSpeakUK ? Locale.UK : Locale.US);
    }

    public void speakOut(String text) {
        // The text also serves as the utterance id.
        if (speech != null) speech.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
    }

    public void changeSpeakLanguage() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (speech != null && ArbSpeechSetting.isSpeakUK != isSpeakUK) changeSpeakLanguage();
    }

    @Override
    protected void onDestroy() {
        if (speech != null) speech.shutdown();
        super.onDestroy();
    }
}
