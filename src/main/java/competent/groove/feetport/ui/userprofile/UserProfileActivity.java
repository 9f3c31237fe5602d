/*
 * Shows the signed-in user's profile: a collapsing toolbar title, a profile image and a
 * two-section list of user and device details. onCreate binds views, injects dependencies and
 * attaches the presenter before any presenter call, then themes the toolbar and button, asks for
 * header content and builds the list. Each section takes a label list and a value list built by
 * separate methods, which must add rows under the same conditions and in the same order. Most
 * steps sit in their own try/catch that only prints the trace, so a failure leaves that part
 * blank.
 */
package competent.groove.feetport.ui.userprofile;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.LoginUser;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.userprofile.adapter.UserProfileRecycleAdapter;
import competent.groove.feetport.ui.userprofile.adapter.UserProfileRow;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import timber.log.Timber;

public class UserProfileActivity extends BaseActivity implements UserProfileView {
    /**
     * Injected in onCreate after ButterKnife.bind. It is read for the toolbar, the button and both
     * list sections, so it must exist before setupRecyclerView runs.
     */
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    UserProfilePresenter mPresenter;

    @Inject
    DataManager mDataManager;
    @Inject
    PrefsDataManager mPrefsManager;

    /**
     * Null until setupRecyclerView loads it from the presenter; every row builder reads it, so
     * they must run after that assignment.
     */
    LoginUser mLoginUser;

    /**
     * Holds the presenter's token. It is shown as the company name's value, blank or not.
     */
    String mUserLabel = "";

    @BindView(R.id.recycler_view_profile)
    RecyclerView recyclerViewProfile;

    /**
     * Holds both sections in display order: user details first, then device details.
     */
    SectionedRecyclerViewAdapter mAdapter;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.fab)
    FloatingActionButton fab;


    @BindView(R.id.img_profile)
    ImageView img_profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_user_profile);
            // Views are bound first so the toolbar, button and list fields are non-null before
            // anything below touches them.
            ButterKnife.bind(this);
            activityComponent().inject(this);
            // The view is attached before loadEmail, loadName and setupRecyclerView call into the
            // presenter.
            mPresenter.attachView(this);

            setSupportActionBar(toolbar);
            // setSupportActionBar just above makes getSupportActionBar return this toolbar, so
            // enabling the up arrow here targets it.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            try {
                Timber.d("catalogus " + " modifyThemeColour " + modifyThemeColour);
                Timber.d("catalogus " + " toolbar " + modifyThemeColour);
                collapsingToolbarLayout.setContentScrimColor(modifyThemeColour.getPrimaryDarkColorInt());
                modifyThemeColour.applySystemBarColors(this);
                // Tinting the navigation icon has its own catch, so a missing icon does not undo
                // the scrim and system-bar colours set just before.
                try {
                    toolbar.getNavigationIcon()
                            .setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    fab.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryColorInt()));
                    // A new drawable is built from the shared constant state and then mutated.
                    // That way the colour filter changes only this copy, not other users of the
                    // ic_refresh resource.
                    Drawable refreshIconDrawable = this.getResources()
                            .getDrawable(R.drawable.ic_refresh)
                            .getConstantState()
                            .newDrawable();
                    refreshIconDrawable.mutate()
                            .setColorFilter(modifyThemeColour.getPrimaryDarkColorInt(), PorterDuff.Mode.MULTIPLY);
                    fab.setImageDrawable(refreshIconDrawable);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Header content is requested before the list is built; the list reads the login user
            // and token from the presenter and not the results of these calls.
            mPresenter.loadEmail();
            mPresenter.loadName();
            setupRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Separate try, so the screenshot check still runs when the setup above failed partway.
        try {
            // Screenshot blocking is considered only when the app is not pinned. It applies only
            // when the company flag is exactly "1" in any letter case. A null company throws here
            // and is swallowed below, which leaves screenshots allowed.
            if (!mPrefsManager.isPinned()) {
                if (mDataManager.getCompany().getIsDeleteScreenShot() != null && mDataManager.getCompany()
                        .getIsDeleteScreenShot()
                        .equalsIgnoreCase("1")) {
                    /* Block screenshots of this screen */
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                                    WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The refresh button only asks the presenter to reload the profile; the list is not rebuilt in
     * this handler.
     */
    @OnClick(R.id.fab)
    void onClick(View view) {
        // Handle clicks for views in this activity
        switch (view.getId()) {
            case R.id.fab:
                try {
                    mPresenter.loadUserProfile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The sort preference is cleared on every resume, including the first one after
            // onCreate.
            mPrefsManager.setSortedBy("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up navigation closes the screen; the item is still passed to super, and its result is
        // returned.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Labels for the user section. Each add here must match the condition and position of its
     * value in getUserProfileItems, so index i names value i. Example: with a blank designation
     * and employee code, both lists run user name, company name, shift timing and so on. A null
     * field throws at the same point in both methods, so both lists end at the same row.
     */
    private List<UserProfileRow> getUserInfoItems() {
        List<UserProfileRow> row3UserInfoList = new ArrayList<>();
        try {
            row3UserInfoList.add(new UserProfileRow(getResources()
                    .getString(R.string.profile_user_name)));
            if (mLoginUser.getDesignation().trim().length() != 0) {
                row3UserInfoList.add(new UserProfileRow(getResources()
                        .getString(R.string.profile_designation)));
            }
            row3UserInfoList.add(new UserProfileRow(getResources()
                    .getString(R.string.profile_company_name)));
            if (mLoginUser.getEmp_code().trim().length() != 0) {
                row3UserInfoList.add(new UserProfileRow(getResources()
                        .getString(R.string.profile_emp_id)));
            }
            row3UserInfoList.add(new UserProfileRow(getResources()
                    .getString(R.string.profile_shift_timing)));
            if (mLoginUser.getMobile_no().trim().length() != 0) {
                row3UserInfoList.add(new UserProfileRow(getResources()
                        .getString(R.string.profile_mobilenumber)));
            }
            if (mLoginUser.getEmail().trim().length() != 0) {
                row3UserInfoList.add(new UserProfileRow(getResources()
                        .getString(R.string.profile_email_id)));
            }
            // A birthday of "0000-00-00" counts as no birthday, so neither its label nor its value
            // is added.
            if (mLoginUser.getBirthday().trim().length() != 0 && !mLoginUser.getBirthday()
                    .equalsIgnoreCase("0000-00-00")) {
                row3UserInfoList.add(new UserProfileRow(getResources()
                        .getString(R.string.profile_birthday)));
            }
            if (mLoginUser.getGeo_address().trim().length() != 0) {
                row3UserInfoList.add(new UserProfileRow(getResources()
                        .getString(R.string.profile_address)));
            }
            if (mLoginUser.getReporting_to().trim().length() != 0) {
                row3UserInfoList.add(new UserProfileRow(getResources()
                        .getString(R.string.profile_supervisor)));
            }
            if (mLoginUser.getCategory().trim().length() != 0) {
                row3UserInfoList.add(new UserProfileRow(getResources()
                        .getString(R.string.profile_category)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return row3UserInfoList;
    }

    /**
     * Values for the user section, in the same order and under the same conditions as the labels
     * from getUserInfoItems.
     */
    private List<UserProfileRow> getUserProfileItems() {
        mUserLabel = mPresenter.getToken();
        List<UserProfileRow> row3UserInfoList = new ArrayList<>();
        try {
            String user_name = mLoginUser.getUsername();
            try {
                if (!user_name.isEmpty()) {
                    // Upper-cases only the first character: "abc" becomes "Abc".
                    user_name = user_name.substring(0, 1).toUpperCase()
                            + user_name.substring(1);
                    row3UserInfoList.add(new UserProfileRow(user_name));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If capitalising fails, the raw name is added instead, so a value row still sits
                // under the user name label.
                row3UserInfoList.add(new UserProfileRow(mLoginUser.getUsername()));
            }
            if (mLoginUser.getDesignation().trim().length() != 0) {
                row3UserInfoList.add(new UserProfileRow(mLoginUser.getDesignation()));
            }

            // Always added, so this value stays paired with the profile_company_name label.
            row3UserInfoList.add(new UserProfileRow(mUserLabel + ""));

            if (mLoginUser.getEmp_code().trim().length() != 0) {
                row3UserInfoList.add(new UserProfileRow(mLoginUser.getEmp_code()));
            }
            String start_time = mLoginUser.getShift_start();
            String end_time = mLoginUser.getShift_end();
            // Joined as "<start> to <end>" from the two formatted halves. This row is added
            // unconditionally, matching the always-present shift timing label.
            String shift_timeing =
                    DateUtils.formatShiftTime(start_time).concat(" to ").concat(DateUtils.formatShiftTime(end_time));
            row3UserInfoList.add(new UserProfileRow(shift_timeing));
            if (mLoginUser.getMobile_no().trim().length() != 0) {
                row3UserInfoList.add(new UserProfileRow(mLoginUser.getMobile_no()));
            }
            if (mLoginUser.getEmail().trim().length() != 0) {
                row3UserInfoList.add(new UserProfileRow(mLoginUser.getEmail()));
            }
            if (mLoginUser.getBirthday().trim().length() != 0 && !mLoginUser.getBirthday()
                    .equalsIgnoreCase("0000-00-00")) {
                row3UserInfoList.add(new UserProfileRow(mLoginUser.getBirthday()));
            }
            if (mLoginUser.getGeo_address().trim().length() != 0) {
                row3UserInfoList.add(new UserProfileRow(mLoginUser.getGeo_address()));
            }
            if (mLoginUser.getReporting_to().trim().length() != 0) {
                row3UserInfoList.add(new UserProfileRow(mLoginUser.getReporting_to()));
            }
            if (mLoginUser.getCategory().trim().length() != 0) {
                row3UserInfoList.add(new UserProfileRow(mLoginUser.getCategory()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return row3UserInfoList;
    }


    /**
     * Three fixed labels whose order matches the three values from getDeviceItems.
     */
    private List<UserProfileRow> getAppInfoItems() {
        List<UserProfileRow> row3DeviceList = new ArrayList<>();
        try {
            row3DeviceList.add(new UserProfileRow(getResources()
                    .getString(R.string.profile_version)));
            row3DeviceList.add(new UserProfileRow(getResources()
                    .getString(R.string.profile_android)));
            row3DeviceList.add(new UserProfileRow(getResources()
                    .getString(R.string.profile_appversion)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return row3DeviceList;
    }

    private List<UserProfileRow> getDeviceItems() {
        List<UserProfileRow> row3DeviceList = new ArrayList<>();
        try {
            // Appending "" turns a null result into the text "null", so each of the three rows is
            // always added.
            row3DeviceList.add(new UserProfileRow(DeviceUtils.getOsRelease() + ""));
            row3DeviceList.add(new UserProfileRow(DeviceUtils.getAndroidVersionName() + ""));
            row3DeviceList.add(new UserProfileRow(DeviceUtils.getVersionName(getApplicationContext()) + ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return row3DeviceList;
    }


    public void setupRecyclerView() {
        try {
            // Loaded first because the argument lists below call the row builders, and they all
            // read mLoginUser.
            mLoginUser = mPresenter.getLoginUser();
            List<RecyclerView.Adapter> mAdapters = new ArrayList<>();

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
            recyclerViewProfile.setLayoutManager(mLayoutManager);
            recyclerViewProfile.setItemAnimator(new DefaultItemAnimator());
            // Fixed size is set because the list's dimensions do not depend on its contents.
            recyclerViewProfile.setHasFixedSize(true);

            // Java evaluates arguments left to right, so getUserInfoItems runs before
            // getUserProfileItems, which is where mUserLabel is refreshed from the token.
            UserProfileRecycleAdapter item1UserProfile = new UserProfileRecycleAdapter(modifyThemeColour,
                    getResources().getString(R.string.header_user_proile_info),
                    getUserInfoItems(), getUserProfileItems(),
                    competent.groove.feetport.utils.IconLists.getProfileIcons(mLoginUser)
            );

            UserProfileRecycleAdapter item2AppDetails = new UserProfileRecycleAdapter(modifyThemeColour,
                    getResources().getString(R.string.header_device_info),
                    getAppInfoItems(), getDeviceItems(), competent.groove.feetport.utils.IconLists.getDefaultIcons());

            try {
                // Sections are added in display order; a failure here leaves the list with no
                // adapter.
                mAdapter = new SectionedRecyclerViewAdapter();
                mAdapter.addSection(item1UserProfile);
                mAdapter.addSection(item2AppDetails);
                recyclerViewProfile.setAdapter(mAdapter);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sets the collapsing toolbar title with its first letter upper-cased ("abc" becomes "Abc").
     * Empty text leaves the title unchanged, and null text throws and is swallowed.
     */
    @Override
    public void showEmail(String text) {
        try {
            Timber.d("title user_name" + text);
            if (text.length() != 0) {
                text = text.substring(0, 1).toUpperCase() + text.substring(1);
                collapsingToolbarLayout.setTitle(text);
                collapsingToolbarLayout.setCollapsedTitleTextColor(modifyThemeColour.getPrimaryColorInt());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the given text against the company's settings into an image URL and loads it into
     * the profile image. Unlike the other callbacks, it has no try/catch, so a failure here
     * propagates to the caller.
     */
    @Override
    public void showName(String text) {
        Timber.d(text);
        String mProfileImage = AzureSasUtils.resolveFileUrl(text, mDataManager.getCompany());
        PicassoHelper.loadImage(mProfileImage, img_profile, this);
    }
}
