/*
 * Shows the claim items of one trip in a list and lets the user add, open or delete them. onCreate
 * binds the views, colours the toolbar and the floating add menu, reads the list mode from the
 * launching intent, and then asks the presenter for cadres. The ClaimItemsView callbacks
 * showCadres, showError4 and showTrips reveal the permitted add buttons, set the title and fill
 * the adapter. The current trip id lives in the preferences message text: adding to an empty list
 * writes a new id, and comments and the deletable check read it. Leaving by back or the up arrow
 * saves a non-empty trip unless in sent_claims mode, then returns to ClaimManagementActivity.
 */
package competent.groove.feetport.ui.claimManagment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.CadreInfo;
import competent.groove.feetport.data.db.model.ClaimTripItemData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.claimManagment.adapter.ClaimListAdapter;
import competent.groove.feetport.ui.claimManagment.adapter.ResultCallback;
import competent.groove.feetport.ui.claimManagment.view.ClaimItemsView;
import competent.groove.feetport.ui.claimManagment.presenter.NewClaimPresenter;
import competent.groove.feetport.ui.comments.CommentsActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.DialogInputCallback;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import org.json.JSONObject;

import timber.log.Timber;

public class NewClaimActivity extends BaseActivity implements ClaimItemsView
{

    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    NewClaimPresenter mPresenter;
    @Inject
    DataManager mDataManager;
    @Inject
    PrefsDataManager mPrefsManager;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_view_results)
    RecyclerView recyclerView;
    @BindView(R.id.lnr_empty_wrapper)
    LinearLayout lnr_empty_wrapper;

    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;
    @BindView(R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(R.id.text_empty_subtitle)
    TextView text_empty_subtitle;
    @BindView(R.id.fab_menu)
    FloatingActionMenu fab_menu;

    @BindView(R.id.fab_other_claims)
    FloatingActionButton fab_other_claims;
    @BindView(R.id.fab_food_claims)
    FloatingActionButton fab_food_claims;
    @BindView(R.id.fab_stay_claims)
    FloatingActionButton fab_stay_claims;
    @BindView(R.id.fab_fuel_claims)
    FloatingActionButton fab_fuel_claims;
    @BindView(R.id.fab_travel_claims)
    FloatingActionButton fab_travel_claims;

    /**
     * Either the default "pending" or "sent_claims" when the launching intent's paramKey extra
     * says so; sent_claims hides the add menu, skips saving on exit, and is passed to the adapter
     * and to ClaimFormActivity as param2Key.
     */
    String listType = "pending";
    /**
     * Assigned only in showTrips, so it is null until that first call; size checks in the add
     * buttons, onDestroy and onBackPressed sit inside try blocks that print the resulting
     * exception.
     */
    ArrayList<ClaimTripItemData> claimTripItems;
    /**
     * Created once in setupRecyclerView; showTrips replaces its data on every call rather than
     * creating a new adapter.
     */
    ClaimListAdapter claimsAdapter;

    /**
     * Builds a JSON payload with an empty activity_code, the trip id from the preferences message
     * text as claim_id, and type claim, and opens CommentsActivity with it as a string under
     * paramKey plus "claim" under param1Key.
     */
    private void showComments()
    {
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activity_code","");
            jsonObject.put("claim_id",""+mPrefsManager.getMessageText());
            jsonObject.put("type","claim");
            Timber.d("claimConversation  "+jsonObject);
            Intent intent = new Intent(this, CommentsActivity.class);
            // Concatenating with an empty string passes the JSON as its text form, so the receiver
            // gets a String extra rather than an object.
            intent.putExtra(""+AppConstants.paramKey,""+jsonObject);
            intent.putExtra(""+AppConstants.param1Key,"claim");
            startActivity(intent);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Only shows the placeholder; showTrips hides it again when items arrive. The subtitle is
     * INVISIBLE, not GONE, so it still takes up its layout space.
     */
    private void showEmptyState()
    {
        try
        {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.ic_claim);
            text_empty_title.setText(getResources().getString(R.string.empty_title_claims));
            text_empty_subtitle.setVisibility(View.INVISIBLE);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }


    /**
     * Only requests the cadre list, which decides the add buttons; trip items are requested
     * separately by showError4 through loadTripItems.
     */
    private void loadClaims()
    {
        try
        {
            mPresenter.loadCadres();

        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

    }

    /**
     * Returns to ClaimManagementActivity and finishes this screen, forwarding the paramKey extra
     * received here as a string; if that extra was absent, concatenation turns the null into the
     * text "null".
     */
    private void openClaimManagement()
    {
        try
        {

            Intent intent = new Intent(this, ClaimManagementActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP );
            try
            {
                // Inner try keeps a failure reading the extra from stopping the navigation below.
                intent.putExtra(AppConstants.paramKey,""+getIntent().getStringExtra(AppConstants.paramKey));
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }

            startActivity(intent);
            finish();

        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Takes the RecyclerView bound by ButterKnife, attaches an empty ClaimListAdapter and a
     * vertical linear layout; it must run before showTrips, which calls setData on claimsAdapter.
     */
    public void setupRecyclerView(RecyclerView recyclerView)
    {
        try
        {
            this.recyclerView = recyclerView;

            // Tells RecyclerView that adapter changes do not alter the view's own size, so it can
            // skip re-measuring itself.
            recyclerView.setHasFixedSize(true);

            //create the adapter for given result items
            claimsAdapter = new ClaimListAdapter();
            recyclerView.setAdapter(claimsAdapter);

            recyclerView.setLayoutManager(new LinearLayoutManager(this));


        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }



    /**
     * Reveals one add button per cadre whose name matches, ignoring case, travel, food, stay,
     * other or fuel; any other name is skipped and absent cadres leave their button as the layout
     * set it. Only fuel is ever hidden here, when isFuelClaimAllowed is false. For example, cadres
     * "Food" and "fuel" with fuel not allowed show the food button and set the fuel button to
     * GONE.
     */
    @Override
    public void showCadres(ArrayList<CadreInfo> cadresInfo)
    {
        try
        {
            // The catch sits outside the loop, so an exception on one cadre, such as a null name,
            // stops the remaining cadres from being checked.
            for (int iii = 0; iii < cadresInfo.size(); iii++)
            {
                if(cadresInfo.get(iii).getName().equalsIgnoreCase("travel"))
                {
                    fab_travel_claims.setVisibility(View.VISIBLE);
                }
                else if(cadresInfo.get(iii).getName().equalsIgnoreCase("food"))
                {
                    fab_food_claims.setVisibility(View.VISIBLE);
                }
                else if(cadresInfo.get(iii).getName().equalsIgnoreCase("stay"))
                {
                    fab_stay_claims.setVisibility(View.VISIBLE);
                }
                else if(cadresInfo.get(iii).getName().equalsIgnoreCase("other"))
                {
                    fab_other_claims.setVisibility(View.VISIBLE);
                }
                else if(cadresInfo.get(iii).getName().equalsIgnoreCase("fuel"))
                {

                    // This inner catch keeps a failing fuel check from ending the loop, so later
                    // cadres are still handled.
                    try
                    {
                        if(mPresenter.isFuelClaimAllowed())
                        {
                            fab_fuel_claims.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            fab_fuel_claims.setVisibility(View.GONE);
                        }

                    }
                    catch(Exception ex)
                    {
                        ex.printStackTrace();
                    }


                }

            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Stores the list, updates the empty state, then hands the list, listType and a row-action
     * callback to the adapter.
     */
    @Override
    public void showTrips(ArrayList<ClaimTripItemData> claimTripItemData)
    {
        try {
            claimTripItems = claimTripItemData;
            try
            {
                // On an empty list the floating menu is toggled with animation, the placeholder
                // shown, and the presenter asked whether the current trip id is deletable.
                if(claimTripItemData.size() == 0)
                {
                    try
                    {
                        fab_menu.toggle(true);
                    }
                    catch(Exception ex)
                    {
                        ex.printStackTrace();
                    }

                    showEmptyState();

                    try
                    {
                        mPresenter.isClaimDeletable(mPrefsManager.getMessageText());
                    }
                    catch(Exception ex)
                    {
                        ex.printStackTrace();
                    }

                }
                else
                {
                    lnr_empty_wrapper.setVisibility(View.GONE);
                }
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }

            Timber.d("getClaims tripItemData  "+claimTripItemData.size());

            // The callback gets an item id in current and an action name; "delete", matched
            // ignoring case, asks for confirmation, and any other action is opened in
            // ClaimFormActivity.
            claimsAdapter.setData(modifyThemeColour,this,listType,claimTripItemData, new ResultCallback() {
                @Override
                public void onResult(String current, String action)
                {
                    try {
                        if (action.equalsIgnoreCase("delete")) {

                            CustomAlerts.showConfirmYesNoDialog(NewClaimActivity.this, "",
                                    "" + getResources().getString(R.string.alert_delete_claim_message), new DialogInputCallback() {
                                        @Override
                                        public void onInput(String inputCode, String input, Dialog dialog) {
                                            // After ok, the list is reloaded only when
                                            // isClaimEditable(current) returns true; a cancel or a
                                            // false result leaves the list unchanged.
                                            if (inputCode.equalsIgnoreCase("ok"))
                                            {

                                                if(mPresenter.isClaimEditable(current))
                                                {
                                                    mPresenter.loadTripItems();
                                                }
                                            }
                                        }
                                    });

                        } else {
                            // The action goes under paramKey, the item id under param1Key and
                            // listType under param2Key, and this screen finishes so the form
                            // replaces it.
                            Intent intent = new Intent(NewClaimActivity.this, ClaimFormActivity.class);
                            intent.putExtra(AppConstants.paramKey, action);
                            intent.putExtra(AppConstants.param1Key, "" + current);
                            intent.putExtra(AppConstants.param2Key, listType);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP );
                            startActivity(intent);
                            finish();
                        }
                    }
                    catch(Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            });
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Sets the toolbar title to header, or to the new_trip string when header trims to empty, for
     * example "  ". loadTripItems sits outside the try, so trip items are requested even when
     * setting the title throws.
     */
    @Override
    public void showError4(String header) {
        try {
            Timber.d("setTitle  "+header);
            if(header.trim().length() == 0)
            {
                getSupportActionBar().setTitle(""+getResources().getString(R.string.new_trip));
            }
            else
            {
                getSupportActionBar().setTitle(""+header);
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

        mPresenter.loadTripItems();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_claim);
        // Injection must come before attachView, since mPresenter is null until this call fills
        // it.
        activityComponent().inject(this);
        mPresenter.attachView(this);
        // Binding must precede every use of the @BindView fields below, including toolbar and
        // recyclerView.
        ButterKnife.bind(this);
        try
        {
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            ab.setDisplayShowHomeEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);

            try {
                // Title comes from the param1Key extra; a missing or blank value falls back to the
                // new_trip string.
                if (getIntent().getStringExtra(AppConstants.param1Key) != null) {

                    String title = getIntent().getStringExtra(AppConstants.param1Key);
                    Timber.d("newclaim title  " + title);
                    if (title.trim().length() == 0) {
                        getSupportActionBar().setTitle("" + getResources().getString(R.string.new_trip));
                    } else {
                        getSupportActionBar().setTitle("" + title);
                    }
                } else {
                    getSupportActionBar().setTitle("" + getResources().getString(R.string.new_trip));
                }
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
            try
            {
                modifyThemeColour.setupToolbarColors(NewClaimActivity.this,toolbar);
                modifyThemeColour.applySystemBarColors(NewClaimActivity.this);
                try
                {
                    // Nested try so a missing navigation icon does not skip the rest of the
                    // theming.
                    toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                }
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
            try
            {

                try {
                    // Every floating button uses the primary dark colour in both states; labels
                    // below get a white normal colour, grey_light_tertiary for the other two
                    // states, and black text.
                    fab_menu.setMenuButtonColorNormal(modifyThemeColour.getPrimaryDarkColorInt());
                    fab_menu.setMenuButtonColorPressed(modifyThemeColour.getPrimaryDarkColorInt());
                    fab_menu.setClosedOnTouchOutside(true);

                    fab_other_claims.setColorNormal(modifyThemeColour.getPrimaryDarkColorInt());
                    fab_other_claims.setColorPressed(modifyThemeColour.getPrimaryDarkColorInt());

                    fab_food_claims.setColorNormal(modifyThemeColour.getPrimaryDarkColorInt());
                    fab_food_claims.setColorPressed(modifyThemeColour.getPrimaryDarkColorInt());

                    fab_stay_claims.setColorNormal(modifyThemeColour.getPrimaryDarkColorInt());
                    fab_stay_claims.setColorPressed(modifyThemeColour.getPrimaryDarkColorInt());

                    fab_fuel_claims.setColorNormal(modifyThemeColour.getPrimaryDarkColorInt());
                    fab_fuel_claims.setColorPressed(modifyThemeColour.getPrimaryDarkColorInt());

                    fab_travel_claims.setColorNormal(modifyThemeColour.getPrimaryDarkColorInt());
                    fab_travel_claims.setColorPressed(modifyThemeColour.getPrimaryDarkColorInt());

                    fab_food_claims.setLabelColors(getResources().getColor(R.color.white),
                            getResources().getColor(R.color.grey_light_tertiary),
                            getResources().getColor(R.color.grey_light_tertiary));
                    fab_food_claims.setLabelTextColor(getResources().getColor(R.color.black));
                    fab_travel_claims.setLabelColors(getResources().getColor(R.color.white),
                            getResources().getColor(R.color.grey_light_tertiary),
                            getResources().getColor(R.color.grey_light_tertiary));
                    fab_travel_claims.setLabelTextColor(getResources().getColor(R.color.black));
                    fab_other_claims.setLabelColors(getResources().getColor(R.color.white),
                            getResources().getColor(R.color.grey_light_tertiary),
                            getResources().getColor(R.color.grey_light_tertiary));
                    fab_other_claims.setLabelTextColor(getResources().getColor(R.color.black));
                    fab_stay_claims.setLabelColors(getResources().getColor(R.color.white),
                            getResources().getColor(R.color.grey_light_tertiary),
                            getResources().getColor(R.color.grey_light_tertiary));
                    fab_stay_claims.setLabelTextColor(getResources().getColor(R.color.black));
                    fab_fuel_claims.setLabelColors(getResources().getColor(R.color.white),
                            getResources().getColor(R.color.grey_light_tertiary),
                            getResources().getColor(R.color.grey_light_tertiary));
                    fab_fuel_claims.setLabelTextColor(getResources().getColor(R.color.black));
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                }
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

        try
        {
            // Passes the bound field back in; setupRecyclerView reassigns it and builds the
            // adapter.
            setupRecyclerView(recyclerView);

        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

        try
        {
            if(getIntent().getStringExtra(AppConstants.paramKey) != null)
            {
                // Sent claims are view-only here, so the add menu is hidden and listType switches
                // mode.
                if(getIntent().getStringExtra(AppConstants.paramKey).equalsIgnoreCase("sent_claims"))
                {
                    fab_menu.setVisibility(View.GONE);
                    listType = "sent_claims";
                }
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }


        try
        {
            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);
            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_forward);
            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_backward);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

        // block screenshots when the company setting asks for it
        try
        {
            // FLAG_SECURE is set only when isPinned is false and the company's screenshot setting
            // is non-null and equals "1"; the flag keeps this window's content out of screenshots.
            if (!mPrefsManager.isPinned())
            {
                if(mDataManager.getCompany().getIsDeleteScreenShot() != null)
                {
                    if(mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1"))
                    {
                        try
                        {
                            int sdk = android.os.Build.VERSION.SDK_INT;
                            if(sdk >= Build.VERSION_CODES.HONEYCOMB)
                            {
                                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                                        WindowManager.LayoutParams.FLAG_SECURE);
                            }
                        }
                        catch(Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }
                }

            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        try {
            // Runs last, so views, adapter and listType are ready before the cadre callback
            // updates the buttons.
            loadClaims();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * Inflates menu_new_cliam with icons tinted in the primary colour; the comment item is set
     * invisible on every branch, whether paramKey is sent_claims, another value or absent.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {

        try {


            MaterialMenuInflater galleryIcon = MaterialMenuInflater.with(this);
            galleryIcon.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
            galleryIcon.inflate(R.menu.menu_new_cliam,menu);
            try {
                if (getIntent().getStringExtra(AppConstants.paramKey) != null)
                {
                    if (getIntent().getStringExtra(AppConstants.paramKey).equalsIgnoreCase("sent_claims"))
                    {
                        menu.findItem(R.id.comment).setVisible(false);
                    } else {
                        menu.findItem(R.id.comment).setVisible(false);
                    }
                } else {
                    menu.findItem(R.id.comment).setVisible(false);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }


        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Every add button follows one pattern: when the trip has no items yet, a new trip id "tr_"
     * plus epoch seconds is written to the preferences message text (a getEpochSeconds of 1234
     * gives tr_1234); otherwise the existing id stays. ClaimFormActivity then opens with the claim
     * type in paramKey, and the menu closes with animation. Unlike the row actions, this activity
     * is not finished.
     */
    @OnClick({R.id.fab_other_claims,R.id.fab_food_claims,
            R.id.fab_fuel_claims,R.id.fab_stay_claims,R.id.fab_travel_claims})
    void onClick(View view)
    {
        switch(view.getId())
        {
            case R.id.fab_other_claims:

                try {

                    if (claimTripItems.size() == 0) {
                        mPrefsManager.setMessageText("tr_" + DateUtils.getEpochSeconds());
                    }

                    Intent intent = new Intent(NewClaimActivity.this, ClaimFormActivity.class);
                    intent.putExtra(AppConstants.paramKey, "other");
                    startActivity(intent);
                    fab_menu.close(true);
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                }

                break;

            case R.id.fab_travel_claims:

                try {

                    if (claimTripItems.size() == 0) {
                        mPrefsManager.setMessageText("tr_" + DateUtils.getEpochSeconds());
                    }

                    Intent intent = new Intent(NewClaimActivity.this, ClaimFormActivity.class);
                    intent.putExtra(AppConstants.paramKey, "travel");
                    startActivity(intent);
                    fab_menu.close(true);
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                }


                break;

            case R.id.fab_food_claims:


                try {

                    if (claimTripItems.size() == 0) {
                        mPrefsManager.setMessageText("tr_" + DateUtils.getEpochSeconds());
                    }

                    Intent intent = new Intent(NewClaimActivity.this, ClaimFormActivity.class);
                    intent.putExtra(AppConstants.paramKey, "food");
                    startActivity(intent);
                    fab_menu.close(true);
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                }



                break;

            case R.id.fab_stay_claims:


                try {

                    if (claimTripItems.size() == 0) {
                        mPrefsManager.setMessageText("tr_" + DateUtils.getEpochSeconds());
                    }

                    Intent intent = new Intent(NewClaimActivity.this, ClaimFormActivity.class);
                    intent.putExtra(AppConstants.paramKey, "stay");
                    startActivity(intent);
                    fab_menu.close(true);
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                }

                break;

            case R.id.fab_fuel_claims:


                try {

                    if (claimTripItems.size() == 0) {
                        mPrefsManager.setMessageText("tr_" + DateUtils.getEpochSeconds());
                    }

                    Intent intent = new Intent(NewClaimActivity.this, ClaimFormActivity.class);
                    intent.putExtra(AppConstants.paramKey, "fuel");
                    startActivity(intent);
                    fab_menu.close(true);
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                }


                break;
        }
    }

    /**
     * Saves the trip when not in sent_claims mode and the list is non-empty; an exit by back or
     * up, which already called saveClaimTrip, reaches it again here once the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        try
        {
            if(!listType.equalsIgnoreCase("sent_claims"))
            {
                if(claimTripItems.size() != 0)
                {
                    mPresenter.saveClaimTrip();
                }
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * The up arrow saves a non-empty trip outside sent_claims mode and returns to
     * ClaimManagementActivity; the comment item opens the comments screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home)
        {
            if(!listType.equalsIgnoreCase("sent_claims"))
            {
                if(claimTripItems.size() != 0)
                {
                    mPresenter.saveClaimTrip();
                }

            }

            openClaimManagement();
        }
        else if(item.getItemId() == R.id.comment)
        {
            try
            {
                showComments();
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        // The save and the return to ClaimManagementActivity run after the superclass back
        // handling.
        super.onBackPressed();

        try
        {
            if(!listType.equalsIgnoreCase("sent_claims"))
            {
                if(claimTripItems.size() != 0)
                {
                    mPresenter.saveClaimTrip();
                }
            }

            openClaimManagement();

        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        try
        {
            // Runs every time the screen becomes visible, including on return from
            // ClaimFormActivity.
            mPresenter.showTripDestinations();

        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
