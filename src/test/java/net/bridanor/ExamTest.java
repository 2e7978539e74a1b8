/*
 * Runs once for each app. It opens both exams from the launcher's tiles and checks the
 * shown/correct counter in textNumber, the timer's first tick and the spoken, displayed answer
 * dialog. It also checks that each exam opens with an empty table. opposite finds the right answer
 * from Global.Row, independent of the exam screen's own choice.
 */
package net.bridanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import net.bridanor.learnenglishreversible.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collection;

/** Both exams score, time, speak and show the word; they open with no words too. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ExamTest extends AppCase {

    /**
     * Each entry of apps becomes one run, named by its label.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> data() {
        return apps();
    }

    public ExamTest(String app, String launcher, String global) throws Exception {
        super(app, launcher, global);
    }

    /** The opposite of the question's word, from Global.Row. */
    private String opposite(Activity exam) throws Exception {
        // The question must equal a row's first word exactly. The first such row wins, and no
        // match fails the test.
        String question = text(exam, R.id.textSentence);
        for (int r = 0; r < rowCount(); r++) {
            if (row(r).startsWith(question + "/")) return row(r).split("/")[1];
        }
        throw new AssertionError("no pair for " + question);
    }

    /** The answer was spoken and shown in the word dialog, which a tap closes. */
    private void assertAnswerShown(String question, String opposite) {
        // The engine speaks the question's word, not the answer that was picked.
        assertEquals(question, shadowOf(speech()).getLastSpokenText());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, text(dialog.getWindow().getDecorView(), R.id.textWord1));
        assertEquals(opposite, text(dialog.getWindow().getDecorView(), R.id.textWord2));
        // A tap on the first word closes the dialog, so the next question starts with no dialog
        // open.
        dialog.findViewById(R.id.textWord1).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void multipleChoiceShowsTheOppositeOnceAndScoresEachChoice() throws Exception {
        Activity exam = open(start(), R.id.layoutExams);
        assertEquals("Choose the opposite", text(exam, R.id.textTitle));
        int[] choices = {R.id.textWord1, R.id.textWord2, R.id.textWord3};
        int correct = 0;
        // right and wrong choices take turns
        for (int shown = 1; shown <= 30; shown++) {
            // textNumber shows the question number, then the correct count. For example, before
            // the third question, after one right and one wrong answer, it shows 3/1.
            assertEquals(shown + "/" + correct, text(exam, R.id.textNumber));
            String question = text(exam, R.id.textSentence), opposite = opposite(exam);
            int matches = 0, match = 0, other = 0;
            for (int id : choices) {
                if (text(exam, id).equals(opposite)) { matches++; match = id; } else other = id;
            }
            // Exactly one choice must equal the opposite; other ends as the last choice that did
            // not match.
            assertEquals(1, matches);
            // Odd questions click the match and even ones a wrong choice, so correct gains shown %
            // 2: 1 after an odd question, 0 after an even one.
            exam.findViewById(shown % 2 == 1 ? match : other).performClick();
            correct += shown % 2;
            assertAnswerShown(question, opposite);
        }
        // After 30 answers, 15 of them right, the counter has moved on to question 31.
        assertEquals("31/15", text(exam, R.id.textNumber));

        waitForTimer(exam);
        // The menu image finishes the exam screen.
        exam.findViewById(R.id.imageMenu).performClick();
        assertTrue(exam.isFinishing());
    }

    @Test
    public void typingScoresTheOppositeInAnyCase() throws Exception {
        Activity exam = open(start(), R.id.layouExam2);
        assertEquals("Type the opposite", text(exam, R.id.textTitle));
        assertEquals("1/0", text(exam, R.id.textNumber));
        TextView editInput = exam.findViewById(R.id.editInput);
        String question = text(exam, R.id.textSentence), opposite = opposite(exam);
        // Upper-casing the answer checks that the comparison ignores case. The counter moves from
        // 1/0 to 2/1, and the input is cleared.
        editInput.setText(opposite.toUpperCase());
        exam.findViewById(R.id.imageArrowRight).performClick();
        assertEquals("2/1", text(exam, R.id.textNumber));
        assertEquals("", editInput.getText().toString());
        assertAnswerShown(question, opposite);

        // Appending x makes the answer wrong: the question count moves to 3, but the score stays
        // at 1.
        editInput.setText(opposite(exam) + "x");
        exam.findViewById(R.id.imageArrowRight).performClick();
        assertEquals("3/1", text(exam, R.id.textNumber));
        waitForTimer(exam);
    }

    @Test
    public void examTimersStopWhenTheScreenIsDestroyed() throws Exception {
        start();
        // Both exams open from the same launcher, one after the other, and each one's timer is
        // checked on its own screen.
        for (int tile : new int[] {R.id.layoutExams, R.id.layouExam2}) {
            assertTimerStopsWhenDestroyed(open(main, tile));
        }
    }

    @Test
    public void examsOpenWithNoWordsLoaded() throws Exception {
        start();
        // Setting RowCount to 0 after start leaves an empty word table, so each exam must open
        // with a blank question and counter.
        global.getField("RowCount").setInt(null, 0);
        for (int tile : new int[] {R.id.layoutExams, R.id.layouExam2}) {
            Activity exam = open(main, tile);
            assertEquals("", text(exam, R.id.textSentence));
            assertEquals("", text(exam, R.id.textNumber));
        }
    }
}
