/*
 * Shows one image page per thumbnail URL in a ViewPager. The constructor keeps the activity, both
 * URL lists and a layout inflater. instantiateItem inflates gallery_pager_item, loads the
 * thumbnail with its progress bar through PicassoHelper, adds the page to the container and sets a
 * tap that opens the camera ImageView screen. The two lists are paired by index, and destroyItem
 * and isViewFromObject cast each page to LinearLayout, so the layout's root must be one.
 */
package competent.groove.feetport.ui.collection.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import competent.groove.feetport.R;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.image.PicassoHelper;

import java.util.ArrayList;

/**
 * Pager adapter showing gallery images
 */
public class GalleryPagerAdapter extends PagerAdapter {
    Activity activity;
    LayoutInflater inflater;
    /**
     * The constructor replaces this list, and its size sets the page count, so fullImageUrls needs
     * an entry for every index it has.
     */
    ArrayList<String> thumbnailUrls = new ArrayList<String>();
    ArrayList<String> fullImageUrls = new ArrayList<String>();

    public GalleryPagerAdapter(Activity activity, ArrayList<String> thumbnailUrls, ArrayList<String> fullImageUrls) {
        this.activity = activity;
        this.thumbnailUrls = thumbnailUrls;
        this.fullImageUrls = fullImageUrls;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned for this position.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        return thumbnailUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ImageView imageView;
        ProgressBar progressBar;
        // If any later step throws, the error is printed and this view is still returned, possibly
        // without having been added to the container.
        View itemView = inflater.inflate(R.layout.gallery_pager_item, container, false);
        try {
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.loding_img_progress);
            // The "" + prefix turns a null entry into the text "null" instead of passing null on.
            PicassoHelper.loadImageWithProgress("" + thumbnailUrls.get(position), imageView, progressBar, activity);
            container.addView(itemView);
            imageView.setOnClickListener((View.OnClickListener) v -> {
                try {
                    // The tapped page's thumbnail URL goes under paramKey and its full-size URL
                    // under param1Key. If fullImageUrls is shorter than thumbnailUrls, the lookup
                    // throws, the error is printed and no screen opens.
                    Intent objIntent = new Intent(activity, competent.groove.feetport.ui.camera.ImageView.class);
                    objIntent.putExtra(AppConstants.paramKey, "" + thumbnailUrls.get(position));
                    objIntent.putExtra(AppConstants.param1Key, "" + fullImageUrls.get(position));
                    activity.startActivity(objIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return itemView;
    }

}
