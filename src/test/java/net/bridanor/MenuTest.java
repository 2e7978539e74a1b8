/*
 * Runs every app variant from apps() under Robolectric and drives the main screen's popup menu,
 * settings screen, title long press and Back key, then checks the started intents, dialogs, toasts
 * and stored settings. Each menu action goes through pick, which reopens the popup and idles the
 * looper before started() reads the next launched intent. Tests share static state in
 * ArbSpeechSetting and the ArbGlobal message log, so a test sets that state before start() when
 * main must see it on creation.
 */
package net.bridanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalvevex.arbstandard.ArbGlobal;
import com.dalvevex.arblearn.ArbSpeechSetting;

import net.bridanor.learnenglishreversible.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/** The menu, settings, YouTube link, the message log and the double Back. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class MenuTest extends AppCase {

    /**
     * The "{0}" pattern names each run by its app string, and each Object[] from apps() fills the
     * three constructor arguments in order.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> data() {
        return apps();
    }

    public MenuTest(String app, String launcher, String global) throws Exception {
        super(app, launcher, global);
    }

    /**
     * Only the "reversible" variant is expected to have the More apps row and the YouTube link, as
     * the assertions below require.
     */
    private boolean reversible() {
        return app.equals("reversible");
    }

    /** Opens the menu and picks the row with this title. */
    private void pick(String title) {
        // The popup is reopened on every call, so the latest popup is always the one whose rows
        // are searched.
        main.findViewById(R.id.imageMenu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().equals(title)) {
                // Calling the shadow's listener fires the row as a tap would, and idle() drains
                // the main looper so any activity start or dialog is in place before the caller
                // checks.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
                idle();
                return;
            }
        }
        // An unknown title fails the test at once rather than leaving the next check to read a
        // stale intent.
        throw new AssertionError("no row " + title);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each pick is matched to exactly one
     * started() call, in order.
     */
    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void menuRowsDoTheirJobs() throws Exception {
        start();
        main.findViewById(R.id.imageMenu).performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) rows.add(menu.getItem(i).getTitle().toString());
        // Comparing the joined list pins both the order and the number of rows, five or six
        // depending on the variant.
        assertEquals(reversible() ? "[Settings, Rate app, Share app, More apps, About, Exit]"
                : "[Settings, Rate app, Share app, About, Exit]", rows.toString());

        pick("Settings");
        assertEquals(ArbSpeechSetting.class.getName(), started().getComponent().getClassName());
        pick("Rate app");
        assertEquals("market://details?id=net.bridanor.learnenglishreversible", started().getDataString());
        pick("Share app");
        // The started intent carries the actual share intent under EXTRA_INTENT, as a chooser
        // does, so the text is read from the inner one.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getTitle() + " https://play.google.com/store/apps/details?id=net.bridanor.learnenglishreversible",
                share.getStringExtra(Intent.EXTRA_TEXT));
        if (reversible()) {
            pick("More apps");
            assertTrue(started().getDataString().startsWith("https://play.google.com/store/apps/developer"));
            main.findViewById(R.id.imageYoutube).performClick();
            assertTrue(started().getDataString().startsWith("https://www.youtube.com/"));
        }
        pick("About");
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getTitle(), shadowOf(about).getTitle());
        assertTrue(shadowOf(about).getMessage().toString().contains("23.1.1.18"));
        pick("Exit");
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsAreSavedAndTheScreensFollowThem() throws Exception {
        start();
        pick("Settings");
        // The settings screen is the activity main just started from the Settings row.
        Activity setting = follow(main);
        ((RadioButton) setting.findViewById(arb.mhm.arblearn.R.id.radioEnglishUS)).performClick();
        ((RadioButton) setting.findViewById(arb.mhm.arblearn.R.id.radioFontLarge)).performClick();
        ((CheckBox) setting.findViewById(arb.mhm.arblearn.R.id.checkVocabularyDictionary)).performClick();
        // Finishing settings and then pausing and resuming main reproduces the return to main,
        // which is when the chosen voice is applied.
        setting.finish();

        // back on the main screen the voice follows
        mainController.pause().resume();
        assertEquals(Locale.US, shadowOf(speech()).getCurrentLanguage());
        // the words take the size, and a tap no longer translates
        Activity parts = open(main, R.id.layoutParts);
        // Position 1 is the first part after the list's opening row, and the id argument simply
        // repeats the position.
        parts.<android.widget.ListView>findViewById(arb.mhm.arblearn.R.id.listParts).performItemClick(null, 1, 1);
        Activity word = follow(parts);
        TextView textWord1 = word.findViewById(R.id.textWord1);
        // The large size is 22sp, so it is scaled by scaledDensity to compare with getTextSize in
        // pixels, within 0.01.
        assertEquals(22f * word.getResources().getDisplayMetrics().scaledDensity, textWord1.getTextSize(), 0.01f);
        textWord1.performClick();
        // The dictionary checkbox was toggled off, so tapping a word shows no translation toast.
        assertNull(ShadowToast.getLatestToast());

        // saved: read back as the next start does
        ArbSpeechSetting.isSpeakUK = true;
        // The statics are set to the opposite of the saved choices, so these asserts pass only if
        // reload reads them back from storage.
        ArbSpeechSetting.sizeText = 1;
        ArbSpeechSetting.isVocabularyDictionary = true;
        ArbSpeechSetting.reload(main, 1);
        assertFalse(ArbSpeechSetting.isSpeakUK);
        assertEquals(android.R.style.TextAppearance_Large, ArbSpeechSetting.getSizeBig());
        assertFalse(ArbSpeechSetting.isVocabularyDictionary);
    }

    @Test
    public void longPressShowsMessagesOnlyWithDeveloperOptions() throws Exception {
        // The message is logged before start so it is already present when the long-press dialog
        // is built.
        ArbGlobal.addMes("message for the log");
        start();
        // Without developer options the long press is not handled, returning false and opening no
        // dialog.
        assertFalse(main.findViewById(R.id.textTitle).performLongClick());
        assertNull(ShadowDialog.getLatestDialog());

        // The developer flag is set and main restarted so the new screen reads the flag when it
        // starts.
        Settings.Global.putInt(main.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        start();
        assertTrue(main.findViewById(R.id.textTitle).performLongClick());
        assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("message for the log"));
    }

    @Test
    public void backClosesMainOnlyOnTheSecondPress() throws Exception {
        Activity exam = open(start(), R.id.layoutExams);
        exam.onBackPressed();
        assertTrue(exam.isFinishing());

        // The first press only warns with a toast and leaves main open.
        main.onBackPressed();
        assertEquals("Press Back again to exit", ShadowToast.getTextOfLatestToast());
        // a second press after two seconds only asks again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
