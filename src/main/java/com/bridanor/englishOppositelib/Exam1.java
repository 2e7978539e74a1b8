package com.bridanor.englishOppositelib;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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

/**
 * Multiple-choice quiz. It shows one row's Word1 and three Word2 choices, and one choice is that
 * row's own Word2.
 */
public class Exam1 extends ArbBaseAdmob {
    private int indexCurrent = 0;
    /**
     * The choice slot (1..3) holding the correct answer, as returned by GetRandom3.
     */
    private int choiceCorrect = 0;
    private TextView textSentence;
    private TextView textWord1;
    private TextView textWord2;
    private TextView textWord3;
    private TextView textNumber;
    private TextView textTimer;
    private ProgressBar progressTitle;
    private int countPuzzle = 0;
    private int countCorrect = 0;
    private int timer = 0;
    /**
     * View tags are 0-based. The click handler adds 1 so they compare against choiceCorrect's 1..3
     * range.
     */
    private final int Text1ID = 0;
    private final int Text2ID = 1;
    private final int Text3ID = 2;
    private boolean isEnableTimer = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.exam1);
        try {

            startAdmob(TypeApp.adsID, R.id.layoutADS, true);
            startAdmobInterstitial(TypeApp.adsInterstitialID, false, true);

            TextView textTitle = findViewById(R.id.textTitle);
            textTitle.setText(R.string.arb_game_lost_word);
            textTitle.setOnLongClickListener(new ArbCompatActivity.show_mes_dialog());
            ImageView imageMenu = findViewById(R.id.imageMenu);
            imageMenu.setOnClickListener(new ArbBaseAdmob.ads_close());

            textSentence = findViewById(R.id.textSentence);

            textWord1 = findViewById(R.id.textWord1);
            textWord1.setOnClickListener(new menu_clicker());
            textWord1.setTag(Text1ID);
            textWord2 = findViewById(R.id.textWord2);
            textWord2.setOnClickListener(new menu_clicker());
            textWord2.setTag(Text2ID);
            textWord3 = findViewById(R.id.textWord3);
            textWord3.setOnClickListener(new menu_clicker());
            textWord3.setTag(Text3ID);

            textNumber = findViewById(R.id.textNumber);

            textTimer = findViewById(R.id.textTimer);
            textTimer.setText("");

            textSentence.setTextAppearance(this, ArbSpeechSetting.getSizeBig());
            textWord1.setTextAppearance(this, ArbSpeechSetting.getSizeBig());
            textWord2.setTextAppearance(this, ArbSpeechSetting.getSizeBig());
            textWord3.setTextAppearance(this, ArbSpeechSetting.getSizeBig());
            progressTitle = findViewById(R.id.progressTitle);

            // RowCount is -1 until words load, and nextInt rejects values of 0 or less, so no
            // puzzle starts without rows.
            if (Global.RowCount > 0) {
                NewPuzzle();
                StartTimer();
                progressTitle.setMax(Global.RowCount);
            }

        } catch (Exception e) {
            Global.addError("Error04: ", e);
        }
    }

    public void NewPuzzle() {
        try {
            indexCurrent = GetRandom();
            textSentence.setText(Global.Row[indexCurrent].Word1);

            // Distractors are drawn independently, so two choices may show the same wrong word,
            // but none shows the correct one.
            textWord1.setText(Global.Row[GetRandomWrong()].Word2);
            textWord2.setText(Global.Row[GetRandomWrong()].Word2);
            textWord3.setText(Global.Row[GetRandomWrong()].Word2);

            // put the correct answer on one of the three choices (1..3)
            choiceCorrect = Global.GetRandom3();
            if (choiceCorrect == Text1ID + 1)
                textWord1.setText(Global.Row[indexCurrent].Word2);
            else if (choiceCorrect == Text2ID + 1)
                textWord2.setText(Global.Row[indexCurrent].Word2);
            else if (choiceCorrect == Text3ID + 1)
                textWord3.setText(Global.Row[indexCurrent].Word2);

            // A puzzle is counted when shown, not when answered. After 3 answers with 2 correct,
            // the label reads "4/2".
            countPuzzle++;
            textNumber.setText(Integer.toString(countPuzzle) + "/" + Integer.toString(countCorrect));
            progressTitle.setProgress(countPuzzle);

        } catch (Exception e) {
            Global.addError("Error04: ", e);
        }
    }

    public void ClickPuzzle(int choice) {
        if (choiceCorrect == choice) {
            countCorrect++;
        }
        // Speaks and shows indexCurrent before NewPuzzle overwrites it.
        try {
            Global.act.speakOut(Global.Row[indexCurrent].Word1);
            Global.ShowWord(this, indexCurrent);
        } catch (Exception e) {
            Global.addError("Error04: ", e);
        }
        NewPuzzle();
    }

    private class menu_clicker implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            try {

                int index = (int) view.getTag();

                if (index == Text1ID) ClickPuzzle(Text1ID + 1);
                else if (index == Text2ID) ClickPuzzle(Text2ID + 1);
                else if (index == Text3ID) ClickPuzzle(Text3ID + 1);

            } catch (Exception e) {
                Global.addError("Error04: ", e);
            }
        }

    }

    /**
     * One-shot task after 1 second. Each tick posts back to the thread that created the handler
     * (the UI thread when called from onCreate) to update the view. It then schedules the next
     * tick while isEnableTimer stays true and the screen is not destroyed. Each Timer is cancelled
     * after its one tick, which ends its thread.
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

    /**
     * Returns 0..RowCount-1 and throws IllegalArgumentException when RowCount is 0 or less.
     */
    public static int GetRandom() {
        return new Random().nextInt(Global.RowCount);
    }

    /**
     * A random row whose Word2 is not the correct answer's: from a random row it steps on to the
     * next such row, and gives the random row back when every row has that Word2.
     */
    public int GetRandomWrong() {
        int indexWord = GetRandom();
        for (int i = 0; i < Global.RowCount && Global.Row[indexWord].Word2.equals(Global.Row[indexCurrent].Word2); i++)
            indexWord = (indexWord + 1) % Global.RowCount;
        return indexWord;
    }

    @Override
    public void onBackPressed() {
        // Stops the tick chain, though a tick already scheduled still fires once.
        isEnableTimer = false;
        super.onBackPressed();
    }
}
