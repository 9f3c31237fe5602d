/*
 * Shows a cancelable, untitled dialog that lists the given templates in a vertical list. Picking a
 * template passes it to the caller's listener and then closes the dialog. Any failure while
 * building or showing the dialog is printed, and no dialog appears.
 */
package competent.groove.feetport.ui.dynamicform.activity.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.dynamicform.activity.model.TemplateConfigModel;
import competent.groove.feetport.ui.dynamicform.adapter.TemplateSelectionAdapter;

import java.util.ArrayList;

public class TemplateDialog {

    public static void show(Activity activity, ArrayList<TemplateConfigModel> templates, TemplateSelectionListener listener) {
        try {

            final Dialog dialog = new Dialog(activity);

            try {
                // This must precede setContentView; it has its own try so that a failure here
                // still lets the dialog build.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            dialog.setContentView(R.layout.ocr_suggestions_dilaog);
            RecyclerView recyclerView = dialog.findViewById(R.id.recyclerview);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            TemplateSelectionAdapter adapter = new TemplateSelectionAdapter(new TemplateSelectionListener() {
                @Override
                public void onTemplateSelected(TemplateConfigModel template) {
                    // The caller is notified before dismissal, so it receives the choice while the
                    // dialog is still attached.
                    listener.onTemplateSelected(template);
                    dialog.dismiss();
                }
            });
            adapter.bindTemplates(activity, templates);
            recyclerView.setAdapter(adapter);

            // The back key closes the dialog without any template reaching the listener.
            dialog.setCancelable(true);

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
