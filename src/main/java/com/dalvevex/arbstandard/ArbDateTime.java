/*
 * Formats durations for display, using Locale.US so the digits stay ASCII in every locale.
 */
package com.dalvevex.arbstandard;

import java.util.Locale;

public class ArbDateTime {

    /**
     * Seconds as "mm:ss", e.g. 75 gives "01:15".
     */
    public static String intToTime(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
