package competent.groove.feetport.ui.voiceText;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.video.adapter.VoiceInputAdapter;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Fills form fields by voice. The items come from the form under paramKey; the current one is
 * shown dark blue, spoken through the system speech recogniser, then shown green with its text.
 * Done returns the items, with the spoken text as each description, under paramKey.
 */
public class VoiceTextActivity extends BaseActivity {

    @Inject
    ModifyThemeColour modifyThemeColour;

    private static final int REQUEST_SPEECH = 10002;

    Toolbar toolbar;
    ListView listView;
    Button btn_speak;
    Button btn_done;

    ArrayList<VoiceTextItem> voiceTextItems = new ArrayList<>();
    VoiceInputAdapter adapter;
    /**
     * Index of the item the next recognition result is written to.
     */
    int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_text);
        activityComponent().inject(this);

        toolbar = findViewById(R.id.toolbar);
        listView = findViewById(R.id.list_view);
        btn_speak = findViewById(R.id.btn_speak);
        btn_done = findViewById(R.id.btn_done);

        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            modifyThemeColour.setupToolbarColors(this, toolbar);
            modifyThemeColour.applySystemBarColors(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ArrayList<VoiceTextItem> items = getIntent().getParcelableArrayListExtra(AppConstants.paramKey);
            if (items != null) {
                voiceTextItems = items;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        markCurrent();
        adapter = new VoiceInputAdapter(this, voiceTextItems);
        listView.setAdapter(adapter);

        btn_speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSpeech();
            }
        });
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                result.putParcelableArrayListExtra(AppConstants.paramKey, voiceTextItems);
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }

    /**
     * The current item is dark blue; items not yet spoken keep their own colour.
     */
    private void markCurrent() {
        if (currentIndex < voiceTextItems.size()) {
            voiceTextItems.get(currentIndex).setColor("dark_blue");
        }
    }

    private void startSpeech() {
        if (currentIndex >= voiceTextItems.size()) {
            return;
        }
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "" + voiceTextItems.get(currentIndex).getVoiceText());
            startActivityForResult(intent, REQUEST_SPEECH);
        } catch (Exception e) {
            // No speech recogniser on the device: nothing is filled.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SPEECH && resultCode == RESULT_OK && data != null) {
            try {
                ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                Timber.d("voice text results " + results);
                if (results != null && results.size() != 0 && currentIndex < voiceTextItems.size()) {
                    voiceTextItems.get(currentIndex).setDescription(results.get(0));
                    voiceTextItems.get(currentIndex).setColor("green");
                    currentIndex++;
                    markCurrent();
                    adapter.setItems(voiceTextItems);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
