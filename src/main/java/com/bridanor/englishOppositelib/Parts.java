/*
 * Opens the Word screen for a chosen part. The part and this activity are handed over through
 * Word's static fields, which are set before startActivity.
 */
package com.bridanor.englishOppositelib;

import android.content.Intent;

import com.dalvevex.arblearn.ArbLearnClass;
import com.dalvevex.arblearn.ArbLearnParts;

public class Parts extends ArbLearnParts {

    @Override
    public void showWord(ArbLearnClass.TPart part, int wordIndex) {
        try {
            Word.Part = part;
            Word.act = this;
            startActivity(new Intent(Parts.this, Word.class));
        } catch (Exception e) {
            Global.addError("Error10: ", e);
        }
    }
}
