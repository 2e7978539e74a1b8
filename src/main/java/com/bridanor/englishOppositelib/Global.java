/*
 * Holds the app-wide state the screens read: the main activity, a 1000-slot table of word/opposite
 * rows with its count, and the word dialog. GetWordAll fills the table once. It reads the "parts"
 * raw list, and for each part whose "_versus" file exists, AddGroupWord adds that part's "_word"
 * lines as new rows and then writes the "_versus" lines into the same rows in order. RowCount is
 * -1 until loading starts and holds the last used index while loading; a final increment turns it
 * into a count. LoadFileLang must run first, because AddGroupWord fills the Latin fields through
 * lang.
 */
package com.bridanor.englishOppositelib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvevex.arbactivity.ArbLang;
import com.dalvevex.arbactivity.ArbLangGlobal;
import com.dalvevex.arblearn.ArbSpeechSetting;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;

public class Global extends ArbLangGlobal {
    public static MainApp act;
    /**
     * Capacity is fixed at 1000 rows across all parts together.
     */
    public static TRow[] Row = new TRow[1000];
    public static int RowCount = -1;
    private static Dialog dialogWord;

    public static class TRow {
        public String Word1 = "";
        public String Word2 = "";
        public String LatinWord1 = "";
        public String LatinWord2 = "";
    }

    /**
     * Builds a resource name and looks it up; getIdentifier returns 0 when none exists. For
     * example, ("", "Big-Small ", "raw") looks up "big_small", and prefix "p" gives
     * "p_big_small". prefix is not lower-cased.
     */
    public static int TextToID(Context context, String prefix, String name, String folder) {
        name = name.toLowerCase().trim();
        String resourceName = prefix.equals("") ? name : prefix + "_" + name;
        resourceName = resourceName.replace("-", "_").replace(" ", "_").trim();
        return context.getResources().getIdentifier(resourceName, folder, context.getApplicationInfo().packageName);
    }

    // returns a random value from 1 to 3
    public static int GetRandom3() {
        // The loop body runs once, because nextInt(3) already gives 0..2. Adding 1 gives the 1..3
        // range that Exam1 compares with its choices.
        int choice = -1;
        while ((choice < 0) || (choice > 2)) {
            choice = new Random().nextInt(3);
        }
        return choice + 1;
    }

    public static void LoadFileLang(Context context) {
        lang = new ArbLang(context);

        // A missing file gives ID 0 here, and that value goes to lang.load as it is.
        int idLangEn = context.getResources().getIdentifier("lang_en", "raw", context.getApplicationInfo().packageName);
        int idLangAr = context.getResources().getIdentifier("lang_ar", "raw", context.getApplicationInfo().packageName);
        int idLangFr = context.getResources().getIdentifier("lang_fr", "raw", context.getApplicationInfo().packageName);
        lang.load(idLangEn, idLangAr, idLangFr, ArbLang.TConvertType.EngToArb);
    }

    public static void GetWordAll(Context context) {
        // Loads only on the first call. Later calls, such as after a language reload, keep the
        // rows already loaded.
        if (RowCount == -1) {
            RowCount = -1;
            int idGlobalParts = context.getResources().getIdentifier("parts", "raw", context.getApplicationInfo().packageName);
            InputStream arrayfileParts = context.getResources().openRawResource(idGlobalParts);
            BufferedReader BRparts = new BufferedReader(new InputStreamReader(arrayfileParts));

            String rowPart;
            try {
                while ((rowPart = BRparts.readLine()) != null) {
                    rowPart = rowPart.trim();
                    if (!rowPart.equals("")) {
                        // For a part line "Big Small", TextToID looks up "big_small_word" and
                        // "big_small_versus".
                        int idWord1 = TextToID(context, "", rowPart + "_word", "raw");
                        int idWord2 = TextToID(context, "", rowPart + "_versus", "raw");
                        // Only the opposites file is checked for existence before the part is
                        // loaded.
                        if (idWord2 > 0)
                            AddGroupWord(context, rowPart, idWord1, idWord2);
                    }
                }
                BRparts.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // turn the last index into the row count
            RowCount++;
        }
    }

    public static void AddGroupWord(Context context, String partName, int word1IDFile, int word2IDFile) {
        InputStream arrayfile1 = context.getResources().openRawResource(word1IDFile);
        BufferedReader BRword1 = new BufferedReader(new InputStreamReader(arrayfile1));
        try {
            String row1;

            // versusIndex starts one before this part's first new row, so the opposites line up
            // with the words just added. For the first part it is -1, so the first opposite lands
            // at index 0.
            int versusIndex = RowCount;
            while ((row1 = BRword1.readLine()) != null) {
                row1 = row1.trim();
                if (!row1.equals("")) {
                    // The slot is filled before RowCount moves, so RowCount always points at a row
                    // that exists.
                    Row[RowCount + 1] = new TRow();
                    RowCount = RowCount + 1;
                    Row[RowCount].Word1 = correctWordEnglish(row1);
                    Row[RowCount].LatinWord1 = lang.getLang(row1);
                }
            }
            BRword1.close();

            InputStream arrayfile2 = context.getResources().openRawResource(word2IDFile);
            BufferedReader BRword2 = new BufferedReader(new InputStreamReader(arrayfile2));

            String row2;
            while ((row2 = BRword2.readLine()) != null) {
                row2 = row2.trim();
                if (!row2.equals("")) {
                    // Words and opposites are paired by count of non-empty lines, so both files
                    // must list their pairs in the same order and the same number.
                    versusIndex++;
                    // the very first row drops its leading character
                    if (versusIndex == 0) row2 = row2.substring(1, row2.length());
                    Row[versusIndex].Word2 = correctWordEnglish(row2);
                    Row[versusIndex].LatinWord2 = lang.getLang(row2);
                }
            }
            BRword2.close();

        } catch (Exception e) {
            Global.addError("Error04: ", e);
        }
    }


    public static void ShowWord(Activity context, int indexWord) {
        try {
            // Each call creates a new dialog and replaces the static reference, so Word_clicker
            // dismisses only the one opened last.
            dialogWord = new Dialog(context);
            dialogWord.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogWord.setContentView(R.layout.dialog_word);
            dialogWord.setTitle("Word");
            dialogWord.setCanceledOnTouchOutside(true);

            TextView textTitle = dialogWord.findViewById(R.id.textTitle);
            textTitle.setText(Row[indexWord].Word1);
            // Every view in the dialog, the menu icon included, closes it on tap.
            textTitle.setOnClickListener(new Word_clicker());

            TextView textWord1 = dialogWord.findViewById(R.id.textWord1);
            textWord1.setText(Row[indexWord].Word1);
            textWord1.setOnClickListener(new Word_clicker());

            TextView textWord2 = dialogWord.findViewById(R.id.textWord2);
            textWord2.setText(Row[indexWord].Word2);
            textWord2.setOnClickListener(new Word_clicker());

            TextView textLatinWord1 = dialogWord.findViewById(R.id.textLatinWord1);
            textLatinWord1.setText(Row[indexWord].LatinWord1);
            textLatinWord1.setOnClickListener(new Word_clicker());

            TextView textLatinWord2 = dialogWord.findViewById(R.id.textLatinWord2);
            textLatinWord2.setText(Row[indexWord].LatinWord2);
            textLatinWord2.setOnClickListener(new Word_clicker());

            ImageView imageMenu = dialogWord.findViewById(R.id.imageMenu);
            imageMenu.setOnClickListener(new Word_clicker());

            textWord1.setTextAppearance(context, ArbSpeechSetting.getSizeBig());
            textWord2.setTextAppearance(context, ArbSpeechSetting.getSizeBig());
            textLatinWord1.setTextAppearance(context, ArbSpeechSetting.getSizeBig());
            textLatinWord2.setTextAppearance(context, ArbSpeechSetting.getSizeBig());

            dialogWord.show();
        } catch (Exception e) {
            Global.addError("Error04: ", e);
        }
    }

    private static class Word_clicker implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {
                dialogWord.dismiss();
            } catch (Exception e) {
                Global.addError("Error04: ", e);
            }
        }

    }
}
