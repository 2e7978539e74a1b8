/*
 * Shows a study screen for one part, pairing the nth non-empty line of the part's "_word" resource
 * with the nth line of its "_versus" resource, one pair at a time. onCreate sets up ads and views,
 * then FillWord loads Row and RowCount; when the part name is ALL it appends every listed part.
 * ShowWord and StateArraw then render the row at Index. The arrow icons and the search bar move
 * Index, and the speaker icons read the current row aloud. A one-second timer that re-arms itself
 * shows elapsed time until back is pressed; Row, RowCount and Index are the state shared by every
 * display and search path.
 */
package net.bridanor.learnenglishreversible;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import arb.mhm.arbactivity.ArbCompatActivity;
import arb.mhm.arbadmob.ArbBaseAdmob;
import arb.mhm.arblearn.ArbLearnClass;
import arb.mhm.arblearn.ArbSpeechSetting;
import arb.mhm.arbstandard.ArbDateTime;
import arb.mhm.arbstandard.ArbGlobal;
import arb.mhm.arbstandard.ArbTextViewWord;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Timer;
import java.util.TimerTask;

public class Word extends ArbBaseAdmob {

	public static Parts act;
	private final int LeftID = 0;
	private final int RightID = 1;
	private final int SpeakWordID = 2;
	private final int SpeakWord2ID = 3;
	/**
	 * Part must be assigned before the activity starts, because onCreate reads latinName for the
	 * title and FillWord reads name to choose which raw resources to load.
	 */
	public static ArbLearnClass.TPart Part;
	/**
	 * Position of the row on screen, kept within 0..RowCount-1 by the arrow handlers and set by
	 * searchRow.
	 */
	public int Index = 0;
	public int RowCount = 0;
	/**
	 * Fixed capacity: all loaded parts together fill at most 1000 rows, and entries at RowCount
	 * and beyond are unset.
	 */
	public Global.TRow[] Row = new Global.TRow[1000];

	private ImageView imageArrowLeft;
	private ImageView imageArrowRight;

	private TextView textLatinWord1;
	private TextView textLatinWord2;

	private TextView textNumber;

	private ArbTextViewWord textWord1;
	private ArbTextViewWord textWord2;

	private ProgressBar progressTitle;
	
	/**
	 * Elapsed seconds since the screen opened, advanced by one on each timer tick.
	 */
	private int timer = 0;
	
	private AutoCompleteTextView editSearch;
	private String searchWord = "";
    private boolean isEnableTimer = true;
    private TextView textTimer;
    private boolean isViewSearch = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.words);

		try {

			// One-shot flag: when it is set, an interstitial is shown and the flag is cleared, so
			// later openings get the banner instead.
			if (Global.isShowWordAds) {
				startAdmobInterstitial(TypeApp.adsInterstitialID, false, true);
				Global.isShowWordAds = false;
			} else {
				startAdmob(TypeApp.adsBannerID, R.id.layoutADS, true);
			}

			TextView textTitle = findViewById(R.id.textTitle);
			textTitle.setText(Part.latinName);
			textTitle.setOnLongClickListener(new ArbCompatActivity.show_mes_dialog());

			textWord1 = findViewById(R.id.textWord1);
			ImageView imageWord1 = findViewById(R.id.imageWord1);
			imageWord1.setTag(SpeakWordID);
			imageWord1.setOnClickListener(new menu_click());

			textWord2 = findViewById(R.id.textWord2);

			findViewById(R.id.imageMenu).setOnClickListener(new ads_close());

			ImageView imageWord2 = findViewById(R.id.imageWord2);
			imageWord2.setTag(SpeakWord2ID);
			imageWord2.setOnClickListener(new menu_click());

			textLatinWord1 = findViewById(R.id.textLatinWord1);

			textLatinWord2 = findViewById(R.id.textLatinWord2);

			imageArrowLeft = findViewById(R.id.imageArrowLeft);
			imageArrowLeft.setTag(LeftID);
			imageArrowLeft.setOnClickListener(new menu_click());
			imageArrowRight = findViewById(R.id.imageArrowRight);
			imageArrowRight.setTag(RightID);
			imageArrowRight.setOnClickListener(new menu_click());

			textNumber = findViewById(R.id.textNumber);
			
			textTimer = findViewById(R.id.textTimer);
			textTimer.setText("");

			textWord1.setTextAppearance(this, ArbSpeechSetting.getSizeBig());
			textWord2.setTextAppearance(this, ArbSpeechSetting.getSizeBig());
            textLatinWord1.setTextAppearance(this, ArbSpeechSetting.getSizeBig());
            textLatinWord2.setTextAppearance(this, ArbSpeechSetting.getSizeBig());
            
            textWord1.setTextColor(getResources().getColor(R.color.text_word));
			textWord2.setTextColor(getResources().getColor(R.color.text_word));
			textLatinWord1.setTextColor(getResources().getColor(R.color.text_word));
			textLatinWord2.setTextColor(getResources().getColor(R.color.text_word));

			// progressTitle must be found before FillWord runs, since FillWord sets its max and,
			// through ShowWord, its progress.
			progressTitle = findViewById(arb.mhm.arblearn.R.id.progressTitle);

			boolean isVocabularyDictionary = ArbSpeechSetting.isVocabularyDictionary;
			textWord1.execute(this, isVocabularyDictionary, true);
			textWord2.execute(this, isVocabularyDictionary, true);
			
			// FillWord loads the rows and shows row 0, and only then does the timer start.
			FillWord();
            StartTimer();
            
            findViewById(R.id.imageSearch).setOnClickListener(new search_click());
    		
    		editSearch = findViewById(R.id.editSearch);
    		editSearch.setOnEditorActionListener(new Edit_Search());
    		
    		findViewById(R.id.linearSearch2).setVisibility(View.VISIBLE);
            
            
		} catch (Exception e) {
			Global.addError("Error04: ", e);
		}
	}

	public void ShowWord() {

		try {

			// Reads the row at Index, and callers keep Index below RowCount.
			textWord1.setText(Row[Index].Word1);
			textWord2.setText(Row[Index].Word2);

			textLatinWord1.setText(Row[Index].LatinWord1);
        	textLatinWord2.setText(Row[Index].LatinWord2);

			StateArraw();

		} catch (Exception e) {
			Global.addError("Error04: ", e);
		}
	}
	
	/**
	 * One-shot timer: each tick re-arms itself, adding one second, until isEnableTimer is false or
	 * the screen is destroyed. Each Timer is cancelled after its tick, ending its thread.
	 * The Handler is built on the thread that calls this, the UI thread from onCreate and from the
	 * posted tick, so the view update runs there.
	 */
	public void StartTimer() {
        final Handler handler = new Handler();
        final Timer scheduler = new Timer();
        TimerTask doAsynchronousTask = new TimerTask() {

            @Override
            public void run() {
                handler.post(new Runnable() { public void run() {
                    try {

                        timer++;

                        textTimer.setText(ArbDateTime.intToTime(timer));

                        // re-arm for the next second while the screen is open
                        if (isEnableTimer && !isDestroyed()) {
                            StartTimer();
                        }

                    } catch (Exception e) {
                        Global.addError("Error04: ", e);
                    }
                }});
                scheduler.cancel();
            }
        };

        scheduler.schedule(doAsynchronousTask, 1000);
	
	}

	public void StateArraw() {

		try {

			// Example: with RowCount 20 and Index 19, the left arrow shows, the right arrow hides
			// and the counter reads "20/20".
			if (Index != 0) {
				imageArrowLeft.setVisibility(View.VISIBLE);
			} else {
				imageArrowLeft.setVisibility(View.INVISIBLE);
			}

			if (RowCount > Index + 1) {
				imageArrowRight.setVisibility(View.VISIBLE);
			} else {
				imageArrowRight.setVisibility(View.INVISIBLE);
			}

			textNumber.setText(Integer.toString(Index + 1) + "/" + Integer.toString(RowCount));
			
			// The max is the last row index (set in FillWord), so the bar is full on the last row.
			progressTitle.setProgress(Index);

		} catch (Exception e) {
			Global.addError("Error04: ", e);
		}
	}

	private void FillWord() {
		
		try {
			
			// The check is case-insensitive; in ALL mode each remaining line of the parts list
			// names a part to append after the rows loaded so far.
			if (Part.name.toUpperCase().equals("ALL")) {
				
				int i = -1;
				InputStream inputStream = getResources().openRawResource(R.raw.parts);
				BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
				String lineword;

				while ((lineword = in.readLine()) != null) {
					lineword = lineword.trim();

					if (!lineword.equals("")){

						// the first non-empty line of the list is skipped
						if (++i > 0) {							
							// Passing RowCount - 1 as the start makes the next part append: after
							// a first part of 20 rows, RowCount is 20, pi is 19 and the new part's
							// first row lands in Row[20].
							FillWord(lineword, RowCount - 1);
						}
						
					}
				}

				in.close();
				inputStream.close();
				
			} else {
				FillWord(Part.name, -1);
			}
			
		} catch (Exception e) {
			Global.addError("Error04: ", e);
		}
		
		// Index is reset and the row shown even when loading failed, so the screen shows whatever
		// rows were loaded.
		Index = 0;
		ShowWord();
	}

	/**
	 * Loads one part into Row, starting after index pi, in two passes. Pass one reads the "_word"
	 * resource into Word1/LatinWord1 and sets RowCount; pass two reads "_versus" into
	 * Word2/LatinWord2 at the same indexes. With pi at -1, the part starts at Row[0].
	 */
	private void FillWord(String pNamePart, int pi) {

		try {

			Global.addMes("Part: " + pNamePart);

			// Resource names are the lowercased part name plus "_word" or "_versus", looked up in
			// raw.
			int idWord1 = Global.TextToID(Global.act, "", pNamePart.toLowerCase() + "_word", "raw");
			int idWord2 = Global.TextToID(Global.act, "", pNamePart.toLowerCase() + "_versus", "raw");

			InputStream inputStream = getResources().openRawResource(idWord1);
			BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
			String lineword;

			int ic = pi;
			
			while ((lineword = in.readLine()) != null) {
				lineword = lineword.trim();

				if ( !lineword.equals("") ) {
					
					// drop the first character of the file's first line
					if (ic == pi) {
						lineword = lineword.substring(1, lineword.length());
					}
					
					ic++;
					Row[ic] = new Global.TRow();
					Row[ic].Word1 = ArbGlobal.correctWordEnglish(lineword);
					
					Row[ic].LatinWord1 = Global.lang.getLang(lineword);
					
					// A row whose Word1 and LatinWord1 are equal when compared case-insensitively
					// is shown as a message and logged.
					if (Row[ic].Word1.toLowerCase().equals(Row[ic].LatinWord1.toLowerCase())) {
						Global.showMes(this, Row[ic].LatinWord1);
						Global.addMes(Row[ic].LatinWord1);
					}
					
				}
				
			}
			in.close();

			// RowCount comes from the word file alone, and ic is the last filled index: a 20-line
			// part loaded from pi -1 ends with ic 19 and RowCount 20.
			RowCount = ic + 1;
			progressTitle.setMax(ic);
			
			inputStream = getResources().openRawResource(idWord2);
			in = new BufferedReader(new InputStreamReader(inputStream));
			// The second pass restarts at pi and only fills rows the first pass created, so the
			// versus file must not have more non-empty lines than the word file.
			ic = pi;
			while ((lineword = in.readLine()) != null) {
				lineword = lineword.trim();

				if ( !lineword.equals("") ) {
					
					// The first line gets the same first-character treatment as in the word file.
					if (ic == pi) {
						lineword = lineword.substring(1, lineword.length());
					}
					
					ic++;
					Row[ic].Word2 = ArbGlobal.correctWordEnglish(lineword);
					Row[ic].LatinWord2 = Global.lang.getLang(lineword);

					if (Row[ic].Word2.toLowerCase().equals(Row[ic].LatinWord2.toLowerCase())) {
						Global.showMes(this, Row[ic].LatinWord2);
						Global.addMes(Row[ic].LatinWord2);
					}					
				}
			}
			in.close();
			
		} catch (Exception e) {
			Global.addError("Error04: ", e);
		}		
	}
	
	@Override
	public void onBackPressed() {
		
		// Clearing the flag lets the tick already scheduled run once more, but it will not
		// schedule another.
		isEnableTimer = false;
		super.onBackPressed();
	}
	
	private void SearchWord() {
		
		try {
			
			searchWord = editSearch.getText().toString();
			
			// An empty query closes the search bar and restores the title, and the search below
			// still runs.
			if (searchWord.equals("")) {
				isViewSearch = false;		
				findViewById(R.id.linearTitle).setVisibility(View.VISIBLE);
				findViewById(R.id.linearSearch).setVisibility(View.GONE);
			}

			searchRow(searchWord);
			
		}  catch (Exception e) {
			Global.addError("Error01: ", e);
		}
		
	}
	
    /**
     * Tries eight passes in order and stops at the first hit in row order: exact Word1, exact
     * LatinWord1, substring Word1, substring LatinWord1, then the same four on Word2 and
     * LatinWord2. Both sides are lowercased, so matching ignores case. Example: query "cat" picks
     * a later row whose Word1 is "Cat" over an earlier row whose Word1 is "Category".
     */
    public void searchRow(String msg) {

        try {
            
        	msg = msg.toLowerCase();
        	
        	for (int i = 0; i < RowCount; i++) {
        		if (Row[i].Word1.toLowerCase().equals(msg)) {
        			Index = i;
        			ShowWord();
            		return;
        		}
        	}

        	for (int i = 0; i < RowCount; i++) {
        		if (Row[i].LatinWord1.toLowerCase().equals(msg)) {
        			Index = i;
        			ShowWord();
            		return;
        		}
        	}        	

        	for (int i = 0; i < RowCount; i++) {
        		// Every string contains the empty query, so an empty search ends here at row 0
        		// unless an exact pass matched first.
        		if (Row[i].Word1.toLowerCase().indexOf(msg) >= 0) {
        			Index = i;
        			ShowWord();
            		return;
        		}
        	}

        	for (int i = 0; i < RowCount; i++) {
        		if (Row[i].LatinWord1.toLowerCase().indexOf(msg) >= 0) {
        			Index = i;
        			ShowWord();
            		return;
        		}
        	}        	
        	
        	for (int i = 0; i < RowCount; i++) {
        		if (Row[i].Word2.toLowerCase().equals(msg)) {
        			Index = i;
        			ShowWord();
            		return;
        		}
        	}

        	for (int i = 0; i < RowCount; i++) {
        		if (Row[i].LatinWord2.toLowerCase().equals(msg)) {
        			Index = i;
        			ShowWord();
            		return;
        		}
        	}        	

        	for (int i = 0; i < RowCount; i++) {
        		if (Row[i].Word2.toLowerCase().indexOf(msg) >= 0) {
        			Index = i;
        			ShowWord();
            		return;
        		}
        	}

        	for (int i = 0; i < RowCount; i++) {
        		if (Row[i].LatinWord2.toLowerCase().indexOf(msg) >= 0) {
        			Index = i;
        			ShowWord();
            		return;
        		}
        	}        	
        	
        	
        	// Reached only when no pass matched, and Index is left unchanged.
        	Global.showMes(this, arb.mhm.arbstandard.R.string.arb_not_found);
        } catch (Exception e) {
            Global.addError("Error02: ", e);
        }
    }

    private class search_click implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        	
            try {

            	// The button works in two steps: the first tap opens the search bar and keyboard
            	// and sets isViewSearch, and the next tap runs the search.
            	if (isViewSearch) {
            		SearchWord();
            		return;
				}
            	
            	findViewById(R.id.linearTitle).setVisibility(View.GONE);
            	findViewById(R.id.linearSearch).setVisibility(View.VISIBLE);
            	
            	editSearch.setText("");
            	editSearch.requestFocus();
            	
            	InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            	if (imm != null) {
            		imm.toggleSoftInput(0, 0);
            		imm.showSoftInput(editSearch, InputMethodManager.SHOW_FORCED);
				}
            	
            	isViewSearch = true;
                
            } catch (Exception e) {
                Global.addError("Error01: ", e);
            }

        }
    }

	private class menu_click implements View.OnClickListener {

		public void onClick(View v) {

			try {

				// Each clickable view carries one of the four ID constants as its tag, set in
				// onCreate.
				int id = (Integer) v.getTag();

				if (id == LeftID) {

					// The bounds checks keep Index in range, and StateArraw also hides the arrow
					// at each end.
					if (Index > 0) {
						Index--;
						ShowWord();
					}

				} else if (id == RightID) {

					if (Index < RowCount - 1) {
						Index++;
						ShowWord();
					}

				} else if (id == SpeakWordID) {

					// Speech goes through Global.act rather than this activity.
					Global.act.speakOut(Row[Index].Word1);

				} else if (id == SpeakWord2ID) {

					Global.act.speakOut(Row[Index].Word2);

				}

			} catch (Exception e) {
				Global.addError("Error04: ", e);
			}

		}

	}

    private class Edit_Search implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            // Only the keyboard's search action is consumed; other actions return false so default
            // handling applies.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                try {

                    SearchWord();

                    return true;

                } catch (Exception e) {
                    Global.addError("Error01: ", e);
                }
            }
            return false;
        }
    }

}
