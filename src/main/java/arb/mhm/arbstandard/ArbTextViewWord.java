package arb.mhm.arbstandard;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ArbTextViewWord under its older name; the layouts that both apps share name this one.
 */
public class ArbTextViewWord extends com.dalvevex.arbstandard.ArbTextViewWord {

    public ArbTextViewWord(Context context) {
        super(context);
    }

    public ArbTextViewWord(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
