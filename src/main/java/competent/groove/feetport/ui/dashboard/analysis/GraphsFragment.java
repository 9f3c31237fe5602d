/*
 * Fragment for the dashboard graphs tab that holds back its load until it is both visible and has
 * a view. setUserVisibleHint records visibility in three flags. After onCreateView binds the
 * views, injects dependencies and attaches itself to the AnalysisPresenter, it checks those flags.
 * Loading only asks the presenter to apply the company theme.
 */
package competent.groove.feetport.ui.dashboard.analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dashboard.DashBoardActivity;

import javax.inject.Inject;

import timber.log.Timber;

public class GraphsFragment extends BaseFragment implements GraphsView {


    View rootView;
    @Inject
    AnalysisPresenter analysisPresenter;
    @Inject
    PrefsDataManager prefsDataManager;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.graphs_text)
    TextView graphs_text;
    @BindView(R.id.contianer_layout)
    LinearLayout contianer_layout;
    /**
     * Set by either visible branch of setUserVisibleHint. The hidden branch resets the other two
     * flags only once this is true.
     */
    private boolean visibilityChanged = false;;
    /**
     * True when the fragment was shown while not resumed, so onCreateView must run the load.
     */
    private boolean pendingLoad = false;
    /**
     * True once a load ran directly from setUserVisibleHint, and onCreateView then skips the
     * deferred load.
     */
    private boolean loadedVisible = false;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        Timber.d("viewcreated AnalysisFragment onCreateView ");

        rootView = inflater.inflate(R.layout.graphs_fragment, container, false);

        // Views are bound first. Injection then fills analysisPresenter, and it must run before
        // attachGraphsView, or that call would hit a null field.
        ButterKnife.bind(this, rootView);

        getActivityComponent().inject(this);

        analysisPresenter.attachGraphsView(this);

        // The fragment became visible before its view existed, so load now
        try {
            if (!loadedVisible && pendingLoad){
                loadAnalysis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

private void  loadAnalysis(){

    try {
        // If the host is not a DashBoardActivity, the cast throws ClassCastException and the catch
        // below skips applyCompanyTheme.
        DashBoardActivity dashboardActivity =(DashBoardActivity)getActivity();

        analysisPresenter.applyCompanyTheme();
    } catch (Exception e) {
        e.printStackTrace();
    }

}

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        try {
            Timber.d("viewcreated AnalysisFragment setUserVisibleHint ");
            // If shown and isResumed() is true, load now. If shown otherwise, defer through pendingLoad
            // until onCreateView. If hidden, clear both flags.
            if (isVisibleToUser && isResumed()) {
                loadedVisible = true;
                pendingLoad = false;
                visibilityChanged = true;
                loadAnalysis();
                Timber.d("AnalysisFragment setUserVisibleHint 111 ");
            } else if (isVisibleToUser){
                loadedVisible = false;
                pendingLoad = true;
                visibilityChanged = true;


               Timber.d("AnalysisFragment setUserVisibleHint 222 ");
            }else{

                if(!isVisibleToUser && visibilityChanged) {

                    pendingLoad  = false;
                    loadedVisible = false;


                    Timber.d("AnalysisFragment setUserVisibleHint 333 ");
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Required by GraphsView. Events are ignored here.
     */
    @Override
    public void onEventReceived(String conversationTag, String listingName) {

    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Only logs. Loading is driven by the visibility hint, not by resume.
     */
    @Override public void onResume() {
        super.onResume();

        Timber.d("screenShotCaptured graphs onRsume  ");



    }
}
