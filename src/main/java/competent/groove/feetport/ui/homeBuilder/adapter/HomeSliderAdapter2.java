/*
 * Feeds a ViewPager with one slide page per HomeItems entry. The page count follows the list
 * passed to setItems, and setSliderLayout supplies one shared HomeSliderLayout whose colours and
 * date position style every page; both setters call notifyDataSetChanged so the pager rebuilds its
 * pages. instantiateItem inflates a page, loads its image with Glide (as a GIF when the item is
 * flagged), fills in the date and text, and wires a click that opens the item's shortcut. Each
 * page's key object is the page view itself, so isViewFromObject compares by identity and
 * destroyItem only detaches the view.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.HomeItems;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.HomeSliderLayout;
import competent.groove.feetport.ui.dashboard.ModulesConfigPresenter;
import competent.groove.feetport.ui.homeBuilder.shortcuts.ShortcutLauncher;
import competent.groove.feetport.ui.manuals.WebViewActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public class HomeSliderAdapter2 extends PagerAdapter {

    private Context context;
    private ModifyThemeColour themeColour;
    /**
     * Starts empty so getCount returns 0 before setItems is called; setItems keeps the caller's
     * list reference rather than a copy.
     */
    private List<HomeItems> items;
    /**
     * Shared style for all pages. instantiateItem reads it outside any try block when it picks the
     * date position, so setSliderLayout has to run before the pager builds its pages.
     */
    private HomeSliderLayout sliderLayout;
    private ModulesConfigPresenter presenter;
    private DataManager dataManager;

    public HomeSliderAdapter2(Context context, ModifyThemeColour themeColour, DataManager dataManager, ModulesConfigPresenter presenter) {
        this.context = context;
        this.themeColour = themeColour;
        this.items = new ArrayList<>();
        this.presenter = presenter;
        this.dataManager = dataManager;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position,
                            @NonNull Object object) {
        // The object is the view that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated with attachToRoot false; the view is added to the container at the end of
        // instantiateItem.
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_home_builder_slider, container, false);

        ImageView imageView = itemView.findViewById(R.id.imgHomeBuild);
        TextView description = itemView.findViewById(R.id.txtDescription);
        TextView txtDateRight = itemView.findViewById(R.id.txtDateRight);
        TextView txtDateLeft = itemView.findViewById(R.id.txtDateLeft);

        // If the flag is null, or reading it throws, the page takes the static-image path.
        Boolean isGif = false;
        try {
            if (items.get(position).realmGet$is_gif() != null) {
                isGif = items.get(position).realmGet$is_gif();
            }
        }catch (Exception e) {
            isGif = false;
        }
        if (isGif) {
            RequestBuilder<GifDrawable> builder = Glide.with(context).asGif();
            // A GIF URL is passed through AzureSasUtils with the company from DataManager before
            // loading. The static branch below loads the stored image value as it is.
            builder.load(AzureSasUtils.resolveFileUrl(items.get(position).realmGet$image(), dataManager.getCompany()));
            builder.into(imageView);
        } else {
            Glide.with(context).load(items.get(position).realmGet$image()).into(imageView);
        }
        try {
            // Colour parsing failures are caught and logged, so the page still renders with the
            // colours from the layout file.
            txtDateRight.setTextColor(themeColour.parseColorOrDefault(sliderLayout.realmGet$date_color()));
            txtDateLeft.setTextColor(themeColour.parseColorOrDefault(sliderLayout.realmGet$date_color()));
        }catch (Exception e) {
            e.printStackTrace();
        }

        Timber.d("Silder date : " + items.get(position).realmGet$date());
        txtDateRight.setText(items.get(position).realmGet$date());
        txtDateLeft.setText(items.get(position).realmGet$date());

        // Only TOP_LEFT and TOP_RIGHT choose one of the two date views. For any other value, both
        // views keep the visibility set in the layout file.
        if ("TOP_LEFT".equals(sliderLayout.realmGet$date_position())) {
            txtDateLeft.setVisibility(View.VISIBLE);
            txtDateRight.setVisibility(View.GONE);
        } else if ("TOP_RIGHT".equals(sliderLayout.realmGet$date_position())) {
            txtDateLeft.setVisibility(View.GONE);
            txtDateRight.setVisibility(View.VISIBLE);
        }

        description.setText(items.get(position).realmGet$text());
        description.setTextColor(themeColour.parseColorOrDefault(sliderLayout.realmGet$text_color()));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no shortcut, the click does nothing. If the shortcut has a link, it opens
                // in WebViewActivity when open_in is "webview" in any letter case, and otherwise
                // goes to the system as an ACTION_VIEW intent. A shortcut without a link goes to
                // ShortcutLauncher along with the presenter.
                if (items.get(position).realmGet$shortcut() != null) {
                    if (items.get(position).realmGet$shortcut().realmGet$link() != null) {
                        if ("webview".equalsIgnoreCase(items.get(position).realmGet$shortcut().realmGet$open_in())) {
                            Intent intent = new Intent(context, WebViewActivity.class);
                            // The web view is titled with the app name and has isTitleChange set;
                            // the link is sent under AppConstants.paramKey.
                            intent.putExtra("title", context.getResources().getString(R.string.app_name));
                            intent.putExtra("isTitleChange", true);
                            intent.putExtra(AppConstants.paramKey, items.get(position).realmGet$shortcut().realmGet$link());
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(items.get(position).realmGet$shortcut().realmGet$link()));
                            context.startActivity(intent);
                        }
                    } else {
                        ShortcutLauncher.openShortcut(context, items.get(position).realmGet$shortcut(), presenter);
                    }
                }
            }
        });
        // The pager needs the view attached to the container and returned as the key that
        // isViewFromObject matches.
        container.addView(itemView);
        return itemView;
    }

    public void setItems(List<HomeItems> items2) {
        this.items = items2;
        notifyDataSetChanged();
    }

    public void setSliderLayout(HomeSliderLayout sliderLayout) {
        this.sliderLayout = sliderLayout;
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

}
