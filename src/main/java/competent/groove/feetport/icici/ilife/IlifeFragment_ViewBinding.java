package competent.groove.feetport.icici.ilife;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.b.c;

import com.viewpagerindicator.CirclePageIndicator;

import competent.groove.feetport.R;

public class IlifeFragment_ViewBinding implements Unbinder {
  public IlifeFragment_ViewBinding(IlifeFragment target, View source) {
    target.slider = c.c(source, R.id.slider, "field 'slider'", ViewPager.class);
    target.newsRv = c.c(source, R.id.newsRv, "field 'newsRv'", RecyclerView.class);
    target.indicator = c.c(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
  }
}
