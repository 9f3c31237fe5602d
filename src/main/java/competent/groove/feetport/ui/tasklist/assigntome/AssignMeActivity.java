/*
 * Shows a paged list of tasks for one form and territory and lets the user assign a task to
 * themselves. onCreate reads the form_id and territory extras and asks the presenter for the first
 * page. Each page arrives in showTaskJson, which advances offset and has the presenter build row
 * models. Those models arrive in showTaskModels, which sets the title and hands both the raw array
 * and the models to the adapter. Scrolling requests the next page, and a start-button tap on a row
 * reaches onResultReceived, which asks the presenter to assign that task.
 */
package competent.groove.feetport.ui.tasklist.assigntome;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.beatPlan.adapter.EndlessScrollListener;
import competent.groove.feetport.ui.tasklist.listener.ResultListener;
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;
import timber.log.Timber;

public class AssignMeActivity extends BaseActivity implements AssignMeView, ResultListener {
    @Inject
    AssignMePresenter assignMePresenter;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    PrefsDataManager mPrefsDataManager;
    @Inject
    DataManager mDataManager;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * The activity is the adapter's ResultListener, so start-button taps in any row come back to
     * onResultReceived.
     */
    AssignMeAdapter adapter = new AssignMeAdapter(this);
    String formId = "", territory = "";
    /**
     * Number of task records received so far, used as the offset of the next page request; pages
     * of 10 and then 10 records make it 20.
     */
    int offset = 0;

    private void setupRecyclerView() {
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        try {
            recyclerview.addOnScrollListener(new EndlessScrollListener() {
                @Override
                public void onLoadMore() {
                    Timber.d("onscroll");
                    // Reads the fields at scroll time, so the request starts after every record
                    // already counted in offset.
                    assignMePresenter.loadPage(formId, territory, offset);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTaskModels(JSONArray jSonArray, ArrayList<TaskListAdapterModel> mItems) {
        try {
            // The title comes from the first model; an empty list throws here, the catch leaves
            // the title as it was, and the adapter is still updated below.
            getSupportActionBar().setTitle(mItems.get(0).getTerritoryName() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            hideLoading();
            // The adapter keeps the array and list passed here, replacing its previous ones rather
            // than adding to them.
            adapter.setData(modifyThemeColour, mDataManager, mPrefsDataManager, this, jSonArray, mItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResultReceived(String activityName, String tabname, int pos, JSONObject object) {
        try {
            Timber.d("Taskassigned activity_name " + activityName);
            // The id may be any JSON type, so it is turned into a string; form_id and territory
            // are read from the task record itself, and tabname carries the form canonical name
            // sent by the adapter.
            assignMePresenter.assignTask(object.get("id") + "", object.getString("form_id"), object.getString("territory"), tabname);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTaskJson(JSONArray jSonArray) {
        try {
            Timber.d("onSuccess data  " + jSonArray);
            // Advanced by the raw record count before models are built, so the next page request
            // starts after this page even if model building fails.
            offset += jSonArray.length();
            // The loader stays up until showTaskModels hides it.
            showLoading();
            try {
                assignMePresenter.buildModels(jSonArray);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_me);

        // Injection must come before attachView, which is called on the injected presenter;
        // ButterKnife.bind must come before setupRecyclerView, which uses the bound recyclerview.
        activityComponent().inject(this);
        assignMePresenter.attachView(this);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        try {
            mPrefsDataManager.getSessionId();
        } catch (Exception e) {
            e.printStackTrace();

        }
        try {
            formId = getIntent().getStringExtra("form_id");
            territory = getIntent().getStringExtra("territory");
            // The first page always starts at offset 0; a missing extra leaves formId or territory
            // null.
            assignMePresenter.loadPage(formId, territory, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter is attached and the scroll listener added after the first request has been
        // sent.
        setupRecyclerView();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // Up navigation closes the screen.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
