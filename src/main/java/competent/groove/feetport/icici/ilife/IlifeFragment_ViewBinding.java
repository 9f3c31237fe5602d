/*
 * Finds the pager, list and indicator views in source by id and stores them in the fragment's
 * fields. Each lookup throws if the view is missing or has another type, and the error message
 * names the field.
 */
package competent.groove.feetport.icici.ilife;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import competent.groove.feetport.R;

public class IlifeFragment_ViewBinding implements Unbinder {
  public IlifeFragment_ViewBinding(IlifeFragment target, View source) {
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", ViewPager.class);
    target.newsRv = Utils.findRequiredViewAsType(source, R.id.newsRv, "field 'newsRv'", RecyclerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
  }

  @Override
  public void unbind() {
  }
}
