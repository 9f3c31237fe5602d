package competent.groove.feetport;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

/**
 * Every view lookup here is required, so the layout must contain all these ids with matching types
 * or the constructor throws.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    target.tutorialPager = Utils.findRequiredViewAsType(
        source, R.id.tutorial_pager, "field 'tutorialPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(
        source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    View view;
    // about and start share onCLick. The debouncing listener ignores a repeat click that arrives
    // before the first has been handled.
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'onCLick'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCLick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onCLick'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCLick(clicked);
      }
    });
    target.sharedImage = Utils.findRequiredViewAsType(
        source, R.id.sharedImage, "field 'sharedImage'", ImageView.class);
    target.deviceText = Utils.findRequiredViewAsType(
        source, R.id.deviceText, "field 'deviceText'", TextView.class);
    target.text_privacy_terms = Utils.findRequiredViewAsType(
        source, R.id.text_privacy_terms, "field 'text_privacy_terms'", TextView.class);
  }

  /**
   * Does nothing. Bound fields and click listeners stay in place after unbind.
   */
  @Override
  public void unbind() {
  }
}
