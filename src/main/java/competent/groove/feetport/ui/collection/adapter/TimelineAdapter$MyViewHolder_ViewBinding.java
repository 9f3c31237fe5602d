/*
 * Binds a TimelineAdapter.MyViewHolder to its row layout. The constructor looks up each required
 * view by id in the row and assigns it to the matching holder field. A missing view makes the
 * lookup throw, using the description text naming that field. unbind does nothing, so the holder
 * keeps its view references.
 */
package competent.groove.feetport.ui.collection.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * Provides implementation for Butterknife
 */
public class TimelineAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public TimelineAdapter$MyViewHolder_ViewBinding(TimelineAdapter.MyViewHolder holder,
      View source) {
    holder.top_view = Utils.findRequiredView(source, R.id.top_view, "field \'top_view\'");
    holder.bottom_view = Utils.findRequiredView(source, R.id.bottom_view, "field \'bottom_view\'");
    holder.ic_icon = Utils.findRequiredViewAsType(source, R.id.ic_icon, "field \'ic_icon\'", MaterialIconView.class);
    holder.text_message = Utils.findRequiredViewAsType(source, R.id.text_message, "field \'text_message\'", TextView.class);
    holder.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field \'text_date\'", TextView.class);
    holder.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field \'text_time\'", TextView.class);
    // The cardview1 id is stored in the holder's cardView1 field.
    holder.cardView1 = Utils.findRequiredViewAsType(source, R.id.cardview1, "field \'cardView1\'", LinearLayout.class);
  }

  /**
   * Unbind view
   */
  @Override
  public void unbind() {
  }
}
