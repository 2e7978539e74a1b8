package com.dalvevex.arbactivity;

import com.dalvevex.arbstandard.ArbGlobal;

public class ArbLangGlobal extends ArbGlobal {

    /**
     * The loaded language files; set by the app before any word is looked up.
     */
    public static ArbLang lang;
}
