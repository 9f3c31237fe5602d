package competent.groove.feetport.ui.reminders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;

/**
 * Building this object binds the activity's view fields, looking each one up by id in the given
 * root view.
 */
public class RemindersListActivity_ViewBinding implements Unbinder {
  public RemindersListActivity_ViewBinding(RemindersListActivity target, View source) {
    target.fab_icon = c.c(source, R.id.fab_icon, "field 'fab_icon'", FloatingActionButton.class);
    target.toolbarReminder = c.c(source, R.id.toolbarReminder, "field 'toolbarReminder'", Toolbar.class);
    target.recyclerview = c.c(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The field name and the id differ here: lnr_empty_wrapper comes from
    // lnr_wrapper_empty_screens.
    target.lnr_empty_wrapper = c.c(source, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'", LinearLayout.class);
    target.ic_empty_image = c.c(source, R.id.ic_empty_image, "field 'ic_empty_image'", ImageView.class);
    target.text_empty_title = c.c(source, R.id.text_empty_title, "field 'text_empty_title'", TextView.class);
    // text_empty_subtitle is bound from the id text_empty_sub_title.
    target.text_empty_subtitle = c.c(source, R.id.text_empty_sub_title, "field 'text_empty_subtitle'", TextView.class);
  }

}
