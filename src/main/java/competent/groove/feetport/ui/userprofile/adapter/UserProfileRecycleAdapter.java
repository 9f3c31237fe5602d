/*
 * Serves as one section of a sectioned RecyclerView adapter, showing a header text and one row per
 * entry in names. The row at position i takes its value from names and its hint from hints, both
 * at index i. When icons is non-empty, it also takes its icon from icons at index i. The header
 * text and every icon are tinted with the theme's primary dark colour. The lists are held by
 * reference, so later changes to them appear on the next bind.
 */
package competent.groove.feetport.ui.userprofile.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.List;

import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import net.steamcrafted.materialiconlib.MaterialIconView;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

public class UserProfileRecycleAdapter extends StatelessSection {

    List<UserProfileRow> names;
    List<UserProfileRow> hints;
    ArrayList<MaterialDrawableBuilder.IconValue> icons;
    String headerText;
    ModifyThemeColour themeColour;

    public UserProfileRecycleAdapter(ModifyThemeColour themeColour, String headerText,
                                     List<UserProfileRow> hints,
                                     List<UserProfileRow> names,
                                     ArrayList<MaterialDrawableBuilder.IconValue> icons) {
        // The first layout is inflated for the header, the second for each content row.
        super(R.layout.header_layout, R.layout.user_profile_row);

        this.names = names;
        this.hints = hints;
        this.icons = icons;
        this.headerText = headerText;
        this.themeColour = themeColour;
    }

    @Override
    public int getContentItemsTotal() {
        // The row count comes only from names, so hints, and icons when non-empty, must be at
        // least as long; for example, with three names and two hints the third row throws when it
        // is bound.
        return names.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View v) {
        return new HeaderViewHolder(v);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View v) {
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder vh = (HeaderViewHolder) holder;

        vh.text_header.setText(headerText);
        vh.text_header.setTextColor(themeColour.getPrimaryDarkColorInt());
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        try {


            // An empty icons list leaves the icon unset but still colours it; a non-empty list
            // shorter than names throws at this call.
            if(icons.size() > 0){
                ((ItemViewHolder) holder).img_icon.setIcon(icons.get(position));
            }

            ((ItemViewHolder) holder).img_icon.setColor(themeColour.getPrimaryDarkColorInt());

            ((ItemViewHolder) holder).text_name.setText(names.get(position).getValue());

            ((ItemViewHolder) holder).text_hint_label.setText(hints.get(position).getValue());

        }catch (Exception e){
            // Any index or cast failure is printed, and the remaining setters for that row are
            // skipped.
            e.printStackTrace();
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_value)
        TextView text_name;
        @BindView(R.id.img_icon)
        MaterialIconView img_icon;
        @BindView(R.id.liner_row_wrapper)
        LinearLayout liner_row_wrapper;
        @BindView(R.id.text_hint)
        TextView text_hint_label;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.header_id)
        TextView text_header;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
