/*
 * Runs a type-the-opposite quiz: each puzzle shows a random row's Word1, and the player types its
 * Word2. Pressing the arrow scores the answer without regard to case, speaks Word1, shows the word
 * dialog and moves straight on to the next puzzle. The header shows puzzles shown/correct answers,
 * and the progress bar's maximum is Global.RowCount. A one-second timer counts up until back is
 * pressed or the screen is destroyed. All puzzle data comes from Global's static Row table, which
 * must be loaded before this screen opens.
 */
package com.bridanor.englishOppositelib;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvevex.arbactivity.ArbCompatActivity;
import com.dalvevex.arbadmob.ArbBaseAdmob;
import com.dalvevex.arblearn.ArbSpeechSetting;
import com.dalvevex.arbstandard.ArbDateTime;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Exam2 extends ArbBaseAdmob {
    private TextView textSentence;
    private EditText editInput;
    private TextView textNumber;
    private int countPuzzle = 0;
    private int countCorrect = 0;
    private TextView textTimer;
    private int timer = 0;
    private int indexPuzzle = 0;
    /**
     * Word2 of the current puzzle. NewPuzzle sets it and ClickPuzzle compares the typed text with
     * it.
     */
    public String holdCurrent = "";
    private ProgressBar progressTitle;
    private boolean isEnableTimer = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.exam2);
        try {
            startAdmob(TypeApp.adsID, R.id.layoutADS, true);
            startAdmobInterstitial(TypeApp.adsInterstitialID, false, true);

            TextView textTitle = findViewById(R.id.textTitle);
            textTitle.setText(R.string.arb_game_fill_blanks);
            textTitle.setOnLongClickListener(new ArbCompatActivity.show_mes_dialog());
            ImageView imageMenu = findViewById(R.id.imageMenu);
            imageMenu.setOnClickListener(new ArbBaseAdmob.ads_close());

            textSentence = findViewById(R.id.textSentence);
            textNumber = findViewById(R.id.textNumber);

            textTimer = findViewById(R.id.textTimer);
            textTimer.setText("");

            editInput = findViewById(R.id.editInput);
            textSentence.setTextAppearance(this, ArbSpeechSetting.getSizeBig());
            progressTitle = findViewById(R.id.progressTitle);

            ImageView imageArrowRight = findViewById(R.id.imageArrowRight);
            imageArrowRight.setOnClickListener(new menu_clicker());

            // With no rows (RowCount 0, or -1 when never loaded), nextInt would throw, so neither
            // the timer nor any puzzle starts.
            if (Global.RowCount > 0) {
                StartTimer();
                NewPuzzle();
                progressTitle.setMax(Global.RowCount);
            }
        } catch (Exception e) {
            Global.addError("Error04: ", e);
        }
    }

    private class menu_clicker implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickPuzzle();
        }

    }

    public void ClickPuzzle() {
        try {
            // Both sides are upper-cased, so typing "small" matches "Small". The typed text is not
            // trimmed, so "small " does not match.
            if (holdCurrent.toUpperCase().equals(editInput.getText().toString().toUpperCase()))
                countCorrect++;

            Global.act.speakOut(Global.Row[indexPuzzle].Word1);
            Global.ShowWord(this, indexPuzzle);
        } catch (Exception e) {
            Global.addError("Error04: ", e);
        }

        // Runs even when speaking or the dialog threw, so every tap moves on to a new puzzle.
        NewPuzzle();
    }

    public void NewPuzzle() {
        try {
            // Clearing the box first keeps the last answer from carrying into the new puzzle.
            editInput.setText("");

            // Rows are drawn with replacement, so a row can come up again and countPuzzle can pass
            // the progress bar's maximum.
            indexPuzzle = GetRandom();
            holdCurrent = Global.Row[indexPuzzle].Word2;
            textSentence.setText(Global.Row[indexPuzzle].Word1);

            // Counted when a puzzle is shown, not when it is answered: the first puzzle reads 1/0,
            // and one correct answer then makes it 2/1.
            countPuzzle++;
            textNumber.setText(Integer.toString(countPuzzle) + "/" + Integer.toString(countCorrect));
            progressTitle.setProgress(countPuzzle);

        } catch (Exception e) {
            Global.addError("Error04: ", e);
        }
    }

    /**
     * A new Random on each call gives an index from 0 to RowCount-1.
     */
    public static int GetRandom() {
        return new Random().nextInt(Global.RowCount);
    }

    /**
     * The same self-rescheduling one-second tick as Exam1. It stops once onBackPressed clears
     * isEnableTimer or the screen is destroyed.
     */
    public void StartTimer() {
        final Handler handler = new Handler();
        final Timer scheduler = new Timer();
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {

                        try {
                            timer++;

                            textTimer.setText(ArbDateTime.intToTime(timer));
                            if (isEnableTimer && !isDestroyed())
                                StartTimer();

                        } catch (Exception e) {
                            Global.addError("Error04: ", e);
                        }
                    }
                });
                scheduler.cancel();
            }
        };
        // 1000 = 1sec
        scheduler.schedule(task, 1 * 1000L);
    }

    @Override
    public void onBackPressed() {
        isEnableTimer = false;
        super.onBackPressed();
    }

}
