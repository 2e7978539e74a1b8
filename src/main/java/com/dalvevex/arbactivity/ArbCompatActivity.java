package com.dalvevex.arbactivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.dalvevex.arbstandard.ArbDeveloper;
import com.dalvevex.arbstandard.ArbGlobal;
import com.dalvevex.arbstandard.R;

/**
 * Base screen: the start sequence (startSetting, reloadLanguageReg, showProgram), the double
 * Back to close, and the message log on a long press.
 */
public class ArbCompatActivity extends Activity {

    /**
     * When set, the first Back only asks for a second one within two seconds.
     */
    public boolean isDoubleClose = false;
    private long timeBack = 0;

    /**
     * Long press: with the developer options on, a dialog lists the logged messages.
     */
    public static class show_mes_dialog implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            if (!ArbDeveloper.isDeveloper) return false;
            new AlertDialog.Builder(v.getContext())
                    .setTitle(R.string.arb_messages)
                    .setMessage(ArbGlobal.getMessages())
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            return true;
        }
    }

    public void closeAll() {
        finishAffinity();
    }

    /**
     * After ms milliseconds, runs startSetting, reloadLanguageReg and showProgram on the main
     * thread, in that order.
     */
    public void startTimer(int ms) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    startSetting();
                    reloadLanguageReg();
                    showProgram();
                } catch (Exception e) {
                    ArbGlobal.addError("ArbActivity001", e);
                }
            }
        }, ms);
    }

    public void startSetting() {
    }

    public void reloadLanguageReg() {
    }

    public void showProgram() {
    }

    @Override
    public void onBackPressed() {
        if (!isDoubleClose) {
            super.onBackPressed();
        } else if (timeBack == 0 || SystemClock.uptimeMillis() - timeBack > 2000) {
            timeBack = SystemClock.uptimeMillis();
            ArbGlobal.showMes(this, R.string.arb_press_back_again);
        } else {
            finish();
        }
    }
}
