/*
 * Keeps the word table and helpers that the app's screens share. GetWordAll reads the raw parts
 * list once. For each part name that has a versus resource, AddGroupWord appends one TRow per word
 * line, then pairs the versus lines onto those rows in order. The LatinWord columns are filled
 * through the lang translator, which LoadFileLang must create first. Row and RowCount are static
 * and shared by every caller, and ShowWord keeps its popup in dialogWord so that a tap on any of
 * its views closes it through Word_clicker.
 */
package net.bridanor.learnenglishreversible;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import arb.mhm.arbactivity.ArbLang;
import arb.mhm.arbactivity.ArbLangGlobal;
import arb.mhm.arblearn.ArbSpeechSetting;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;

public class Global extends ArbLangGlobal {

    // Main
    public static Main act;

    // Dialog
    private static Dialog dialogWord;

    // ADS
    public static boolean isShowWordAds = true;

    // Functions
    public static int TextToID(Context context, String prefix, String name, String folder) {
        // Returns the id of the resource named by the cleaned text, or 0 when the folder has no
        // such resource. Example: prefix "" and name " Body-Parts " give "body_parts"; prefix "x"
        // gives "x_body_parts". The prefix itself is not lowercased.
        String findID = name.toLowerCase().trim();

        if (!prefix.equals("")) {
            findID = prefix + "_" + findID;
        }

        // Resource names allow neither hyphens nor spaces, so both become underscores.
        findID = findID.replace("-", "_").replace(" ", "_").trim();

        return context.getResources().getIdentifier(findID, folder, context.getApplicationInfo().packageName);
    }

    // Word
    public static class TRow {
        /**
         * Word1 and LatinWord1 come from a part's word file, and Word2 and LatinWord2 from the
         * matching line of its versus file. All four start empty, so a row with no partner shows
         * blank text.
         */
        public String Word1;
        public String Word2;
        public String LatinWord1;
        public String LatinWord2;

        public TRow() {
            Word1 = "";
            Word2 = "";
            LatinWord1 = "";
            LatinWord2 = "";
        }
    }

    /**
     * Fixed capacity of 1000 rows across all parts. While loading, RowCount is the last filled
     * index; once GetWordAll finishes, it is the number of rows.
     */
    public static TRow[] Row = new TRow[1000];
    /**
     * -1 means not loaded yet, and GetWordAll reads the files only when it sees this value.
     */
    public static int RowCount = -1;

    public static int GetRandom3() {
        // Returns 1, 2 or 3. nextInt(3) yields 0 to 2, so the loop body runs once and the +1
        // shifts the range.
        int res = -1;

        while (res < 0 || res > 2){
            res = new Random().nextInt(3);
        }

        return (res + 1);
    }

    // Functions Word
    public static void LoadFileLang(Context context) {
        // Replaces the shared translator that AddGroupWord uses for the LatinWord columns, so this
        // must run before GetWordAll.
        lang = new ArbLang(context);

        int idEng = context.getResources().getIdentifier("lang_en", "raw", context.getApplicationInfo().packageName);
        int idArb = context.getResources().getIdentifier("lang_ar", "raw", context.getApplicationInfo().packageName);
        int idFra = context.getResources().getIdentifier("lang_fr", "raw", context.getApplicationInfo().packageName);

        lang.load(idEng, idArb, idFra, ArbLang.TConvertType.EngToArb);
    }

    public static void GetWordAll(Context context) {
        // Runs only on the first call. Later calls, even after LoadFileLang reloads the language,
        // keep the rows already built.
        if (RowCount == -1) {
            int idParts = context.getResources().getIdentifier("parts", "raw", context.getApplicationInfo().packageName);
            InputStream inputStream = context.getResources().openRawResource(idParts);

            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

                String line = "";

                // AddGroupWord writes at RowCount + 1, so starting from -1 makes the first row
                // land in Row[0].
                RowCount = -1;

                while ((line = reader.readLine()) != null) {

                    line = line.trim();
                    if (!line.equals("")) {
                        // Each line of the parts list names a part; the line "a" looks up the
                        // resources a_word and a_versus.
                        int id1 = TextToID(context, "", line + "_word", "raw");
                        int id2 = TextToID(context, "", line + "_versus", "raw");

                        // Only the versus id is checked, so a part without a versus resource is
                        // skipped entirely.
                        if (id2 > 0) {
                            AddGroupWord(context, line, id1, id2);
                        }
                    }
                }
                reader.close();
            } catch (Exception ex) {
                // A failure here is only printed, unlike AddGroupWord, which reports through
                // addError; rows added so far are kept.
                ex.printStackTrace();
            }

            // Turns the last index into a count. Two parts of 3 words each leave RowCount at 5,
            // which becomes 6. An empty parts list gives 0 and still counts as loaded.
            RowCount++;
        }
    }

    public static void AddGroupWord(Context context, String partName, int id1, int id2) {
        InputStream inputStream = context.getResources().openRawResource(id1);
        String line = "";

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            // oldCount keeps the index that came before this part's first new row; after the ++
            // below, it points at that first row.
            int oldCount = RowCount;

            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (!line.equals("")) {
                    // The next slot is allocated before the increment, so RowCount always points
                    // at the last filled row.
                    Row[RowCount + 1] = new TRow();
                    RowCount++;

                    Row[RowCount].Word1 = correctWordEnglish(line);
                    Row[RowCount].LatinWord1 = lang.getLang(line);
                }
            }
            reader.close();

            inputStream = context.getResources().openRawResource(id2);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            oldCount++;

            // The nth nonblank versus line goes to the nth row added above, so both files must
            // list their words in the same order, blank lines aside.
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (!line.equals("")) {
                    // the very first line of the data skips its leading character
                    if (oldCount == 0) {
                        line = line.substring(1, (line.length()));
                    }

                    Row[oldCount].Word2 = correctWordEnglish(line);
                    Row[oldCount].LatinWord2 = lang.getLang(line);
                    oldCount++;
                }
            }
            reader.close();
        } catch (Exception ex) {
            // A read failure stops this part where it is; rows already filled keep their values.
            addError("Error04: ", ex);
        }
    }

    public static void ShowWord(Activity act, int r) {
        try {
            // A new dialog is built on every call and replaces the reference in dialogWord.
            dialogWord = new Dialog(act);

            dialogWord.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogWord.setContentView(R.layout.dialog_word);
            dialogWord.setTitle("Word");
            dialogWord.setCanceledOnTouchOutside(true);

            // event click
            TextView textTitle = dialogWord.findViewById(R.id.textTitle);
            // r must index a loaded row; the title repeats Word1.
            textTitle.setText(Row[r].Word1);
            // Every view in the dialog, the menu image included, gets a listener that only closes
            // the dialog.
            textTitle.setOnClickListener(new Word_clicker());

            TextView textWord1 = dialogWord.findViewById(R.id.textWord1);
            textWord1.setText(Row[r].Word1);
            textWord1.setOnClickListener(new Word_clicker());
            textWord1.setTextAppearance(act, ArbSpeechSetting.getSizeBig());

            TextView textWord2 = dialogWord.findViewById(R.id.textWord2);
            textWord2.setText(Row[r].Word2);
            textWord2.setOnClickListener(new Word_clicker());
            textWord2.setTextAppearance(act, ArbSpeechSetting.getSizeBig());

            TextView textLatinWord1 = dialogWord.findViewById(R.id.textLatinWord1);
            textLatinWord1.setText(Row[r].LatinWord1);
            textLatinWord1.setOnClickListener(new Word_clicker());
            textLatinWord1.setTextAppearance(act, ArbSpeechSetting.getSizeBig());

            TextView textLatinWord2 = dialogWord.findViewById(R.id.textLatinWord2);
            textLatinWord2.setText(Row[r].LatinWord2);
            textLatinWord2.setOnClickListener(new Word_clicker());
            textLatinWord2.setTextAppearance(act, ArbSpeechSetting.getSizeBig());

            // image menu
            ImageView imageMenu = dialogWord.findViewById(R.id.imageMenu);
            imageMenu.setOnClickListener(new Word_clicker());

            // show dialog
            dialogWord.show();
        } catch (Exception ex) {
            addError("Error04: ", ex);
        }
    }

    private static class Word_clicker implements View.OnClickListener {
        @Override
        public void onClick(View V) {
            try {
                // Closes the dialog most recently opened by ShowWord.
                dialogWord.dismiss();
            } catch (Exception ex) {
                addError("Error04: ", ex);
            }
        }
    }
}
