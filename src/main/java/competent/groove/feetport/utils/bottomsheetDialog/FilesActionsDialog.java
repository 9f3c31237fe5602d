/*
 * Shows a bottom sheet of file sharing choices: an optional external share entry and one "Share
 * with" row per customer name. displayFileActions stores the flag, the names and the listener and
 * shows the fragment. setupDialog then decides the external entry's visibility and builds the
 * customer rows in two separate try blocks, so a failure in one leaves the other in effect. Each
 * choice reports to the TaskActionListener as a string and then dismisses the sheet.
 */
package competent.groove.feetport.utils.bottomsheetDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import competent.groove.feetport.R;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.TaskActionListener;

import java.util.ArrayList;

public class FilesActionsDialog extends BottomSheetDialogFragment {

    View rootView;
    String label;
    @BindView(R.id.share_external)
    TextView share_external;
    TaskActionListener actionListener;
    ArrayList<String> customerNames;
    String externalShareEnabled;

    /**
     * The annotation covers both fields declared here, so both are bound to the
     * layout_share_external view, and customer rows are added inside that layout.
     */
    @BindView(R.id.layout_share_external)
    LinearLayout lnr_layout_customer, layout_share_external;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        rootView = View.inflate(getContext(), R.layout.files_action_bottom_sheet, null);
        dialog.setContentView(rootView);

         ButterKnife.bind(this, rootView);

        try {

            // Only the text "true", in any case, shows the external entry. For example, "TRUE"
            // shows it, while null, "false" or "1" hide it.
            if (externalShareEnabled!=null) {
                if (externalShareEnabled.equalsIgnoreCase("true")) {
                    layout_share_external.setVisibility(View.VISIBLE);
                } else {
                    layout_share_external.setVisibility(View.GONE);
                }
            } else {
                layout_share_external.setVisibility(View.GONE);
            }
  } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A null customerNames throws here and is printed, so no customer rows are built; an
            // empty list builds none either.
            for (int i=0;i<customerNames.size();i++) {

                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View addView = inflater.inflate(R.layout.files_customer_row, null);
                lnr_layout_customer.addView(addView);
                TextView share_customer = addView.findViewById(R.id.share_customer);
                share_customer.setText("Share with "+customerNames.get(i));
                // The loop index is copied for the listener, so tapping the third name sends "2".
                final int customerIndex = i;
                // The chosen customer's index is passed back as text
                share_customer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      try {
                          actionListener.onTaskAction(customerIndex+"");
                          dismiss();
                      } catch (Exception e) {
                          e.printStackTrace();
                      }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void displayFileActions( String externalShareEnabled,  String label,
                                    ArrayList<String> customers, FragmentActivity activity, TaskActionListener actionListener) {
        try {
            this.label = label;
            this.actionListener = actionListener;
            this.customerNames = customers;
            this.externalShareEnabled = externalShareEnabled;
            show(activity.getSupportFragmentManager(), getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Only the share_external id is handled. The listener is called first, and the sheet is
     * dismissed only if that call returns.
     */
    @OnClick
    void onClick(View mview) {

        switch (mview.getId()) {
            case R.id.share_external:
                try {
                    actionListener.onTaskAction("share_external");
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
