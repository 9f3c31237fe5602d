/*
 * Runs when ButterKnife.bind is called in the chip filter holder's constructor, and fills that
 * holder's four view fields: the tags layout, the title, a Material chip group and the custom
 * chips layout. Each is found by id and type-checked in the row view, and a missing one throws.
 * The holder's chip listener is attached only after these fields are set.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;

import competent.groove.feetport.R;
import competent.groove.feetport.utils.chips.ChipsLayout;

import okqapps.com.tagslayout.TagsLayout;

public class FilterAdapter$FilterChipViewHolder_ViewBinding implements Unbinder {
    public FilterAdapter$FilterChipViewHolder_ViewBinding(FilterAdapter.FilterChipViewHolder filterChipViewHolder, View view) {
        filterChipViewHolder.tagsLayout = Utils.findRequiredViewAsType(view, R.id.tagsLayout, "field 'tagsLayout'", TagsLayout.class);
        filterChipViewHolder.txtFilterTitle = Utils.findRequiredViewAsType(view, R.id.txtFilterTitle, "field 'txtFilterTitle'", TextView.class);
        filterChipViewHolder.chipGroup = Utils.findRequiredViewAsType(view, R.id.chipGroup, "field 'chipGroup'", ChipGroup.class);
        filterChipViewHolder.chipLayout = Utils.findRequiredViewAsType(view, R.id.chipLayout, "field 'chipLayout'", ChipsLayout.class);
    }

    @Override
    public void unbind() {

    }
}
