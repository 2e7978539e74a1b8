/*
 * Hub screen of the app. onCreate applies the package-specific ad IDs and publishes itself as
 * Global.act. reloadLanguageReg loads the translation table and the word rows into Global.
 * showProgram swaps the splash for the main layout and wires four click targets to one listener,
 * main_click, which uses each view's integer tag to open the parts browser, the options menu, or
 * either quiz. startSetting and changeSpeakLanguage both pick UK or US English for speech from the
 * saved setting.
 */
package com.bridanor.englishOppositelib;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvevex.arbactivity.ArbCompatActivity;
import com.dalvevex.arbactivity.ArbSpeechActivity;
import com.dalvevex.arbads.ArbMoreOnline;
import com.dalvevex.arblearn.ArbSpeechSetting;
import com.dalvevex.arbstandard.ArbDeveloper;

public class MainApp extends ArbSpeechActivity {
    private final int PartsID = 0;
    private final int Exams1ID = 1;
    private final int Exams2ID = 2;
    private final int MenuID = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        try {
            ArbDeveloper.reloadDeveloperOption(this);

            // The ad IDs are set here, before either quiz can be opened from this screen to read
            // them.
            TypeApp.startTypeApp(this);
            // Other screens reach this activity through Global.act for speech, the menu and
            // closeAll.
            Global.act = this;
            startTimer(0);
        } catch (Exception e) {
            Global.addError("Error04: ", e);
        }
    }

    @Override
    public void startSetting() {
        super.startSetting();
        ArbSpeechSetting.reload(this, 1);

        if (ArbSpeechSetting.isSpeakUK) {
            this.typeLang1 = SpeechLanguage.EnglishUK;
        } else {
            this.typeLang1 = SpeechLanguage.EnglishUS;
        }
        reloadSpeechLanguage();
    }

    @Override
    public void reloadLanguageReg() {
        super.reloadLanguageReg();
        // The order matters: GetWordAll fills each row's Latin fields through the language table
        // that LoadFileLang creates.
        Global.LoadFileLang(this);
        Global.GetWordAll(this);

    }

    @Override
    public void showProgram() {
        super.showProgram();
        isDoubleClose = true;

        try {

            findViewById(R.id.include_splash).setVisibility(View.GONE);
            findViewById(R.id.include_main).setVisibility(View.VISIBLE);
            // The main layout is shared with the reversible app, whose YouTube link this app has not.
            findViewById(R.id.imageYoutube).setVisibility(View.GONE);

            LinearLayout layoutParts = findViewById(R.id.layoutParts);
            // These tags are the values main_click switches on, so they must stay distinct.
            layoutParts.setTag(PartsID);
            layoutParts.setOnClickListener(new main_click());

            ImageView imageMenu = findViewById(R.id.imageMenu);
            imageMenu.setTag(MenuID);
            imageMenu.setOnClickListener(new main_click());

            // Opens the first quiz, Exam1.
            LinearLayout layoutLostWord = findViewById(R.id.layoutExams);
            layoutLostWord.setTag(Exams1ID);
            layoutLostWord.setOnClickListener(new main_click());

            LinearLayout layoutFillBlanks = findViewById(R.id.layouExam2);
            layoutFillBlanks.setTag(Exams2ID);
            layoutFillBlanks.setOnClickListener(new main_click());

            ArbSpeechSetting.startApp();

            if (ArbMoreOnline.isShowAds()) new ArbMoreOnline(this, "publisher_new");

            TextView textTitle = findViewById(R.id.textTitle);
            textTitle.setOnLongClickListener(new ArbCompatActivity.show_mes_dialog());
        } catch (Exception e) {
            Global.addError("Error04: ", e);
        }
    }

    @Override
    public void changeSpeakLanguage() {
        super.changeSpeakLanguage();
        try {
            if (ArbSpeechSetting.isSpeakUK) {
                this.typeLang1 = SpeechLanguage.EnglishUK;
            } else {
                this.typeLang1 = SpeechLanguage.EnglishUS;
            }
            reloadSpeechLanguage();
        } catch (Exception e) {
            Global.addError("Error00: ", e);
        }
    }

    private class main_click implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {
                // Each view given this listener carries an Integer tag set in showProgram. An
                // untagged view would fail on this cast, and the catch below would take the error.
                int index = (int) v.getTag();

                if (index == PartsID) {
                    Intent intent = new Intent(MainApp.this, Parts.class);
                    // The part list resource, its icon, name and title are passed to Parts as
                    // intent extras.
                    intent.putExtra("partID", R.raw.parts);
                    intent.putExtra("partICO", R.drawable.parts);
                    intent.putExtra("partName", "parts");
                    intent.putExtra("partTitle", MainApp.this.getString(R.string.arb_sentences));
                    MainApp.this.startActivity(intent);

                } else if (index == MenuID) {
                    new AppMenu().execute(MainApp.this, v);
                } else if (index == Exams1ID) {
                    startActivity(new Intent(MainApp.this, Exam1.class));
                } else if (index == Exams2ID) {
                    startActivity(new Intent(MainApp.this, Exam2.class));
                }

            } catch (Exception e) {
                Global.addError("Error04: ", e);
            }
        }

    }

}
