package com.dalvevex.arbadmob;

import android.view.View;

import com.dalvevex.arbactivity.ArbCompatActivity;

/**
 * Stand-in for the ad service's base screen (ads are not rebuilt here): no ad is requested or
 * shown, and the banner's place is hidden. ads_close closes the screen as Back does, so the
 * screen's own Back handling (its timer) runs too.
 */
public class ArbBaseAdmob extends ArbCompatActivity {

    public void startAdmob(String adsID, int layoutID, boolean isShow) {
        View layout = findViewById(layoutID);
        if (layout != null) layout.setVisibility(View.GONE);
    }

    public void startAdmobInterstitial(String adsID, boolean isShowNow, boolean isShow) {
        // no interstitial ad is loaded or shown
    }

    public class ads_close implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }
}
