/*
 * Connects an OtherFragment to the views inside its layout. The constructor looks up the recycler
 * view, the description text, two buttons and the floating action button by id and stores them in
 * the fragment's fields. Clicks on the last three views go to the fragment's onClick through
 * debouncing listeners. unbind clears those fields and listeners, and later unbind calls do
 * nothing.
 */
package competent.groove.feetport.ui.collection.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;

public class OtherFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which makes any later unbind call return at once.
   */
  private OtherFragment target;

  /**
   * Kept so that unbind can remove this view's click listener after the fragment's fields have
   * been cleared.
   */
  private View viewContacts;

  private View viewAction;

  private View viewFab;

  public OtherFragment_ViewBinding(final OtherFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is not in source or the view has another type, so
    // the layout and the field type must agree.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.text_description = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'text_description'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_contacts, "field 'btn_contacts' and method 'onClick'");
    target.btn_contacts = Utils.castView(view, R.id.btn_contacts, "field 'btn_contacts'", Button.class);
    viewContacts = view;
    // The debouncing listener ignores a rapid repeat click, so a quick double tap reaches
    // target.onClick only once. All three views share this one onClick, and it must tell them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btn_action' and method 'onClick'");
    target.btn_action = Utils.castView(view, R.id.btn_action, "field 'btn_action'", Button.class);
    viewAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_icon, "field 'fabIcon' and method 'onClick'");
    target.fabIcon = Utils.castView(view, R.id.fab_icon, "field 'fabIcon'", FloatingActionButton.class);
    viewFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OtherFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.recyclerview = null;
    target.text_description = null;
    target.btn_contacts = null;
    target.btn_action = null;
    target.fabIcon = null;

    // Removing the listeners stops the views from holding the fragment through these anonymous
    // classes.
    viewContacts.setOnClickListener(null);
    viewContacts = null;
    viewAction.setOnClickListener(null);
    viewAction = null;
    viewFab.setOnClickListener(null);
    viewFab = null;
  }
}
