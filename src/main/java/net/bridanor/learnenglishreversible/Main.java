/*
 * Main screen activity. On creation it sets the ad ids, publishes itself as Global.act and starts
 * the inherited timer. Each override first calls its inherited version. reloadLanguageReg loads
 * the translations and then the word table. startSetting and changeSpeakLanguage pick the UK or US
 * English voice from ArbSpeechSetting, and showProgram swaps the splash for the main layout. The
 * main buttons carry the ID constants as tags and share one main_click listener, which opens the
 * sentence parts, either exam, the menu or a video channel depending on the tag.
 */
package net.bridanor.learnenglishreversible;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import arb.mhm.arbactivity.ArbCompatActivity;
import arb.mhm.arbactivity.ArbSpeechActivity;
import arb.mhm.arblearn.ArbSpeechSetting;
import arb.mhm.arbstandard.ArbClass;
import arb.mhm.arbstandard.ArbDeveloper;
import arb.mhm.arbstandard.ArbInternet;

public class Main extends ArbSpeechActivity {
    // Vars
    private final int PartsID = 0;
    private final int Exams1ID = 1;
    private final int Exams2ID = 2;
    private final int MenuID = 3;
    private final int YoutubeID = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        try {
            ArbDeveloper.reloadDeveloperOption(this);

            // TypeApp
            TypeApp.startTypeApp(this);

            // var
            Global.act = this;

            // timer
            startTimer(0);
        } catch (Exception ex) {
            Global.addError("Error04: ", ex);
        }
    }

    public void startSetting() {
        super.startSetting();

        // Reload Speech
        reloadSpeechLanguage();

        // new Load folder speech
        ArbSpeechSetting.reload(this, 1);
        // isSpeakUK is read only after ArbSpeechSetting.reload above. reloadSpeechLanguage runs
        // again after setTypeLang1 so that the chosen UK or US voice is applied.
        if (ArbSpeechSetting.isSpeakUK) {
            setTypeLang1(ArbClass.SpeechLanguage.EnglishUK);
        } else {
            setTypeLang1(ArbClass.SpeechLanguage.EnglishUS);
        }

        reloadSpeechLanguage();
    }

    public void reloadLanguageReg() {
        super.reloadLanguageReg();

        // reload file
        Global.LoadFileLang(this);
        // Order matters: GetWordAll fills the LatinWord columns through the translator
        // LoadFileLang has just created. After the first load, GetWordAll does nothing.
        Global.GetWordAll(this);
    }

    public void showProgram() {
        super.showProgram();

        isDoubleClose = true;

        try {
            // Select
            findViewById(R.id.include_splash).setVisibility(View.GONE);
            findViewById(R.id.include_main).setVisibility(View.VISIBLE);

            // select id=layoutParts
            LinearLayout layoutparts = findViewById(R.id.layoutParts);
            // Each view holds its ID constant as a tag so the shared main_click can tell the views
            // apart.
            layoutparts.setTag(PartsID);
            layoutparts.setOnClickListener(new main_click());

            // Select id=imageMenu
            ImageView imageMenu = findViewById(R.id.imageMenu);
            imageMenu.setTag(MenuID);
            imageMenu.setOnClickListener(new main_click());

            // Select id=imageYoutube
            ImageView imageYoutube = findViewById(R.id.imageYoutube);
            imageYoutube.setTag(YoutubeID);
            imageYoutube.setOnClickListener(new main_click());

            // select id=layoutExams
            LinearLayout layoutExams = findViewById(R.id.layoutExams);
            layoutExams.setTag(Exams1ID);
            layoutExams.setOnClickListener(new main_click());

            // select id=layouExam2
            LinearLayout layouExam2 = findViewById(R.id.layouExam2);
            layouExam2.setTag(Exams2ID);
            layouExam2.setOnClickListener(new main_click());

            // next run
            ArbSpeechSetting.startApp();

            // debuger
            TextView textTitle = findViewById(R.id.textTitle);
            // Long-pressing the title opens the inherited message dialog.
            textTitle.setOnLongClickListener(new ArbCompatActivity.show_mes_dialog());
        } catch (Exception ex) {
            Global.addError("Error04: ", ex);
        }
    }

    public void changeSpeakLanguage() {
        super.changeSpeakLanguage();

        try {
            // Makes the same UK or US choice as startSetting, applied when the speaking language
            // changes.
            if (ArbSpeechSetting.isSpeakUK) {
                setTypeLang1(ArbClass.SpeechLanguage.EnglishUK);
            } else {
                setTypeLang1(ArbClass.SpeechLanguage.EnglishUS);
            }

            reloadSpeechLanguage();
        } catch (Exception ex) {
            Global.addError("Error00: ", ex);
        }
    }

    // main_click
    private class main_click implements View.OnClickListener {
        @Override
        public void onClick(View V) {
            try {
                // Set on every tap, before the target is known.
                Global.isShowWordAds = true;
                // Tags are boxed Integers set in showProgram; a view without a tag would throw
                // here, and the catch reports it through addError.
                int tag = (int) V.getTag();

                if (tag == PartsID) {
                    Intent open_act = new Intent(Main.this, Parts.class);
                    // The parts screen receives the raw list resource, icon, name and title for
                    // the sentence parts.
                    open_act.putExtra("partID", R.raw.parts);
                    open_act.putExtra("partICO", R.drawable.parts);
                    open_act.putExtra("partName", "parts");
                    open_act.putExtra("partTitle", getString(arb.mhm.arbstandard.R.string.arb_sentences));

                    startActivity(open_act);
                } else if (tag == MenuID) {
                    new AppMenu().execute(Main.this, V);
                } else if (tag == Exams1ID) {
                    startActivity(new Intent(Main.this, Exam1.class));
                } else if (tag == Exams2ID) {
                    startActivity(new Intent(Main.this, Exam2.class));
                } else if (tag == YoutubeID) {
                    ArbInternet.openURL(Main.this, "https://www.youtube.com/channel/CHANNEL_ID_PLACEHOLDER");
                }
            } catch (Exception ex) {
                Global.addError("Error04: ", ex);
            }
        }
    }
}
