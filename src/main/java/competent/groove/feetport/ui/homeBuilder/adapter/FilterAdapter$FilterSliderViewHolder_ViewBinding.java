/*
 * Runs when ButterKnife.bind is called in the slider filter holder's constructor, and fills its
 * title, minimum and maximum labels and the bubble seek bar from the row view, checking each type.
 * Because this runs before the holder registers its progress listener, the seek bar field is
 * already set at that point. A missing view throws as soon as the holder is created in
 * onCreateViewHolder.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xw.repo.BubbleSeekBar;

import competent.groove.feetport.R;

public class FilterAdapter$FilterSliderViewHolder_ViewBinding implements Unbinder {
    public FilterAdapter$FilterSliderViewHolder_ViewBinding(FilterAdapter.FilterSliderViewHolder filterSliderViewHolder, View view) {
        filterSliderViewHolder.txtFilterTitle = Utils.findRequiredViewAsType(view, R.id.txtFilterTitle, "field 'txtFilterTitle'", TextView.class);
        filterSliderViewHolder.txtMinValue = Utils.findRequiredViewAsType(view, R.id.txtMinValue, "field 'txtMinValue'", TextView.class);
        filterSliderViewHolder.txtMaxValue = Utils.findRequiredViewAsType(view, R.id.txtMaxValue, "field 'txtMaxValue'", TextView.class);
        filterSliderViewHolder.bubbleSeekbar = Utils.findRequiredViewAsType(view, R.id.bubbleSeekbar, "field 'bubbleSeekbar'", BubbleSeekBar.class);
    }

    @Override
    public void unbind() {

    }
}
