/*
 * A ViewPager adapter that shows one image page per HomeItems entry, loaded with Picasso from the
 * item's image. It starts with an empty list, and setItems swaps in a new list and notifies the
 * pager. instantiateItem adds the inflated page to the container and returns the page view as its
 * key. isViewFromObject then compares that key by identity, and destroyItem removes it.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.HomeItems;

import java.util.ArrayList;
import java.util.List;

public class HomeSliderAdapter extends PagerAdapter {
    private Context context;
    private List<HomeItems> homeItems;

    public HomeSliderAdapter(Context context) {
        this.context    = context;
        // Starts empty, so getCount returns 0 until setItems is called.
        homeItems  = new ArrayList<>();
    }
    @Override
    public int getCount() {
        return homeItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_builder_slider, container, false);
        ImageView imageView = view.findViewById(R.id.imgHomeBuild);
        // The image loads asynchronously, so the page is shown before its image arrives.
        Picasso.with(context)
                .load(homeItems.get(position).realmGet$image())
                .into(imageView);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
    public void setItems (List<HomeItems> items){
        // The caller's list is stored, not copied.
        this.homeItems = items;
        // Notifying makes the pager read getCount again and rebuild its pages.
        notifyDataSetChanged();
    }
}
