package competent.groove.feetport.ui.dashboard.formslist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import competent.groove.feetport.R;

public class ActivitiesFragment_ViewBinding implements Unbinder {
  public ActivitiesFragment_ViewBinding(final ActivitiesFragment target, View source) {
    target.recyclerview = c.c(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    // btn_retry is looked up once and used for both the field and the listener, which is why its
    // error text names both.
    view = c.b(source, R.id.btn_retry, "field 'btn_retry' and method 'onClick'");
    target.btn_retry = c.a(view, R.id.btn_retry, "field 'btn_retry'", Button.class);
    view.setOnClickListener(new butterknife.b.b() {
        @Override
        public void a(View p0) {
          // Every btn_retry click goes to onClick, which dispatches on the view id.
          target.onClick(p0);
        }
      });
    target.text_uploaded_counts = c.c(source, R.id.text_uploaded_counts, "field 'text_uploaded_counts'", TextView.class);
    target.text_sign_counts = c.c(source, R.id.text_sign_counts, "field 'text_sign_counts'", TextView.class);
    target.text_images_counts = c.c(source, R.id.text_images_counts, "field 'text_images_counts'", TextView.class);
    target.lnr_syncing_wrapper = c.c(source, R.id.lnr_syncing_wrapper, "field 'lnr_syncing_wrapper'", LinearLayout.class);
    target.text_syncing = c.c(source, R.id.text_syncing, "field 'text_syncing'", TextView.class);
    target.text_retry = c.c(source, R.id.text_retry, "field 'text_retry'", TextView.class);
    // The layout id lnr_wrapper_empty_screens fills the field lnr_empty_wrapper. Renaming either
    // side must keep this pairing.
    target.lnr_empty_wrapper = c.c(source, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'", LinearLayout.class);
    target.ic_empty_image = c.c(source, R.id.ic_empty_image, "field 'ic_empty_image'", ImageView.class);
    target.text_empty_title = c.c(source, R.id.text_empty_title, "field 'text_empty_title'", TextView.class);
    target.text_empty_subtitle = c.c(source, R.id.text_empty_sub_title, "field 'text_empty_subtitle'", TextView.class);
  }
}
