package arb.mhm.arbactivity;

import android.content.Context;

/**
 * ArbLang under its older name.
 */
public class ArbLang extends com.dalvevex.arbactivity.ArbLang {

    public ArbLang(Context context) {
        super(context);
    }
}
