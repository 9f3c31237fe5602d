/*
 * Shows a customer's timeline list inside CustomerDetailActivity. onCreateView inflates the
 * layout, injects dependencies and attaches this fragment to the presenters. It then binds the
 * views and sets up the host activity's floating button. Finally it reads the customer record from
 * the activity intent and asks mPresenter to load data. showTimeline, the TimelineView callback,
 * fills the adapter and shows an empty-state panel when the list has no rows. Most steps sit in
 * try/catch blocks, so a failure is printed and the fragment still returns its view.
 */
package competent.groove.feetport.ui.collection.fragments;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.collection.CustomerDetailActivity;
import competent.groove.feetport.ui.collection.adapter.TimelineAdapter;
import competent.groove.feetport.ui.collection.view.TimelineView;
import competent.groove.feetport.ui.collection.model.TimelineViewModel;
import competent.groove.feetport.ui.collection.presenter.TimelinePresenter;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class CustomerTimelineFragment extends BaseFragment implements TimelineView {
  @BindView(R.id.recyclerview)
  RecyclerView recyclerView;
  @BindView(R.id.lnr_wrapper_empty_screens)
  LinearLayout lnr_empty_wrapper;
  @BindView(R.id.ic_empty_image)
  ImageView ic_empty_image;
  @BindView(R.id.text_empty_title)
  TextView text_empty_title;
  @BindView(R.id.text_empty_sub_title)
  TextView text_empty_subtitle;
  /**
   * Created in onCreateView; showTimeline uses it, so results arriving before the view exists fail
   * and are only printed.
   */
  TimelineAdapter adapter;
  /**
   * Customer record read from the host intent under AppConstants.paramKey; if it is absent, the
   * load call dereferences null, the exception is caught and nothing loads.
   */
  BeatPlanItem dataModel;

  @Inject
  DataManager dataManager;

  @Inject
  ModifyThemeColour modifyThemeColour;

  /**
   * Both presenter fields come from the same provider and both are attached to this view, but only
   * mPresenter is asked to load data.
   */
  @Inject
  TimelinePresenter timelinePresenter;

  @Inject
  PrefsDataManager prefsDataManager;

  @Inject
  TimelinePresenter mPresenter;


  /**
   * Called only when the adapter reports zero items; it shows the timeline image and title and
   * blanks the subtitle.
   */
  private void showEmptyState() {
    try {
      lnr_empty_wrapper.setVisibility(
          View.VISIBLE);
      ic_empty_image.setImageResource(R.drawable.ic_empty_timeline);
      text_empty_title.setText(getResources().getString(R.string.empty_title_calendar));
      text_empty_subtitle.setText("");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.layout_customer_info, container, false);
    // Injection must come before the attach calls, since both presenter fields are null until
    // inject runs.
    getActivityComponent().inject(this);
    timelinePresenter.attachTimelineView(this);
    mPresenter.attachTimelineView(this);
    ButterKnife.bind(this,rootView);
    try {
      final CustomerDetailActivity hostActivity=(CustomerDetailActivity)getActivity();
      // Below Lollipop the whole button setup is skipped, because setBackgroundTintList needs API
      // 21.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        hostActivity.fab_icon.setBackgroundTintList(
            ColorStateList.valueOf(modifyThemeColour.getFabColor()));
        // A new drawable from the constant state, then mutate, lets the colour filter change this
        // copy only, not other users of ic_plus_white.
        Drawable drawable = getActivity().getResources()
            .getDrawable(R.drawable.ic_plus_white)
            .getConstantState()
            .newDrawable();
        // MULTIPLY on a white icon gives the filter colour itself: each channel 255 times c
        // divided by 255 is c.
        drawable.mutate()
            .setColorFilter(modifyThemeColour.getFabIconColor(), PorterDuff.Mode.MULTIPLY);
        hostActivity.fab_icon.setImageDrawable(drawable);
        hostActivity.fab_icon.setVisibility(View.VISIBLE); // the Others tab hides it
        hostActivity.fab_icon.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            try{
              // The click is routed to the host with the "task_tab" tag; any exception from the
              // host is printed and swallowed.
              hostActivity.onFabClicked("task_tab");
            }catch (Exception e){
              e.printStackTrace();
            }

          }
        });
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
      adapter = new TimelineAdapter(getActivity());
      recyclerView.setAdapter(adapter);
      try {
        dataModel = getActivity().getIntent().getParcelableExtra(AppConstants.paramKey);
        Timber.d("CustomerTimelineFragment dataModel  " + dataModel);
        // The values are turned into strings with ""+, so a null status or priority is sent as the
        // text "null" rather than failing.
        mPresenter.loadLinkedData(""+dataModel.getCustomerId(), ""+dataModel.getStatusText(), ""+dataModel.getPriorityOne());

      } catch (Exception e) {
        e.printStackTrace();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return rootView;
  }



  @Override public void showTimeline(ArrayList<TimelineViewModel> results) {
    try {
      adapter.setTimelines(modifyThemeColour, results, prefsDataManager, dataManager);
      try {

        // The count is read back from the adapter after setTimelines, so an empty result list
        // shows the empty-state panel.
        if (recyclerView.getAdapter().getItemCount() == 0) {

          showEmptyState();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
