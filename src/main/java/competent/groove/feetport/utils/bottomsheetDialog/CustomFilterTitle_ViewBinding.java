/*
 * Connects a CustomFilterTitle to the views of an already inflated layout: two text fields, eight
 * clickable LinearLayout rows, eight MaterialIconView icons and a save button. Each row and the
 * save button forward taps to the target's single onClick method, so that method gets the tapped
 * View as its only sign of which of the nine was pressed. All lookups run in the constructor in
 * the order written. Any id missing from the layout, or bound to the wrong widget type, stops
 * binding with an IllegalStateException and leaves the later fields unassigned.
 */
package competent.groove.feetport.utils.bottomsheetDialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * Butter Knife creates this when the target is bound to a root view. It holds no fields of its own
 * and does all its work in the constructor.
 */
public class CustomFilterTitle_ViewBinding implements Unbinder {
    /**
     * Butter Knife's required lookups search view and its descendants by id. The quoted text is
     * used only to build the exception message when a view is absent or of another class.
     */
    public CustomFilterTitle_ViewBinding(CustomFilterTitle customFilterTitle, View view) {
        customFilterTitle.et_text_title = Utils.findRequiredViewAsType(view, R.id.et_text_title, "field 'et_text_title'", EditText.class);
        customFilterTitle.et_text_description = Utils.findRequiredViewAsType(view, R.id.et_text_description, "field 'et_text_description'", EditText.class);
        // Rows with a click handler are first fetched as plain Views, so the same object can both
        // be cast into the field and receive the listener. castView fails the same way as
        // findRequiredViewAsType if the row is not a LinearLayout.
        View accountCheckView = Utils.findRequiredView(view, R.id.ic_account_check, "field 'ic_account_check' and method 'onClick'");
        customFilterTitle.ic_account_check = Utils.castView(accountCheckView, R.id.ic_account_check, "field 'ic_account_check'", LinearLayout.class);
        // DebouncingOnClickListener lets one click through and then drops further clicks on any
        // view using it until a reset it posts to the main thread has run. Two quick taps before
        // that reset give one onClick call.
        accountCheckView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                customFilterTitle.onClick(view);
            }
        });
        View accountSettingsView = Utils.findRequiredView(view, R.id.ic_account_settings, "field 'ic_account_settings' and method 'onClick'");
        customFilterTitle.ic_account_settings = Utils.castView(accountSettingsView, R.id.ic_account_settings, "field 'ic_account_settings'", LinearLayout.class);
        accountSettingsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                customFilterTitle.onClick(view);
            }
        });
        View accountPlusView = Utils.findRequiredView(view, R.id.ic_account_plus, "field 'ic_account_plus' and method 'onClick'");
        customFilterTitle.ic_account_plus = Utils.castView(accountPlusView, R.id.ic_account_plus, "field 'ic_account_plus'", LinearLayout.class);
        accountPlusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                customFilterTitle.onClick(view);
            }
        });
        View accountStarView = Utils.findRequiredView(view, R.id.ic_account_star, "field 'ic_account_star' and method 'onClick'");
        customFilterTitle.ic_account_star = Utils.castView(accountStarView, R.id.ic_account_star, "field 'ic_account_star'", LinearLayout.class);
        accountStarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                customFilterTitle.onClick(view);
            }
        });
        View accountSearchView = Utils.findRequiredView(view, R.id.ic_account_search, "field 'ic_account_search' and method 'onClick'");
        customFilterTitle.ic_account_search = Utils.castView(accountSearchView, R.id.ic_account_search, "field 'ic_account_search'", LinearLayout.class);
        accountSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                customFilterTitle.onClick(view);
            }
        });
        View accountMultipleView = Utils.findRequiredView(view, R.id.ic_account_multiple, "field 'ic_account_multiple' and method 'onClick'");
        customFilterTitle.ic_account_multiple = Utils.castView(accountMultipleView, R.id.ic_account_multiple, "field 'ic_account_multiple'", LinearLayout.class);
        accountMultipleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                customFilterTitle.onClick(view);
            }
        });
        View accountCircleView = Utils.findRequiredView(view, R.id.ic_account_circle, "field 'ic_account_circle' and method 'onClick'");
        customFilterTitle.ic_account_circle = Utils.castView(accountCircleView, R.id.ic_account_circle, "field 'ic_account_circle'", LinearLayout.class);
        accountCircleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                customFilterTitle.onClick(view);
            }
        });
        View accountSwitchView = Utils.findRequiredView(view, R.id.ic_account_switch, "field 'ic_account_switch' and method 'onClick'");
        customFilterTitle.ic_account_switch = Utils.castView(accountSwitchView, R.id.ic_account_switch, "field 'ic_account_switch'", LinearLayout.class);
        accountSwitchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                customFilterTitle.onClick(view);
            }
        });
        // The eight icons are bound as fields only and get no listener of their own.
        customFilterTitle.account_switch = Utils.findRequiredViewAsType(view, R.id.account_switch, "field 'account_switch'", MaterialIconView.class);
        customFilterTitle.account_circle = Utils.findRequiredViewAsType(view, R.id.account_circle, "field 'account_circle'", MaterialIconView.class);
        customFilterTitle.account_multiple = Utils.findRequiredViewAsType(view, R.id.account_multiple, "field 'account_multiple'", MaterialIconView.class);
        customFilterTitle.account_search = Utils.findRequiredViewAsType(view, R.id.account_search, "field 'account_search'", MaterialIconView.class);
        customFilterTitle.account_star = Utils.findRequiredViewAsType(view, R.id.account_star, "field 'account_star'", MaterialIconView.class);
        customFilterTitle.account_plus = Utils.findRequiredViewAsType(view, R.id.account_plus, "field 'account_plus'", MaterialIconView.class);
        customFilterTitle.account_settings = Utils.findRequiredViewAsType(view, R.id.account_settings, "field 'account_settings'", MaterialIconView.class);
        customFilterTitle.account_check = Utils.findRequiredViewAsType(view, R.id.account_check, "field 'account_check'", MaterialIconView.class);
        // The save button is not kept in any field; its View is used once to attach the listener.
        Utils.findRequiredView(view, R.id.btn_save, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                customFilterTitle.onClick(view);
            }
        });
    }

    /**
     * unbind clears nothing, so the fields and listeners stay set on the target after it is
     * called.
     */
    @Override
    public void unbind() {
    }
}
