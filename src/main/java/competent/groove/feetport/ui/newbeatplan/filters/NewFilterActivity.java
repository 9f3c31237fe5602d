/*
 * Builds a list of filter rows, each a field, an operator and one value, and hands them to
 * NewFiltersPresenter either as a new filter or as an update of an existing one. onCreate injects
 * and binds, reads the intent extras, then initFilters either adds one blank row or rebuilds the
 * stored rows from the "meta" extra. Every row is inflated from one layout, and the fields
 * filterValueInput, fieldsSpinner, operandsSpinner, deleteIcon and filterCard are reassigned at
 * each inflate, so they point at the newest row. The presenter callbacks and the shared selection
 * fields act on that row only. A row is written into filtersArray once another row follows it, and
 * the last row is written on save.
 */
package competent.groove.feetport.ui.newbeatplan.filters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.newbeatplan.c.ContactsListView;
import competent.groove.feetport.ui.newbeatplan.presenter.NewFiltersPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import org.json.JSONObject;
import timber.log.Timber;

/**
 * Serves as the ContactsListView that mPresenter reports to once attachView runs in onCreate.
 */
public class NewFilterActivity extends BaseActivity implements ContactsListView {

    @BindView(R.id.btn_filter)
    Button btn_filter;
    @BindView(R.id.btn_save)
    Button btn_save;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.layout_filters_list)
    LinearLayout layout_filters_list;
    @Inject
    NewFiltersPresenter mPresenter;
    @Inject
    ModifyThemeColour modifyThemeColour;
    /**
     * Holds the text of the row being committed; it is read again from filterValueInput just
     * before each use.
     */
    String filterValue = "";
    /**
     * Widgets of the newest row only; earlier rows stay reachable only through the view tree under
     * layout_filters_list.
     */
    EditText filterValueInput;
    Spinner operandsSpinner;
    Spinner fieldsSpinner;
    MaterialIconView deleteIcon;
    /**
     * fieldName, operatorName and filterLabel hold the selection of the last row. They start empty
     * and change in the spinner listeners or when stored rows are loaded.
     */
    String fieldName = "";
    String operatorName = "";
    /**
     * title, description and iconName come from intent extras and are null when absent; only
     * saveFilter receives them, never updateFilter.
     */
    String title = "";
    String description = "";
    String iconName = "";
    CardView filterCard;

    // Maps a delete icon's id to the id of the card it removes
    HashMap<Integer, Integer> viewIdMap = new HashMap<>();
    @Inject
    PrefsDataManager prefsDataManager;

    /**
     * Id from the "auto_id" extra. Null or empty means a new filter with one blank row; any other
     * value loads the stored rows and makes save call updateFilter.
     */
    String autoId = "";



    /**
     * Filters in the order they were committed. A row is appended when another row is added, on
     * save, or when stored rows are loaded. Entries are never removed here; deleting a row removes
     * only its view.
     */
    JSONArray filtersArray = new JSONArray();
    boolean filterAdded = false;
    String filterLabel = "";

    private void initFilters() {
        try {

            try {
                autoId = getIntent().getStringExtra("auto_id");
            } catch (Exception e) {
                e.printStackTrace();
            }

            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Timber.d("saveclick flag  " + filterAdded);



                        // The last row is read from its widgets here, so every save adds one more
                        // entry; the value is wrapped in a one-element array, the same shape
                        // loadMetaFilters reads back with get(0).
                        filterValue = "" + filterValueInput.getText();

                        JSONArray valueArr = new JSONArray();
                        valueArr.put(filterValue);


                        JSONObject filterObj = new JSONObject();
                        filterObj.put("field", "" + fieldName);
                        filterObj.put("filter_label", "" + filterLabel);
                        filterObj.put("operator", "" + operatorName);
                        filterObj.put("value", valueArr);

                        filtersArray.put(filterObj);


                        Timber.d("saveclick arr  " + filtersArray);

                        // Example: with autoId null or "" the array goes to saveFilter along with
                        // the extras; with autoId "12" the same array goes to updateFilter under
                        // that id.
                        if (autoId != null) {
                            if (autoId.length() == 0) {
                                mPresenter.saveFilter(filtersArray, title, description, iconName);

                            } else {
                                mPresenter.updateFilter(filtersArray, autoId);

                            }
                        } else {
                            mPresenter.saveFilter(filtersArray, title, description, iconName);

                        }
                        // Any exception above skips finish(), so the screen stays open.
                        NewFilterActivity.this.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            btn_filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        filterAdded = true;
                        // The inner try lets the new row be added even when committing the
                        // previous one fails.
                        try {


                            filterValue = "" + filterValueInput.getText();

                            JSONArray valueArr = new JSONArray();
                            valueArr.put(filterValue);


                            JSONObject filterObj = new JSONObject();
                            filterObj.put("field", "" + fieldName);
                            filterObj.put("operator", "" + operatorName);
                            filterObj.put("filter_label", "" + filterLabel);
                            filterObj.put("value", valueArr);

                            filtersArray.put(filterObj);
                            // The committed row's spinners are disabled, as stored rows' are:
                            // their listeners write the shared fields of the row added next.
                            fieldsSpinner.setEnabled(false);
                            operandsSpinner.setEnabled(false);

                            Timber.d("saveclick flag  arr 11 " + filtersArray);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Timber.d("btn_filter clicked");
                        // Until the new row's field spinner reports a selection, fieldName,
                        // operatorName and filterLabel keep the values of the row just committed.
                        LayoutInflater inflater = (LayoutInflater) NewFilterActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        @SuppressLint("InflateParams") View myView = inflater.inflate(R.layout.custom_filters_operand_layout, null);
                        filterCard = myView.findViewById(R.id.layout_filters_card);
                        // Each row root gets a fresh id, but the card and icon inside keep their
                        // layout ids, which repeat in every row.
                        myView.setId(View.generateViewId());
                        filterValueInput = myView.findViewById(R.id.et_filters_value);

                        operandsSpinner = myView.findViewById(R.id.sp_operands);
                        fieldsSpinner = myView.findViewById(R.id.sp_fields);
                        deleteIcon = myView.findViewById(R.id.icon_delete);

                        // The channel id from preferences is passed as text; this row's spinners
                        // stay empty until showContactsFilters and showContactNames fill them.
                        mPresenter.loadFormFields("" + prefsDataManager.getChannelId());
                        layout_filters_list.addView(myView);
                        // The icon id is the same in every row, so this map holds one entry that
                        // each new row rewrites; the delete listener therefore searches only
                        // inside the clicked row.
                        viewIdMap.put(deleteIcon.getId(), filterCard.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            if (autoId != null) {
                if (autoId.length() == 0) {

                    // Same blank-row setup as btn_filter uses, here for the first row of a new
                    // filter.
                    LayoutInflater inflater = (LayoutInflater) NewFilterActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    @SuppressLint("InflateParams") View myView = inflater.inflate(R.layout.custom_filters_operand_layout, null);
                    filterCard = myView.findViewById(R.id.layout_filters_card);
                    myView.setId(View.generateViewId());
                    filterValueInput = myView.findViewById(R.id.et_filters_value);

                    operandsSpinner = myView.findViewById(R.id.sp_operands);
                    fieldsSpinner = myView.findViewById(R.id.sp_fields);
                    deleteIcon = myView.findViewById(R.id.icon_delete);

                    mPresenter.loadFormFields("" + prefsDataManager.getChannelId());
                    layout_filters_list.addView(myView);
                    viewIdMap.put(deleteIcon.getId(), filterCard.getId());

                }else{
                    // An existing filter starts from its stored rows instead of a blank one.
                    loadMetaFilters();

                }
            } else {

                LayoutInflater inflater = (LayoutInflater) NewFilterActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams") View myView = inflater.inflate(R.layout.custom_filters_operand_layout, null);
                filterCard = myView.findViewById(R.id.layout_filters_card);
                myView.setId(View.generateViewId());
                filterValueInput = myView.findViewById(R.id.et_filters_value);

                operandsSpinner = myView.findViewById(R.id.sp_operands);
                fieldsSpinner = myView.findViewById(R.id.sp_fields);
                deleteIcon = myView.findViewById(R.id.icon_delete);

                mPresenter.loadFormFields("" + prefsDataManager.getChannelId());
                layout_filters_list.addView(myView);
                viewIdMap.put(deleteIcon.getId(), filterCard.getId());

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds one read-only row per stored filter from the "meta" extra, a JSON array of objects
     * with field, operator, filter_label and a value array. No presenter call is made for these
     * rows, so their spinners show only the stored label and operator.
     */
    private void loadMetaFilters() {
        try {

            String metaString = getIntent().getStringExtra("meta");
            // If the extra does not parse as a JSON array, the outer catch leaves the list with no
            // rows.
            JSONArray filterMetaArray = new JSONArray(metaString);
            Timber.d("meta_array  " + filterMetaArray);
            for (int i = 0; i < filterMetaArray.length(); i++) {
                LayoutInflater inflater = (LayoutInflater) NewFilterActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams") View myView = inflater.inflate(R.layout.custom_filters_operand_layout, null);
                filterCard = myView.findViewById(R.id.layout_filters_card);
                myView.setId(View.generateViewId());
                filterValueInput = myView.findViewById(R.id.et_filters_value);

                operandsSpinner = myView.findViewById(R.id.sp_operands);
                fieldsSpinner = myView.findViewById(R.id.sp_fields);
                deleteIcon = myView.findViewById(R.id.icon_delete);


                // Only stored rows get this grey icon tint.
                deleteIcon.setColor(getResources().getColor(R.color.colorGreyTaskText));
                try {
                    // Only the first element of the stored value array is shown. If reading it
                    // throws, setEnabled is skipped and the box stays empty and editable.
                    filterValueInput.setText("" + filterMetaArray.getJSONObject(i).getJSONArray("value").get(0));
                    filterValueInput.setEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    List<String> getLabels = new ArrayList<>();
                    // A missing filter_label makes getString throw, which leaves this spinner
                    // without an adapter and still enabled.
                    getLabels.add("" + filterMetaArray.getJSONObject(i).getString("filter_label"));


                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
                            android.R.layout.simple_spinner_dropdown_item, getLabels);
                    fieldsSpinner.setAdapter(arrayAdapter);
                    fieldsSpinner.setEnabled(false);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    List<String> operandsList = new ArrayList<>();
                    operandsList.add("" + filterMetaArray.getJSONObject(i).getString("operator"));

                    ArrayAdapter<String> operandsListAdapter = new ArrayAdapter<>(this,
                            android.R.layout.simple_spinner_dropdown_item, operandsList);


                    operandsSpinner.setAdapter(operandsListAdapter);
                    operandsSpinner.setEnabled(false);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Stored rows count as committed; the last one is committed on save or when
                // another row is added, like any last row.
                if (i < filterMetaArray.length() - 1) {
                    // Example: with three stored filters, indices 0 and 1 go straight into
                    // filtersArray and index 2 only sets the shared fields; save then rebuilds
                    // index 2 from its row and sends three entries.
                    filtersArray.put(filterMetaArray.getJSONObject(i));
                } else {
                    fieldName = filterMetaArray.getJSONObject(i).optString("field");
                    operatorName = filterMetaArray.getJSONObject(i).optString("operator");
                    filterLabel = filterMetaArray.getJSONObject(i).optString("filter_label");
                }

                // The delete listener is attached here because no presenter callback runs for
                // stored rows.
                deleteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Timber.d("icon_delete clicked");
                        // The map gives the card id; climbing to the direct child of
                        // layout_filters_list and searching inside it finds this row's card,
                        // because the same id exists in every row. Only the card is taken from its
                        // parent, and the row root stays in the list.
                        int layoutId = viewIdMap.get(view.getId());
                        View row = view;
                        while (row.getParent() != layout_filters_list) {
                            row = (View) row.getParent();
                        }
                        View v = row.findViewById(layoutId);
                        ((ViewGroup) v.getParent()).removeView(v);
                    }
                });

                layout_filters_list.addView(myView);
                viewIdMap.put(deleteIcon.getId(), filterCard.getId());

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {


            // Order matters: setContentView before bind, inject before attachView, and initFilters
            // last, because it needs the bound buttons and the injected presenter.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_new_filter);
            activityComponent().inject(this);
            mPresenter.attachView(this);
            ButterKnife.bind(this);

            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            try {
                Timber.d("catalogus  modifyThemeColour " + modifyThemeColour);
                Timber.d("catalogus  toolbar " + modifyThemeColour);
                modifyThemeColour.setToolbarColour(this, toolbar);
                modifyThemeColour.applyThemeColour(this);
                try {
                    toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getToolbarIconColour(), PorterDuff.Mode.SRC_ATOP);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                // getStringExtra returns null for a missing extra, and these nulls are passed on
                // unchanged.
                title = getIntent().getStringExtra("title");
                description = getIntent().getStringExtra("description");
                iconName = getIntent().getStringExtra("icon_name");
            } catch (Exception e) {
                e.printStackTrace();
            }

            initFilters();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The up arrow closes without saving, so nothing in filtersArray is sent.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills the newest row's operator spinner, and picking an entry stores its text in
     * operatorName. It also attaches that row's delete listener, so a blank row cannot be removed
     * before this runs.
     */
    @Override
    public void showContactNames(final ArrayList<String> labels) {

        try {
            Timber.d("getLabels operandsList  " + labels);


            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_dropdown_item, labels);


            operandsSpinner.setAdapter(arrayAdapter);
            operandsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    Timber.d("getLabels operandsList  " + i);

                    operatorName = labels.get(i);

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    Timber.d("getLabels operandsList  ");

                }
            });
            deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    int layoutId = viewIdMap.get(view.getId());
                    View row = view;
                    while (row.getParent() != layout_filters_list) {
                        row = (View) row.getParent();
                    }
                    View v = row.findViewById(layoutId);
                    ((ViewGroup) v.getParent()).removeView(v);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the newest row's field spinner with labels. fieldNames and labelIds are keyed by label
     * and give the field name stored on commit and the id passed to loadOperandLabels.
     */
    @Override
    public void showContactsFilters(final ArrayList<String> labels, final HashMap<String, String> labelIds, final HashMap<String, String> fieldNames) {

        try {
            Timber.d("getLabels list  " + labels);


            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_dropdown_item, labels);

            fieldsSpinner.setAdapter(arrayAdapter);

            fieldsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // Android also reports the initial selection once the adapter is set, so the
                    // first label's field and operators load without a tap.
                    Timber.d("getLabels onItemSelected  " + i);

                    filterLabel = labels.get(i);
                    // A label absent from fieldNames gives null, which the commit turns into the
                    // text "null" through string concatenation.
                    fieldName = fieldNames.get(labels.get(i));
                    try {
                        String labelId = labelIds.get(labels.get(i));
                        // A failure here is caught, so the field choice made above still stands.
                        mPresenter.loadOperandLabels(labelId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                    Timber.d("getLabels onNothingSelected  ");

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
