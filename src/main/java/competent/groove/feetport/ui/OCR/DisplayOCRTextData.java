package competent.groove.feetport.ui.OCR;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.OCR.adapter.DataRowAdapter;
import competent.groove.feetport.ui.OCR.callback.SuggestionClickListener;
import competent.groove.feetport.ui.OCR.dialog.OCRSuggestionsDialog;
import competent.groove.feetport.ui.OCR.model.DisplayData;
import competent.groove.feetport.ui.OCR.presenter.DisplayOCRDataPresenter;
import competent.groove.feetport.ui.OCR.view.SuggestionLabelsView;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;
import competent.groove.feetport.utils.dialogs.callback.DialogInputCallback;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Lets the user map each text line found by OCR (paramKey: array of {name, type}) to a form
 * field. Tapping a row's label opens the suggestions for the line's entity type. Done returns the
 * mapped rows as an array of {label_name, value, type} under paramKey; rows left on "Select" are
 * dropped.
 */
public class DisplayOCRTextData extends BaseActivity implements SuggestionLabelsView {

    @Inject
    ModifyThemeColour modifyThemeColour;

    @Inject
    DisplayOCRDataPresenter mPresenter;

    @Inject
    OCRSuggestionsDialog suggestionsDialog;

    Toolbar toolbar;
    RecyclerView recyclerView;
    Button btn_done;

    DataRowAdapter adapter;
    ArrayList<DisplayData> rows = new ArrayList<>();
    /**
     * Form fields that have no value yet, from the presenter.
     */
    ArrayList<String> unmappedLabels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_ocr_text_data);
        activityComponent().inject(this);
        mPresenter.attachView2(this);

        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerview);
        btn_done = findViewById(R.id.btn_done);
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            modifyThemeColour.setupToolbarColors(this, toolbar);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONArray suggestions = new JSONArray("" + getIntent().getStringExtra(AppConstants.paramKey));
            for (int i = 0; i < suggestions.length(); i++) {
                JSONObject line = suggestions.getJSONObject(i);
                DisplayData row = new DisplayData();
                row.setValue(line.optString("name"));
                row.setType(line.optString("type", "other"));
                rows.add(row);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPresenter.loadUnmappedLabels();

        adapter = new DataRowAdapter(this, rows, unmappedLabels, new SuggestionClickListener() {
            @Override
            public void onSuggestionSelected(String type, View viewP, final int position) {
                suggestionsDialog.showForType(DisplayOCRTextData.this, type, new DialogInputCallback() {
                    @Override
                    public void onInput(String label, String value, Dialog dialog) {
                        adapter.updateLabel(position, label);
                        dialog.dismiss();
                    }
                });
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnMappedRows();
            }
        });
    }

    @Override
    public void showLabels(ArrayList<String> labels) {
        Timber.d("unmapped labels " + labels);
        unmappedLabels.clear();
        unmappedLabels.addAll(labels);
    }

    private void returnMappedRows() {
        JSONArray mapped = new JSONArray();
        try {
            for (DisplayData row : adapter.getItems()) {
                if (!row.getLabelName().equalsIgnoreCase("Select")) {
                    JSONObject obj = new JSONObject();
                    obj.put("label_name", row.getLabelName());
                    obj.put("value", row.getValue());
                    obj.put("type", row.getType());
                    mapped.put(obj);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent result = new Intent();
        result.putExtra(AppConstants.paramKey, "" + mapped);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
