/*
 * Builds and shows an untitled dialog that lists ListDialogModel entries in a RecyclerView under a
 * header text. Tapping a row passes its model to the caller's listener and then dismisses the
 * dialog. The dialog is not returned and cannot be cancelled, so choosing a row is the only way
 * shown here to close it. Optional setup steps are wrapped one by one so a failure there still
 * lets the list show. Any other exception is printed and swallowed, and the dialog is not shown.
 */
package competent.groove.feetport.utils.listdialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import competent.groove.feetport.R;
import competent.groove.feetport.utils.dialogList.model.ListDialogModel;
import competent.groove.feetport.utils.dialogList.adapter.ListDialogAdapter;
import competent.groove.feetport.utils.dialogList.listener.DialogItemClickListener;

import java.util.List;

public class ListDialogs {
    public static void showListDialog(Activity activity, String title, List<ListDialogModel> modelList,
                                      final DialogItemClickListener listener) {
        try {
            final Dialog dialog = new Dialog(activity);
            try {
                // The no-title feature must be requested before setContentView, which comes next;
                // requesting it after the content is added throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            dialog.setContentView(R.layout.dialog_list_layout);
            RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerview);

            try {
                TextView tvHeader = (TextView) dialog.findViewById(R.id.header_text_hint);
                // Concatenating with "" means a null title is shown as the text "null".
                tvHeader.setText("" + title);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                // Stretches the dialog to the full window width while its height follows the
                // content.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(new ListDialogAdapter(activity, modelList, new DialogItemClickListener() {
                @Override
                public void onItemClick(ListDialogModel listDialogModel) {
                    // The caller's listener runs before dismiss, so its work happens while the
                    // dialog is still showing.
                    listener.onItemClick(listDialogModel);
                    dialog.dismiss();
                }
            }));

            // Blocks closing by the back key or by touching outside, leaving a row tap as the
            // exit.
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
