/*
 * Intro-slide activity that keeps its dependency component across configuration changes and hands
 * a per-activity subcomponent to its slide fragments. onCreate takes an ID, either restored from
 * the saved state or drawn from a static counter. It looks that ID up in a static cache, builds
 * and caches a component on a miss, then derives this activity's subcomponent from it.
 * onSaveInstanceState stores the ID so a recreated instance finds the same component, and
 * onDestroy drops the cache entry unless the destroy is part of a configuration change. The
 * BaseView callbacks are empty here.
 */
package competent.groove.feetport.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.injection.component.ActivityComponent;
import competent.groove.feetport.injection.component.ActivitySubcomponent;
import competent.groove.feetport.injection.component.AppComponentImpl;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.injection.module.ActivityModule;
import competent.groove.feetport.network.utils.NetworkError;

import androidx.collection.LongSparseArray;

import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;
import com.heinrichreimersoftware.materialintro.app.IntroActivity;
import androidx.core.content.ContextCompat;
import timber.log.Timber;

public class BaseSlideActivity extends IntroActivity implements BaseView {

    private final static AtomicLong activityIdCounter = new AtomicLong(); // counter for generating each instance's ID starting at 0
    /**
     * Static, so entries outlive a single activity instance; keyed by activityId and removed only
     * in onDestroy when the activity is not changing configuration.
     */
    private final static LongSparseArray<ActivityComponent> componentCache = new LongSparseArray<>();
    private ActivitySubcomponent activityComponent; // our component
    /**
     * Saved under KEY_ACTIVITY_ID, so a recreated activity reuses the value of the one it
     * replaces.
     */
    private long activityId; // component ID of the current Activity

    @Inject
    NetworkError networkError;
    @Inject
    DataManager mDataManager;

    public void showSnackbar(String message) {

        // Anchors on the window's content root, whatever layout the subclass sets.
        View view = findViewById(android.R.id.content);
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        // R.id.snackbar_text is the message view inside the Material Snackbar layout; its colour
        // is set to white before the snackbar is shown.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        snackbar.show();

    }

    /**
     * Null until onCreate has run; fragments reach it through
     * BaseSlideFragment.getActivityComponent.
     */
    public ActivitySubcomponent activityComponent() {
        return activityComponent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Create a new component or reuse the cached one for this activity id
        activityId = savedInstanceState != null
                ? savedInstanceState.getLong("KEY_ACTIVITY_ID")
                : activityIdCounter.getAndIncrement();

        // A hit means this ID was saved before a configuration change, so the earlier component is
        // reused. For example, the first instance in the process draws 0, misses and caches a
        // component; after a rotation it restores 0 and hits.
        ActivityComponent component = componentCache.get(activityId);
        if (component == null) {
            Timber.d("Creating new ConfigPersistentComponent id=%d", activityId);

            component = AppComponentImpl.builder()
                    .setComponentModule(FPApplication.get(this).getComponent())
                    .build();
            componentCache.put(activityId, component);
        } else {
            Timber.d("Reusing ConfigPersistentComponent id=%d", activityId);
        }
        // A new subcomponent is built on every onCreate, even on a cache hit, because
        // ActivityModule takes this activity instance.
        activityComponent = component.createActivityComponent(new ActivityModule(this));

    }

    @Override
    protected void onDestroy() {
        // Any exception during cleanup or super.onDestroy is printed rather than thrown.
        try {
            // During a configuration change the entry stays in the cache for the recreated
            // instance, which reads the same ID back from the saved bundle.
            if (!isChangingConfigurations()) {
                Timber.d("Clearing ConfigPersistentComponent id=%d", activityId);
                componentCache.remove(activityId);
            }
            super.onDestroy();
            try {
                Timber.d("BaseActivity onDestroy");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads this back under the same key to find the cached component.
        outState.putLong("KEY_ACTIVITY_ID", activityId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            Timber.d("BaseActivity onStop");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This callback and the other BaseView callbacks below do nothing unless a subclass overrides
     * them.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int messageId) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void writeAuditLogs(String event) {

    }

    @Override
    public void handleRetrofitError(Throwable throwable) {

    }

    /**
     * Called by BaseSlideFragment.onAttach when a fragment attaches to this activity; empty here.
     */
    public void onFragmentAttached() {
    }

}
