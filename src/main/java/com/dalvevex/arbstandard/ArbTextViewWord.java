/*
 * Word text view that, once execute has run with the dictionary on, shows a toast on each tap with
 * the translation of its current text from ArbLangGlobal.lang.
 */
package com.dalvevex.arbstandard;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dalvevex.arbactivity.ArbLangGlobal;

/**
 * A word's text view: with the vocabulary dictionary on, a tap shows the word's translation.
 */
public class ArbTextViewWord extends TextView {

    public ArbTextViewWord(Context context) {
        super(context);
    }

    public ArbTextViewWord(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void execute(final Activity act, boolean isVocabularyDictionary, boolean isEnglish) {
        // With the dictionary off, no listener is set, and any listener from an earlier call stays
        // in place.
        if (!isVocabularyDictionary) return;
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The text is read at tap time, so words set later are translated too. A null
                    // lang or any other failure is caught and logged under ArbStandard010.
                    ArbGlobal.showMes(act, ArbLangGlobal.lang.getLang(getText().toString()));
                } catch (Exception e) {
                    ArbGlobal.addError("ArbStandard010", e);
                }
            }
        });
    }
}
