/*
 * Reads the raw resource named by the partID extra line by line, trims each line and drops blank
 * ones. Each name is paired with its translation from ArbLangGlobal.lang. The list fills a
 * ListView whose rows show the partICO icon and the translated name, and a tap passes the part and
 * its position to showWord.
 */
package com.dalvevex.arblearn;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvevex.arbactivity.ArbCompatActivity;
import com.dalvevex.arbactivity.ArbLangGlobal;
import com.dalvevex.arbstandard.ArbGlobal;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The list of parts: extras partID (raw list, one part a line), partICO (the rows' icon) and
 * partTitle. A tap calls showWord, which the app overrides.
 */
public class ArbLearnParts extends ArbCompatActivity {

    private final ArrayList<ArbLearnClass.TPart> parts = new ArrayList<>();
    private int partICO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.arb_parts_learn);
        try {
            partICO = getIntent().getIntExtra("partICO", 0);
            TextView textTitle = findViewById(R.id.textTitle);
            textTitle.setText(getIntent().getStringExtra("partTitle"));
            textTitle.setOnLongClickListener(new show_mes_dialog());

            // A missing partID extra gives 0, which openRawResource rejects. That exception, like
            // a read failure, jumps to the catch below, so the list never gets an adapter and the
            // error is logged under ArbLearn001.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    getResources().openRawResource(getIntent().getIntExtra("partID", 0)), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                line = ArbGlobal.correctWordEnglish(line);
                // ArbLangGlobal.lang must be set before this screen opens. getLang returns the
                // line itself when the English file has no such word, so an untranslated part
                // still shows its name.
                if (!line.equals("")) parts.add(new ArbLearnClass.TPart(line, ArbLangGlobal.lang.getLang(line)));
            }
            reader.close();

            ListView listParts = findViewById(R.id.listParts);
            listParts.setAdapter(new ArrayAdapter<ArbLearnClass.TPart>(this, R.layout.arb_box_parts_learn, parts) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Recycled rows are reused as they are, so the icon and the name are set on
                    // every call. Without that, a reused row could keep another part's text.
                    if (convertView == null) convertView = getLayoutInflater().inflate(R.layout.arb_box_parts_learn, parent, false);
                    ((ImageView) convertView.findViewById(R.id.imageView)).setImageResource(partICO);
                    ((TextView) convertView.findViewById(R.id.textName)).setText(parts.get(position).latinName);
                    return convertView;
                }
            });
            listParts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes parts directly because the adapter was built on this same
                    // list.
                    showWord(parts.get(position), position);
                }
            });
        } catch (Exception e) {
            ArbGlobal.addError("ArbLearn001", e);
        }
    }

    public void showWord(ArbLearnClass.TPart part, int index) {
    }
}
