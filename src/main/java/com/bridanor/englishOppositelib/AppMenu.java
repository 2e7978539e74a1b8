/*
 * Builds the app's options menu and acts on taps in it. startMenu adds five rows, each under an
 * integer ID. clickMenu compares the tapped ID with the same constants to open speech settings,
 * rate or share the app, show the about dialog, or close everything.
 */
package com.bridanor.englishOppositelib;

import android.content.Intent;

import com.dalvevex.arbabout.ArbAbout;
import com.dalvevex.arblearn.ArbSpeechSetting;
import com.dalvevex.arbstandard.ArbInternet;
import com.dalvevex.arbstandard.ArbMenu;

public class AppMenu extends ArbMenu {

    private final int aboutID = 3;
    private final int exitID = 4;
    private final int settingID = 5;
    private final int ratingAppID = 6;
    private final int shareAppID = 8;
    @Override
    public void startMenu() {
        addRow(settingID, R.string.arb_setting);
        addRow(ratingAppID, R.string.arb_rating_app);
        addRow(shareAppID, R.string.arb_share_app);
        addRow(aboutID, R.string.arb_about);
        addRow(exitID, R.string.arb_exit);
    }

    @Override
    public void clickMenu(int itemID) {
        // Every branch goes through Global.act, so MainApp must already have set it. An ID
        // matching no constant does nothing.
        if (itemID == settingID) {
            ArbSpeechSetting.isViewAutoUpdate = false;
            Global.act.startActivity(new Intent(Global.act, ArbSpeechSetting.class));
        } else if (itemID == ratingAppID) {
            ArbInternet.reatingApp(Global.act);
        } else if (itemID == shareAppID) {
            ArbInternet.shareApp(Global.act);
        } else if (itemID == aboutID) {
            new ArbAbout(Global.act, ArbAbout.TAboutInfo.SmartEducation);
        } else if (itemID == exitID) {
            Global.act.closeAll();
        }
    }

}
