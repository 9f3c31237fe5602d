/*
 * Searches the tasks of one form. The form id arrives as an intent extra, and edits to the search
 * box, the three state checkboxes and the timeline spinner lead to calls to the presenter's
 * filterData with the box text, two integer state codes and an optional cutoff date. The presenter
 * answers through showSearchResults, which relabels the two result texts, keeps form_counts from
 * the last row and gives the rows to the adapter, whose row click opens TaskDynamicForm. The
 * filter icon switches between the result list and the filter cards. Tapping either result label
 * packs the current filter state into a FilteredDataModel and opens SearchActivity. Every query
 * reads the shared fields searchKeyword, stateFilter, scheduleFilter and timelineSelection, so
 * these must be updated before filterData is called.
 */
package competent.groove.feetport.ui.search;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.search.listener.ItemClickListener;
import competent.groove.feetport.ui.search.adpater.SearchAdapter;
import competent.groove.feetport.ui.search.view.SearchView2;
import competent.groove.feetport.ui.search.model.FilteredDataModel;
import competent.groove.feetport.ui.search.presenter.SearchViewPresenter;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import timber.log.Timber;

public class SearchViewActivity extends BaseActivity implements SearchView2 {
    /**
     * Form id used as the first filterData argument and as the model's form id; onCreate
     * overwrites it with the intent extra under AppConstants.paramKey, so it becomes null when
     * that extra is absent.
     */
    String searchKeyword = "";
    /**
     * Created with the activity so showSearchResults can fill it even before onResume attaches it
     * to the RecyclerView.
     */
    SearchAdapter resultsAdapter = new SearchAdapter();
    /**
     * The injected fields below stay unset until activityComponent().inject runs in onCreate, so
     * nothing may use them before that call.
     */
    @Inject
    SearchViewPresenter mPresenter;
    @Inject
    DataManager mDataManager = null;
    @Inject
    PrefsDataManager mPrefsManager = null;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @BindView(R.id.et_search_text)
    EditText searchView;
    @BindView(R.id.ic_filter)
    MaterialIconView ic_filter;
    @BindView(R.id.card_states)
    CardView card_states;
    @BindView(R.id.card_timeline)
    CardView card_timeline;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.checkbox_scheduled)
    CheckBox scheduled;
    @BindView(R.id.checkbox_pending)
    CheckBox pending;
    @BindView(R.id.checkbox_completed)
    CheckBox completed;
    @BindView(R.id.timeline_spinner)
    Spinner timeline_spinner;
    @BindView(R.id.text_filter_results)
    TextView text_filter_results;
    @BindView(R.id.text_search_results)
    TextView text_search_results;
    /**
     * State codes chosen by applyCheckboxFilters from the checkbox combination; both are 0 when
     * all three boxes are checked and on first start.
     */
    int stateFilter = 0;
    int scheduleFilter = 0;
    /**
     * Spinner label, not a date; getTimelineDate turns it into a cutoff. It stays empty until
     * setupTimelineSpinner sets it to the "all" entry, so the first query in onCreate runs before
     * any timeline is chosen.
     */
    String timelineSelection = "";
    /**
     * Kept as text and forwarded unchanged to SearchActivity; it is reset to "0" whenever a result
     * list comes back empty.
     */
    String formCounts = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_search_view);
            // Injection has to come before attachView40 and before any use of the presenter or
            // managers, and ButterKnife can bind only after setContentView has inflated the
            // layout.
            activityComponent().inject(this);
            ButterKnife.bind(this);
            mPresenter.attachView40(this);
            try {
                searchKeyword = getIntent().getStringExtra(AppConstants.paramKey);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Initial query before any filter is touched: both state codes are 0, and the
                // timeline is still empty, so getTimelineDate yields no cutoff date.
                mPresenter.filterData(searchKeyword, searchView.getText() + "", stateFilter, scheduleFilter, getTimelineDate(timelineSelection));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                modifyThemeColour.applySystemBarColors(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only afterTextChanged acts. It requeries on every edit, including when the box is
            // cleared, whereas performSearch skips empty text.
            searchView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    Timber.d("onQueryTextChange " + editable.length());
                    {
                        try {
                            mPresenter.filterData(searchKeyword, searchView.getText() + "", stateFilter, scheduleFilter, getTimelineDate(timelineSelection));
                        } catch (NullPointerException obje) {
                            obje.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // Checkbox setup sits inside the outer try, so it is skipped if any earlier step
            // throws. The spinner setup below sits outside it and always runs.
            try {
                setupCheckboxListeners();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setupTimelineSpinner();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Secure mode is applied only when the app is not pinned and the company's
            // isDeleteScreenShot value equals "1", ignoring case. A null value leaves the window
            // flags unchanged.
            if (mPrefsManager.isPinned() == false) {
                if (mDataManager.getCompany().getIsDeleteScreenShot() != null && mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                    try {
                        // FLAG_SECURE keeps screenshots of this screen from being taken
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground: it reattaches the same adapter with a fresh
        // LinearLayoutManager and stores the search key as the current sort mode.
        super.onResume();
        try {
            setupRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mPrefsManager.setSortedBy(AppConstants.searchKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The icon toggles on the list's visibility. A visible list is hidden and both filter cards
     * plus the filter label are shown; otherwise the reverse happens. Exactly one of the two
     * labels is visible at a time, and both open the same screen.
     */
    @OnClick({R.id.ic_filter, R.id.text_filter_results, R.id.text_search_results})
    public void onClick(View v) {
        try {
            int id = v.getId();
            switch (id) {
                case R.id.ic_filter:
                    try {
                        if (recyclerview.getVisibility() == View.VISIBLE) {
                            recyclerview.setVisibility(View.GONE);
                            card_states.setVisibility(View.VISIBLE);
                            card_timeline.setVisibility(View.VISIBLE);
                            text_filter_results.setVisibility(View.VISIBLE);
                            text_search_results.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.VISIBLE);
                            card_states.setVisibility(View.GONE);
                            card_timeline.setVisibility(View.GONE);
                            text_filter_results.setVisibility(View.GONE);
                            text_search_results.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.text_filter_results:
                    try {
                        openSearchScreen();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.text_search_results:
                    try {
                        openSearchScreen();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Label rule: an empty search box shows the "view all" text on both labels whatever the count.
     * Otherwise each label gets its text plus the count, e.g. 3 rows give text + "  (3) ", with
     * two spaces because of concat(" ") followed by " (".
     */
    @Override
    public void showSearchResults(final ArrayList<HashMap<String, String>> searchedTaskData) {
        try {
            Timber.d("searchedTaskData " + searchedTaskData.size());
            // No rows: formCounts goes back to "0", and a non-empty box shows a count of (0).
            if (searchedTaskData.size() == 0) {
                formCounts = "0";
                if (searchView.getText().toString().equalsIgnoreCase("")) {
                    text_search_results.setText(getString(R.string.view_all_results_text));
                    text_filter_results.setText(getString(R.string.view_all_results_text));
                } else {
                    text_search_results.setText(getString(R.string.search_results_text).concat(" ").concat(" (" + searchedTaskData.size() + ") "));
                    text_filter_results.setText(getString(R.string.search_filter_results_text).concat(" ").concat(" (" + searchedTaskData.size() + ") "));
                }
            } else{
                try {
                    if (searchView.getText().toString().equalsIgnoreCase("")) {
                        text_search_results.setText(getString(R.string.view_all_results_text));
                        text_filter_results.setText(getString(R.string.view_all_results_text));
                    } else {
                        text_search_results.setText(getString(R.string.search_results_text).concat(" ").concat(" (" + searchedTaskData.size() + ") "));
                        text_filter_results.setText(getString(R.string.search_filter_results_text).concat(" ").concat(" (" + searchedTaskData.size() + ") "));
                    }
                    // Taken from the last row only; if that row lacks the "form_counts" key,
                    // formCounts becomes null.
                    formCounts = searchedTaskData.get(searchedTaskData.size()-1).get("form_counts");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The listener captures this same list, so pos must index into the rows given to the
            // adapter in this call.
            resultsAdapter.setData(SearchViewActivity.this, searchedTaskData, new ItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    try {
                        String array_state_of_task = searchedTaskData.get(pos).get("state");
                        // A missing or non-numeric state makes parseInt throw. The catch then
                        // swallows it, so the click opens nothing and stores nothing.
                        int state = Integer.parseInt(array_state_of_task);

                        // The intent carries no extras; these two prefs writes, made before
                        // startActivity, are all the data this click stores for the chosen task.
                        mPrefsManager.setRetryCount(state); // set state of task ;

                        mPrefsManager.setOrganization(searchedTaskData.get(pos).get("task_unq_id"));

                        Intent intent = new Intent(SearchViewActivity.this, TaskDynamicForm.class);

                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All three checkboxes share one handler that recomputes the filters from all current box
     * states, not only from the box that changed.
     */
    private void setupCheckboxListeners() {
        try {
            pending.setOnCheckedChangeListener((buttonView, isChecked) -> {
                try {
                    applyCheckboxFilters();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            completed.setOnCheckedChangeListener((buttonView, isChecked) -> {
                try {
                    applyCheckboxFilters();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            scheduled.setOnCheckedChangeListener((buttonView, isChecked) -> {
                try {
                    applyCheckboxFilters();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Both the unchecked and the checked state get the same primary dark colour. Below
            // Lollipop the tint goes through CompoundButtonCompat, because
            // CheckBox.setButtonTintList exists only from API 21.
            ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}}, new int[]{modifyThemeColour.getPrimaryDarkColorInt(), modifyThemeColour.getPrimaryDarkColorInt()});
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CompoundButtonCompat.setButtonTintList(scheduled, colorStateList);
                CompoundButtonCompat.setButtonTintList(pending, colorStateList);
                CompoundButtonCompat.setButtonTintList(completed, colorStateList);
            } else {
                scheduled.setButtonTintList(colorStateList);
                pending.setButtonTintList(colorStateList);
                completed.setButtonTintList(colorStateList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Codes: pending 2, scheduled 1, completed 5. A single box sets stateFilter to its code and
     * scheduleFilter to 0, e.g. pending alone gives (2, 0). Two boxes fill both codes, e.g.
     * completed plus scheduled gives (1, 5). All three give (0, 0). With no box checked no branch
     * matches, so both filters keep their previous values and no search runs.
     */
    private void applyCheckboxFilters() {
        try {
            if (pending.isChecked() && completed.isChecked() && scheduled.isChecked()) {
                stateFilter = 0;
                scheduleFilter = 0;
                performSearch();
            } else if (pending.isChecked() && !completed.isChecked() && !scheduled.isChecked()) {
                stateFilter = 2;
                scheduleFilter = 0;
                performSearch();
            } else if (!pending.isChecked() && completed.isChecked() && !scheduled.isChecked()) {
                stateFilter = 5;
                scheduleFilter = 0;
                performSearch();
            } else if (!pending.isChecked() && !completed.isChecked() && scheduled.isChecked()) {
                stateFilter = 1;
                scheduleFilter = 0;
                performSearch();
            } else if (pending.isChecked() && completed.isChecked() && !scheduled.isChecked()) {
                stateFilter = 2;
                scheduleFilter = 5;
                performSearch();
            } else if (pending.isChecked() && !completed.isChecked() && scheduled.isChecked()) {
                stateFilter = 2;
                scheduleFilter = 1;
                performSearch();
            } else if (!pending.isChecked() && completed.isChecked() && scheduled.isChecked()) {
                stateFilter = 1;
                scheduleFilter = 5;
                performSearch();
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Filter changes query only while the box holds text; with empty text the list keeps its last
     * results.
     */
    private void performSearch() {
        try {
            if (searchView.getText().length() != 0) {
                mPresenter.filterData(searchKeyword, searchView.getText() + "", stateFilter, scheduleFilter, getTimelineDate(timelineSelection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checkbox states travel as the strings "true" and "false". The timeline travels as its label
     * rather than a date, and formCounts comes from the latest results.
     */
    private void openSearchScreen() {
        try {
            FilteredDataModel model = new FilteredDataModel();
            if (pending.isChecked()) {
                model.setPendingState("true");
            } else {
                model.setPendingState("false");
            }
            if (completed.isChecked()) {
                model.setCompletedState("true");
            } else {
                model.setCompletedState("false");
            }
            if (scheduled.isChecked()) {
                model.setScheduledState("true");
            } else {
                model.setScheduledState("false");
            }
            model.setSearchedValue(searchView.getText() + "");
            model.setFormId(searchKeyword);
            model.setTimelineDays(timelineSelection);
            model.setFormCounts(formCounts);
            Timber.d("search_model state " + model.getPendingState());
            Intent intent = new Intent(SearchViewActivity.this, SearchActivity.class);
            // putExtra accepts the model only as a Parcelable or Serializable type.
            intent.putExtra(AppConstants.paramKey, model);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupRecyclerView() {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SearchViewActivity.this);
            recyclerview.setLayoutManager(linearLayoutManager);
            recyclerview.setItemAnimator(new DefaultItemAnimator());
            recyclerview.setAdapter(resultsAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Options are indexed in this order, so index 4 is the "all" entry. It is both the initial
     * selection and the stored label, which makes getTimelineDate return null until the user picks
     * another entry.
     */
    private void setupTimelineSpinner() {
        try {
            final ArrayList<String> timelineOptions = new ArrayList<>();
            timelineOptions.add(getString(R.string.search_timeline_today));
            timelineOptions.add(getString(R.string.search_timeline_yesterday));
            timelineOptions.add(getString(R.string.search_timeline_15days));
            timelineOptions.add(getString(R.string.search_timeline_30days));
            timelineOptions.add(getString(R.string.search_timeline_all));
            ArrayAdapter<String> adapter = new ArrayAdapter<>(SearchViewActivity.this, android.R.layout.simple_spinner_dropdown_item, timelineOptions);
            timeline_spinner.setAdapter(adapter);
            timelineSelection = timelineOptions.get(4);
            timeline_spinner.setSelection(4);
            timeline_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                    try {
                        // Label lookup by position, so the stored value always matches the list
                        // above.
                        timelineSelection = timelineOptions.get(position);
                        Timber.d("spinner value  " + timelineSelection + " pos " + position);
                        try {
                            // applyCheckboxFilters already searches when a box is checked and the
                            // box has text, and performSearch below searches again. One spinner
                            // change with pending checked and text entered therefore calls
                            // filterData twice.
                            applyCheckboxFilters();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    performSearch();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the label with the string resources, ignoring case. The "all" entry, an unmatched
     * label or a thrown exception (a null label) gives null; otherwise the DateUtils cutoff for
     * today, yesterday, 15 or 30 days ago is returned.
     */
    private Date getTimelineDate(String timelineSelection) {
        Date timelineDate = null;
        try {
            if (!timelineSelection.equalsIgnoreCase(getString(R.string.search_timeline_all))) {
                if (timelineSelection.equalsIgnoreCase(getString(R.string.search_timeline_30days))) {
                    timelineDate = DateUtils.getDateThirtyDaysAgo();
                } else if (timelineSelection.equalsIgnoreCase(getString(R.string.search_timeline_15days))) {
                    timelineDate = DateUtils.getDateFifteenDaysAgo();
                } else if (timelineSelection.equalsIgnoreCase(getString(R.string.search_timeline_yesterday))) {
                    timelineDate = DateUtils.getYesterday();
                } else if (timelineSelection.equalsIgnoreCase(getString(R.string.search_timeline_today))) {
                    timelineDate = DateUtils.now();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timelineDate;
    }
}
