/*
 * Shows the analysis screen as a pager page. onCreateView binds the layout views, injects
 * dependencies and registers the fragment as the presenter's view. Three flags record pager
 * visibility as reported through setUserVisibleHint, and onCreateView reads them to log the sort
 * preference when the page was shown before it resumed. Most lifecycle callbacks only log their
 * name, and onEventReceived leaves the view unchanged.
 */
package competent.groove.feetport.ui.dashboard.analysis;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;
import timber.log.Timber;

public class AnalysisFragment extends BaseFragment implements GraphsView {
    /**
     * Set by onCreateView; cleared on detach and when the page is hidden after having been shown.
     */
    View rootView;
    /**
     * True only after a visible hint that arrives while the fragment is resumed.
     */
    private boolean visibleAndActive = false;
    /**
     * True after a visible hint that arrives before the fragment resumed, until a later hint
     * clears it.
     */
    private boolean visiblePending = false;
    /**
     * Set on the first visible hint and never reset, so every later hidden hint takes the clearing
     * branch.
     */
    private boolean visibilityChanged = false;
    @BindView(R.id.lnr_wrapper_empty_screens)
    LinearLayout lnr_empty_wrapper;
    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;
    @BindView(R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(R.id.text_empty_sub_title)
    TextView text_empty_subtitle;
    @BindView(R.id.listView1)
    ListView listView;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.graphs_text)
    TextView graphs_text;
    @BindView(R.id.activity_wise_card)
    CardView activity_wise_card;
    @BindView(R.id.activity_wise_task_layout)
    LinearLayout activity_wise_task_layout;

    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    DataManager mDataManager;
    @Inject
    AnalysisPresenter analysisPresenter;
    @Inject
    PrefsDataManager prefsDataManager;

    public AnalysisFragment() {
        new ArrayList<>();
    }

     /**
      * Any exception from reading the preference is printed, not thrown.
      */
     private void logGraphsState() {
         try {
             Timber.d("screenShotCaptured graphs " + prefsDataManager.getSortedBy());
         } catch (Exception e) { e.printStackTrace();  }
     }

     @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Timber.d("Fragmentcycle onViewStateRestored ");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.d("Fragmentcycle onActivityCreated ");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Timber.d("Fragmentcycle onAttach ");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("Fragmentcycle onCreate ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Timber.d("viewcreated AnalysisFragment onCreateView ");
        rootView = inflater.inflate(R.layout.fragment_analysis, container, false);

        // Runs before injection, so the bound view fields are set even if a later step throws.
        ButterKnife.bind(this, rootView);
        // Must come before the next line: analysisPresenter is null until this runs.
        activityComponent().inject(this);
        // Runs on every view creation; the presenter calls back into this fragment through
        // onEventReceived.
        analysisPresenter.attachGraphsView(this);

        try {
            // Only the "visible but not yet active" state left by setUserVisibleHint's second branch is logged
            // here.
            if (visibleAndActive || !visiblePending) {


            } else {
                logGraphsState();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Timber.d("Fragmentcycle onCreateView ");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            Timber.d("Fragmentcycle ondetach ");
            if (rootView != null) {
                rootView=null;
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Three cases. Visible with isResumed() true marks the fragment active. Visible otherwise marks it
     * pending. Hidden after an earlier visible call clears both flags and drops rootView. A hidden
     * call before any visible one changes nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {

            Timber.d("viewcreated AnalysisFragment setUserVisibleHint ");
            // Example: a swipe to this page after it has resumed clears pending and logs the sort
            // preference at once.
            if (isVisibleToUser && isResumed()) {
                visibleAndActive = true;
                visiblePending = false;
                visibilityChanged = true;
                try {
                    logGraphsState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Timber.d("AnalysisFragment setUserVisibleHint" + " 111 ");
            } else if (isVisibleToUser) {
                visibleAndActive = false;
                visiblePending = true;
                visibilityChanged = true;
                Timber.d("AnalysisFragment setUserVisibleHint" + " 222 ");
            } else if (!isVisibleToUser && visibilityChanged) {
                visiblePending = false;
                visibleAndActive = false;
                Timber.d("AnalysisFragment setUserVisibleHint" + " 333 ");

                try {
                    if (rootView != null) {
                        // Only this field is dropped; the fragment's own view is unaffected, and
                        // the next onCreateView sets the field again.
                        rootView=null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                try {
                    ex.printStackTrace();
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("screenShotCaptured graphs onRsume  ");
    }

    @Override
    public void onEventReceived(String toolbar_color, String toolbar_color_dark) {

    }


     @Override
     public void onViewCreated(View view, Bundle savedInstanceState) {
         super.onViewCreated(view, savedInstanceState);
         Timber.d("Fragmentcycle onViewCreated ");
     }
 }
