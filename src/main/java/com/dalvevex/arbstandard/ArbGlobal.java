package com.dalvevex.arbstandard;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Shared helpers: the message log (shown by show_mes_dialog), toasts and word clean-up.
 */
public class ArbGlobal {

    private static final StringBuilder messages = new StringBuilder();

    public static void addError(String mes, Exception e) {
        Log.e("ArbGlobal", mes, e);
        messages.append(mes).append(e).append('\n');
    }

    public static void addMes(String mes) {
        Log.i("ArbGlobal", mes);
        messages.append(mes).append('\n');
    }

    public static String getMessages() {
        return messages.toString();
    }

    public static void showMes(Context context, String mes) {
        Toast.makeText(context, mes, Toast.LENGTH_SHORT).show();
    }

    public static void showMes(Context context, int mesID) {
        showMes(context, context.getString(mesID));
    }

    /**
     * The word without a leading byte-order mark and outer blanks.
     */
    public static String correctWordEnglish(String word) {
        word = word.trim();
        if (word.startsWith("\uFEFF")) word = word.substring(1).trim();
        return word;
    }
}
