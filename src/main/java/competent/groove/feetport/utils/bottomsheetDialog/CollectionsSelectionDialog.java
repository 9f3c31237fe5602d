/*
 * Bottom sheet that lists collections as single-choice radio buttons, with a matching column of
 * item counts, and reports the chosen one back to a filter listener. showCollections stores the
 * list, the currently selected canonical name and the listener, then shows the sheet; setupDialog
 * reads those fields when it builds the view, so they must be set before show. Choosing an entry
 * passes its canonical name and label to the listener and closes the sheet.
 */
package competent.groove.feetport.utils.bottomsheetDialog;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.ui.newbeatplan.filters.FiltersFragment;

import java.util.ArrayList;
import java.util.HashMap;
import timber.log.Timber;

public class CollectionsSelectionDialog extends BottomSheetDialogFragment {

    View rootView;

    FiltersFragment.CollectionSelectionListener filterListener;
    String selectedCanonicalName;

    @BindView(R.id.radio_group)
    RadioGroup radio_group;

    @BindView(R.id.item_layout)
    LinearLayout item_layout;

    ArrayList<FormsMetaData> collectionList;
    /**
     * Maps each form name to its list index; a repeated name keeps the later index.
     */
    HashMap<String, Integer> collectionIds = new HashMap<String, Integer>();

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        //get the View from the layout
        rootView = View.inflate(getContext(), R.layout.collection_diloag, null);
        dialog.setContentView(rootView);

        ButterKnife.bind(this, rootView);

        try {


            // A null list or a null selected name throws inside this loop and is caught by the
            // outer handler, leaving whatever buttons were already added.
            for (int i = 0; i < collectionList.size(); i++) {

                collectionIds.put(collectionList.get(i).getForm_name(), i);
                RadioButton rb = new RadioButton(getActivity());
                rb.setId(View.generateViewId());
                // The tag holds the list index, which the change listener uses to find the entry
                // again, since generated ids say nothing about position.
                rb.setTag(i);
                try {
                    rb.setText(collectionList.get(i).getForm_name());
                    rb.setMaxLines(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                radio_group.addView(rb);


                // The listener is detached before setChecked, so pre-selecting the matching entry
                // does not fire a selection and dismiss the sheet; it is attached again right
                // after.
                radio_group.setOnCheckedChangeListener(null);
                // Canonical names are compared case-insensitively, so "Leads" matches a stored
                // "leads".
                if (selectedCanonicalName.equalsIgnoreCase(collectionList.get(i).getCanonical_name()))
                    rb.setChecked(true);

                else
                    rb.setChecked(false);

                // A new listener replaces the previous one on every pass; each reads the same
                // fields, so the last one attached handles all buttons.
                radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        try {
                            RadioButton radioButton = (RadioButton) radio_group.findViewById(checkedId);


                            // The selection is resolved from the button's tag, which holds its
                            // list index, back to the list entry.
                            String value = radioButton.getText() + "";
                            Timber.d("onCheckedChanged value  " + value);

                            int index = (Integer) radioButton.getTag();
                            String can_name = collectionList.get(index).getCanonical_name();
                            Timber.d("onCheckedChanged value can_name " + can_name);

                            // String concatenation turns a null canonical name into the text
                            // "null" before it reaches the listener.
                            filterListener.onCollectionSelected(can_name + "", value);
                            dialog.dismiss();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                try {


                    // Count labels go into a separate layout in the same order as the buttons;
                    // only that order and the padding tie each label to its button.
                    LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    );

                    TextView textView = new TextView(getActivity());
                    textView.setPadding(0,25,10,16);
                    textView.setLayoutParams(countParams);
                    textView.setText(collectionList.get(i).getItem_count()+" Contacts");
                    item_layout.addView(textView);
                }catch (Exception ex){
                    ex.printStackTrace();
                }



            }
            Timber.d("collectionList  "+collectionList.size());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showCollections(androidx.fragment.app.FragmentActivity context,
                                String can_name, ArrayList<FormsMetaData> collectionList, FiltersFragment.CollectionSelectionListener filterListener) {
        try {

            this.filterListener = filterListener;

            this.selectedCanonicalName = can_name;

            this.collectionList = collectionList;

            show(context.getSupportFragmentManager(), getTag());
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


}
