/*
 * Sends the user to the app's own store page. This is done either directly through a market link
 * or as share text carrying a web link, and both are built from the running package name.
 */
package com.dalvevex.arbstandard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ArbInternet {

    public static void reatingApp(Activity act) {
        act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + act.getPackageName())));
    }

    public static void shareApp(Activity act) {
        String name = act.getTitle().toString();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, name);
        intent.putExtra(Intent.EXTRA_TEXT, name + " https://play.google.com/store/apps/details?id=" + act.getPackageName());
        // The chooser lets the user pick the sharing app; the activity title serves as both the
        // subject and the chooser's title.
        act.startActivity(Intent.createChooser(intent, name));
    }
}
