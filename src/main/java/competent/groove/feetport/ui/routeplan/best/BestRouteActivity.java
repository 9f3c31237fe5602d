/*
 * onCreate reads the extras into bestUrl, routeKey and models, and picks the current task with
 * showNextTask. It then fills the totals in one of three ways: the presenter's straight-line sums
 * in aerial mode, the cached directions JSON, or a background HTTP fetch of bestUrl that is parsed
 * on the UI thread and saved through the presenter. The presenter can replace the rows through
 * showRoutePlans, which recomputes the current task. nextTask is the state shared by the start
 * button and the chat-head click.
 */
package competent.groove.feetport.ui.routeplan.best;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.routeplan.best.model.RoutePlanListAdapterModel;
import competent.groove.feetport.ui.routeplan.best.presenter.BestRoutePresenter;
import competent.groove.feetport.ui.routeplan.best.view.BestRouteView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Best route of today's tasks. Started by the pending route list with the directions URL
 * (paramKey), the route rows (param1Key), the route key (param2Key) and a cached directions
 * response (param3Key, empty when none). It shows the total distance and duration and the next
 * pending task; start opens that task's form and the chat head opens navigation to it.
 */
public class BestRouteActivity extends BaseActivity implements BestRouteView {

    TextView priority1;
    TextView priority2;
    TextView priority3;
    Button btn_start;
    Button btn_return;
    Toolbar toolbar;
    AppBarLayout mAppBarLayout;
    RelativeLayout top_distance_layout;
    RelativeLayout card_details;
    FloatingActionButton fab_chat_head;
    MaterialIconView ic_action;
    ProgressBar progress_indicator;
    TextView text_duration_item;
    TextView text_time_item;
    TextView text_distance;
    TextView text_duration;
    LinearLayout layout_edit;
    LinearLayout edit_time_layout;
    LinearLayout layout_view_task;

    @Inject
    BestRoutePresenter mPresenter;

    @Inject
    PrefsDataManager prefsDataManager;

    @Inject
    ModifyThemeColour modifyThemeColour;

    @Inject
    DataManager mDataManager;

    /**
     * These start empty. onCreate replaces them with "" plus the extra, so a missing extra becomes
     * the text "null", never a null reference.
     */
    String bestUrl = "";
    String routeKey = "";
    /**
     * Starts as an empty list, so showNextTask and the distance sums still run when the param1Key
     * extra is missing or is not an ArrayList.
     */
    ArrayList<RoutePlanListAdapterModel> models = new ArrayList<>();
    /**
     * The first task that is not completed (stage 5); null when all are done.
     */
    RoutePlanListAdapterModel nextTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_route);
        activityComponent().inject(this);
        ButterKnife.bind(this);
        // Attached before the first presenter call in this method; onDestroy detaches it.
        mPresenter.onAttach(this);

        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            modifyThemeColour.setupToolbarColors(this, toolbar);
            modifyThemeColour.applySystemBarColors(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String directionsResponse = "";
        try {
            bestUrl = "" + getIntent().getStringExtra(AppConstants.paramKey);
            routeKey = "" + getIntent().getStringExtra(AppConstants.param2Key);
            // This extra is read without the "" prefix, so a missing cache stays null. The check
            // in the branch below treats null like an empty string.
            directionsResponse = getIntent().getStringExtra(AppConstants.param3Key);
            Object rows = getIntent().getSerializableExtra(AppConstants.param1Key);
            // Any other serialized type is dropped and the empty list is kept. The cast does not
            // check the element type.
            if (rows instanceof ArrayList) {
                models = (ArrayList<RoutePlanListAdapterModel>) rows;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs regardless of which path fills the totals, so the card follows models even if the
        // directions never arrive.
        showNextTask();

        // Aerial mode ignores any cached or fetched directions. The "%.1f km" format rounds to one
        // decimal in the default locale, so a sum of 12.345 is shown as "12.3 km".
        if (mPresenter.useAerialDistance()) {
            String origin = currentLocation();
            text_distance.setText(String.format("%.1f km", mPresenter.calculateTotalDistance(origin, models)));
            text_duration.setText("" + mPresenter.calculateRouteDuration(origin, models));
        } else if (directionsResponse != null && directionsResponse.length() != 0) {
            showDirections(directionsResponse, false);
        } else {
            fetchDirections();
        }

        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when every row is at stage 5, because nextTask then stays null.
                if (nextTask != null) {
                    showLoading();
                    mPresenter.openTaskForm(nextTask);
                }
            }
        });
        btn_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The origin the pending list put into the directions URL.
     */
    private String currentLocation() {
        try {
            // getQueryParameter throws for an opaque URI, which is caught here and gives "". It
            // returns null when the URL has no origin parameter.
            return Uri.parse(bestUrl).getQueryParameter("origin");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void showNextTask() {
        // Rows are scanned in list order and the first row not at stage 5 is chosen. Stages [5, 5,
        // 2, 1] pick the third row.
        for (RoutePlanListAdapterModel model : models) {
            if (model.getStage() != 5) {
                nextTask = model;
                break;
            }
        }
        // With no pending row the whole details card is hidden, and the texts below are left as
        // they were.
        if (nextTask == null) {
            card_details.setVisibility(View.GONE);
            return;
        }
        // Prefixing "" shows the text "null" for a missing value rather than an empty field.
        priority1.setText("" + nextTask.getPriority1Col());
        priority2.setText("" + nextTask.getPriorityCol2());
        priority3.setText("" + nextTask.getPriorityCol3());
        text_time_item.setText("" + nextTask.getTime());
    }

    private void fetchDirections() {
        // The spinner is shown before the thread starts. It is hidden by showDirections on success
        // and by the catch block on failure.
        progress_indicator.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // OkHttp's execute blocks, and Android forbids network I/O on the main thread,
                    // hence the plain thread. When the extra was missing, bestUrl is "null", which
                    // the builder rejects with an exception that is caught below like a failed
                    // request.
                    Request request = new Request.Builder().url(bestUrl).build();
                    final String json = new OkHttpClient().newCall(request).execute().body().string();
                    // Views may only be touched on the main thread, so parsing and display are
                    // posted back with runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showDirections(json, true);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progress_indicator.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Sums the legs of the first route. A fetched response is stored under the route key, so the
     * same set of tasks is not fetched again.
     */
    private void showDirections(String json, boolean save) {
        progress_indicator.setVisibility(View.GONE);
        try {
            // Only the first route is read. A missing key, an empty routes array or a body that is
            // not JSON throws, is logged, and leaves the previous texts in place.
            JSONArray legs = new JSONObject(json).getJSONArray("routes").getJSONObject(0).getJSONArray("legs");
            long meters = 0;
            long seconds = 0;
            for (int i = 0; i < legs.length(); i++) {
                meters += legs.getJSONObject(i).getJSONObject("distance").getLong("value");
                seconds += legs.getJSONObject(i).getJSONObject("duration").getLong("value");
            }
            // Legs of 12400 m and 5300 m sum to 17700 m, shown as "17.7 km". For 3725 s the hours
            // are 3725 / 3600 = 1 and the minutes (3725 % 3600) / 60 = 2, giving "1 h 2 min".
            // Integer division drops any leftover seconds.
            String distance = String.format("%.1f km", meters / 1000.0);
            String duration = (seconds / 3600) + " h " + ((seconds % 3600) / 60) + " min";
            text_distance.setText(distance);
            text_duration.setText(duration);
            try {
                // This is the first leg's own duration text. Its failure is caught separately, so
                // the totals and the save still go through.
                text_duration_item.setText(legs.getJSONObject(0).getJSONObject("duration").getString("text"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (save) {
                // Only reached when the parse above succeeded, so an unusable response is never
                // saved.
                mPresenter.saveRoutePlan(routeKey, json, duration, distance);
            }
        } catch (Exception e) {
            Timber.d("directions response not usable " + e.getMessage());
        }
    }

    void onClick(View view) {
        // The chat head starts turn-by-turn navigation to the next task.
        if (view.getId() == R.id.fab_chat_head && nextTask != null) {
            try {
                // The google.navigation: scheme with q set to the task's position asks a
                // navigation app for directions. If no app handles it, startActivity throws and
                // the exception is caught.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + nextTask.getLatLong())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showRoutePlans(ArrayList<RoutePlanListAdapterModel> basicTaskArray,
                               ArrayList<RoutePlanListAdapterModel> completedTaskArray) {
        // Completed rows come first, as in the list that started this screen.
        models = new ArrayList<>(completedTaskArray);
        models.addAll(basicTaskArray);
        // Cleared first because showNextTask only assigns nextTask when it finds a pending row.
        // Without the reset, a task that has since been finished would stay current.
        nextTask = null;
        showNextTask();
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
        // Detached before super.onDestroy so presenter callbacks stop reaching this view.
        mPresenter.detachView();
        super.onDestroy();
    }
}
