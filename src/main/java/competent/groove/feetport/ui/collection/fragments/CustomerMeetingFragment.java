/*
 * Shows a single floating button that opens CreateMeetingActivity for one contact. onCreateView
 * does the setup: it injects dependencies, attaches this view to MeetingsPresenter, binds the
 * button, and decodes the "contactData" argument from JSON into a DataModel. A tap sends that same
 * DataModel back out as JSON, together with the channel id stored in preferences. onResume reads
 * the collection item from the hosting activity's intent into a field. The button is styled and
 * given a listener here only on Lollipop and later.
 */
package competent.groove.feetport.ui.collection.fragments;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.calender.CalendarActivity;
import competent.groove.feetport.ui.collection.view.CollectionMarkerView;
import competent.groove.feetport.ui.collection.presenter.MeetingsPresenter;
import competent.groove.feetport.ui.newMeeting.CreateMeetingActivity;
import competent.groove.feetport.ui.newbeatplan.model.DataModel;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;
import timber.log.Timber;

/**
 * Registered with MeetingsPresenter as its CollectionMarkerView in onCreateView, after injection
 * has filled mPresenter.
 */
public class CustomerMeetingFragment extends BaseFragment implements CollectionMarkerView {
    /**
     * The injected fields are null until activityComponent().inject(this) runs in onCreateView, so
     * no code may touch them before that call.
     */
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    MeetingsPresenter mPresenter;
    @Inject
    PrefsDataManager prefsDataManager;
    /**
     * Set by ButterKnife.bind in onCreateView; the styling block below needs that binding to have
     * run first.
     */
    @BindView(R.id.fabNewMeeting)
    FloatingActionButton fabNewMeeting;
    @Inject
    DataManager dataManager;
    /**
     * Filled in onResume from the activity intent; it stays null if that extra is absent.
     */
    BeatPlanItem collectionItem;
    /**
     * Decoded once in onCreateView and serialised again on each tap of the new-meeting button.
     */
    DataModel contactData;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_customer_meeting, container, false);
        // Injection comes first because attachView and the styling below both read injected
        // fields.
        activityComponent().inject(this);
        mPresenter.attachView(this);
        ButterKnife.bind(this, view);
        // The cast needs the object from getParentFragment() to be a CalendarActivity. Otherwise a
        // ClassCastException leaves this method, because this line is outside the try.
        CalendarActivity activity = (CalendarActivity) getParentFragment();
        Gson gson = new Gson();
        // getArguments() must be non-null and must hold "contactData"; Gson returns null for a
        // null string, which leaves contactData null, and startCreateMeeting then throws at its
        // log line and only prints the error.
        contactData = gson.fromJson(getArguments().getString("contactData"), DataModel.class);
        try {
            // Below API 21 the whole block is skipped, so the button keeps its layout styling and
            // gets no click listener from this code.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                fabNewMeeting.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryDarkColorInt()));
                Drawable myIcon = getResources().getDrawable(R.drawable.ic_plus_white);
                // The drawable is copied through its constant state and mutated, so the colour
                // filter does not change the shared resource that other views use.
                Drawable mutableCopy= myIcon.getConstantState().newDrawable().mutate();
                // MULTIPLY on the white plus icon gives an icon in the primary colour (white times
                // colour equals colour), set against the primary-dark background from the line
                // above.
                mutableCopy.setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.MULTIPLY);
                fabNewMeeting.setImageDrawable(mutableCopy);
                fabNewMeeting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A failure while building or starting the intent is only printed, so the
                        // tap leaves the screen unchanged.
                        try {
                            startCreateMeeting();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        try
        {
            // Reads the collection item passed to the activity; the combined id is not used here
            collectionItem = getActivity().getIntent().getParcelableExtra(AppConstants.paramKey);
            // A missing extra or a null customer id makes this line throw; the catch prints the
            // error, and collectionItem may still be null afterwards.
            String collectionIdChannelId = collectionItem.getCustomerId().concat("_").concat(collectionItem.getStatusText());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Builds the intent with "from" = "contacts", the channel id under "collection" and the
     * contact as JSON under "data". If contactData or its col1 value is null, the log line throws
     * before any intent exists, so no activity starts.
     */
    public void startCreateMeeting(){
        try {
            Timber.d("Contact Data : "+ contactData.getCol1().toString());
            final Intent intent = new Intent(getActivity(), CreateMeetingActivity.class);
            intent.putExtra("from", "contacts");
            // The "collection" extra carries the stored channel id, not the collection item read
            // in onResume.
            intent.putExtra("collection", prefsDataManager.getChannelId());
            intent.putExtra("data", new Gson().toJson(contactData));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
