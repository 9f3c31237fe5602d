/*
 * Searches a named collection and returns the chosen row to the calling screen. onCreate reads the
 * collection names, the optional starting text and extra search data from the Intent, colours the
 * toolbar and sends a first request. After that, edits to the search box send new requests through
 * the presenter. Results arrive in showSearchResults, which loads the rows into the adapter with a
 * click handler that ends the Activity and returns the selected row as RESULT_OK data. When the
 * company setting asks for it, the window also blocks screenshots.
 */
package competent.groove.feetport.ui.dynamicform.collection_search;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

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
import competent.groove.feetport.ui.dynamicform.collection_search.adpater.CollectionAdapter;
import competent.groove.feetport.ui.dynamicform.collection_search.callback.RowClickListener;
import competent.groove.feetport.ui.dynamicform.collection_search.presenter.CollectionSearchPresenter;
import competent.groove.feetport.ui.dynamicform.collection_search.view.CollectionSearchView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

public class CollectionSearch extends BaseActivity implements CollectionSearchView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ic_back)
    MaterialIconView ic_back;
    @BindView(R.id.et_search_text)
    EditText searchView;
    @BindView(R.id.toolbar_layout)
    LinearLayout toolbar_layout;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    PrefsDataManager mPrefsDataManager;
    @Inject
    CollectionSearchPresenter mPresenter;
    @Inject
    DataManager mDataManager;

    /**
     * Both are read from the Intent in onCreate and sent with every request.
     */
    String canonicalName, collectionItem;
    /**
     * Holds the starting text from the "search_value" extra; it becomes null when that extra is
     * absent.
     */
    String searchValue = "";
    CollectionAdapter resultsAdapter = new CollectionAdapter();
    /**
     * Sent as the "others" field; null when the Intent has no such extra.
     */
    String otherSearchData = "";


    /**
     * Builds the request body from the two Intent values, three stored preference values and the
     * query text; the "" + prefix turns these into strings, so a null becomes "null". On any
     * exception the stack trace is printed and no request is sent.
     */
    private void sendSearchRequest(String txt) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("canonical_name", canonicalName);
            jsonObject.put("colection_item", collectionItem);
            jsonObject.put("activity_id", "" + mPrefsDataManager.getLastSyncTime());
            jsonObject.put("activity_canonical_name", "" + mPrefsDataManager.getDeviceToken());
            jsonObject.put("territory_code", "" + mPrefsDataManager.getEmail());
            jsonObject.put("value", "" + txt);
            jsonObject.put("others", otherSearchData);
            Timber.d("collection search request  " + jsonObject);
            mPresenter.searchCollection(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(resultsAdapter);
    }

    private void finishWithResult(JSONObject jsonObject) {
        try {
            Intent returnIntent = new Intent();
            // The row goes back as its JSON text under EXTRA_DATA, so the caller must parse it.
            returnIntent.putExtra(AppConstants.EXTRA_DATA, "" + jsonObject);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showSearchResults(final JSONArray jsonArray) {
        try {
            // An empty result shows the no-content error and still resets the adapter with the
            // empty array, which clears rows from an earlier search.
            if (jsonArray.length() == 0) {
                showError(getResources().getString(R.string.error_no_content));
                resultsAdapter.setData(modifyThemeColour, this,
                        collectionItem, canonicalName,jsonArray, new RowClickListener() {
                    @Override
                    public void onRowClick(JSONObject jsonObject) {
                        try {
                            Timber.d("selected item " + jsonObject);
                            finishWithResult(jsonObject);

                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            } else {
                resultsAdapter.setData(modifyThemeColour, this,
                        collectionItem, canonicalName, jsonArray, new RowClickListener() {
                    @Override
                    public void onRowClick(JSONObject jsonObject) {
                        Timber.d("selected item " + jsonObject);
                        finishWithResult(jsonObject);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The back icon closes the screen without setting a result, so the caller gets the default
     * RESULT_CANCELED.
     */
    @OnClick(R.id.ic_back)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_back:

                try {
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_search);
        // Injection must come before attachView20 and the preference reads, and ButterKnife.bind
        // must come before any use of the bound views.
        activityComponent().inject(this);
        ButterKnife.bind(this);

        // Registers this screen with the presenter before the first request is sent.
        mPresenter.attachView20(this);

        try {
            canonicalName = getIntent().getStringExtra(AppConstants.EXTRA_DATA);
            collectionItem = getIntent().getStringExtra(AppConstants.EXTRA_COLLECTION_ITEM);
            try {
                searchValue = getIntent().getStringExtra("search_value");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                Timber.d("catalogus " + " modifyThemeColour " + modifyThemeColour);
                Timber.d("catalogus " + " toolbar " + modifyThemeColour);


                // The toolbar takes the dark primary colour and the back icon the primary colour;
                // a failure here is printed and does not stop the rest of setup.
                toolbar_layout.setBackgroundColor(modifyThemeColour.getPrimaryDarkColorInt());
                modifyThemeColour.applySystemBarColors(this);

                try {
                    ic_back.setColor(modifyThemeColour.getPrimaryColorInt());
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                otherSearchData = getIntent().getStringExtra(AppConstants.EXTRA_OTHER_SEARCH_DATA);
                Timber.d("collectionSearchMetaData other_search_data " + otherSearchData);
            } catch (Exception e) {
                e.printStackTrace();
            }


            setupRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {


            Timber.d("search_value " + searchValue);


            // The prefilled text is shown, but a request goes out only when it has at least 3
            // characters; a null or empty value sends an empty query. For example, "ab" shows in
            // the box with no request, while "abc" shows and is sent.
            if (searchValue != null) {
                if (searchValue.length() != 0) {
                    searchView.setText("" + searchValue);
                    if (searchValue.length() >= 3) {
                        Timber.d("search_value " + searchValue);
                        sendSearchRequest("" + searchValue);
                    }
                } else
                    sendSearchRequest("");

            } else
                sendSearchRequest("");


        } catch (Exception e) {
            e.printStackTrace();

            searchView.setText("");

        }

        // The watcher is attached after the prefill, so the setText above does not send a second
        // request.
        searchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Timber.d("onQueryTextChange " + editable.length());
                try {
                    // Queries of 1 or 2 characters are ignored, and clearing the box sends an
                    // empty query.
                    if (editable.length() >= 3 || editable.length() == 0) {
                        sendSearchRequest("" + editable);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        try {

            // FLAG_SECURE is set only when the app is not pinned and the company's
            // IsDeleteScreenShot value is "1"; it keeps this window out of screenshots.
            if (!mPrefsDataManager.isPinned()) {

                if (mDataManager.getCompany().getIsDeleteScreenShot() != null)
                    if (mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {

                        try {

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                getWindow().setFlags(
                                        WindowManager.LayoutParams.FLAG_SECURE,
                                        WindowManager.LayoutParams.FLAG_SECURE
                                );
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
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Home closes the screen, and the event still goes on to the superclass.
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();

        try {
            // Stores the collection search as the sort key each time the screen resumes.
            mPrefsDataManager.setSortedBy(AppConstants.COLLECTION_SEARCH);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
