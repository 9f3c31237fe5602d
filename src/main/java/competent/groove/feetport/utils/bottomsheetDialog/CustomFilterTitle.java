/*
 * Shows a bottom sheet where the user enters a title and description and picks one of eight
 * account icons. showFilterDialog stores the DetailsListener and shows the sheet, and setupDialog
 * inflates the layout and binds the views. Tapping an icon row tints that icon with the primary
 * dark color, greys the other seven and records the icon's name in selectedIcon. The save button
 * requires a non-empty title, closes the sheet and passes the title, description and selectedIcon
 * to the listener.
 */
package competent.groove.feetport.utils.bottomsheetDialog;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;

import competent.groove.feetport.R;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.DetailsListener;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class CustomFilterTitle extends BottomSheetDialogFragment {

    /**
     * Root view, and also the anchor that showSnackbar passes to Snackbar.make, so it must be set
     * by setupDialog before any snackbar is shown.
     */
    View contentView;

    /**
     * The eight MaterialIconView fields are the icons that get tinted; each LinearLayout field
     * below is the tap target for the icon with the matching name.
     */
    @BindView(R.id.account_circle)
    MaterialIconView account_circle;

    @BindView(R.id.account_check)
    MaterialIconView account_check;

    @BindView(R.id.account_multiple)
    MaterialIconView account_multiple;

    @BindView(R.id.account_plus)
    MaterialIconView account_plus;

    @BindView(R.id.account_search)
    MaterialIconView account_search;

    @BindView(R.id.account_settings)
    MaterialIconView account_settings;

    @BindView(R.id.account_star)
    MaterialIconView account_star;

    @BindView(R.id.account_switch)
    MaterialIconView account_switch;

    /**
     * The click ids of these rows drive onClick; the rows themselves are not otherwise used in
     * this class.
     */
    @BindView(R.id.ic_account_circle)
    LinearLayout ic_account_circle;

    @BindView(R.id.ic_account_check)
    LinearLayout ic_account_check;

    @BindView(R.id.ic_account_multiple)
    LinearLayout ic_account_multiple;

    @BindView(R.id.ic_account_plus)
    LinearLayout ic_account_plus;

    @BindView(R.id.ic_account_search)
    LinearLayout ic_account_search;

    @BindView(R.id.ic_account_settings)
    LinearLayout ic_account_settings;

    @BindView(R.id.ic_account_star)
    LinearLayout ic_account_star;

    @BindView(R.id.ic_account_switch)
    LinearLayout ic_account_switch;

    @BindView(R.id.et_text_title)
    EditText et_text_title;

    @BindView(R.id.et_text_description)
    EditText et_text_description;

    /**
     * Set only through showFilterDialog; onClick calls it on save.
     */
    DetailsListener listener;

    /**
     * Name of the chosen icon, sent as-is to onDetailsSubmitted. It starts at account_check, so
     * saving without tapping an icon reports that one.
     */
    String selectedIcon = "account_check";

    /**
     * Builds a long-duration snackbar on contentView. Its message view, found through the Material
     * library's snackbar_text id, is recolored white and allowed up to five lines, so a longer
     * message wraps instead of being cut to the default line count.
     */
    private void showSnackbar(String text) {
        Snackbar snackbar = Snackbar.make(contentView, text, Snackbar.LENGTH_LONG);
        TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
        tv.setMaxLines(5);
        snackbar.show();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // The superclass sets up the dialog first. The inflated view then becomes the dialog's
        // content, and bind fills the @BindView fields, so onClick only works on views bound here.
        super.setupDialog(dialog, style);
        contentView = View.inflate(getContext(), R.layout.custom_filter_title_layout, null);
        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);
    }

    /**
     * Store the listener first, because setupDialog does not take one and onClick reads only this
     * field. Any exception from show is printed and the sheet is not shown.
     */
    public void showFilterDialog(FragmentActivity activity, DetailsListener listener) {
        try {
            this.listener = listener;
            this.show(activity.getSupportFragmentManager(), this.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler serves nine ids: btn_save validates and submits, and each of the eight icon rows
     * changes the selection. btn_save has a click binding only, with no field.
     */
    @OnClick({R.id.ic_account_circle, R.id.ic_account_check, R.id.ic_account_multiple, R.id.ic_account_plus, R.id.ic_account_search, R.id.ic_account_settings, R.id.ic_account_star, R.id.ic_account_switch, R.id.btn_save})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                try {
                    // Only an exactly empty title is refused; a title of spaces passes, and the
                    // description may be empty. On refusal the sheet stays open and the snackbar
                    // explains why.
                    if (et_text_title.getText().toString().equals("")) {
                        showSnackbar("Please enter title");
                    } else {
                        // dismiss runs before the listener call, so the sheet closes even if the
                        // callback throws; that exception is caught and printed, and the
                        // submission is lost.
                        dismiss();
                        listener.onDetailsSubmitted(et_text_title.getText().toString(), et_text_description.getText().toString(), selectedIcon);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Every icon case writes all eight colors, not just the old and new choice, so the
            // result does not depend on which icon was picked before. Adding an icon means adding
            // a line to every case and a new case.
            case R.id.ic_account_check:
                try {
                    account_circle.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_settings.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_switch.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_search.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_star.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_plus.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_check.setColor(getResources().getColor(R.color.colorPrimaryDark));
                    account_multiple.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    // This string, not a resource id, is what the listener later receives as the
                    // icon.
                    selectedIcon = "account_check";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // For example, tapping the circle row after the check row turns the check icon grey
            // and the circle icon primary dark, and selectedIcon becomes "account_circle".
            case R.id.ic_account_circle:
                try {
                    account_circle.setColor(getResources().getColor(R.color.colorPrimaryDark));
                    account_settings.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_switch.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_search.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_star.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_plus.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_check.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_multiple.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    selectedIcon = "account_circle";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // As in every case, only the tapped icon gets colorPrimaryDark and the other seven get
            // colorGreyTaskText.
            case R.id.ic_account_multiple:
                try {
                    account_circle.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_settings.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_switch.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_search.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_star.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_plus.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_check.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_multiple.setColor(getResources().getColor(R.color.colorPrimaryDark));
                    selectedIcon = "account_multiple";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The string stored matches the icon field's name, so a receiver can tell which icon
            // was chosen.
            case R.id.ic_account_plus:
                try {
                    account_circle.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_settings.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_switch.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_search.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_star.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_plus.setColor(getResources().getColor(R.color.colorPrimaryDark));
                    account_check.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_multiple.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    selectedIcon = "account_plus";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // A tap on an already selected icon rewrites the same colors and the same name, with
            // no toggle-off.
            case R.id.ic_account_search:
                try {
                    account_circle.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_settings.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_switch.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_search.setColor(getResources().getColor(R.color.colorPrimaryDark));
                    account_star.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_plus.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_check.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_multiple.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    selectedIcon = "account_search";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // A color lookup that throws is caught here, which can leave some icons recolored and
            // selectedIcon unchanged.
            case R.id.ic_account_settings:
                try {
                    account_circle.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_settings.setColor(getResources().getColor(R.color.colorPrimaryDark));
                    account_switch.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_search.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_star.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_plus.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_check.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_multiple.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    selectedIcon = "account_settings";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Selecting only changes state in this sheet; nothing reaches the listener until save.
            case R.id.ic_account_star:
                try {
                    account_circle.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_settings.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_switch.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_search.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_star.setColor(getResources().getColor(R.color.colorPrimaryDark));
                    account_plus.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_check.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_multiple.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    selectedIcon = "account_star";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Last icon case; a tap on any id not listed here falls through the switch and does
            // nothing.
            case R.id.ic_account_switch:
                try {
                    account_circle.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_settings.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_switch.setColor(getResources().getColor(R.color.colorPrimaryDark));
                    account_search.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_star.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_plus.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_check.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    account_multiple.setColor(getResources().getColor(R.color.colorGreyTaskText));
                    selectedIcon = "account_switch";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
