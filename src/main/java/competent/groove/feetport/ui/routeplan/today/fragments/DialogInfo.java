/*
 * Bottom sheet that shows one piece of text and reports a tap on it to a callback. showInfo stores
 * the text and callback and then shows the sheet. setupDialog inflates bottom_sheet_info, binds
 * its two text views, fills in the content, hides the label and wires the tap. showInfo therefore
 * has to run before the sheet is set up, because setupDialog reads what it stored.
 */
package competent.groove.feetport.ui.routeplan.today.fragments;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.routeplan.today.filter.AddressCallback;
import timber.log.Timber;

public class DialogInfo extends BottomSheetDialogFragment  {

    @BindView(R.id.text_label)
    TextView text_label;
    @BindView(R.id.text_content)
    TextView text_content;
    View infoView;
    String infoText;
    AddressCallback callback;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        infoView = View.inflate(getContext(), R.layout.bottom_sheet_info, null);
        dialog.setContentView(infoView);
        ButterKnife.bind(this, infoView);

        // The "" + prefix shows a null infoText as the text "null" instead of failing.
        text_content.setText("" + infoText);
        text_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Timber.d("bottomsheet  dialog added for add to today");
                    // Passes an empty string, so the receiver only learns that the text was
                    // tapped. A missing callback throws and is caught.
                    callback.onAddressResult("");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // The label is hidden, so only the content text is visible.
        text_label.setVisibility(View.GONE);
    }

    /**
     * address is not used. infoText and callback are set before show runs, so setupDialog can read them.
     */
    public void showInfo(String childSmall, String address, FragmentActivity activity,
                         AddressCallback callback) {
        try {
            infoText = childSmall;
            this.callback=callback;
            // Passes the fragment's own tag, which is null before it is first added.
            show(activity.getSupportFragmentManager(), getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
