package arb.mhm.arbabout;

import android.app.Activity;

/**
 * ArbAbout under its older name.
 */
public class ArbAbout extends com.dalvevex.arbabout.ArbAbout {

    public ArbAbout(Activity act, TAboutInfo info) {
        super(act, info);
    }
}
