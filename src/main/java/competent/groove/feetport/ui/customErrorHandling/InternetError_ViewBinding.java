/*
 * Ties an InternetError to its inflated layout. It stores the toolbar view in the activity and
 * sends taps on both buttons to the activity's onClick. If an id is missing from the layout, the
 * lookup throws an exception that names the field or method.
 */
package competent.groove.feetport.ui.customErrorHandling;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class InternetError_ViewBinding implements Unbinder {

    public InternetError_ViewBinding(final InternetError target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        Utils.findRequiredView(source, R.id.btn_mobile_data, "method 'onClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });

        Utils.findRequiredView(source, R.id.btn_airplane_mode, "method 'onClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });
    }

    @Override
    public void unbind() {
    }
}
