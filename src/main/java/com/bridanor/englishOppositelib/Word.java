/*
 * Shows rows of word pairs one at a time, where each row joins a line from a category's "_word"
 * raw resource with the line at the same position in its "_versus" resource. onCreate wires the
 * views and then calls FillWord, which fills the Row array, resets Index and draws the first row.
 * It then calls StartTimer, which starts a one-second elapsed-time counter that reschedules
 * itself. The arrow and speaker images share one click listener that dispatches on view tags, and
 * search runs from search_click or the keyboard's search action through SearchWord into searchRow.
 * Index, RowCount and Row are shared state that every display, navigation and search method reads.
 */
package com.bridanor.englishOppositelib;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvevex.arbadmob.ArbBaseAdmob;
import com.dalvevex.arblearn.ArbLearnClass;
import com.dalvevex.arblearn.ArbSpeechSetting;
import com.dalvevex.arbstandard.ArbDateTime;
import com.dalvevex.arbstandard.ArbGlobal;
import com.dalvevex.arbstandard.ArbTextViewWord;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Timer;
import java.util.TimerTask;

public class Word extends ArbBaseAdmob {

    /**
     * Must be assigned before this activity starts: onCreate reads its latinName for the title and
     * FillWord reads its name to choose what to load.
     */
    static public ArbLearnClass.TPart Part;
    static public Parts act;

    /**
     * Position of the displayed row; the arrow handler keeps it within 0 to RowCount - 1, and
     * searchRow only sets it to a row below RowCount.
     */
    public int Index = 0;
    /**
     * Number of filled rows; after each category load it becomes the last written index plus one.
     */
    public int RowCount = 0;
    /**
     * Fixed capacity of 1000 rows; a load that runs past it throws inside FillWord(String, int),
     * whose catch logs the error and leaves RowCount as it was before that category.
     */
    public Global.TRow[] Row = new Global.TRow[1000];

    private ArbTextViewWord textWord1;
    private ArbTextViewWord textWord2;
    private TextView textLatinWord1;
    private TextView textLatinWord2;
    private ImageView imageArrowLeft;
    private ImageView imageArrowRight;
    /**
     * Tag values set on the arrow and speaker images in onCreate; menu_click compares a view's tag
     * against them to choose the action.
     */
    private final int LeftID = 0;
    private final int RightID = 1;
    private final int SpeakWordID = 2;
    private final int SpeakWord2ID = 3;
    private TextView textNumber;
    private TextView textTimer;
    /**
     * Elapsed seconds, raised by one on each timer tick.
     */
    private int timer = 0;
    private ProgressBar progressTitle;
    private AutoCompleteTextView editSearch;
    private String searchWord = "";
    /**
     * Cleared only by onBackPressed, which ends the self-rescheduling timer chain.
     */
    private boolean isEnableTimer = true;
    /**
     * True while the search bar is open; it decides whether a tap on the search image opens the
     * bar or runs the search.
     */
    private boolean isViewSearch = false;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.words);

        try {
            startAdmob(TypeApp.adsID, R.id.layoutADS, true);

            startAdmobInterstitial(TypeApp.adsInterstitialID, false, true);

            TextView textTitle = findViewById(R.id.textTitle);
            textTitle.setText(Part.latinName);
            textTitle.setOnLongClickListener(new show_mes_dialog());

            textWord1 = findViewById(R.id.textWord1);

            ImageView imageWord1 = findViewById(R.id.imageWord1);
            imageWord1.setTag(SpeakWordID);
            imageWord1.setOnClickListener(new menu_click());

            textWord2 = findViewById(R.id.textWord2);

            ImageView imageMenu = findViewById(R.id.imageMenu);
            imageMenu.setOnClickListener(new ads_close());

            ImageView imageWord2 = findViewById(R.id.imageWord2);
            imageWord2.setTag(SpeakWord2ID);
            imageWord2.setOnClickListener(new menu_click());

            textLatinWord1 = findViewById(R.id.textLatinWord1);
            textLatinWord2 = findViewById(R.id.textLatinWord2);

            imageArrowLeft = findViewById(R.id.imageArrowLeft);
            imageArrowLeft.setTag(LeftID);
            imageArrowLeft.setOnClickListener(new menu_click());
            imageArrowRight = findViewById(R.id.imageArrowRight);
            imageArrowRight.setTag(RightID);
            imageArrowRight.setOnClickListener(new menu_click());
            textNumber = findViewById(R.id.textNumber);
            textTimer = findViewById(R.id.textTimer);
            textTimer.setText("");
            textWord1.setTextAppearance(this, ArbSpeechSetting.getSizeBig());
            textWord2.setTextAppearance(this, ArbSpeechSetting.getSizeBig());
            textLatinWord1.setTextAppearance(this, ArbSpeechSetting.getSizeBig());
            textLatinWord2.setTextAppearance(this, ArbSpeechSetting.getSizeBig());

            textWord1.setTextColor(getResources().getColor(R.color.text_word));
            textWord2.setTextColor(getResources().getColor(R.color.text_word));
            textLatinWord1.setTextColor(getResources().getColor(R.color.text_word));
            textLatinWord2.setTextColor(getResources().getColor(R.color.text_word));

            // progressTitle must be found before FillWord runs, because FillWord sets its maximum
            // and ShowWord sets its progress.
            progressTitle = findViewById(R.id.progressTitle);

            boolean isVocabularyDictionary = ArbSpeechSetting.isVocabularyDictionary;
            textWord1.execute(this, isVocabularyDictionary, true);
            textWord2.execute(this, isVocabularyDictionary, true);


            // The views used by ShowWord are all assigned above, so this is the earliest point
            // where loading and showing the first row can work.
            FillWord();
            StartTimer();

            ImageView imageSearch = findViewById(R.id.imageSearch);
            imageSearch.setOnClickListener(new search_click());

            editSearch = findViewById(R.id.editSearch);
            editSearch.setOnEditorActionListener(new Edit_Search());

            findViewById(R.id.linearSearch2).setVisibility(View.VISIBLE);
        }
        catch (Exception e)
        {
            Global.addError("Error04: ", e);
        }
    }

    /**
     * Copies the four strings of the current row into the text views and then refreshes the arrows
     * and counter; if nothing was loaded, Row[Index] is null and the resulting exception is
     * logged.
     */
    public void ShowWord() {
        try {
            textWord1.setText(Row[Index].Word1);
            textWord2.setText(Row[Index].Word2);
            textLatinWord1.setText(Row[Index].LatinWord1);
            textLatinWord2.setText(Row[Index].LatinWord2);
            StateArraw();
        } catch (Exception e) {
            Global.addError("Error04: ", e);
        }
    }

    /**
     * Each call creates a new Timer that fires once after 1000 ms. Its task posts to a Handler
     * made on the calling thread (the UI thread, both from onCreate and from the posted Runnable),
     * so the counter and the text view are only changed there. The count therefore advances once
     * per second through a chain of one-shot timers.
     */
    public void StartTimer() {
        final Handler handler = new Handler();
        final Timer timerSchedule = new Timer();
        TimerTask doAsynchronousTask = new TimerTask()
        {
            @Override
            public void run() {
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            timer++;
                            textTimer.setText(ArbDateTime.intToTime(timer));
                            // The chain stops when onBackPressed clears isEnableTimer or the
                            // screen is destroyed.
                            if (isEnableTimer && !isDestroyed()) StartTimer();
                        } catch (Exception e) {
                            Global.addError("Error04: ", e);
                        }
                    }
                });
                // Ends this Timer's background thread once its single task has run; the next tick
                // comes from the new Timer that the posted Runnable creates.
                timerSchedule.cancel();
            }
        };
        timerSchedule.schedule(doAsynchronousTask, 1000);
    }

    /**
     * Hides the left arrow on the first row and the right arrow on the last. For example, with
     * RowCount 5 and Index 4 the left arrow is visible, the right arrow is hidden, the label reads
     * "5/5" and the progress is 4 out of a maximum of 4.
     */
    public void StateArraw() {
        try {
            if (Index != 0) {
                imageArrowLeft.setVisibility(View.VISIBLE);
            } else {
                imageArrowLeft.setVisibility(View.INVISIBLE);
            }
            if (RowCount > Index + 1) {
                imageArrowRight.setVisibility(View.VISIBLE);
            } else {
                imageArrowRight.setVisibility(View.INVISIBLE);
            }
            textNumber.setText(Integer.toString(Index + 1) + "/" + Integer.toString(RowCount));
            progressTitle.setProgress(Index);
        } catch (Exception e) {
            Global.addError("Error04: ", e);
        }
    }

    private class menu_click implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                // The tag is one of the ID constants set in onCreate; unboxing a view without a
                // tag throws, and the catch below logs it.
                int index = (Integer) v.getTag();
                if (index == LeftID) {
                    // The bounds checks keep Index inside the loaded rows, so ShowWord never reads
                    // past RowCount.
                    if (Index > 0) {
                        Index--;
                        ShowWord();
                    }
                } else if (index == RightID) {
                    if (Index < RowCount - 1) {
                        Index++;
                        ShowWord();
                    }
                }
                else if (index == SpeakWordID)
                {
                    // Speaks the displayed row's first word through Global.act; the SpeakWord2ID
                    // branch does the same for the second word.
                    Global.act.speakOut(Row[Index].Word1);
                }
                else if (index == SpeakWord2ID)
                {
                    Global.act.speakOut(Row[Index].Word2);
                }
            } catch (Exception e) {
                Global.addError("Error04: ", e);
            }
        }
    }

    /**
     * When the part name is "ALL" in any letter case, this reads the parts resource line by line,
     * skips blank lines and the first non-blank line, and loads each remaining category by
     * appending it after the rows already filled. Passing RowCount - 1 as the start does the
     * appending: if the first category yields 10 rows (indices 0 to 9, RowCount 10), the next one
     * starts from 9 and its first row lands at index 10. Since RowCount starts at 0, the first
     * category starts from -1, just as a single part does.
     */
    private void FillWord() {
        try {
            if (Part.name.toUpperCase().equals("ALL")) {
                InputStream is = this.getResources().openRawResource(R.raw.parts);
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String categoryName = null;
                int iCount = -1;
                while ((categoryName = reader.readLine()) != null) {
                    categoryName = categoryName.trim();
                    if (!categoryName.equals("")) {
                        iCount++;
                        // iCount is 0 on the first non-blank line, so that line's name is never
                        // loaded as a category.
                        if (iCount <= 0) continue;

                        FillWord(categoryName, RowCount - 1);
                    }
                }

                reader.close();
                is.close();
            }
            else {
                FillWord(Part.name, -1);
            }
        }
        catch (Exception e)
        {
            Global.addError("Error04: ", e);
        }

        // Runs after the catch, so the first row is shown even when loading stopped partway.
        Index = 0;
        ShowWord();
    }

    /**
     * Resolves two raw resource IDs from the lowercased category name plus "_word" and "_versus".
     * The word file creates rows from startFrom + 1 onward and sets RowCount, and the versus file
     * then fills Word2 and LatinWord2 at the same indices. The versus pass relies on the word pass
     * having created those rows: if the versus file has more non-blank lines, the extra index
     * finds a null row or runs past the array, and the catch logs it.
     */
    private void FillWord(String categoryName, int startFrom)
    {
        try
        {
            Global.addMes("Part: " + categoryName);
            int res_Word = Global.TextToID(Global.act, "", categoryName.toLowerCase() + "_word", "raw");
            int res_Versus = Global.TextToID(Global.act, "", categoryName.toLowerCase() + "_versus", "raw");

            InputStream isWord = this.getResources().openRawResource(res_Word);
            BufferedReader readerWord = new BufferedReader(new InputStreamReader(isWord));

            String wordName = null;
            int index = startFrom;
            while ((wordName = readerWord.readLine()) != null)
            {
                wordName = wordName.trim();
                if (!wordName.equals(""))
                {
                    // the first line of each file starts with a leading marker character
                    if (index == startFrom)
                    {
                        wordName = wordName.substring(1, wordName.length());
                    }
                    index++;
                    Row[index] = new Global.TRow();
                    Row[index].Word1 = ArbGlobal.correctWordEnglish(wordName);
                    Row[index].LatinWord1 = Global.lang.getLang(wordName);
                    // Rows whose language lookup returns the same text as the corrected word,
                    // ignoring case, are shown on screen and logged.
                    if (Row[index].Word1.toLowerCase().equals(Row[index].LatinWord1.toLowerCase())) {
                        Global.showMes(this, Row[index].LatinWord1);
                        Global.addMes(Row[index].LatinWord1);
                    }
                }
            }
            readerWord.close();
            // For example, three non-blank lines from startFrom -1 end with index 2, so RowCount
            // is 3. An empty file leaves index at startFrom, which keeps RowCount unchanged when
            // appending and makes it 0 for a single part.
            RowCount = index + 1;
            // The maximum is the last valid index, so progress equals the maximum on the final
            // row.
            progressTitle.setMax(RowCount - 1);

            InputStream isVersus = this.getResources().openRawResource(res_Versus);
            BufferedReader readerVersus = new BufferedReader(new InputStreamReader(isVersus));

            String versusName = null;
            // Restarting at startFrom pairs the nth non-blank versus line with the nth non-blank
            // word line.
            index = startFrom;
            while ((versusName = readerVersus.readLine()) != null)
            {
                versusName = versusName.trim();
                if (!versusName.equals(""))
                {
                    if (index == startFrom)
                    {
                        versusName = versusName.substring(1, versusName.length());
                    }
                    index++;
                    Row[index].Word2 = ArbGlobal.correctWordEnglish(versusName);
                    Row[index].LatinWord2 = Global.lang.getLang(versusName);
                    if (Row[index].Word2.toLowerCase().equals(Row[index].LatinWord2.toLowerCase())) {
                        Global.showMes(this, Row[index].LatinWord2);
                        Global.addMes(Row[index].LatinWord2);
                    }
                }
            }
            readerVersus.close();
        }
        catch (Exception e)
        {
            Global.addError("Error04: ", e);
        }
    }

    @Override
    public void onBackPressed()
    {
        // Cleared before leaving, so the next tick does not schedule another timer.
        isEnableTimer = false;
        super.onBackPressed();
    }

    /**
     * An empty query closes the search bar and restores the title, but still reaches searchRow.
     * There, passes 1 and 2 only match a row whose Word1 or LatinWord1 is empty, and otherwise
     * pass 3 stops at row 0 because every string contains the empty string; with no rows loaded it
     * shows the not-found message.
     */
    private void SearchWord()
    {
        try
        {
            searchWord = editSearch.getText().toString();
            if (searchWord.equals(""))
            {
                isViewSearch = false;
                findViewById(R.id.linearTitle).setVisibility(View.VISIBLE);
                findViewById(R.id.linearSearch).setVisibility(View.GONE);
            }
            searchRow(searchWord);

        }
        catch (Exception e)
        {
            Global.addError("Error01: ", e);
        }
    }

    /**
     * Runs eight passes in priority order: exact Word1, exact LatinWord1, contains in Word1,
     * contains in LatinWord1, then the same four checks on Word2 and LatinWord2. All comparisons
     * are lowercased, and the first row of the earliest matching pass wins. For example, with
     * "shot" at row 3 and "hot" at row 7, the query "hot" jumps to row 7 in the exact pass, before
     * the contains pass could pick row 3. A null Word2 in a row reached by a later pass throws,
     * and the exception is logged instead of showing the not-found message.
     */
    public void searchRow(String search) {
        try
        {
            search = search.toLowerCase();
            int row;
            for (row = 0; row < RowCount; row++)
            {
                if (Row[row].Word1.toLowerCase().equals(search)) {
                    Index = row;
                    ShowWord();
                    return;
                }
            }

            for (row = 0; row < RowCount; row++)
            {
                if (Row[row].LatinWord1.toLowerCase().equals(search)) {
                    Index = row;
                    ShowWord();
                    return;
                }
            }

            for (row = 0; row < RowCount; row++)
            {
                if (Row[row].Word1.toLowerCase().indexOf(search) >= 0) {
                    Index = row;
                    ShowWord();
                    return;
                }
            }

            for (row = 0; row < RowCount; row++)
            {
                if (Row[row].LatinWord1.toLowerCase().indexOf(search) >= 0) {
                    Index = row;
                    ShowWord();
                    return;
                }
            }

            for (row = 0; row < RowCount; row++)
            {
                if (Row[row].Word2.toLowerCase().equals(search)) {
                    Index = row;
                    ShowWord();
                    return;
                }
            }

            for (row = 0; row < RowCount; row++)
            {
                if (Row[row].LatinWord2.toLowerCase().equals(search)) {
                    Index = row;
                    ShowWord();
                    return;
                }
            }

            for (row = 0; row < RowCount; row++)
            {
                if (Row[row].Word2.toLowerCase().indexOf(search) >= 0) {
                    Index = row;
                    ShowWord();
                    return;
                }
            }

            for (row = 0; row < RowCount; row++)
            {
                if (Row[row].LatinWord2.toLowerCase().indexOf(search) >= 0) {
                    Index = row;
                    ShowWord();
                    return;
                }
            }

            Global.showMes(this, R.string.arb_not_found);
        }
        catch (Exception e)
        {
            Global.addError("Error02: ", e);
        }
    }

    /**
     * The first tap opens the bar: it hides the title, clears and focuses the editor, brings up
     * the soft keyboard and sets isViewSearch; later taps run the search on the typed text.
     */
    private class search_click implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            try
            {
                if (isViewSearch)
                {
                    SearchWord();
                }
                else
                {
                    findViewById(R.id.linearTitle).setVisibility(View.GONE);
                    findViewById(R.id.linearSearch).setVisibility(View.VISIBLE);
                    editSearch.setText("");
                    editSearch.requestFocus();
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.toggleSoftInput(0, 0);
                        imm.showSoftInput(editSearch, InputMethodManager.SHOW_FORCED);
                    }
                    isViewSearch = true;
                }
            }
            catch (Exception e)
            {
                Global.addError("Error01: ", e);
            }
        }
    }

    /**
     * Only the keyboard's search action is handled; returning true consumes it, while any other
     * action returns false so its default handling proceeds.
     */
    private class Edit_Search implements TextView.OnEditorActionListener
    {
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
        {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                try
                {
                    SearchWord();
                    return true;
                }
                catch (Exception e)
                {
                    Global.addError("Error01: ", e);
                    return false;
                }
            }
            return false;
        }
    }
}
