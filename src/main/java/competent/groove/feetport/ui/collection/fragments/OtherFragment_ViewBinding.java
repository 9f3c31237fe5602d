package competent.groove.feetport.ui.collection.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;

/**
 * Binds the fragment's views and click handlers from the given root view as soon as it is
 * constructed. All three buttons call the same target.onClick, so onClick must tell them apart by
 * the view it receives.
 */
public class OtherFragment_ViewBinding implements Unbinder {
  public OtherFragment_ViewBinding(final OtherFragment target, View source) {
    target.recyclerview = c.c(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.text_description = c.c(source, R.id.text_description, "field 'text_description'", TextView.class);
    View view;
    // The local view is reused for each button, so each listener is attached before view is
    // reassigned.
    view = c.b(source, R.id.btn_contacts, "field 'btn_contacts' and method 'onClick'");
    target.btn_contacts = c.a(view, R.id.btn_contacts, "field 'btn_contacts'", Button.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = c.b(source, R.id.btn_action, "field 'btn_action' and method 'onClick'");
    target.btn_action = c.a(view, R.id.btn_action, "field 'btn_action'", Button.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = c.b(source, R.id.fab_icon, "field 'fabIcon' and method 'onClick'");
    target.fabIcon = c.a(view, R.id.fab_icon, "field 'fabIcon'", FloatingActionButton.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }
}
