/*
 * Builds six menu rows and acts on the one chosen. Settings opens the speech settings screen, and
 * rate and share hand the activity to ArbInternet. More apps, about and exit call three empty
 * hooks that a subclass fills in.
 */
package arb.mhm.arblearn;

import android.content.Intent;

import arb.mhm.arbstandard.ArbInternet;
import arb.mhm.arbstandard.R;

import com.dalvevex.arbstandard.ArbMenu;

/**
 * The learning apps' menu: settings, rate, share, more apps, about and exit. The app's menu
 * overrides the last three.
 */
public class AppLearnMenu extends ArbMenu {

    /**
     * Each row id must differ from the others, since clickMenu picks the action by comparing the
     * tapped id against these values.
     */
    private final int aboutID = 3;
    private final int exitID = 4;
    private final int settingID = 5;
    private final int ratingAppID = 6;
    private final int moreAppsID = 7;
    private final int shareAppID = 8;

    @Override
    public void startMenu() {
        addRow(settingID, R.string.arb_setting);
        addRow(ratingAppID, R.string.arb_rating_app);
        addRow(shareAppID, R.string.arb_share_app);
        addRow(moreAppsID, R.string.arb_more_apps);
        addRow(aboutID, R.string.arb_about);
        addRow(exitID, R.string.arb_exit);
    }

    @Override
    public void clickMenu(int itemID) {
        // An id that matches none of the six branches falls through every check and does nothing.
        if (itemID == settingID) {
            act.startActivity(new Intent(act, com.dalvevex.arblearn.ArbSpeechSetting.class));
        } else if (itemID == ratingAppID) {
            ArbInternet.reatingApp(act);
        } else if (itemID == shareAppID) {
            ArbInternet.shareApp(act);
        } else if (itemID == moreAppsID) {
            moreApps();
        } else if (itemID == aboutID) {
            showAbout();
        } else if (itemID == exitID) {
            closeAll();
        }
    }

    public void moreApps() {
    }

    public void showAbout() {
    }

    public void closeAll() {
    }
}
