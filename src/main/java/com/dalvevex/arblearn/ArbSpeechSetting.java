/*
 * Keeps the voice, text size and vocabulary-dictionary choices in static fields backed by a
 * private SharedPreferences file, so other screens read them without an instance. reload must run
 * before startApp or any listener writes, because it is what opens the preferences. The screen
 * calls reload in onCreate, sets each control from the fields, and writes every change back to
 * both the field and the file.
 */
package com.dalvevex.arblearn;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.dalvevex.arbactivity.ArbCompatActivity;

/**
 * The settings screen (voice UK or US, text size, vocabulary dictionary) and the saved values
 * that the other screens read.
 */
public class ArbSpeechSetting extends ArbCompatActivity {

    /**
     * These defaults hold until reload reads the saved values; a key that was never saved also
     * reads as true.
     */
    public static boolean isSpeakUK = true;
    public static boolean isVocabularyDictionary = true;
    /**
     * Text size: 0 small, 1 medium, 2 large.
     */
    public static int sizeText = 1;
    /**
     * Read by the settings screen's caller only: this screen has no auto-update part.
     */
    public static boolean isViewAutoUpdate = true;
    private static SharedPreferences setting;

    /**
     * Re-reads all three values. sizeText falls back to defaultSize only when no size was ever
     * saved: for example, reload(ctx, 2) on a fresh install gives 2, large.
     */
    public static void reload(Context context, int defaultSize) {
        setting = context.getSharedPreferences("ArbSpeechSetting", Context.MODE_PRIVATE);
        isSpeakUK = setting.getBoolean("isSpeakUK", true);
        isVocabularyDictionary = setting.getBoolean("isVocabularyDictionary", true);
        sizeText = setting.getInt("sizeText", defaultSize);
    }

    /**
     * Maps 0 to small and 2 to large; any other value, including 1, gives medium.
     */
    public static int getSizeBig() {
        if (sizeText == 0) return android.R.style.TextAppearance_Small;
        if (sizeText == 2) return android.R.style.TextAppearance_Large;
        return android.R.style.TextAppearance_Medium;
    }

    /**
     * Counts one more start of the app in the saved settings.
     */
    public static void startApp() {
        // The count starts from 0 when the key is absent, so the first call stores 1; apply writes
        // in the background.
        setting.edit().putInt("countStart", setting.getInt("countStart", 0) + 1).apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.arb_speech_setting);
        // Passing the current sizeText as the default keeps the in-memory size when no size has
        // been saved yet.
        reload(this, sizeText);

        RadioGroup groupEnglishSpeech = findViewById(R.id.groupEnglishSpeech);
        // The saved choice is checked before the listener is attached, so setting up the screen
        // does not write the value back.
        groupEnglishSpeech.check(isSpeakUK ? R.id.radioEnglishUK : R.id.radioEnglishUS);
        groupEnglishSpeech.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                isSpeakUK = (checkedId == R.id.radioEnglishUK);
                setting.edit().putBoolean("isSpeakUK", isSpeakUK).apply();
            }
        });

        final int[] sizeIDs = {R.id.radioFontSmall, R.id.radioFontMedium, R.id.radioFontLarge};
        RadioGroup radioGroupSize = findViewById(R.id.radioGroupSize);
        // sizeIDs is indexed by sizeText, so the size must be 0, 1 or 2 at this point.
        radioGroupSize.check(sizeIDs[sizeText]);
        radioGroupSize.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id's position in sizeIDs becomes the new size; an id not in the
                // array leaves sizeText as it was.
                for (int i = 0; i < sizeIDs.length; i++) {
                    if (sizeIDs[i] == checkedId) sizeText = i;
                }
                setting.edit().putInt("sizeText", sizeText).apply();
            }
        });

        CheckBox checkVocabularyDictionary = findViewById(R.id.checkVocabularyDictionary);
        checkVocabularyDictionary.setChecked(isVocabularyDictionary);
        checkVocabularyDictionary.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                isVocabularyDictionary = isChecked;
                setting.edit().putBoolean("isVocabularyDictionary", isChecked).apply();
            }
        });
    }
}
