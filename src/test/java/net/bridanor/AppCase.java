/*
 * Base for parameterized Robolectric tests that run once per app listed in apps. Each entry names
 * a label, the launcher class and the Global class whose static RowCount and Row fields hold the
 * word table. start launches the launcher, open and follow move to the screen a click started, and
 * the remaining helpers read text views, the last TextToSpeech instance and table rows through
 * reflection. Each step idles the main looper before anything is checked.
 */
package net.bridanor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import net.bridanor.learnenglishreversible.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;

/**
 * Runs a test against each app: its launcher and its Global, started as Android would.
 */
public abstract class AppCase {

    /**
     * Each entry feeds the subclass constructor as app, launcher and global; ExamTest names each
     * run after the first value.
     */
    public static Collection<Object[]> apps() {
        return Arrays.asList(new Object[][] {
                {"reversible", "net.bridanor.learnenglishreversible.Main", "net.bridanor.learnenglishreversible.Global"},
                {"synonyms", "net.bridanor.learnenglishsynonyms.Main", "com.bridanor.englishOppositelib.Global"}});
    }

    protected final String app;
    protected final Class<? extends Activity> launcher;
    protected final Class<?> global;
    protected Activity main;
    protected ActivityController<? extends Activity> mainController;
    /** The screen that follow() started last. */
    protected ActivityController<? extends Activity> screenController;

    protected AppCase(String app, String launcher, String global) throws Exception {
        this.app = app;
        this.launcher = Class.forName(launcher).asSubclass(Activity.class);
        this.global = Class.forName(global);
    }

    /** Starts the launcher with the word table unloaded, and runs its start sequence. */
    protected Activity start() throws Exception {
        // Static fields outlive a single test, so RowCount is reset before each launch to keep one
        // test's table out of the next.
        global.getField("RowCount").setInt(null, -1);
        // Both locales are registered with the shadow engine so that setting either voice is
        // accepted.
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        mainController = Robolectric.buildActivity(launcher).setup();
        main = mainController.get();
        idle();
        // Calling the stored listener with SUCCESS drives the app's onInit, so the voice is set
        // before any test speaks.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return main;
    }

    /** Clicks a view of from and starts the screen that the click asks for. */
    protected Activity open(Activity from, int viewID) {
        // performClick runs the click handler at once; idling then lets posted work finish before
        // the started intent is read.
        from.findViewById(viewID).performClick();
        idle();
        return follow(from);
    }

    protected Activity follow(Activity from) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started screen
        // is followed once. A click that started nothing gives null here and fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Building the screen with the intent keeps the extras it reads in onCreate.
            screenController = Robolectric.buildActivity(type, intent).setup();
            idle();
            return screenController.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The one-second timer shows "00:01" once its first tick has come. */
    protected static void waitForTimer(Activity screen) throws InterruptedException {
        // Polls up to 40 times at 100 ms, about four seconds. The timer ticks on its own thread,
        // and its text reaches the view only when the main looper is idled.
        for (int i = 0; i < 40 && text(screen, R.id.textTimer).isEmpty(); i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals("00:01", text(screen, R.id.textTimer));
    }

    /**
     * Destroys the last screen without Back, as rotation or the system does: its timer stops
     * after the tick already due, and no Timer thread is left waiting.
     */
    protected void assertTimerStopsWhenDestroyed(Activity screen) throws InterruptedException {
        waitForTimer(screen);
        // Runs the lifecycle down to destroy without finish or Back.
        screenController.pause().stop().destroy();
        // The first wait lets a tick that was already due land. Its text becomes the baseline,
        // which must not change over a second wait longer than one timer period.
        Thread.sleep(1200);
        idle();
        String stopped = text(screen, R.id.textTimer);
        Thread.sleep(1200);
        idle();
        assertEquals(stopped, text(screen, R.id.textTimer));
        // A timer thread can take a moment to end after the screen is destroyed, so this polls for
        // up to two seconds before requiring that none is left waiting.
        for (int i = 0; i < 20 && waitingTimers() > 0; i++) Thread.sleep(100);
        assertEquals(0, waitingTimers());
    }

    private static long waitingTimers() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("Timer-") && t.getState() == Thread.State.WAITING).count();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /**
     * This overload reads views inside a dialog's decor view.
     */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static TextToSpeech speech() {
        return ShadowTextToSpeech.getLastTextToSpeechInstance();
    }

    /**
     * Read through reflection because each app has its own Global class, with the same field names
     * but no shared type.
     */
    protected int rowCount() throws Exception {
        return global.getField("RowCount").getInt(null);
    }

    /** Row r of Global.Row as "word/opposite/translation/translation". */
    protected String row(int r) throws Exception {
        // Row is a static array; r must be below its length. Fields named a, b, c and d give
        // "a/b/c/d".
        Object row = ((Object[]) global.getField("Row").get(null))[r];
        StringBuilder s = new StringBuilder();
        for (String f : new String[] {"Word1", "Word2", "LatinWord1", "LatinWord2"}) {
            s.append(s.length() == 0 ? "" : "/").append(row.getClass().getField(f).get(row));
        }
        return s.toString();
    }
}
