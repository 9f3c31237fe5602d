/*
 * Lists one customer's reminders and offers buttons to create reminders and act on them. The
 * customer is a BeatPlanItem taken from the hosting activity's intent. onResume and
 * reloadReminders build the key customerId + "_" + statusText from it and pass it to
 * CustomerReminderPresenter.loadReminders. showReminders takes past and future lists and shows
 * them in a sticky-header list with future items first, or shows an empty state when there are
 * none. Its callback sends delete and edit to the presenter and turns call, SMS, WhatsApp and
 * navigate into intents built from the customer's extras. onCreateView must run first, because it
 * injects dependencies, attaches the presenter and binds the views that the other methods use.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.Reminders;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.collection.CustomerDetailActivity;
import competent.groove.feetport.ui.collection.adapter.CustomerRemindersAdapter;
import competent.groove.feetport.ui.collection.view.RemindersView;
import competent.groove.feetport.ui.collection.presenter.CustomerReminderPresenter;
import competent.groove.feetport.ui.reminders.ReminderActivity;
import competent.groove.feetport.ui.reminders.a.ReminderCallback;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.AppUtils;
import competent.groove.feetport.utils.ContactIntents.MapIntents;
import competent.groove.feetport.utils.ContactIntents.PhoneIntents;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;
import timber.log.Timber;

/**
 * Attached to CustomerReminderPresenter as its RemindersView in onCreateView.
 */
public class CustomerReminderFragment extends BaseFragment implements RemindersView {

    @Inject
    ModifyThemeColour modifyThemeColour;
    /**
     * Null until the first non-empty list arrives; setupRecyclerView then creates it once and
     * later calls reuse it.
     */
    CustomerRemindersAdapter reminderAdapter;
    @Inject
    CustomerReminderPresenter mPresenter;
    @Inject
    DataManager dataManager;
    @Inject
    PrefsDataManager prefsDataManager;
    @BindView(R.id.fabNewReminder)
    FloatingActionButton fabNewReminder;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;
    @BindView(R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(R.id.text_empty_subtitle)
    TextView text_empty_subtitle;
    @BindView(R.id.lnr_empty_wrapper)
    LinearLayout lnr_empty_wrapper;
    /**
     * Written by onResume, by reloadReminders and by the activity's button tap; the call, SMS,
     * WhatsApp and navigate callbacks read whatever value it holds at that moment.
     */
    BeatPlanItem collectionItem;

    /**
     * The subtitle is set INVISIBLE, not GONE, so it still takes up its space in the empty-state
     * block.
     */
    private void showEmptyState() {
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.ic_empty_reminder2);
            text_empty_title.setText(getResources().getString(R.string.empty_title_calendar));
            text_empty_subtitle.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The null check builds the layout manager and adapter only once; later calls keep the
     * existing adapter, whose sections showReminders rebuilds each time. The adapter starts with
     * an empty list, so rows appear only after rebuildSections.
     */
    private void setupRecyclerView() {
        try {
            if(reminderAdapter == null)
            {
                recyclerview.setLayoutManager(new StickyHeaderLayoutManager());
                // The local variable shadows the field; the next line stores it so the null check
                // above sees it on the next call.
                CustomerRemindersAdapter reminderAdapter = new CustomerRemindersAdapter(getActivity(), new ArrayList<>());
                this.reminderAdapter = reminderAdapter;
                recyclerview.setAdapter(reminderAdapter);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            }catch (Exception e2){
                e2.printStackTrace();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Reloads the reminders. The key is
     * customerId + "_" + statusText; for example "C12" and "Open" give "C12_Open". A missing extra
     * or a null part makes concat throw. The catch swallows that, so nothing is loaded.
     */
    @Override
    public void reloadReminders() {
        try {
            collectionItem = getActivity().getIntent().getParcelableExtra(AppConstants.paramKey);
            String collectionIdChannelId = collectionItem.getCustomerId().concat("_").concat(collectionItem.getStatusText());
            mPresenter.loadReminders(collectionIdChannelId);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            }catch (Exception e2){
                e2.printStackTrace();
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_customer_info, container, false);
        // The order is injection, then presenter attach, then view binding, because the try blocks
        // below read the injected theme helper and the bound button.
        activityComponent().inject(this);
        mPresenter.attachView(this);
        ButterKnife.bind(this, view);
        try {
            // The cast needs the host to be CustomerDetailActivity. Any other host throws
            // ClassCastException here, which the catch prints, and fab_icon is left as it was; the
            // fragment's own button is still set up in the separate try below.
            CustomerDetailActivity activity = (CustomerDetailActivity) getActivity();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                // The activity's button gets a primary background with a primary-dark icon, the
                // reverse of the fragment's own button below.
                activity.fab_icon.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryColorInt()));
                Drawable myIcon = getActivity().getResources().getDrawable( R.drawable.reminder );
                // Copied and mutated so the colour filter stays off the shared drawable.
                Drawable mutableCopy= myIcon.getConstantState().newDrawable().mutate();
                mutableCopy.setColorFilter(modifyThemeColour.getPrimaryDarkColorInt(), PorterDuff.Mode.MULTIPLY);
                activity.fab_icon.setImageDrawable(mutableCopy);
                activity.fab_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The intent is read again on every tap, so each tap also refreshes
                            // the field that the reminder callbacks use.
                            collectionItem = getActivity().getIntent().getParcelableExtra(AppConstants.paramKey);
                            // date holds the same customerId + "_" + statusText key used for
                            // loading; for example "C12" and "Open" give "C12_Open".
                            String date = collectionItem.getCustomerId().concat("_").concat(collectionItem.getStatusText());
                            Timber.d("dateeeeee   idd  "+date);
                            final Intent intent = new Intent(getActivity(), ReminderActivity.class);
                            // ReminderActivity receives the caller type "customer_collection",
                            // plus the key, customer id and status text as separate extras.
                            intent.putExtra(AppConstants.paramKey, "customer_collection");
                            intent.putExtra(AppConstants.param1Key, ""+date);
                            intent.putExtra("collection_code", "" + collectionItem.getCustomerId());
                            intent.putExtra("item_id", "" + collectionItem.getStatusText());
                            startActivity(intent);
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

        // Kept in its own try, so a failure while styling the activity's button does not stop this
        // button from being set up.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fabNewReminder.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryDarkColorInt()));
                Drawable myIcon = getResources().getDrawable(R.drawable.ic_plus_white);
                Drawable mutableCopy = myIcon.getConstantState().newDrawable().mutate();
                mutableCopy.setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.MULTIPLY);
                fabNewReminder.setImageDrawable(mutableCopy);
                fabNewReminder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // This is a local item, not the field. If the extra is absent, the
                            // four customer extras are skipped and the activity still starts with
                            // only paramKey and "action" set.
                            BeatPlanItem collectionItem = getActivity().getIntent().getParcelableExtra(AppConstants.paramKey);
                            final Intent intent = new Intent(getContext(), ReminderActivity.class);
                            if (collectionItem != null) {
                                // Prefixing "" turns each value into a String; a null getter
                                // result is sent as the text "null".
                                intent.putExtra("" + AppConstants.param1Key, "" + collectionItem.getCustomerId());
                                intent.putExtra("" + AppConstants.param2Key, "" + collectionItem.getPriorityOne());
                                intent.putExtra("" + AppConstants.param3Key, "" + collectionItem.getLastMet());
                                intent.putExtra(AppConstants.param4Key, "" + collectionItem.getStatusText());
                            }
                            intent.putExtra(AppConstants.paramKey, "reminder");
                            intent.putExtra("action", "contacts");
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return view;
    }

    /**
     * Future reminders come before past ones; for example, 2 future and 3 past give five rows with
     * the future two first. If both lists are empty, the list is hidden and the empty state is
     * shown. A null list throws at the size logs; that is caught, and hideLoading still runs.
     */
    @Override
    public void showReminders(ArrayList<Reminders> pastList, ArrayList<Reminders> futureList) {
        try
        {
            Timber.d("prepareModelList pastList  "+pastList.size());
            Timber.d("prepareModelList futureList "+futureList.size());
            ArrayList<Reminders> finalList = new ArrayList<>();
            finalList.addAll(futureList);
            finalList.addAll(pastList);

            if(finalList.size() > 0) {
                lnr_empty_wrapper.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                // Must come before rebuildSections, because on the first non-empty call this is
                // what creates reminderAdapter.
                setupRecyclerView();
                // The callback runs later, outside this try. It needs the collectionItem field
                // already set by onResume, a reload or a tap. A null item there throws.
                reminderAdapter.rebuildSections(modifyThemeColour, finalList, new ReminderCallback() {
                    @Override
                    public void onReminderAction(String action, Reminders reminder) {
                        // Actions are matched ignoring case; an action not listed here does
                        // nothing.
                        if (action.equalsIgnoreCase("delete")) {
                            // Delete runs only for a reminder whose isValid is true; the
                            // reminder's timestamp serves as its id.
                            if(reminder.isValid())
                            {
                                String reminderId = reminder.getTimestamp();
                                mPresenter.deleteReminder(reminderId);

                            }
                        } else if (action.equalsIgnoreCase("edit")) {
                            String reminderId = reminder.getTimestamp();
                            // Asks the presenter for the reminder by its timestamp id;
                            // showReminder below opens ReminderActivity for a single reminder id.
                            mPresenter.getReminder(reminderId);
                        } else if (action.equalsIgnoreCase("Call")) {
                            // The customer's form metadata says which extras key holds the phone
                            // number, and only the first phone field is used. A null metadata
                            // result or a null collectionItem throws here, inside the callback and
                            // outside any catch.
                            FormsMetaData colllectionMetaData = dataManager.getFormsMetaDataByKey(collectionItem.getCustomerId());
                            Timber.d("colllectionMetaData  " + colllectionMetaData);
                            Timber.d("colllectionMetaData  getCollection_name  " + collectionItem.getCustomerId());
                            if (colllectionMetaData.getPhone_fields().size() != 0) {
                                String fieldkey = colllectionMetaData.getPhone_fields().get(0).getValue();
                                // The value is read from the item's extras map using the field's
                                // value as the key; for example, a field value "mobile" reads
                                // extras.get("mobile").
                                String phoneNumber = collectionItem.getExtras().get(fieldkey);
                                // An empty string or a missing value shows an error.
                                if (phoneNumber != null && phoneNumber.length() != 0) {
                                    PhoneIntents.call(getActivity(), "" + phoneNumber);
                                } else {
                                    showError("Phone number does not exist");
                                }
                            } else {
                                showError("Phone number Field does not exist");
                            }
                        } else if (action.equalsIgnoreCase("SMS")) {
                            // Follows the same path as Call: the first phone field, then the
                            // extras lookup, ending in PhoneIntents.sms.
                            FormsMetaData colllectionMetaData = dataManager.getFormsMetaDataByKey(collectionItem.getCustomerId());
                            if (colllectionMetaData.getPhone_fields().size() != 0) {
                                String fieldkey = colllectionMetaData.getPhone_fields().get(0).getValue();
                                String phoneNumber = collectionItem.getExtras().get(fieldkey);
                                if (phoneNumber != null && phoneNumber.length() != 0) {
                                    PhoneIntents.sms(getActivity(), "" + phoneNumber);
                                } else {
                                    showError("Phone number does not exist");
                                }
                            } else {
                                showError("Phone number Field does not exist");
                            }

                        } else if (action.equalsIgnoreCase("WhatsApp")) {
                            String whatsappPackageName = "com.whatsapp";
                            //Check if package exists or not
                            if (AppUtils.isPackageInstalled(whatsappPackageName, getActivity())) {
                                FormsMetaData colllectionMetaData = dataManager.getFormsMetaDataByKey(collectionItem.getCustomerId());
                                if (colllectionMetaData.getPhone_fields().size() != 0) {
                                    String fieldkey = colllectionMetaData.getPhone_fields().get(0).getValue();
                                    String phoneNumber = collectionItem.getExtras().get(fieldkey);
                                    if (phoneNumber != null && phoneNumber.length() != 0) {
                                        PhoneIntents.whatsApp(getActivity(), "" + phoneNumber);
                                    } else {
                                        showError("Phone number does not exist");
                                    }
                                } else {
                                    showError("Phone number Field does not exist");
                                }
                            } else {
                                showError("Please install whatsApp");
                            }

                        } else if (action.equalsIgnoreCase("Navigate")) {
                            String fieldkey;
                            // Navigate reads the first address field instead of a phone field,
                            // then looks that key up in the extras the same way.
                            FormsMetaData colllectionMetaData = dataManager.getFormsMetaDataByKey(collectionItem.getCustomerId());
                            if (colllectionMetaData.getAddress_fields().size() != 0) {
                                fieldkey = colllectionMetaData.getAddress_fields().get(0).getValue();
                                String addressData = collectionItem.getExtras().get(fieldkey);
                                if (addressData != null && addressData.length()!= 0) {
                                    MapIntents.navigate(getActivity(), "" + addressData);
                                } else {
                                    showError("Address does not exist");
                                }
                            } else {
                                showError("Address Field does not exist");
                            }

                        } else if (action.equalsIgnoreCase("Email")) {
                            // Email always ends in the "does not exist" error; no intent is built
                            // for it.
                            String reminderId = reminder.getTimestamp();
                            showError("Email does not exist");
                        }
                    }
                });
            }
            else
            {
                recyclerview.setVisibility(View.GONE);
                showEmptyState();
            }
        }catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Runs after both the filled and the empty case, and after a caught NullPointerException.
        hideLoading();
    }
    /**
     * Opens ReminderActivity with caller type "customer_search_collection" and the reminder's
     * timestamp as "reminder_id".
     */
    @Override
    public void showReminder(Reminders reminder) {
        try {
            final Intent intent = new Intent(getActivity(), ReminderActivity.class);
            intent.putExtra(AppConstants.paramKey, "customer_search_collection");
            intent.putExtra("reminder_id", "" + reminder.getTimestamp());
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads on every resume, so reminders changed in ReminderActivity appear again when the user
     * returns; the key and failure handling match reloadReminders.
     */
    @Override
    public void onResume() {
        super.onResume();
        try
        {
            collectionItem = getActivity().getIntent().getParcelableExtra(AppConstants.paramKey);
            String collectionIdChannelId = collectionItem.getCustomerId().concat("_").concat(collectionItem.getStatusText());
            mPresenter.loadReminders(collectionIdChannelId);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


}
