/*
 * Binds OrderFragment's floating button, order container, price total and info text views, and
 * bottom layout. Clicks on the button are routed to target.onClick through a listener that filters
 * rapid repeat clicks. The binding keeps the target and the button view so unbind can null every
 * bound field and remove the listener.
 */
package competent.groove.feetport.ui.dynamicform.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View fabAddOrderView;

    public OrderFragment_ViewBinding(final OrderFragment target, View source) {
        
        View view;
        // Found as a plain View first, so the same view can be cast for the field and also given
        // the listener.
        view = Utils.findRequiredView(source, R.id.fab_add_order, "field 'fab_add_order' and method 'onClick'");
        target.fab_add_order = Utils.castView(view, R.id.fab_add_order, "field 'fab_add_order'", FloatingActionButton.class);
        this.target = target;
        fabAddOrderView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so
        // onClick runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.lnr_container = Utils.findRequiredViewAsType(source, R.id.lnr_layout_order, "field 'lnr_container'", LinearLayout.class);
        target.text_price_total = Utils.findRequiredViewAsType(source, R.id.text_price_total, "field 'text_price_total'", TextView.class);
        target.text_info = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'text_info'", TextView.class);
        target.rel_bottomLayout = Utils.findRequiredViewAsType(source, R.id.rel_bottomLayout, "field 'rel_bottomLayout'", RelativeLayout.class);


    }

    @Override
    public void unbind() {
        OrderFragment target = this.target;
        // A second unbind returns here, since target was already cleared.
        if (target == null) return;
        this.target = null;

        target.fab_add_order = null;
        target.lnr_container = null;
        target.text_price_total = null;
        target.text_info = null;
        target.rel_bottomLayout = null;

        // Removing the listener stops the button holding a reference to the fragment through the
        // click handler.
        fabAddOrderView.setOnClickListener(null);
        fabAddOrderView = null;
    }
}
