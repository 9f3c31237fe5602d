/*
 * Wires a SecurityActivity to its inflated layout: it looks up the toolbar, the toggle switch and
 * three row layouts by id and stores them in the activity's fields. It then sends clicks on all
 * three rows to the activity's single onClick method, which tells them apart by view id. The
 * constructor must run after the layout is in place, because every lookup searches the given root
 * view.
 */
package competent.groove.feetport.ui.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class SecurityActivity_ViewBinding implements Unbinder {
    public SecurityActivity_ViewBinding(SecurityActivity securityActivity, View view) {
        securityActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        securityActivity.toggle_btn = Utils.findRequiredViewAsType(view, R.id.toggle_btn, "field 'toggle_btn'", SwitchCompat.class);
        // findRequiredView throws an exception that names the quoted field and method when the id
        // is absent, so a layout without this row stops binding here.
        View enableSecurityView = Utils.findRequiredView(view, R.id.lnr_wrapper_enable_security_pin, "field 'lnr_enable_security' and method 'onClick'");
        securityActivity.lnr_enable_security = Utils.castView(enableSecurityView, R.id.lnr_wrapper_enable_security_pin, "field 'lnr_enable_security'", LinearLayout.class);
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap reaches onClick only once.
        enableSecurityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                securityActivity.onClick(view);
            }
        });
        View clearDataView = Utils.findRequiredView(view, R.id.lnr_wrapper_clear_data, "field 'lnr_clear_data' and method 'onClick'");
        securityActivity.lnr_clear_data = Utils.castView(clearDataView, R.id.lnr_wrapper_clear_data, "field 'lnr_clear_data'", LinearLayout.class);
        clearDataView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                securityActivity.onClick(view);
            }
        });
        View copyDatabaseView = Utils.findRequiredView(view, R.id.lnr_wrapper_copy_database, "field 'lnr_wrapper_copy_database' and method 'onClick'");
        securityActivity.lnr_wrapper_copy_database = Utils.castView(copyDatabaseView, R.id.lnr_wrapper_copy_database, "field 'lnr_wrapper_copy_database'", LinearLayout.class);
        copyDatabaseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                securityActivity.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
