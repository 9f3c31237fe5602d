/*
 * Looks up the five list and empty-screen views of an UpcomingMeetingsFragment by id in the given
 * root view and assigns them to the fragment's fields. A missing id or a view of another type
 * makes the lookup throw.
 */
package competent.groove.feetport.ui.meetings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class UpcomingMeetingsFragment_ViewBinding implements Unbinder {
  public UpcomingMeetingsFragment_ViewBinding(UpcomingMeetingsFragment target, View source) {
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The field names do not match the layout ids here: lnr_empty_wrapper reads
    // lnr_wrapper_empty_screens, and text_empty_subtitle reads text_empty_sub_title.
    target.lnr_empty_wrapper = Utils.findRequiredViewAsType(source, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'", LinearLayout.class);
    target.ic_empty_image = Utils.findRequiredViewAsType(source, R.id.ic_empty_image, "field 'ic_empty_image'", ImageView.class);
    target.text_empty_title = Utils.findRequiredViewAsType(source, R.id.text_empty_title, "field 'text_empty_title'", TextView.class);
    target.text_empty_subtitle = Utils.findRequiredViewAsType(source, R.id.text_empty_sub_title, "field 'text_empty_subtitle'", TextView.class);
  }

  /**
   * Does nothing, so the fragment's view fields keep their references after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
