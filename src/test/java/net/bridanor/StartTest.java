package net.bridanor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import com.dalvevex.arbactivity.ArbLangGlobal;

import net.bridanor.learnenglishreversible.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collection;
import java.util.Locale;

/** The start loads settings, voice, languages and every pair, then shows the tiles. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class StartTest extends AppCase {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> data() {
        return apps();
    }

    public StartTest(String app, String launcher, String global) throws Exception {
        super(app, launcher, global);
    }

    @Test
    public void startShowsMainScreenWithEveryPairLoaded() throws Exception {
        start();
        assertEquals(View.GONE, main.findViewById(R.id.include_splash).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.include_main).getVisibility());
        for (int id : new int[] {R.id.layoutParts, R.id.layoutExams, R.id.layouExam2, R.id.imageMenu}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
        assertEquals(app.equals("reversible") ? View.VISIBLE : View.GONE, main.findViewById(R.id.imageYoutube).getVisibility());
        assertEquals(Locale.UK, shadowOf(speech()).getCurrentLanguage());
        // three parts of four pairs; "All", the list's first line, has no versus file
        assertEquals(12, rowCount());
        // the first line's byte-order mark is dropped in both files
        assertEquals("above/below/فوق/تحت", row(0));
        // each part's words pair with its own opposites, appended in the list's order
        assertEquals("beautiful/ugly/جميل/قبيح", row(4));
        assertEquals("close/open/يغلق/يفتح", row(11));
        // an unknown word translates to itself; case, mark and blanks do not count
        assertEquals("zebra", ArbLangGlobal.lang.getLang(" zebra "));
        assertEquals("ميت", ArbLangGlobal.lang.getLang("\uFEFFDead"));
    }

    @Test
    public void savedUsSettingStartsTheUsVoice() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("ArbSpeechSetting", Context.MODE_PRIVATE)
                .edit().putBoolean("isSpeakUK", false).commit();
        start();
        assertEquals(Locale.US, shadowOf(speech()).getCurrentLanguage());
    }
}
