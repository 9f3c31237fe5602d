/*
 * Shows an agent's collection forms and beat plans as swipeable tabs, with an empty-state panel
 * when there are none. onCreate injects dependencies, binds views, styles the toolbar, shows the
 * loader and asks the presenter for beat plans. showBeatPlanMeta stores the plans and asks for
 * person collections, and showForms stores the forms and calls populateTabs. So beatPlanMetas must
 * be set before showForms runs. Otherwise populateTabs throws on the null list, its outer catch
 * swallows the error, and only the loader is hidden. Form tabs come before beat plan tabs. An
 * optional "collection" intent extra picks the tab that opens first.
 */
package competent.groove.feetport.ui.beatPlan;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.BeatPlanMeta;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.beatPlan.fragments.BeatFragment;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanSummary;
import competent.groove.feetport.ui.beatPlan.presenter.BeatPresenter;
import competent.groove.feetport.ui.beatPlan.view.BeatFormsView;
import competent.groove.feetport.ui.dashboard.adapter.TabPagerAdapter;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import timber.log.Timber;

public class BeatPlanActivity extends BaseActivity implements BeatFormsView {
  TabPagerAdapter tabAdapter;

  /**
   * Set by showBeatPlanMeta and read by populateTabs; it stays null until the presenter delivers
   * the plans.
   */
  ArrayList<BeatPlanMeta> beatPlanMetas;

  /**
   * Set by showForms just before populateTabs builds the tabs from it.
   */
  ArrayList<FormsMetaData> formsMetaDatas;

  @Inject DataManager mDataManager;

  @Inject PrefsDataManager prefsDataManager;

  @BindView(R.id.toolbar) public Toolbar toolbar;

  @BindView(R.id.tabs) public TabLayout tabLayout;

  @BindView(R.id.viewpager) public ViewPager viewPager;

  @BindView(R.id.cordinator_layout) public CoordinatorLayout cordinator_layout;

  @BindView(R.id.frame_layout) public FrameLayout frame_layout;

  @Inject BeatPresenter mPresenter;

  @BindView(R.id.lnr_wrapper_empty_screens) LinearLayout lnr_empty_wrapper;

  @BindView(R.id.text_empty_sub_title) TextView text_empty_subtitle;

  @BindView(R.id.ic_empty_image) ImageView ic_empty_image;

  @BindView(R.id.text_empty_title) TextView text_empty_title;

  @Inject ModifyThemeColour modifyThemeColour;

  /**
   * Builds one BeatPlanSummary per form and then one per beat plan, adds a fragment per summary
   * and chooses the starting tab. Every failure inside is caught and logged, and the loader is
   * hidden at the end in all cases.
   */
  public void populateTabs() {
    try {
      ArrayList<BeatPlanSummary> summaries = new ArrayList<>();
      tabAdapter = new TabPagerAdapter(getSupportFragmentManager());

      Timber.d("beatPlanassigned size ******  " + beatPlanMetas.size());
      Timber.d("beatPlanassigned size ******  " + formsMetaDatas.size());

      try {
        // With both lists empty the empty panel is shown, but the method still goes on and builds
        // an adapter with no pages.
        if (beatPlanMetas.size() == 0 && formsMetaDatas.size() == 0) {
          showEmptyState();
        } else {
          lnr_empty_wrapper.setVisibility(View.GONE);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      String collectionCanonical_name;
      try {
        // getStringExtra returns null when the extra is absent, so with no extra the match key is
        // "", which matches only an empty canonical name or collection.
        if (getIntent().getStringExtra("collection") != null) {
          Timber.d(
              "prepareSearchMetaData ids intent actiivty 222 iff " + AppConstants.emptyString);
          Timber.d(
              "prepareSearchMetaData ids intent  activity 111 iff "
                  + getIntent().getStringExtra("collection"));
          collectionCanonical_name = getIntent().getStringExtra("collection");
        } else {
          collectionCanonical_name = "";
        }
      } catch (Exception e) {
        e.printStackTrace();
        collectionCanonical_name = "";
      }
      int selected_tab = 0;
      // jk ends up holding the number of forms, which is the offset of the first beat plan tab. It
      // is assigned only inside the form loop, so with no forms it stays 0, which is still the
      // right offset.
      int jk = 0;

      // Form tabs come first; beat plan tabs are placed after them
      int cc = 0;
      while (cc < formsMetaDatas.size()) {
        try {
          jk = formsMetaDatas.size();
        } catch (Exception e) {
          e.printStackTrace();
        }

        try {
          Timber.d("collection  " + formsMetaDatas.get(cc) + "   k  " + cc);
          // A later match overwrites an earlier one, so the last form whose name matches wins. A
          // null canonical name throws here, the error is caught, and that form simply can't be
          // preselected.
          if (formsMetaDatas.get(cc).getCanonical_name().equalsIgnoreCase(collectionCanonical_name))
            selected_tab = cc;
        } catch (Exception e) {
          e.printStackTrace();
        }

        // Summary fields are reused: routeName holds the match key, beatName marks the source as
        // "collection" or "beat_plan", territoryName becomes the tab title, and visitCount is the
        // index within its own list. So the first form and the first beat plan both get visitCount
        // 0.
        BeatPlanSummary summary = new BeatPlanSummary();
        summary.setRouteName(formsMetaDatas.get(cc).getCanonical_name());
        summary.setBeatName("collection");
        summary.setTerritoryName(formsMetaDatas.get(cc).getForm_name());
        summary.setVisitCount(cc);
        summary.setStatusText("");

        try {
          // The title is the first assigned activity's value. An empty list throws, the error is
          // caught and the title stays unset; a null value becomes the text "null" through the
          // string concatenation.
          summary.setTitle(
              "" + formsMetaDatas.get(cc).getAssigned_activities().get(0).getValue());
        } catch (Exception e) {
          e.printStackTrace();
        }

        try {
          List<String> items = new ArrayList<>();
          // If getAssigned_activities() is null, the loop throws before setItems and the summary
          // keeps no items.
          for (int i2 = 0; i2 < formsMetaDatas.get(cc).getAssigned_activities().size(); i2++) {
            items.add("" + formsMetaDatas.get(cc).getAssigned_activities().get(i2).getValue());
          }
          summary.setItems(items);
        } catch (Exception e) {
          e.printStackTrace();
        }

        summary.setSubtitle("");
        summaries.add(summary);
        cc++;
      }

      for (int i = 0; i < beatPlanMetas.size(); i++) {
        // collection
        try {
          Timber.d(
              "getCollection beatPlanMeta.get(i).getCollection()   "
                  + beatPlanMetas.get(i).getCollection());

          Timber.d(
              "getCollection beatPlanMeta.get(i).collection_canonical_name()   "
                  + collectionCanonical_name);
          // Beat plan tabs follow the forms, so the tab index is i + jk. For example, with 3 forms
          // and a match on the second beat plan (i = 1), selected_tab is 1 + 3 = 4.
          if (beatPlanMetas.get(i).getCollection().equalsIgnoreCase(collectionCanonical_name))
            selected_tab = i + jk;
        } catch (Exception e) {
          e.printStackTrace();
        }
        BeatPlanSummary summary = new BeatPlanSummary();
        summary.setRouteName(beatPlanMetas.get(i).getCollection());
        summary.setBeatName("beat_plan");
        summary.setTerritoryName(beatPlanMetas.get(i).getBeat_name());
        summary.setStatusText(beatPlanMetas.get(i).getAuto_id());
        summary.setTitle(beatPlanMetas.get(i).getActivity());
        summary.setSubtitle(beatPlanMetas.get(i).getRestrict_type());
        summary.setVisitCount(i);
        summaries.add(summary);
      }

      // Every fragment gets the same full lists and the whole summary list. The tab title is the
      // form name for form tabs or the beat name for beat plan tabs.
      for (int i = 0; i < summaries.size(); i++) {
        tabAdapter.addFragment(
            BeatFragment.newInstance(beatPlanMetas, formsMetaDatas, summaries),
            summaries.get(i).getTerritoryName(),
            "");
      }

      setupViewPager(viewPager);
      // Taken together, the branches show the tab strip exactly when forms plus beat plans number
      // two or more. For example, (1 plan, 1 form) reaches the final else and is shown, while (1,
      // 0), (0, 1) and (0, 0) are hidden.
      if (beatPlanMetas.size() > 1) {
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(View.VISIBLE);
      } else if (formsMetaDatas.size() > 1) {
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(View.VISIBLE);
      } else if (beatPlanMetas.size() == 1 && formsMetaDatas.size() == 0) {
        tabLayout.setVisibility(View.GONE);
      } else if (formsMetaDatas.size() == 1 && beatPlanMetas.size() == 0) {
        tabLayout.setVisibility(View.GONE);
      } else if (beatPlanMetas.size() == 0 && formsMetaDatas.size() == 0) {
        tabLayout.setVisibility(View.GONE);
      } else {
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(View.VISIBLE);
      }

      try {
        Timber.d("getCollection selected_tab   " + selected_tab);
        // With no pages the adapter is empty and the index stays 0.
        viewPager.setCurrentItem(selected_tab);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Kept outside the outer try, so the loader is dismissed even when building the tabs fails.
    try {
      hideLoading();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void showEmptyState() {
    try {
      lnr_empty_wrapper.setVisibility(View.VISIBLE);
      ic_empty_image.setImageResource(R.drawable.ic_empty_beat_plan);
      text_empty_title.setText(getResources().getString(R.string.empty_title_beatplan));
      text_empty_subtitle.setText(getResources().getString(R.string.empty_sub_title_beatplan));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void setupViewPager(ViewPager viewPager) {
    // Keeps one page on each side of the current tab alive.
    viewPager.setOffscreenPageLimit(1);
    viewPager.setAdapter(tabAdapter);
  }

  @Override
  public void showForms(ArrayList<FormsMetaData> formsMetaData) {
    try {
      // The forms must be stored before populateTabs, which reads this field.
      this.formsMetaDatas = formsMetaData;
      populateTabs();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showBeatPlanMeta(ArrayList<BeatPlanMeta> beatPlanMeta) {
    try {
      Timber.d("beatPlanMeta getBeatPlanMetaData  " + beatPlanMeta);
      this.beatPlanMetas = beatPlanMeta;
      // The next load is chained from here. If this throws, populateTabs never runs, so the catch
      // hides the loader itself.
      mPresenter.loadPersonCollection();
    } catch (Exception e) {
      e.printStackTrace();
      hideLoading();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      setContentView(R.layout.activity_beat_plan);
      // Injection must come before attachView, because mPresenter is null until then.
      // ButterKnife.bind comes after setContentView, so the bound views exist.
      activityComponent().inject(this);
      mPresenter.attachView(this);
      ButterKnife.bind(this);
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setTitle("" + getResources().getString(R.string.text_collection_customer));
      try {
        try {
          // Theme styling sits in its own try blocks, so a failure here doesn't stop the loading
          // steps that follow.
          modifyThemeColour.setupToolbarColors(this, toolbar);
          modifyThemeColour.applySystemBarColors(this);
          modifyThemeColour.applyTabColors(tabLayout);
          try {
            // getNavigationIcon can return null, and the resulting exception is caught here.
            toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
          } catch (Exception e) {
            e.printStackTrace();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      mPresenter.saveValue("list");
      // The loader shown here is hidden by populateTabs, or by the catch in showBeatPlanMeta.
      showLoading();
      mPresenter.loadBeatPlans();
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      // Kept outside the setup try, so it runs even when setup fails. FLAG_SECURE blocks
      // screenshots of this window and is set only when the app is not pinned and the company's
      // delete-screenshot setting is "1".
      if (!prefsDataManager.isPinned()) {
        try {
          if (mDataManager.getCompany().getIsDeleteScreenShot()!=null && mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
            try {
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                getWindow()
                        .setFlags(
                                WindowManager.LayoutParams.FLAG_SECURE,
                                WindowManager.LayoutParams.FLAG_SECURE);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Home closes the activity, but the item is still passed to the superclass.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onResume() {
    super.onResume();
    Timber.d("switchContent model onResumeBeatPlan  ");
    try {
      // Runs on every resume, so the sort key is reset to the beat plan key each time this screen
      // comes back.
      prefsDataManager.setSortedBy(AppConstants.beatPlanKey);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
