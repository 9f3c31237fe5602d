package competent.groove.feetport.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import competent.groove.feetport.R;

/**
 * Assigns the three views straight into the fragment's fields by id. unbind() is empty, so those
 * references are kept.
 */
public class SceneOneFragment_ViewBinding implements Unbinder {
  public SceneOneFragment_ViewBinding(SceneOneFragment target, View source) {
    target.sharedImage = c.c(source, R.id.sharedImage, "field 'sharedImage'", ImageView.class);
    target.deviceText = c.c(source, R.id.deviceText, "field 'deviceText'", TextView.class);
    target.headerText = c.c(source, R.id.headerText, "field 'headerText'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
