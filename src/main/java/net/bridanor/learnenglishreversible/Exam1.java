/*
 * Runs a timed three-choice quiz: a random row's Word1 is shown, and the player picks its Word2
 * from three words whose other entries come from GetRandomWrong. NewPuzzle fills the screen and
 * records the row in indexCurrent and the right slot in choiceCorrect. A tap goes through
 * menu_clicker to ClickPuzzle, which scores against those two fields, speaks and shows the
 * answered row, then calls NewPuzzle. StartTimer chains one-second ticks on the UI thread to count
 * elapsed seconds until back is pressed. Global.RowCount must be above zero before any random pick
 * runs.
 */
package net.bridanor.learnenglishreversible;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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

public class Exam1 extends ArbBaseAdmob
{
	// -------------------------------------------------------------------------
	private int indexCurrent = 0;
	/**
	 * 1-based slot that holds the right answer, as returned by Global.GetRandom3.
	 */
	private int choiceCorrect = 0;
	/**
	 * Puzzles shown so far, counting the one on screen, so it is 1 after the first NewPuzzle.
	 */
	private int countPuzzle = 0;
	private int countCorrect = 0;
	/**
	 * Elapsed seconds, raised by one on each StartTimer tick.
	 */
	private int timer = 0;

    // -------------------------------------------------------------------------
    private TextView textSentence;

    private TextView textWord1;
    private TextView textWord2;
    private TextView textWord3;
    private TextView textNumber;
    private TextView textTimer;
	/**
	 * Tags are 0-based; menu_clicker turns them into the 1-based slot numbers that choiceCorrect is
	 * compared with.
	 */
	private final int Text1ID = 0;
	private final int Text2ID = 1;
	private final int Text3ID = 2;

    private ProgressBar progressTitle;

    // -------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam1);

        try
        {
            startAdmob(TypeApp.adsBannerID, R.id.layoutADS, true);
            startAdmobInterstitial(TypeApp.adsInterstitialID, false, true);

            TextView textTitle = findViewById(R.id.textTitle);
            textTitle.setText(arb.mhm.arbstandard.R.string.arb_game_lost_word);

            textTitle.setOnLongClickListener(new ArbCompatActivity.show_mes_dialog());

            ImageView imageMenu = findViewById(R.id.imageMenu);
            //Register listeners
            imageMenu.setOnClickListener(new ads_close());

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

            progressTitle = findViewById(arb.mhm.arblearn.R.id.progressTitle);

    	    // GetRandom calls Random.nextInt(RowCount), which throws IllegalArgumentException for
    	    // zero. With no rows, no puzzle or timer starts and the timer text stays empty.
    	    if (Global.RowCount > 0)
    	    {
	        	NewPuzzle();
	        	StartTimer();

	        	// The bar tracks countPuzzle against the row count. Because setProgress clamps to
	        	// the max, it stays full once more puzzles than rows have been shown.
	        	progressTitle.setMax(Global.RowCount);
    	    }
        }
		catch (Exception E)
		{
		    Global.addError("Error04: ", E);
		}
    }

    // -------------------------------------------------------------------------
    public void NewPuzzle()
    {
		try
		{
            // This must be set before the GetRandomWrong calls below, because they skip rows whose
            // Word2 equals this row's Word2.
            indexCurrent = GetRandom();
    	    textSentence.setText(Global.Row[indexCurrent].Word1);

    	    // distractor answers from random rows whose Word2 is not the correct one
    	    textWord1.setText(Global.Row[GetRandomWrong()].Word2);
    	    textWord2.setText(Global.Row[GetRandomWrong()].Word2);
    	    textWord3.setText(Global.Row[GetRandomWrong()].Word2);

    	    // place the correct answer at a random position
    	    choiceCorrect = Global.GetRandom3();
    	    // Only the values 1, 2 and 3 write the answer, and it replaces the distractor already
    	    // placed in that slot. The three distractor picks are independent, so two slots can
    	    // show the same word.
    	    if (choiceCorrect == 1)
    	    {
    	    	textWord1.setText(Global.Row[indexCurrent].Word2);
    	    }
    	    else if (choiceCorrect == 2)
    	    {
    	    	textWord2.setText(Global.Row[indexCurrent].Word2);
    	    }
    	    else if (choiceCorrect == 3)
    	    {
    	    	textWord3.setText(Global.Row[indexCurrent].Word2);
    	    }

			countPuzzle++;
			// Shows puzzles shown over correct answers. For example, it reads 3/2 when both
			// answered puzzles were right and the third is on screen.
			textNumber.setText(Integer.toString(countPuzzle) +
               	               "/" +
               	               Integer.toString(countCorrect));

            progressTitle.setProgress(countPuzzle);
		}
		catch (Exception E)
		{
		    Global.addError("Error04: ", E);
		}
    }

    // -------------------------------------------------------------------------
    public void ClickPuzzle(int Index)
    {
    	// Scored against the slot chosen in NewPuzzle, so this must run before NewPuzzle replaces
    	// choiceCorrect.
    	if (choiceCorrect == Index)
    	{
	        countCorrect++;
		}

    	try
    	{
    		// indexCurrent still names the row just answered here, because NewPuzzle has not yet
    		// replaced it.
    		Global.act.speakOut(Global.Row[indexCurrent].Word1);
    		Global.ShowWord(this, indexCurrent);
    	}
		catch (Exception E)
		{
		    Global.addError("Error04: ", E);
		}

		// This sits outside the try, so the quiz moves on even when speaking or ShowWord throws a
		// caught exception.
		NewPuzzle();
    }

    // -------------------------------------------------------------------------
	private boolean isEnableTimer = true;

    public void StartTimer()
    {
		// new Handler() binds to the calling thread's Looper. StartTimer is called from onCreate
		// and from the posted tick, both on the UI thread, so the tick updates the views there.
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
					    	// Cleared by onBackPressed; an already scheduled tick still runs once
					    	// but does not re-arm, nor does one on a destroyed screen.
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
				// one tick per Timer: cancelling it ends its thread
				scheduler.cancel();
			}
		};
		// One-shot delay of 1000 ms. Each tick schedules the next only after it runs, so the count
		// falls slightly behind wall-clock time.
		scheduler.schedule(doAsynchronousTask, 1000 * 1);
	}

    // -------------------------------------------------------------------------
    public static int GetRandom()
    {
	    // Creates a new Random on each call. With RowCount 5 it returns 0 to 4, and nothing stops
	    // the same row from coming up twice in a row.
	    return new Random().nextInt(Global.RowCount);
    }

    // -------------------------------------------------------------------------
    /**
     * A random row whose Word2 differs from the correct answer's: it steps on from a random row,
     * and gives that row back when every row has the same Word2.
     */
    public int GetRandomWrong()
    {
	    int index = GetRandom();
	    // Example: rows with Word2 a, b, a, a, indexCurrent 0 and a random start of 2. Index 2 and
	    // index 3 both equal a, and the wrap to 0 is also a, so the loop stops at 1 (b). The bound
	    // of RowCount steps ends the loop when no row differs.
	    for (int i = 0; i < Global.RowCount && Global.Row[index].Word2.equals(Global.Row[indexCurrent].Word2); i++)
	    {
		    index = (index + 1) % Global.RowCount;
	    }
	    return index;
    }

    // -------------------------------------------------------------------------
    private class menu_clicker implements View.OnClickListener
	{
        public void onClick(View view)
        {
    		try
    		{
	        	// The tags are set as Integer values in onCreate. A view whose tag matches none of
	        	// the three IDs does nothing.
	        	int index = (Integer)view.getTag();
	        	if (index == Text1ID)
	        	{
	        		ClickPuzzle(1);
	        	}
	        	else if (index == Text2ID)
	        	{
	        		ClickPuzzle(2);
	        	}
	        	else if (index == Text3ID)
	        	{
	        		ClickPuzzle(3);
	        	}
    		}
			catch (Exception E)
			{
			    Global.addError("Error04: ", E);
			}
        }
	}

    // -------------------------------------------------------------------------
	@Override
	public void onBackPressed()
	{
		// Cleared before the screen closes, so the tick already queued updates once but schedules
		// no further tick.
		isEnableTimer = false;

		super.onBackPressed();
	}

    // -------------------------------------------------------------------------
}
