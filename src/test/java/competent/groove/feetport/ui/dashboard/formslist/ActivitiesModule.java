package competent.groove.feetport.ui.dashboard.formslist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.time.Duration;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.dashboard.DashBoardStaticModulesActivity;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.newTask.TaskStageListActivity;
import competent.groove.feetport.ui.search.SearchViewActivity;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.utils.AppConstants;

/**
 * For the job tests: the dashboard's Activities module, opened with the extras the dashboard gives, its task tab, the
 * stage board a territory row opens, and a task of the form picked there opened through the dashboard's search.
 */
public final class ActivitiesModule {

    /** Opens the module and returns the task tab's first territory row once its counts are shown. */
    public static View taskRow(Application app) throws InterruptedException {
        Intent module = new Intent(app, DashBoardStaticModulesActivity.class).putExtra("isDynamic", false)
                .putExtra("index", 1).putExtra("key", "activities").putExtra("title", "Activities");
        DashBoardStaticModulesActivity screen = Robolectric.buildActivity(DashBoardStaticModulesActivity.class, module).setup().get();
        View row = null;
        for (int i = 0; i < 300 && (row == null || ((TextView) row.findViewById(R.id.text_pending_counts)).length() == 0); i++) {
            row = null;
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            ActivitiesFragment tab = tasksTab(screen.getSupportFragmentManager());
            if (tab == null) continue;
            RecyclerView list = tab.getView().findViewById(R.id.recyclerview);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            for (int r = 0; r < list.getChildCount() && row == null; r++) {
                if (list.getChildAt(r).findViewById(R.id.text_scheduled_counts) != null
                        && list.getChildAt(r).findViewById(R.id.text_scheduled_counts).getVisibility() == View.VISIBLE) row = list.getChildAt(r);
            }
        }
        return row;
    }

    /** Taps the task tab's first territory row, which stores the form picked, and opens the stage board it starts. */
    public static TaskStageListActivity board(Application app) throws InterruptedException {
        taskRow(app).findViewById(R.id.description).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(TaskStageListActivity.class, opened).setup().get();
    }

    /**
     * The user picks the form on the module (its row opens the form's stage board), then the dashboard's search finds
     * the task by the words given and a tap on the result opens the task's form.
     */
    public static TaskDynamicForm searchTask(Application app, String words) throws Exception {
        board(app);
        return search(app, words);
    }

    /** The dashboard's search finds the task by the words given, and a tap on the result opens the task's form. */
    public static TaskDynamicForm search(Application app, String words) throws Exception {
        SearchViewActivity search = Robolectric.buildActivity(SearchViewActivity.class,
                new Intent(app, SearchViewActivity.class).putExtra(AppConstants.paramKey, "")).setup().get();
        ((EditText) search.findViewById(R.id.et_search_text)).setText(words);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView results = search.findViewById(R.id.recyclerview);
        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        results.getChildAt(0).findViewById(R.id.text_search).performClick();
        return (TaskDynamicForm) PortalLogin.next(search);
    }

    private static ActivitiesFragment tasksTab(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof ActivitiesFragment && f.getView() != null) return (ActivitiesFragment) f;
            ActivitiesFragment inner = f.isAdded() ? tasksTab(f.getChildFragmentManager()) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
