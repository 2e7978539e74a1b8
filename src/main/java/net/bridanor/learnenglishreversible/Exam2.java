/*
 * Runs a timed typing quiz: a random row's Word1 is shown, the player types its Word2 and taps the
 * right arrow to submit. NewPuzzle picks the row, keeps its answer in holdCurrent and clears the
 * input. ClickPuzzle compares the typed text with holdCurrent, speaks and shows the answered row,
 * then calls NewPuzzle. StartTimer counts elapsed seconds until back is pressed. Global.RowCount
 * must be above zero before GetRandom is used.
 */
package net.bridanor.learnenglishreversible;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import arb.mhm.arbactivity.ArbCompatActivity;
import arb.mhm.arbadmob.ArbBaseAdmob;
import arb.mhm.arblearn.ArbSpeechSetting;
import arb.mhm.arbstandard.ArbDateTime;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Exam2 extends ArbBaseAdmob
{
    // -------------------------------------------------------------------------
	private int countPuzzle = 0;
	private int countCorrect = 0;
	private int timer = 0;

	private TextView textSentence;
    private TextView textNumber;
    private TextView textTimer;
	private EditText editInput;

	private ProgressBar progressTitle;

	// -------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam2);

        try
        {
            startAdmob(TypeApp.adsBannerID, R.id.layoutADS, true);
            startAdmobInterstitial(TypeApp.adsInterstitialID, false, true);

            TextView textTitle = findViewById(R.id.textTitle);
            textTitle.setText(arb.mhm.arbstandard.R.string.arb_game_fill_blanks);

            textTitle.setOnLongClickListener(new ArbCompatActivity.show_mes_dialog());

            ImageView imageMenu = findViewById(R.id.imageMenu);
            //Register listeners
            imageMenu.setOnClickListener(new ads_close());

            textSentence = findViewById(R.id.textSentence);
            textNumber = findViewById(R.id.textNumber);
            textTimer = findViewById(R.id.textTimer);
            textTimer.setText("");
            editInput = findViewById(R.id.editInput);

            textSentence.setTextAppearance(this, ArbSpeechSetting.getSizeBig());

            progressTitle = findViewById(arb.mhm.arblearn.R.id.progressTitle);

            ImageView imageArrowRight = findViewById(R.id.imageArrowRight);
            //Register listeners
            imageArrowRight.setOnClickListener(new menu_clicker());

            // Same guard as Exam1, because nextInt(0) throws. Here the timer is started before the
            // first puzzle is drawn.
            if (Global.RowCount > 0)
            {
                StartTimer();
        	    NewPuzzle();
                progressTitle.setMax(Global.RowCount);
            }
	    }
		catch (Exception E)
		{
		    Global.addError("Error04: ", E);
		}
    }

    // -------------------------------------------------------------------------
    public void ClickPuzzle()
    {
    	try
    	{
            // Case is ignored by upper-casing both sides, but spaces are not, so "Cat" matches
            // "CAT" while "cat " does not.
            if (holdCurrent.toUpperCase().equals(editInput.getText().toString().toUpperCase()))
            {
                countCorrect++;
            }

    		// indexPuzzle still names the answered row, because NewPuzzle has not run yet.
    		Global.act.speakOut(Global.Row[indexPuzzle].Word1);
            Global.ShowWord(this, indexPuzzle);
	    }
		catch (Exception E)
		{
		    Global.addError("Error04: ", E);
		}
        // Runs after the try, so the next puzzle loads even when the scoring or speech throws a
        // caught exception.
        NewPuzzle();
    }

    // -------------------------------------------------------------------------
    private int indexPuzzle = 0;
    public String holdCurrent = "";

    // -------------------------------------------------------------------------
    public void NewPuzzle()
    {
		try
		{
            // The input is emptied for each puzzle, so submitting without typing compares an empty
            // string with holdCurrent.
            editInput.setText("");
		    indexPuzzle = GetRandom();
            holdCurrent = Global.Row[indexPuzzle].Word2;

			textSentence.setText(Global.Row[indexPuzzle].Word1);

			countPuzzle++;
			textNumber.setText(Integer.toString(countPuzzle) +
               	               "/" +
               	               Integer.toString(countCorrect));
			// The bar clamps at the row count set as max in onCreate, so it stays full once
			// countPuzzle passes that count.
			progressTitle.setProgress(countPuzzle);
		}
		catch (Exception E)
		{
		    Global.addError("Error04: ", E);
		}
    }

    // -------------------------------------------------------------------------
    public static int GetRandom()
    {
	    // With RowCount 5 this returns 0 to 4. The same row can be asked again right away.
	    return new Random().nextInt(Global.RowCount);
    }

    // -------------------------------------------------------------------------
	private boolean isEnableTimer = true;
    /**
     * Re-arms itself each second through the UI-thread Handler, so timer counts seconds until
     * isEnableTimer is cleared or the screen is destroyed. Each Timer is cancelled after its tick.
     */
    public void StartTimer()
    {
		// Bound to the UI thread's Looper because StartTimer is only called from onCreate and from
		// the posted tick.
		final Handler handler = new Handler();
		final Timer scheduler = new Timer();
		TimerTask doAsynchronousTask = new TimerTask()
		{
			@Override
			public void run()
			{
				handler.post(new Runnable()
				{
					public void run()
					{
						try
						{
					    	timer++;
							textTimer.setText(ArbDateTime.intToTime(timer));
					    	if (isEnableTimer && !isDestroyed())
					    	{
					    		StartTimer();
					    	}
                        }
						catch (Exception E)
						{
						    Global.addError("Error04: ", E);
						}
					}
				});
				scheduler.cancel();
			}
		};

		// One-shot 1000 ms delay; each tick re-arms only after it runs.
		scheduler.schedule(doAsynchronousTask, 1000 * 1);
	}

    // -------------------------------------------------------------------------
    private class menu_clicker implements View.OnClickListener
	{
        public void onClick(View view)
        {
        	// Each tap counts as an answer, even with empty input, and loads the next puzzle.
        	ClickPuzzle();
        }
	}

	// -------------------------------------------------------------------------
    @Override
	public void onBackPressed()
	{
		// Cleared before closing so a pending tick does not schedule another.
		isEnableTimer = false;

		super.onBackPressed();
	}

	// -------------------------------------------------------------------------
}
