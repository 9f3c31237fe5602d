/*
 * Shows the action panel for one beat plan item in an expanded bottom sheet, and turns taps on it
 * into contact intents or a task start through the presenter. onCreateView injects and attaches
 * BeatActionPresenter, binds the views, reshapes the host BeatPlanActivity's layout, then calls
 * bindActionData. bindActionData reads the BeatPlanItem from the fragment arguments into the
 * beatAction field, which onClick later reads for the phone, restrict type, visit id and customer
 * id. The arguments must therefore hold the item under AppConstants.param1Key before the view is
 * created. Each step that fills or recolours views runs in its own try block, so a failure in one
 * still lets the others run.
 */
package competent.groove.feetport.ui.beatPlan.fragments;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.customerDetail360.CustomerDetailData;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.beatPlan.BeatPlanActivity;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.beatPlan.presenter.BeatActionPresenter;
import competent.groove.feetport.ui.beatPlan.view.BeatActionView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.ContactIntents.PhoneIntents;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;

import javax.inject.Inject;
import timber.log.Timber;

/**
 * Implements BeatActionView so the presenter can call back into it, but all three callbacks are
 * empty here, so results passed through them change nothing on screen.
 */
public class BeatActionFragment extends BaseFragment implements BeatActionView {

    /**
     * Set in bindActionData and left null when the bundle is missing or has no item under the key.
     * onClick then throws a NullPointerException inside its try, which is caught, so taps do
     * nothing.
     */
    BeatPlanItem beatAction;
    /**
     * Cast once in onCreateView with nothing catching it there, so placing the fragment in any
     * other activity throws ClassCastException. The fragment then edits the host's frame_layout,
     * cordinator_layout and toolbar fields directly.
     */
    BeatPlanActivity activity;

    /**
     * Filled by activityComponent().inject(this) in onCreateView; every presenter call in this
     * class depends on that having run first.
     */
    @Inject
    BeatActionPresenter mPresenter;

    /**
     * The call, SMS and WhatsApp rows are shown or hidden together by bindActionData, depending on
     * whether the item has a non-blank phone.
     */
    @BindView(R.id.lnr_layout_call)
    LinearLayout layoutCall;
    @BindView(R.id.lnr_layout_sms)
    LinearLayout layoutSms;
    @BindView(R.id.lnr_layout_whatsapp)
    LinearLayout lnr_layout_whatsapp;

    /**
     * text_callout and text_distance need a GradientDrawable background, because bindActionData
     * casts their backgrounds to recolour the fill.
     */
    @BindView(R.id.text_callout)
    TextView text_callout;
    @BindView(R.id.text_last_met)
    TextView text_last_met;
    @BindView(R.id.text_last_date)
    TextView text_last_date;

    @BindView(R.id.text_priority1)
    TextView textPriority1;
    @BindView(R.id.text_priority2)
    TextView textPriority2;
    @BindView(R.id.text_priority3)
    TextView textPriority3;

    @BindView(R.id.lnr_bottom)
    LinearLayout lnr_bottom;

    @BindView(R.id.text_distance)
    TextView text_distance;

    @BindView(R.id.bottom_sheet)
    View bottomSheet;
    /**
     * Attached to bottomSheet in onCreateView and set to expanded once; no other code in this
     * class changes its state.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_beat_action, container, false);
        // Must come before the next line, otherwise mPresenter is still null when onViewAttached
        // is called.
        activityComponent().inject(this);
        mPresenter.onViewAttached(this);
        // The @BindView fields are null until this runs, so every view access below depends on it.
        ButterKnife.bind(this, rootView);
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        activity = (BeatPlanActivity) getActivity();
        activity.frame_layout.setVisibility(View.VISIBLE);
        activity.cordinator_layout.setVisibility(View.GONE);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) activity.toolbar.getLayoutParams();
        // A scroll flag of 0 removes all AppBarLayout scroll behaviour from the toolbar, so it
        // stays in place while the panel is open.
        params.setScrollFlags(0);
        bottomSheet.setVisibility(View.VISIBLE);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Runs last, after the views are bound and the sheet is expanded, because it writes into
        // those views.
        bindActionData();
        return rootView;
    }

    /**
     * Copies the item into the views in this order: priorities and last date as text, the
     * highlight or default colours, callout and distance visibility, then the contact rows. It
     * finishes by passing the item's beat id to the presenter. When no item is found, it does
     * nothing beyond logging.
     */
    private void bindActionData() {

        try {
            // getArguments returns null when no arguments were set; beatAction then keeps its
            // current value, which is null on a fresh fragment.
            Bundle bundle = this.getArguments();
            Timber.d("action data bundle " + bundle);
            if (bundle != null) {
                // If a Parcelable of another type is stored under the key, this cast throws
                // ClassCastException, which the outer try catches.
                this.beatAction = (BeatPlanItem) bundle.getParcelable(AppConstants.param1Key);
            }
            Timber.d("action data model " + this.beatAction);
            if (beatAction != null) {
                // Kept in its own try so an error in the text step does not stop the colour,
                // visibility and contact steps below.
                try {
                    // Priority one and lastDate are not trimmed; appending "" turns a null value
                    // into the text "null". A null priority two or three is shown as empty text.
                    textPriority1.setText(beatAction.getPriorityOne() + "");
                    // Non-null values are trimmed, so "  Urgent " shows as "Urgent", while
                    // priority one keeps any surrounding spaces.
                    textPriority2.setText(beatAction.getPriorityTwo() == null ? "" : beatAction.getPriorityTwo().trim() + "");
                    textPriority3.setText(beatAction.getPriorityThree() == null ? "" : beatAction.getPriorityThree().trim() + "");
                    text_last_date.setText(beatAction.getLastDate() + "");
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    // Only a case-insensitive "true" selects the beat_search colours; any other
                    // value, null included, takes the default palette.
                    if ("true".equalsIgnoreCase(beatAction.getHighlighted())) {
                        // Highlighted palette: both badges get a beat_search fill with
                        // beat_search_last_met text, and the date strip reverses that pairing.
                        try {
                            // setColor changes the drawable's fill in place. If the background is
                            // not a GradientDrawable, the cast throws and only this block is
                            // skipped.
                            GradientDrawable drawable = (GradientDrawable) text_callout.getBackground();
                            drawable.setColor(getActivity().getResources().getColor(R.color.beat_search));
                            text_callout.setTextColor(this.getResources().getColor(R.color.beat_search_last_met));
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        try {
                            GradientDrawable drawable = (GradientDrawable) text_distance.getBackground();
                            drawable.setColor(getActivity().getResources().getColor(R.color.beat_search));
                            text_distance.setTextColor(this.getResources().getColor(R.color.beat_search_last_met));
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        try {
                            lnr_bottom.setBackgroundColor(getActivity().getResources().getColor(R.color.beat_search_last_met));
                            text_last_date.setTextColor(this.getResources().getColor(R.color.beat_search));
                            text_last_met.setTextColor(this.getResources().getColor(R.color.beat_search));
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                    } else {
                        // Default palette: both badges get a colorPrimaryDark fill with white
                        // text, and the date strip uses beat_color_date_layout with
                        // beat_last_met_text_color text.
                        try {
                            GradientDrawable drawable = (GradientDrawable) text_callout.getBackground();
                            drawable.setColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
                            text_callout.setTextColor(this.getResources().getColor(R.color.colorWhite));
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        try {
                            GradientDrawable drawable = (GradientDrawable) text_distance.getBackground();
                            drawable.setColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
                            text_distance.setTextColor(this.getResources().getColor(R.color.colorWhite));
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        try {
                            lnr_bottom.setBackgroundColor(getActivity().getResources().getColor(R.color.beat_color_date_layout));
                            text_last_date.setTextColor(this.getResources().getColor(R.color.beat_last_met_text_color));
                            text_last_met.setTextColor(this.getResources().getColor(R.color.beat_last_met_text_color));
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    // The callout shows only when it is non-null and non-empty. It is not trimmed,
                    // so "" hides the badge but " " shows it as a blank badge.
                    if (beatAction.getCallout() != null) {
                        if (beatAction.getCallout().length() == 0) {
                            text_callout.setVisibility(View.GONE);
                        } else {
                            text_callout.setText(beatAction.getCallout() + "");
                            text_callout.setVisibility(View.VISIBLE);

                        }
                    } else {
                        text_callout.setVisibility(View.GONE);
                    }
                    // Same rule as the callout: a null distance or "" hides the badge, and any
                    // other value, such as "2.5 km", is shown exactly as given.
                    if (beatAction.getDistance() != null) {
                        if (beatAction.getDistance().length() == 0) {
                            text_distance.setVisibility(View.GONE);
                        } else {
                            text_distance.setText(beatAction.getDistance() + "");
                            text_distance.setVisibility(View.VISIBLE);

                        }
                    } else {
                        text_distance.setVisibility(View.GONE);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                // The phone must be non-blank after trimming: null or "  " hides all three contact
                // rows, while "12345" shows all three.
                try {
                    if (beatAction.getPhone() == null) {
                        layoutCall.setVisibility(View.GONE);
                        layoutSms.setVisibility(View.GONE);
                        lnr_layout_whatsapp.setVisibility(View.GONE);
                    } else {
                        if (beatAction.getPhone() != null) {
                            if (beatAction.getPhone().trim().isEmpty()) {
                                layoutCall.setVisibility(View.GONE);
                                layoutSms.setVisibility(View.GONE);
                                lnr_layout_whatsapp.setVisibility(View.GONE);
                            } else {
                                layoutCall.setVisibility(View.VISIBLE);
                                layoutSms.setVisibility(View.VISIBLE);
                                lnr_layout_whatsapp.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Runs whenever an item was read, even if a step above failed, because each of
                // those failures is caught inside its own block.
                mPresenter.updateAssignedViewState(beatAction.getBeatId());

            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * One handler for the four action rows, chosen by the clicked view's id. The contact rows pass
     * the raw, untrimmed phone to PhoneIntents, and they are only visible when that phone is
     * non-blank.
     */
    @OnClick({R.id.lnr_layout_start_task, R.id.lnr_layout_call, R.id.lnr_layout_sms, R.id.lnr_layout_whatsapp})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.lnr_layout_whatsapp:
                try {
                    String phone = beatAction.getPhone();
                    Timber.d("phone nummber " + phone);
                    PhoneIntents.openWhatsApp(getActivity(), phone);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            case R.id.lnr_layout_sms:
                try {
                    String phone = beatAction.getPhone();
                    Timber.d("sms nummber " + phone);
                    PhoneIntents.sendSms(getActivity(), phone);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            case R.id.lnr_layout_call:
                try {
                    String phone = beatAction.getPhone();
                    Timber.d("phone nummber " + phone);
                    PhoneIntents.call(getActivity(), phone);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            case R.id.lnr_layout_start_task:
                try {
                    Timber.d("starttask" + beatAction.getTaskName());
                    Timber.d("starttask restrivt type" + beatAction.getRestrictType());
                    // When the restrict type matches AppConstants.alertKey, ignoring case, the
                    // start runs only after the user confirms the dialog. A null restrict type
                    // starts without asking.
                    if (AppConstants.alertKey.equalsIgnoreCase(beatAction.getRestrictType())) {
                        Timber.d("starttask iff " + beatAction.getTaskName());
                        // The dialog has an empty title. The start logic runs only in onAction, so
                        // cancelling the dialog starts nothing.
                        CustomAlerts.showOkCancelDialog(getActivity(), "",
                                getResources().getString(R.string.beat_task_restrict_alert),
                                new ActionCallback() {
                                    @Override
                                    public void onAction() {
                                        // Same branch as the path without the alert below: a
                                        // non-empty visit id goes to getCollectionTerritories, and
                                        // a null or empty one goes to
                                        // getCustomerCollectionActivitiesList, both with the
                                        // customer id, the item and the mode "start".
                                        if (beatAction.getVisitId() != null) {
                                            if (beatAction.getVisitId().length() != 0) {
                                                mPresenter.getCollectionTerritories(beatAction.getCustomerId(), beatAction, "start");
                                            } else {
                                                mPresenter.getCustomerCollectionActivitiesList(beatAction.getCustomerId(), beatAction, "start");
                                            }
                                        } else {
                                            mPresenter.getCustomerCollectionActivitiesList(beatAction.getCustomerId(), beatAction, "start");
                                        }
                                    }
                                });
                    } else {
                        Timber.d("starttask else" + beatAction.getTaskName());
                        // For example, visitId "" and visitId null both go to
                        // getCustomerCollectionActivitiesList, while "V1" goes to
                        // getCollectionTerritories. Keep this in step with the copy inside the
                        // dialog callback.
                        if (beatAction.getVisitId() != null) {
                            if (beatAction.getVisitId().length() != 0) {
                                mPresenter.getCollectionTerritories(beatAction.getCustomerId(), beatAction, "start");
                            } else {
                                mPresenter.getCustomerCollectionActivitiesList(beatAction.getCustomerId(), beatAction, "start");
                            }
                        } else {
                            mPresenter.getCustomerCollectionActivitiesList(beatAction.getCustomerId(), beatAction, "start");
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
        }
    }

    /**
     * Empty, so progress requests from the presenter show nothing.
     */
    @Override
    public void showProgress(int requestType) {

    }

    /**
     * Empty, so customer detail delivered by the presenter is dropped.
     */
    @Override
    public void showCustomerDetail(CustomerDetailData customerDetail) {

    }

    /**
     * Empty, so a restriction result from the presenter does not change this panel.
     */
    @Override
    public void showRestricted(boolean isRestrict) {

    }
}
