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

/**
 * Visibility is tracked by three flags. visibleAndActive and visiblePending are never both true,
 * and visibilityChanged becomes true once any visible call arrives.
 */
public class AnalysisFragment extends BaseFragment implements GraphsView {
    View rootView;
    private boolean visibleAndActive = false;
    private boolean visiblePending = false;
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
      * Wrapped in try so that a failure while reading the sort preference cannot break the
      * lifecycle call that logs it.
      */
     private void logGraphsState() {
         try {
             t.a.a.d("screenShotCaptured graphs " + prefsDataManager.getSortedBy());
         } catch (Exception e) { e.printStackTrace();  }
     }

     @Override
    public void A8(Bundle savedInstanceState) {
        super.A8(savedInstanceState);
        t.a.a.d("Fragmentcycle onViewStateRestored ");
    }

    @Override
    public void U7(Bundle savedInstanceState) {
        super.U7(savedInstanceState);
        t.a.a.d("Fragmentcycle onActivityCreated ");
    }

    @Override
    public void X7(Context context) {
        super.X7(context);
        t.a.a.d("Fragmentcycle onAttach ");
    }

    @Override
    public void a8(Bundle savedInstanceState) {
        super.a8(savedInstanceState);
        t.a.a.d("Fragmentcycle onCreate ");
    }

    @Override
    public View e8(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        t.a.a.d("viewcreated AnalysisFragment onCreateView ");
        rootView = inflater.inflate(R.layout.fragment_analysis, container, false);

        ButterKnife.bind(this, rootView);
        activityComponent().inject(this);
        analysisPresenter.attachGraphsView(this);

        try {
            // Only the "visible but not yet active" state left by q9's second branch is logged
            // here.
            if (visibleAndActive || !visiblePending) {


            } else {
                logGraphsState();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        t.a.a.d("Fragmentcycle onCreateView ");
        return rootView;
    }

    @Override
    public void h8() {
        super.h8();

    }

    /**
     * Drops the root view reference on detach.
     */
    @Override
    public void i8() {
        super.i8();
        try {
            t.a.a.d("Fragmentcycle ondetach ");
            if (rootView != null) {
                rootView=null;
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Three cases. Visible with Q7() true marks the fragment active. Visible otherwise marks it
     * pending. Hidden after an earlier visible call clears both flags and drops rootView. A hidden
     * call before any visible one changes nothing.
     */
    @Override
    public void q9(boolean isVisibleToUser) {
        super.q9(isVisibleToUser);
        try {

            t.a.a.d("viewcreated AnalysisFragment setUserVisibleHint ");
            if (isVisibleToUser && Q7()) {
                visibleAndActive = true;
                visiblePending = false;
                visibilityChanged = true;
                try {
                    logGraphsState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                t.a.a.d("AnalysisFragment setUserVisibleHint" + " 111 ");
            } else if (isVisibleToUser) {
                visibleAndActive = false;
                visiblePending = true;
                visibilityChanged = true;
                t.a.a.d("AnalysisFragment setUserVisibleHint" + " 222 ");
            } else if (!isVisibleToUser && visibilityChanged) {
                visiblePending = false;
                visibleAndActive = false;
                t.a.a.d("AnalysisFragment setUserVisibleHint" + " 333 ");

                try {
                    if (rootView != null) {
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
    public void v8() {
        super.v8();
        t.a.a.d("screenShotCaptured graphs onRsume  ");
    }

    @Override
    public void onEventReceived(String toolbar_color, String toolbar_color_dark) {

    }


     @Override
     public void z8(View view, Bundle savedInstanceState) {
         super.z8(view, savedInstanceState);
         t.a.a.d("Fragmentcycle onViewCreated ");
     }
 }
