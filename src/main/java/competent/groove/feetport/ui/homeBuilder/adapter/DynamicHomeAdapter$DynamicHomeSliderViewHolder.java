/*
 * Holds a slider row's ViewPager and its circle page indicator. The constructor only passes
 * itemView to the superclass, so the two fields stay null until the _ViewBinding class is run on
 * this holder.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import competent.groove.feetport.R;

import com.viewpagerindicator.CirclePageIndicator;

public class DynamicHomeAdapter$DynamicHomeSliderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.homeSlider)
    ViewPager icLeadSlider;
    @BindView(R.id.indicator)
    CirclePageIndicator pageIndicator;

    protected DynamicHomeAdapter$DynamicHomeSliderViewHolder(View itemView) {
        super(itemView);
    }
}
