/*
 * Opens the parts list from the main screen's tile and follows it to the word screen for a chosen
 * part, then checks what that screen shows as the user browses, taps, speaks and searches.
 * openPart checks the list's shape before every click, so a changed list fails early. shown joins
 * the two words, their translations and the position with "|" so one comparison covers the whole
 * pair. The positions count through the pairs of the chosen part, or through all parts when the
 * first row is opened.
 */
package net.bridanor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.bridanor.learnenglishreversible.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collection;

/** The parts list opens Word on a part; browsing, speech, dictionary and search. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WordTest extends AppCase {

    /**
     * Each run is named by its app string and gets one Object[] from apps() as constructor
     * arguments.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> data() {
        return apps();
    }

    public WordTest(String app, String launcher, String global) throws Exception {
        super(app, launcher, global);
    }

    private Activity openPart(int position) throws Exception {
        Activity parts = open(start(), R.id.layoutParts);
        assertEquals("Word lists", text(parts, R.id.textTitle));
        ListView list = parts.findViewById(arb.mhm.arblearn.R.id.listParts);
        // Four rows: the opening row that gathers every part, then the three parts, so position 1
        // is part A and position 2 is part B.
        assertEquals(4, list.getCount());
        assertEquals("الكل", text(list.getAdapter().getView(0, null, list), arb.mhm.arblearn.R.id.textName));
        assertEquals("B", text(list.getAdapter().getView(2, null, list), arb.mhm.arblearn.R.id.textName));
        // The item click passes no view, and the position doubles as the row id.
        list.performItemClick(null, position, position);
        return follow(parts);
    }

    private void click(Activity act, int id, int times) {
        for (int i = 0; i < times; i++) act.findViewById(id).performClick();
    }

    @Test
    public void partShowsItsPairsWithArrowsSpeechAndDictionary() throws Exception {
        Activity word = openPart(1);
        assertEquals("A", text(word, R.id.textTitle));
        assertEquals("above|below|فوق|تحت|1/4", shown(word));
        assertEquals(View.INVISIBLE, word.findViewById(R.id.imageArrowLeft).getVisibility());
        // Five clicks from 1/4 stop at 4/4, since clicks past the last pair leave it in place and
        // the right arrow hides there, as the left one does on the first pair.
        click(word, R.id.imageArrowRight, 5);
        assertEquals("alive|dead|حي|ميت|4/4", shown(word));
        assertEquals(View.INVISIBLE, word.findViewById(R.id.imageArrowRight).getVisibility());
        ProgressBar progress = word.findViewById(arb.mhm.arblearn.R.id.progressTitle);
        // On the last pair the title progress bar is full.
        assertEquals(progress.getMax(), progress.getProgress());
        click(word, R.id.imageArrowLeft, 1);
        assertEquals("accept|refuse|يقبل|يرفض|3/4", shown(word));

        // The speaker images read the English word aloud, while tapping the second word shows its
        // translation as a toast.
        click(word, R.id.imageWord1, 1);
        assertEquals("accept", shadowOf(speech()).getLastSpokenText());
        click(word, R.id.imageWord2, 1);
        assertEquals("refuse", shadowOf(speech()).getLastSpokenText());
        click(word, R.id.textWord2, 1);
        assertEquals("يرفض", ShadowToast.getTextOfLatestToast());
        assertTimerStopsWhenDestroyed(word);
    }

    @Test
    public void allAppendsEveryPartInTheListOrder() throws Exception {
        Activity word = openPart(0);
        assertEquals("الكل", text(word, R.id.textTitle));
        // Twelve pairs are three parts of four, so four clicks reach 5/12, the first pair of the
        // second part, and four more reach 9/12, the first pair of the third.
        assertEquals("above|below|فوق|تحت|1/12", shown(word));
        // each part's first line loses its byte-order mark
        click(word, R.id.imageArrowRight, 4);
        assertEquals("beautiful|ugly|جميل|قبيح|5/12", shown(word));
        click(word, R.id.imageArrowRight, 4);
        assertEquals("cheap|expensive|رخيص|غالي|9/12", shown(word));
    }

    @Test
    public void searchFindsInItsOrderAndClosesWhenEmpty() throws Exception {
        Activity word = openPart(0);
        TextView editSearch = word.findViewById(R.id.editSearch);
        click(word, R.id.imageSearch, 1);
        assertEquals(View.VISIBLE, word.findViewById(R.id.linearSearch).getVisibility());
        assertEquals(View.GONE, word.findViewById(R.id.linearTitle).getVisibility());

        // part of a word comes before the whole of an opposite: "be" finds beautiful, not below
        editSearch.setText("be");
        // The keyboard's search action runs the same search as the search icon.
        editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("5/12", text(word, R.id.textNumber));
        editSearch.setText("حار");
        editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("11/12", text(word, R.id.textNumber));
        // Upper case still finds 10/12, so case is ignored, and tapping the icon while the panel
        // is open searches rather than closing it.
        editSearch.setText("DIRT");
        click(word, R.id.imageSearch, 1);
        assertEquals("10/12", text(word, R.id.textNumber));
        editSearch.setText("zzz");
        // With no match a toast appears and the position stays at 10/12.
        editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Not found", ShadowToast.getTextOfLatestToast());
        assertEquals("10/12", text(word, R.id.textNumber));

        editSearch.setText("");
        // An empty query closes the search panel and brings the title row back.
        editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.GONE, word.findViewById(R.id.linearSearch).getVisibility());
        assertEquals(View.VISIBLE, word.findViewById(R.id.linearTitle).getVisibility());
    }

    /**
     * Joining with "|" only between values keeps the string free of a leading separator.
     */
    private static String shown(Activity word) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[] {R.id.textWord1, R.id.textWord2, R.id.textLatinWord1, R.id.textLatinWord2, R.id.textNumber}) {
            s.append(s.length() == 0 ? "" : "|").append(text(word, id));
        }
        return s.toString();
    }
}
