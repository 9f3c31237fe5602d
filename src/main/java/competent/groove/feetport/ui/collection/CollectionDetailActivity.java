/*
 * Shows the details of one beat plan item: a list of CollectionDetailModel rows and, when the item
 * has images, a paged gallery with previous and next arrows. onCreate themes the toolbar and may
 * block screenshots. setupContent then reads the BeatPlanItem from the intent and passes it to the
 * presenter's prepareModelList. The presenter answers through showCollectionDetails, which fills
 * the list, builds the gallery and sets the titles. imageCount, set there, is what the arrow
 * handler uses to decide when to hide the next arrow.
 */
package competent.groove.feetport.ui.collection;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.collection.adapter.GalleryPagerAdapter;
import competent.groove.feetport.ui.collection.adapter.RecyclerAdapter;
import competent.groove.feetport.ui.collection.view.CollectionDetailView;
import competent.groove.feetport.ui.collection.model.CollectionDetailModel;
import competent.groove.feetport.ui.collection.presenter.CollectionDetailPresenter;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;
import timber.log.Timber;

public class CollectionDetailActivity extends BaseActivity implements CollectionDetailView {

    /**
     * Parcelable item from the launching screen under AppConstants.paramKey; it is null when the
     * extra is absent.
     */
    BeatPlanItem selectedItem;
    RecyclerAdapter recyclerAdapter;
    GalleryPagerAdapter galleryAdapter;
    @Inject
    CollectionDetailPresenter mPresenter;
    @Inject
    DataManager mDataManager;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.gallery_item)
    ViewPager gallery_item;
    @BindView(R.id.btn_previous)
    MaterialIconView btn_previous;
    @BindView(R.id.btn_next)
    MaterialIconView btn_next;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.text_sub_header)
    TextView text_sub_header;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Both arrows route here. Each step moves the gallery one page and then sets the arrows'
     * visibility from the new position.
     */
    @OnClick({R.id.btn_previous, R.id.btn_next})
    void onCLick(View v) {
        try
        {
        switch (v.getId()) {
            case R.id.btn_previous:

                try
                {

                // Stops at page 0: from page 2 it moves to 1, and from page 0 it stays at 0.
                int previousValue = gallery_item.getCurrentItem() > 0 ? (gallery_item.getCurrentItem() - 1) : 0;
                gallery_item.setCurrentItem(previousValue);

                Timber.d("galleryitem " + gallery_item.getCurrentItem() + " imagescounts  " + imageCount);

                    // After a step back there is a page after the current one, so the next arrow
                    // is shown again.
                    if (gallery_item.getCurrentItem() == 0)
                        btn_previous.setVisibility(View.GONE);
                    btn_next.setVisibility(View.VISIBLE);


                } catch (Exception e) {
                    try
                    {
                    e.printStackTrace();
                    }catch (Exception er){
                        er.printStackTrace();
                    }
                }
                break;

            case R.id.btn_next:

                try
                {
                // With 3 images on page 1 this gives 2, which equals imageCount - 1, so the next
                // arrow is then hidden. The branch to 0 is taken only when the current page is at
                // or past imageCount.
                int position = gallery_item.getCurrentItem() < imageCount ? (gallery_item.getCurrentItem() + 1) : 0;
                gallery_item.setCurrentItem(position);

                Timber.d("galleryitem " + gallery_item.getCurrentItem() + " imagescounts  " + imageCount);

                    if (gallery_item.getCurrentItem() == (imageCount - 1))
                        btn_next.setVisibility(View.GONE);
                    btn_previous.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                try
                {
                    e.printStackTrace();
                }catch (Exception er){
                    er.printStackTrace();
                }
            }

                break;
        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Gallery image count from the last showCollectionDetails call. It stays 0 when the item has
     * no images, and then the gallery and both arrows are hidden.
     */
    int imageCount=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_detail);
        // Injection, attachView and ButterKnife.bind all precede setupContent at the end of
        // onCreate, so a presenter reply into showCollectionDetails finds the presenter and views
        // ready.
        activityComponent().inject(this);

        mPresenter.attachView(this);

        ButterKnife.bind(this);

        // Comes first so that getSupportActionBar below refers to this toolbar.
        setSupportActionBar(toolbar);

        try {
            modifyThemeColour.setupToolbarColors(CollectionDetailActivity.this, toolbar);
            modifyThemeColour.applySystemBarColors(CollectionDetailActivity.this);

            // The inner try keeps a failure in the collapsing toolbar colours from skipping the
            // up-arrow setup that follows.
            try {
                // The scrim uses the primary dark colour, while the collapsed title, the up arrow
                // and the gallery arrows use the primary colour.
                collapsing_toolbar.setContentScrimColor(modifyThemeColour.getPrimaryDarkColorInt());
                collapsing_toolbar.setCollapsedTitleTextColor(modifyThemeColour.getPrimaryColorInt());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try
            {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // SRC_ATOP recolours the up arrow while keeping its shape; a missing icon throws and
            // is caught just below.
            toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            try
            {
            e.printStackTrace();
            }catch (Exception e1){
                e1.printStackTrace();
            }
        }

        try
        {
        btn_next.setColor(modifyThemeColour.getPrimaryColorInt());
        btn_previous.setColor(modifyThemeColour.getPrimaryColorInt());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Block screenshots when the company settings ask for it
        try
        {
            // FLAG_SECURE is set only when the app is not pinned and the company's screenshot
            // value equals "1" ignoring case.
            if (!prefsDataManager.isPinned() && mDataManager.getCompany().getIsDeleteScreenShot()!=null && mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {

                try
                {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {

                        getWindow().setFlags(WindowManager.LayoutParams
                                .FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }



        setupContent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();

        try {

            // Stores this screen's key as the sorted-by preference each time the screen returns to
            // the foreground, not only on first start.
            prefsDataManager.setSortedBy(AppConstants.collectionDetailKey);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void setupContent() {
        try {

            // showCollectionDetails clears this indicator on both its success and failure paths.
            showLoading();
            recyclerview.setLayoutManager(new LinearLayoutManager(this));
            // Starts with an empty list so the RecyclerView has an adapter before the data
            // arrives.
            recyclerAdapter = new RecyclerAdapter(CollectionDetailActivity.this, new ArrayList<>());
            recyclerview.setAdapter(recyclerAdapter);


            try {

                selectedItem = getIntent().getParcelableExtra(AppConstants.paramKey);

                mPresenter.prepareModelList(selectedItem);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void showCollectionDetails(ArrayList<CollectionDetailModel> modelList, ArrayList<String> imagesList, ArrayList<String> imageLabels, String toolbarTitle, String headerTitle) {

        try
        {
            // toolbarTitle is lowercased before DeviceUtils.capitalize. A null title throws here
            // and is caught, and the rest of the method still runs.
            collapsing_toolbar.setTitle("" + DeviceUtils.capitalize(toolbarTitle.toLowerCase()));
            text_sub_header.setText(headerTitle);
            }catch (Exception e){
            e.printStackTrace();
        }

        try {
            Timber.d("prepareModelList " + modelList.size());
            Timber.d("prepareModelList imagesList " + modelList.size() + " imagesList  " + imagesList);

            recyclerAdapter.updateItems(modifyThemeColour,modelList);


            // No images hides the gallery and both arrows, and one image hides just the arrows.
            // With more images only next shows, since the pager opens at page 0. For 4 images,
            // imageCount becomes 4 and next hides once page 3 is reached.
            if(imagesList.size()!=0) {

                if(imagesList.size()==1)
                {
                    btn_next.setVisibility(View.GONE);
                    btn_previous.setVisibility(View.GONE);

                }else
                {
                    btn_next.setVisibility(View.VISIBLE);
                    btn_previous.setVisibility(View.GONE);
                }
                imageCount = imagesList.size();
                galleryAdapter = new GalleryPagerAdapter(CollectionDetailActivity.this, imagesList, imageLabels);
                gallery_item.setAdapter(galleryAdapter);

            }else
                {
                gallery_item.setVisibility(View.GONE);
                btn_next.setVisibility(View.GONE);
                btn_previous.setVisibility(View.GONE);
            }

            hideLoading();

        } catch (Exception e) {
            e.printStackTrace();
            // Repeated here so that a failure while filling the views does not leave the indicator
            // showing.
            hideLoading();
        }
    }

}
