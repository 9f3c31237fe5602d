/*
 * Shows a bottom sheet that offers either template actions or customer actions and reports the
 * tapped row to a TaskActionListener as a short action string. The choice depends on whether label
 * equals "templates", ignoring case. displayCustomerActions stores the label and listener and
 * shows the sheet; setupDialog later inflates the layout, binds it and applies the visibility
 * choice. Only the label is saved by this class, so a recreated sheet keeps its layout choice but
 * has no listener.
 */
package competent.groove.feetport.utils.bottomsheetDialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import competent.groove.feetport.R;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.TaskActionListener;

import timber.log.Timber;

public class CustomerActionDialog extends BottomSheetDialogFragment   {

    View rootView;
    String label;
    @BindView(R.id.customer_layouts)
    LinearLayout customer_layouts;
    @BindView(R.id.template_layouts)
    LinearLayout template_layouts;
    TaskActionListener actionListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A label set before onCreate by displayCustomerActions takes precedence over the one in
        // the saved Bundle.
        if (savedInstanceState != null && label == null) {
            label = savedInstanceState.getString("label");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("label", label);
    }


    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        rootView = View.inflate(getContext(), R.layout.customer_action_dialog, null);
        dialog.setContentView(rootView);

        // Binding has to follow inflation, because customer_layouts and template_layouts are
        // filled in only here.
        ButterKnife.bind(this,rootView);


        Timber.d("DashboardGraphs label 111 "+label);
        // A null label throws here, outside any catch. For example, "Templates" shows the template
        // rows, while "customers" or any other text shows the customer rows.
        if (label.equalsIgnoreCase("templates")){
            customer_layouts.setVisibility(View.GONE);
            template_layouts.setVisibility(View.VISIBLE);
        }else {
            customer_layouts.setVisibility(View.VISIBLE);
            template_layouts.setVisibility(View.GONE);
        }

    }
    public void displayCustomerActions(String label,final FragmentActivity activity, TaskActionListener actionListener) {
       try {
           this.label = label;
           this.actionListener = actionListener;
           // show only commits a fragment transaction; the dialog and setupDialog's binding come
           // afterwards. Any exception from the visibility lines below goes to this method's
           // catch.
           show(activity.getSupportFragmentManager(), getTag());

           Timber.d("DashboardGraphs label "+label);
           if (label.equalsIgnoreCase("templates")){
               customer_layouts.setVisibility(View.GONE);
               template_layouts.setVisibility(View.VISIBLE);
           }else {
               customer_layouts.setVisibility(View.VISIBLE);
               template_layouts.setVisibility(View.GONE);
           }
       }catch (Exception e){
           e.printStackTrace();
       }
    }





    /**
     * Butter Knife's generated binding wires the five lnr_layout rows to this method. Each case
     * calls the listener first and dismisses the sheet only if that call returns.
     */
    @OnClick
    void onClick(View mview) {

        // Ids not listed here do nothing. A null actionListener throws before dismiss() and is only
        // printed. Note that the link row sends "url_link", not "link".
        switch (mview.getId()) {
            case R.id.lnr_layout_sms:
                try {
                    actionListener.onTaskAction("sms");
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lnr_layout_email:
                try{
                    actionListener.onTaskAction("email");
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lnr_layout_whatsapp:
                try{
                    actionListener.onTaskAction("whatsapp");
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lnr_layout_attachment:
                try{
                    actionListener.onTaskAction("attachment");
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lnr_layout_link:
                try {
                    actionListener.onTaskAction("url_link");
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


        }
    }
}
