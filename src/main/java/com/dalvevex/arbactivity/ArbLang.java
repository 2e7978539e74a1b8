package com.dalvevex.arbactivity;

import android.content.Context;

import com.dalvevex.arbstandard.ArbGlobal;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Translates English words by line: line n of the English file is line n of the target file.
 */
public class ArbLang {

    public enum TConvertType {EngToArb}

    private final Context context;
    private ArrayList<String> english = new ArrayList<>();
    private ArrayList<String> arabic = new ArrayList<>();

    public ArbLang(Context context) {
        this.context = context;
    }

    public void load(int idEn, int idAr, int idFr, TConvertType type) {
        english = readLines(idEn);
        arabic = readLines(idAr);
    }

    private ArrayList<String> readLines(int id) {
        ArrayList<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(id), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) lines.add(ArbGlobal.correctWordEnglish(line));
        } catch (Exception e) {
            ArbGlobal.addError("ArbLang001", e);
        }
        return lines;
    }

    /**
     * The translation of word (Arabic, as EngToArb is the one conversion), or the word itself
     * when the English file does not hold it.
     */
    public String getLang(String word) {
        word = ArbGlobal.correctWordEnglish(word);
        for (int i = 0; i < english.size() && i < arabic.size(); i++) {
            if (english.get(i).equalsIgnoreCase(word)) return arabic.get(i);
        }
        return word;
    }
}
