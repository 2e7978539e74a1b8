/*
 * The constructor itself shows an OK-only dialog. Its title is the activity's title, and its
 * message is the formatted version line followed by the chosen TAboutInfo's publisher.
 */
package com.dalvevex.arbabout;

import android.app.Activity;
import android.app.AlertDialog;

import com.dalvevex.arbstandard.ArbGlobal;
import com.dalvevex.arbstandard.R;

/**
 * The about dialog: the app's name, its version and its publisher.
 */
public class ArbAbout {

    public enum TAboutInfo {
        SmartEducation("Smart Education");

        public final String publisher;

        TAboutInfo(String publisher) {
            this.publisher = publisher;
        }
    }

    public ArbAbout(Activity act, TAboutInfo info) {
        try {
            // versionName comes from the package manager for the app's own package. A failed
            // lookup, like any other exception while building the dialog, is logged under
            // ArbAbout001 and no dialog appears.
            String version = act.getPackageManager().getPackageInfo(act.getPackageName(), 0).versionName;
            new AlertDialog.Builder(act)
                    .setTitle(act.getTitle())
                    .setMessage(act.getString(R.string.arb_version, version) + "\n" + info.publisher)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        } catch (Exception e) {
            ArbGlobal.addError("ArbAbout001", e);
        }
    }
}
