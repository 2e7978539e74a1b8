/*
 * Adds openURL, which passes any URL string to the system as a view intent.
 */
package arb.mhm.arbstandard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * ArbInternet under its older name, with openURL.
 */
public class ArbInternet extends com.dalvevex.arbstandard.ArbInternet {

    public static void openURL(Activity act, String url) {
        act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
