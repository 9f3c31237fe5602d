/*
 * Builds a screen from one stored dynamic home screen, chosen by the "index" argument. It uses
 * only the first menu of that screen: a header card whose visibility, label and colours come from
 * that menu, then one gradient card per body item, appended to the parent layout in list order.
 * Views are bound and dependencies injected at the start of onCreateView, before any of them are
 * used.
 */
package competent.groove.feetport.icici;

import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.DynamicHomeScreen;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.DynamicHomeScreenBody;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.DynamicHomeScreenMenu;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;


import javax.inject.Inject;

public class DynamicFragment extends BaseFragment {
    View rootView;
    @BindView(R.id.headerTv)
    TextView headerTv;
    @BindView(R.id.headerCv)
    CardView headerCv;
    @BindView(R.id.parent)
    LinearLayout parent;


    @Inject
    DataManager dataManager;
    @Inject
    ModifyThemeColour modifyThemeColour;

    /**
     * Position into dataManager.getDynamicHomeScreens(); read from the arguments in onCreate.
     */
    private int index;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When getArguments() returns null, index keeps its default of 0.
        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dynamic, container, false);
        // Binding comes first, because the header and parent views are written below.
        ButterKnife.bind(this, rootView);
        // Injection has to come before the dataManager and modifyThemeColour calls that follow, or
        // those fields would still be null.
        getActivityComponent().inject(this);
        DynamicHomeScreen model = dataManager.getDynamicHomeScreens().get(index);
        // With a null or empty menu list, the inflated layout is returned with nothing filled in.
        if (model.realmGet$menu() != null && !model.realmGet$menu().isEmpty()) {
            DynamicHomeScreenMenu menu = model.realmGet$menu().get(0);
            // Label and colours are set even when is_header is false; the card is just hidden
            // then.
            headerCv.setVisibility(menu.realmGet$is_header() ? View.VISIBLE : View.GONE);
            headerTv.setText(menu.realmGet$header_label());
            headerTv.setTextColor(modifyThemeColour.parseHexColor(menu.realmGet$color()));
            headerCv.setCardBackgroundColor(modifyThemeColour.parseHexColor(menu.realmGet$bg_color()));
            if (menu.realmGet$body() != null && !menu.realmGet$body().isEmpty()) {
                // One LayoutParams instance is shared by every card; the bottom margin of 8 is in
                // pixels, not dp.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                layoutParams.setMargins(0, 0, 0, 8);

                for (DynamicHomeScreenBody item : menu.realmGet$body()) {
                    // Inflating with a null root ignores the layout's own root params, which is
                    // why params are set on the next line.
                    CardView cardView = (CardView) LayoutInflater.from(getActivity()).inflate(R.layout.dynamiccard, null);
                    cardView.setLayoutParams(layoutParams);
                    // The gradient runs from top-left (grad_1) to bottom-right (grad_2) and
                    // replaces the card's background; the corner radius of 12 is in pixels.
                    GradientDrawable gradientDrawable = new GradientDrawable(
                            GradientDrawable.Orientation.TL_BR, new int[]{modifyThemeColour.parseHexColor(item.realmGet$card_layout().realmGet$bg_color_grad_1())
                            , modifyThemeColour.parseHexColor(item.realmGet$card_layout().realmGet$bg_color_grad_2())
                    });
                    gradientDrawable.setCornerRadius(12);
                    cardView.setBackground(gradientDrawable);
                    TextView payunbilledtv = (TextView) cardView.findViewById(R.id.moreTv);
                    payunbilledtv.setTextColor(modifyThemeColour.parseHexColor(item.realmGet$card_layout().realmGet$button_text_color()));
                    payunbilledtv.setText(item.realmGet$card_layout().realmGet$more_button_label());
                    // SRC_ATOP tints the button's existing background drawable with
                    // button_bg_color while keeping that drawable's shape.
                    payunbilledtv.getBackground().setColorFilter(modifyThemeColour.parseHexColor(item.realmGet$card_layout().realmGet$button_bg_color()), PorterDuff.Mode.SRC_ATOP);
                    parent.addView(cardView);

                }
            }
        }
        return rootView;
    }
}
