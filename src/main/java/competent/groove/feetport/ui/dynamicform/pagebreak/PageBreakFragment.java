/*
 * Shows the page breaks of a dynamic form as one page inside the host TaskDynamicForm pager. The
 * list is requested from the injected PageBreakPresenter and arrives through the PageBreakView
 * callback displayPageBreaks. Loading starts from onCreateView, setUserVisibleHint or onResume,
 * but onCreateView and onResume start it only after the fragment has been reported visible.
 * Tapping an entry saves the chosen index through the presenter and opens PageFormActivity with
 * the entry's origin, index and position plus two values from the fragment's own arguments. The
 * next button moves the host pager forward by one page.
 */
package competent.groove.feetport.ui.dynamicform.pagebreak;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.PageBreakInfo;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.pagebreak.adapter.PageBreakAdapter;
import competent.groove.feetport.ui.dynamicform.pagebreak.listener.PageClickListener;
import competent.groove.feetport.ui.dynamicform.pagebreak.presenter.PageBreakPresenter;
import competent.groove.feetport.ui.dynamicform.pagebreak.view.PageBreakView;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import io.realm.RealmList;

import javax.inject.Inject;
import timber.log.Timber;

public class PageBreakFragment extends BaseFragment implements FormCallback,PageBreakView {


    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    PageBreakPresenter mPresenter;
    @Inject
    TaskData taskData;
    @Inject
    DataManager dataManager;
    @Inject
    PrefsDataManager prefsDataManager;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.fabNext)
    FloatingActionButton fabNext;

    @BindView(R.id.fabPrevious)
    FloatingActionButton fabPrevious;
    TaskDynamicForm taskDynamicForm;

    /**
     * Set from setUserVisibleHint. onCreateView and onResume load the list only when this is true, so a fragment never reported
     * visible shows an empty list.
     */
    private boolean pageBreakVisible = false;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public PageBreakFragment(){

    }

    @Override
    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_break, container, false);
        // Injection and binding must come before attachView and the code below, which read
        // mPresenter, modifyThemeColour and the bound views.
        activityComponent().inject(this);
        ButterKnife.bind(this, view);
        mPresenter.attachView(this);
        try {
            // If the host is not a TaskDynamicForm, the cast throws, the exception is only
            // printed, and taskDynamicForm stays null.
            taskDynamicForm = (TaskDynamicForm) requireActivity();
        }
        catch (Exception e){e.printStackTrace();}
        // On first creation setUserVisibleHint can run while getView() is still null and skip
        // loading, so this check performs the load it skipped.
        if (pageBreakVisible){

            initRecyclerView();
        }
        try {
            // setBackgroundTintList exists only from API 21, so older devices keep the default
            // button colours.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fabNext.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryDarkColorInt()));
                fabPrevious.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryDarkColorInt()));
            }

            fabNext.setImageDrawable(getTintedIconicsDrawable("arrow_forward",modifyThemeColour.getPrimaryColor()));
            fabNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Move the host form's pager to the next page
                    taskDynamicForm.viewPager.setCurrentItem(taskDynamicForm.viewPager.getCurrentItem()+1);
                }
            });

        }catch (Exception e){e.printStackTrace();}
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        try {

            // Stored before the view check, so onCreateView can still load the list later if the view does
            // not exist yet.
            this.pageBreakVisible = visible;

            // Reload the list whenever the view already exists
            if (getView()!=null){
                initRecyclerView();
            }

        }catch (Exception e){e.printStackTrace();}

    }
        @Override
    public void onResume() {
        super.onResume();

            try {
                // Runs on every resume while the page is visible, so returning from
                // PageFormActivity reloads the list.
                Timber.d("onResume pageBreak " + pageBreakVisible);
                if (pageBreakVisible) {
                    initRecyclerView();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }

    /**
     * Replaced by a new adapter on every displayPageBreaks call that passes the checks below.
     */
    PageBreakAdapter pageBreakAdapter;

    @Override
    public void displayPageBreaks(RealmList<PageBreakInfo> pageBreakInfo) {
        try {
            // A null, invalid, not yet loaded or empty list is ignored, and the RecyclerView keeps
            // the adapter it already had.
            if (pageBreakInfo!=null&&pageBreakInfo.isValid()&&(pageBreakInfo.isLoaded()==true)&&pageBreakInfo.size()!=0) {

            // The stage and mHere flag come from TaskData, and three values are read from
            // PrefsDataManager at this moment, so preference changes reach the list only on the
            // next load.
            pageBreakAdapter = new PageBreakAdapter(getActivity(),taskData.getStage(),taskData.isMHereEnabled(),dataManager,prefsDataManager.getLastSyncTime(),prefsDataManager.getRetryCount(),prefsDataManager.getOrganization(),pageBreakInfo,new PageClickListener() {
                @Override
                public void onPageSelected(String origin,int index,int position) {
                    try{
                        Timber.d("start_index index ******  "+index  );
                        Timber.d("start_index position ******  "+position  );

                        // The index is saved as its decimal text before the activity starts, for
                        // example index 3 is saved as "3".
                        mPresenter.savePageBreak(""+index);

                        Intent intent = new Intent(getActivity(), PageFormActivity.class);

                        // PageFormActivity reads these three keys back: paramKey becomes its
                        // toolbar title, and param1Key and param2Key become its start index and
                        // position, each defaulting to 0.
                        intent.putExtra(AppConstants.paramKey,""+origin);
                        intent.putExtra(AppConstants.param1Key,index);
                        intent.putExtra(AppConstants.param2Key,position);
                        // isOnline and taskData are copied from the Bundle returned by getArguments(); a
                        // missing isOnline is sent as false.
                        intent.putExtra("isOnline",getArguments().getBoolean("isOnline", false));
                        intent.putExtra("taskData",getArguments().getString("taskData"));
                        startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            recyclerview.setAdapter(pageBreakAdapter);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets a new vertical LinearLayoutManager and asks the presenter to load. Rows appear only
     * when displayPageBreaks installs an adapter, and any exception thrown here is printed and
     * dropped.
     */
    private void initRecyclerView(){
        try {
        Timber.d("Pagebreakfg init");
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            mPresenter.loadPageBreaks();
        }catch (Exception e){

            try {
                e.printStackTrace();
            }
            catch (Exception e2){e2.printStackTrace();}
        }
    }
}
