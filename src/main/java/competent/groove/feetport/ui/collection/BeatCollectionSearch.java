/*
 * Lets the user search beat rows and hands the chosen row back to the calling screen as JSON text.
 * A search starts when the search field reaches three or more characters or is emptied:
 * searchCollection passes the text to the presenter's searchBeats, with the filter value from the
 * launching intent and the size of the previous result. The presenter answers through
 * showJsonData, which rebinds the adapter. Tapping a row runs returnResult, which puts the row's
 * JSON text in the result intent under AppConstants.paramKey and closes the screen. No search runs
 * until the field's text changes, so the list starts empty.
 */
package competent.groove.feetport.ui.collection;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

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
import competent.groove.feetport.ui.collection.view.JsonDataView;
import competent.groove.feetport.ui.collection.presenter.BeatCollectionSearchPresenter;
import competent.groove.feetport.ui.dynamicform.collection_search.adpater.CollectionAdapter;
import competent.groove.feetport.ui.dynamicform.collection_search.callback.RowClickListener;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import org.json.JSONObject;
import timber.log.Timber;

public class BeatCollectionSearch extends BaseActivity implements JsonDataView {


    /**
     * Created with the activity and attached to the list in setupRecyclerView; showJsonData later
     * replaces its rows.
     */
    CollectionAdapter adapter = new CollectionAdapter();
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.et_search_text)
    EditText searchView;



    @BindView(R.id.ic_back)
    MaterialIconView ic_back;

    @Inject
    DataManager mDataManager;
    @Inject
    PrefsDataManager mPrefsDataManager;
    @Inject
    ModifyThemeColour modifyThemeColour;

    /**
     * filterValue comes from the launching intent under AppConstants.paramKey and goes unchanged
     * into every search; collectionType and collectionSubtype are handed to the adapter as they
     * stand.
     */
    String filterValue="",collectionType,collectionSubtype;
    /**
     * Number of rows in the latest result, sent as text with the next search: after a result of 12
     * rows the next call passes "12", and before any result it passes "0".
     */
    int resultCount=0;

    @Inject
    BeatCollectionSearchPresenter mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_search);
        // Injection must come before attachView, since mPresenter is unset until then.
        // ButterKnife.bind must run before setupRecyclerView and addTextChangedListener touch the
        // bound views.
        activityComponent().inject(this);

        ButterKnife.bind(this);

        mPresenter.attachView(this);

        try {

            filterValue=getIntent().getStringExtra(AppConstants.paramKey);

            try {
                getIntent().getStringExtra("search_value");
            } catch (Exception e) {
                e.printStackTrace();
            }
            setupRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Timber.d("onQueryTextChange " + s.length());

                // Search from three characters on, or reload everything when cleared
                try {
                    // Typing a, b, c sends one request, for "abc", and each further character
                    // sends another. Deleting back to "ab" sends nothing until the field is fully
                    // cleared.
                    if (s.length() >= 3 || s.length()==0) {
                        searchCollection("" + s);
                    }
                }catch (NullPointerException e){
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Block screenshots when the company settings ask for it
        try
        {
            // FLAG_SECURE keeps the window out of screenshots. It is set only when the app is not
            // pinned and the company value equals "1" ignoring case; a null value or a failing
            // lookup leaves the window unchanged.
            if (!mPrefsDataManager.isPinned() && mDataManager.getCompany().getIsDeleteScreenShot()!=null && mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {

                try
                {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {

                        getWindow().setFlags(WindowManager.LayoutParams
                                .FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Closing here sets no result, so the caller receives RESULT_CANCELED with no data.
     */
    @OnClick(R.id.ic_back)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_back:
                try {
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void searchCollection(String params) {

        try {
            // resultCount is turned into a decimal string by concatenation before it is sent.
            mPresenter.searchBeats(params,filterValue,""+resultCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(BeatCollectionSearch.this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(adapter);


    }

    /**
     * Concatenating with "" turns the JSONObject into its JSON text, so the caller must parse the
     * string again. setResult comes before finish so that the result is delivered when the screen
     * closes.
     */
    private void returnResult(JSONObject selectedItem) {

        try {

            Intent data = new Intent();
            data.putExtra(AppConstants.paramKey, "" + selectedItem);
            setResult(RESULT_OK, data);
            finish();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showJsonData(JSONArray myItems) {
        try{
            // Recorded before the branch, so an empty result resets the count to 0 for the next
            // search.
            resultCount=myItems.length();
            // An empty array still goes to the adapter after the no-content message, so rows from
            // an earlier search are cleared rather than left on screen.
            if(myItems.length()==0)
                {
                    showError(getResources().getString(R.string.error_no_content));
                    adapter.setData(modifyThemeColour, BeatCollectionSearch.this,collectionSubtype,collectionType,myItems , new RowClickListener() {
                        @Override
                        public void onRowClick(JSONObject selectedItem) {
                            try{
                                Timber.d("selected item " + selectedItem);
                                returnResult(selectedItem);
                            }catch (NullPointerException e){
                                e.printStackTrace();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                }else
                    adapter.setData(modifyThemeColour, BeatCollectionSearch.this,collectionSubtype,collectionType,myItems , new RowClickListener() {
                        @Override
                        public void onRowClick(JSONObject selectedItem) {
                            Timber.d("selected item " + selectedItem);
                            returnResult(selectedItem);
                        }
                    });

            }catch (Exception e){
                e.printStackTrace();
            }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home button finishes the screen without a result, and the item is still passed on to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
