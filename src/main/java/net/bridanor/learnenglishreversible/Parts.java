/*
 * Sentence-parts screen that changes only how a chosen part opens: it hands the part and itself to
 * Word through static fields, then starts Word.
 */
package net.bridanor.learnenglishreversible;

import android.content.Intent;

import arb.mhm.arblearn.ArbLearnClass;
import arb.mhm.arblearn.ArbLearnParts;

public class Parts extends ArbLearnParts {
    @Override
    public void showWord(ArbLearnClass.TPart p, int idx) {
        try {
            Word.Part = p;
            Word.act = this;
            startActivity(new Intent(this, Word.class));
        } catch (Exception ex) {
            Global.addError("Error10: ", ex);
        }
    }
}
