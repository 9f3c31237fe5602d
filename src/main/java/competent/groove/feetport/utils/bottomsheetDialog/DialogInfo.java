/*
 * Shows a bottom sheet with a title and a body text. displayInfo stores both strings and shows the
 * fragment; setupDialog later inflates bottom_sheet_info, binds its two TextViews and copies the
 * stored strings into them.
 */
package competent.groove.feetport.utils.bottomsheetDialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import competent.groove.feetport.R;

public class DialogInfo extends BottomSheetDialogFragment {

    View rootView;
    String content;
    String label;
    @BindView(R.id.text_content)
    TextView text_content;
    @BindView(R.id.text_label)
    TextView text_label;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        rootView = View.inflate(getContext(), R.layout.bottom_sheet_info, null);
        dialog.setContentView(rootView);
        ButterKnife.bind(this,rootView);

        // The strings have to be set before show leads to setupDialog; a null value shows as empty
        // text.
        text_content.setText(content);
        text_label.setText(label);

    }


    public void displayInfo( String content,  String label,FragmentActivity activity) {
       try {
           this.content = content;
           this.label = label;
           // getTag is null before the fragment is added, so a first show uses no tag.
           show(activity.getSupportFragmentManager(), getTag());
       }catch (Exception e){
           e.printStackTrace();
       }
    }

}
