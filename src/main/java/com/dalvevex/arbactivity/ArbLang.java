package com.dalvevex.arbactivity;

import android.content.Context;

import com.dalvevex.arbstandard.ArbGlobal;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Translates English words by line: line n of the English file is line n of the target file.
 */
public class ArbLang {

    public enum TConvertType {EngToArb}

    private final Context context;
    /**
     * English word, lower-cased, to its translation.
     */
    private final HashMap<String, String> translation = new HashMap<>();

    public ArbLang(Context context) {
        this.context = context;
    }

    public void load(int idEn, int idAr, int idFr, TConvertType type) {
        // EngToArb, the one conversion there is, reads the Arabic file
        ArrayList<String> english = readLines(idEn);
        ArrayList<String> arabic = readLines(idAr);
        for (int i = 0; i < english.size() && i < arabic.size(); i++) {
            translation.putIfAbsent(english.get(i).toLowerCase(), arabic.get(i));
        }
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
     * The translation of word, or the word itself when the English file does not hold it.
     */
    public String getLang(String word) {
        word = ArbGlobal.correctWordEnglish(word);
        String latin = translation.get(word.toLowerCase());
        return (latin != null) ? latin : word;
    }
}
