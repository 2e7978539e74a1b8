/*
 * Menu actions for the learning app, each of which goes through the shared activity in Global.act:
 * opening a developer listing link, showing the about dialog and closing the app's screens.
 */
package net.bridanor.learnenglishreversible;

import arb.mhm.arbabout.ArbAbout;
import arb.mhm.arblearn.AppLearnMenu;
import arb.mhm.arbstandard.ArbInternet;

public class AppMenu extends AppLearnMenu
{
    // -------------------------------------------------------------------------
    public void moreApps()
    {
        // Global.act must already be set before any of the three menu actions runs, since each one
        // passes it on or calls it.
        ArbInternet.openURL(Global.act, "https://play.google.com/store/apps/developer?id=Example+Developer");
    }

    // -------------------------------------------------------------------------
    @Override
    public void showAbout()
    {
        new ArbAbout(Global.act, ArbAbout.TAboutInfo.SmartEducation);
    }

    // -------------------------------------------------------------------------
    @Override
    public void closeAll()
    {
        Global.act.closeAll();
    }

    // -------------------------------------------------------------------------
}
