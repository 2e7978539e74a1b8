package com.dalvevex.arbstandard;

import android.app.Activity;
import android.provider.Settings;

public class ArbDeveloper {

    /**
     * True when the device's developer options are on; show_mes_dialog shows the log only then.
     */
    public static boolean isDeveloper = false;

    public static void reloadDeveloperOption(Activity act) {
        isDeveloper = Settings.Global.getInt(act.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }
}
