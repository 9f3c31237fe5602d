/*
 * Connects a TodayFragment to the views of its inflated layout through ButterKnife: the
 * constructor looks up the container, validation card, bottom page bar, scroll view and two paging
 * buttons by id and routes both button clicks to the fragment's single onClick, and unbind clears
 * those references and listeners.
 */
package competent.groove.feetport.ui.dynamicform.form_fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

@SuppressWarnings("ALL")
public class TodayFragment_ViewBinding implements Unbinder {
  private TodayFragment target;

  private View viewNext;

  private View viewPrevious;


  public TodayFragment_ViewBinding(final TodayFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view has another type, so
    // the layout must contain all of them.
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.lnr_layout_main_container, "field 'containerLayout'", LinearLayout.class);
    target.card_validations = Utils.findRequiredViewAsType(source, R.id.card_validations, "field 'card_validations'", CardView.class);
    target.bottom_page_layout = Utils.findRequiredViewAsType(source, R.id.bottom_page_layout, "field 'bottom_page_layout'", LinearLayout.class);
    target.lnr_validations_data = Utils.findRequiredViewAsType(source, R.id.lnr_validations_data, "field 'lnr_validations_data'", LinearLayout.class);

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next_page, "field 'btn_next_page' and method 'onClick'");
    target.btn_next_page = Utils.castView(view, R.id.btn_next_page, "field 'btn_next_page'", Button.class);
    viewNext = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap pages
    // once; both buttons reach the same onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_previous_page, "field 'btn_previous_page' and method 'onClick'");
    target.btn_previous_page = Utils.castView(view, R.id.btn_previous_page, "field 'btn_previous_page'", Button.class);
    viewPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });


    target.nested_scroll =Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nested_scroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    TodayFragment target = this.target;
    // Clearing target first makes a second unbind return here, so the field and listener resets
    // run only once.
    if (target == null) return;
    this.target = null;

    target.containerLayout = null;
    target.card_validations = null;
    target.bottom_page_layout = null;
    target.lnr_validations_data = null;
    target.btn_next_page = null;
    target.btn_previous_page = null;
    target.nested_scroll = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
    viewPrevious.setOnClickListener(null);
    viewPrevious = null;
  }
}
