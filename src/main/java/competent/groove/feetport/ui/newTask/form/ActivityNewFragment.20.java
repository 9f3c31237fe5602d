package competent.groove.feetport.ui.newTask.form;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.ColllectionMetaData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.audio.presenter.AudioPresenter;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.homeBuilder.HomeBuilderCallback;
import competent.groove.feetport.ui.newTask.summary.NewCreateTaskActivity;
import competent.groove.feetport.utils.BrandConfig;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Form page with a read-only view (lnrOnlyViewContainer) and an editable form (containerLayout).
 * The edit button switches between them when the task stage and check-in state allow it.
 */
public class ActivityNewFragment extends BaseFragment implements  FormCallback,
        SlidingUpPanelLayout.PanelSlideListener, AudioView,
        ActivityView, h.p.a.a.a_2<List<ActivityStructure>> {

    /**
     * Static, so its value is shared by every instance. When true, the form is built at once
     * instead of waiting for visibility.
     */
    public static boolean checkValidations = false;
    @Inject
    ActivityPresenter activityPresenter;
    @Inject
    AudioPresenter audioPresenter;
    @BindView(R.id.submit_layout)
    LinearLayout submit_layout;
    @BindView(R.id.containerLayout)
    LinearLayout containerLayout;
    @BindView(R.id.lnrOnlyViewContainer)
    LinearLayout lnrOnlyViewContainer;
    @BindView(R.id.btn_submits)
    Button btn_submits;
    @BindView(R.id.fabEdit)
    FloatingActionButton fabEdit;
    @BindView(R.id.fabNext)
    FloatingActionButton fabNext;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout sliding_layout;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    FormData formData;
    @Inject
    DataManager mDataManager;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    TaskData taskData;
    Bundle savedState;
    JSONObject formJson = new JSONObject();
    JSONArray arithmeticFieldsMap = new JSONArray();
    /**
     * Sent with the task's unq_id to updateAcCollection on submit.
     */
    HashMap<String, String> pendingValues = new HashMap<>();
    TaskMetaData taskMetaData;
    HomeBuilderCallback homeActivity;
    TaskDynamicForm dynamicForm;
    Bundle arguments;
    List<ActivityStructure> structures;
    private boolean hasLoaded = false;
    private boolean isVisibleToUser = false;
    private ColllectionMetaData collectionMetaData;
    boolean autoFillEnabled = false;

    @Override
    public View e8(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_today, container, false);
        // Failures in this block only print a stack trace, so the view is still returned, possibly
        // partly set up.
        try {
            t.a.a.d("Activityfragment onCreate view  ");
            activityComponent().R(this);
            activityPresenter.attachView(this);
            audioPresenter.attachView(this);
            // This must run before any bound view below is used; the buttons and layouts are null
            // until then.
            ButterKnife.bind(this, rootView);
            savedState = savedInstanceState;

            // The task state is restored from the JSON stored under "taskData" before the edit
            // handler reads the stage.
            if (Z8().getBoolean("isOnline")) {
                taskData.restoreTaskState(true, new Gson().fromJson(Z8().getString("taskData"), TaskMetaData.class));
            }
            try {
                // If the host does not implement HomeBuilderCallback the cast fails and
                // homeActivity stays null.
                homeActivity = (HomeBuilderCallback) Z6();

            } catch (Exception e) {
                e.printStackTrace();
            }

            // fabEdit's click listener is attached inside this same try, so an exception while
            // colouring or tinting the buttons also leaves fabEdit with no click handler.
            try {
                fabEdit.setColorNormal(modifyThemeColour.parseColorOrDefault(formData.getPrimaryDarkColor()));
                fabEdit.setColorPressed(modifyThemeColour.parseColorOrDefault(formData.getPrimaryDarkColor()));
                fabNext.setColorNormal(modifyThemeColour.parseColorOrDefault(formData.getPrimaryDarkColor()));
                fabNext.setColorPressed(modifyThemeColour.parseColorOrDefault(formData.getPrimaryDarkColor()));
                fabEdit.setImageDrawable(getTintedIconicsDrawable("edit", formData.getPrimaryColor()));
                fabNext.setImageDrawable(getTintedIconicsDrawable("arrow_forward", formData.getPrimaryColor()));
                fabEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!BrandConfig.isPartnerBuild()) {
                            if (formData.isIAmHere(formData.getFormId())) {
                                if (taskData.getStage() != 1) {

                                    // When "isOnline" is true the tap does nothing for stages
                                    // other than 1.
                                    if (!Z8().getBoolean("isOnline")) {

                                        if (taskData.getStage() == 5) {
                                            containerLayout.setVisibility(View.VISIBLE);
                                            lnrOnlyViewContainer.setVisibility(View.GONE);
                                            fabEdit.setVisibility(View.GONE);
                                        } else {

                                            String is_location_enable = taskData.loadTaskMetaData().getIs_location_enable();
                                            t.a.a.d("Location : " + is_location_enable);
                                            // An empty location value means the user has not
                                            // checked in yet, so the user is sent back to the
                                            // first page instead of the editor.
                                            if (is_location_enable.equalsIgnoreCase("")) {

                                                showError("Please checkIn first.");

                                                try {
                                                    ((TaskDynamicForm) Z6()).viewPager.setCurrentItem(0);
                                                } catch (Exception e) {
                                                    // hosted by NewCreateTaskActivity instead of TaskDynamicForm
                                                    ((NewCreateTaskActivity) Z6()).setCurrentPage(0);
                                                }

                                            } else {
                                                containerLayout.setVisibility(View.VISIBLE);
                                                lnrOnlyViewContainer.setVisibility(View.GONE);
                                                fabEdit.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                } else {
                                    containerLayout.setVisibility(View.VISIBLE);
                                    lnrOnlyViewContainer.setVisibility(View.GONE);
                                    fabEdit.setVisibility(View.GONE);
                                }

                            } else {
                                containerLayout.setVisibility(View.VISIBLE);
                                lnrOnlyViewContainer.setVisibility(View.GONE);
                                fabEdit.setVisibility(View.GONE);
                            }
                        } else {
                            // Partner builds follow the same rules without the check-in
                            // requirement: any stage other than 1 opens the editor while offline.
                            if (formData.isIAmHere(formData.getFormId())) {
                                if (taskData.getStage() != 1) {
                                    if (!Z8().getBoolean("isOnline")) {
                                        containerLayout.setVisibility(View.VISIBLE);
                                        lnrOnlyViewContainer.setVisibility(View.GONE);
                                        fabEdit.setVisibility(View.GONE);
                                    }
                                } else {
                                    containerLayout.setVisibility(View.VISIBLE);
                                    lnrOnlyViewContainer.setVisibility(View.GONE);
                                    fabEdit.setVisibility(View.GONE);
                                }
                            } else {
                                containerLayout.setVisibility(View.VISIBLE);
                                lnrOnlyViewContainer.setVisibility(View.GONE);
                                fabEdit.setVisibility(View.GONE);
                            }

                        }


                    }
                });

            } catch (Exception exception) {
                exception.printStackTrace();
            }

            t.a.a.d("Activityfragment onCreate isPageBreak  " + checkValidations);
            if (checkValidations) {
                initViews();

            } else {

                t.a.a.d("Activityfragment onCreate is_visible  ");
                // The form is built here only if it has not been loaded yet and the page is
                // visible.
                if (!hasLoaded && isVisibleToUser) {
                    try {
                        initViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Coming back from adding a contact turns on auto-fill and shows the editable form with
        // its submit bar. initViews may already have run above. This block has no try, so its
        // errors propagate.
        arguments = e7();
        if (arguments != null) {
            String resultFor = arguments.getString("ResultFor");
            if (resultFor != null && resultFor.equalsIgnoreCase("FromAddContact")) {
                autoFillEnabled = true;
                collectionMetaData = mDataManager.getCollectionMetaData(prefsDataManager.getChannelId());
                initViews();
                submit_layout.setVisibility(View.VISIBLE);
                containerLayout.setVisibility(View.VISIBLE);
                lnrOnlyViewContainer.setVisibility(View.GONE);
                fabEdit.setVisibility(View.GONE);
            }


        }

        btn_submits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two steps have separate try blocks, so a failure while collecting form data
                // still lets the collection update run.
                try {
                    activityPresenter.loadActivityData(structures, true, formJson, containerLayout, autoFillEnabled);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    activityPresenter.updateAcCollection(pendingValues, taskMetaData.getUnq_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        try {
            // Both branches only log the panel state; behaviour does not change.
            if (sliding_layout.getPanelState().equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
                t.a.a.d("Activityfragment onCreate is_visible COLLAPSED " + sliding_layout.getPanelState());

            } else {

                t.a.a.d("Activityfragment onCreate is_visible  isOpen Expandeddd " + sliding_layout.getPanelState());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // When the host is NewCreateTaskActivity this cast fails and is caught, so dynamicForm
            // stays null.
            dynamicForm = (TaskDynamicForm) Z6();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return rootView;
    }


}
