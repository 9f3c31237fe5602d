/*
 * Shows a bottom sheet that lists one set of choices as tappable rows and reports the tapped row's
 * position through an IndexListener. Each display method stores one source, along with the
 * listener, and then shows the sheet. The sources are workflow states, plain labels, territory
 * objects or custom action objects. setupDialog later builds one row per item from the first
 * source that is not empty, in that order. Every row uses the same row layout, keeps its index as
 * the tag of its lnr_content view and sends that tag back on a tap without closing the sheet.
 */
package competent.groove.feetport.utils.bottomsheetDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.IndexListener;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The display methods have to store their data before the dialog is created, since setupDialog
 * reads it only once, when building the rows.
 */
public class DilaogWorkflowStates extends BottomSheetDialogFragment {

    View rootView;
    @BindView(R.id.lnr_layout)
    LinearLayout lnr_layout;
    @BindView(R.id.text_label)
    TextView text_label;
    /**
     * The four sources start empty, not null, so setupDialog's size and length checks pass over
     * any source that no display method set.
     */
    ArrayList<WorkFlow> workFlows = new ArrayList<>();
    ArrayList<String> stringItems = new ArrayList<>();

    JSONArray territories = new JSONArray();
    JSONArray customActions = new JSONArray();
    /**
     * Set by every display method. A null listener makes a row tap throw, and the exception is
     * only printed.
     */
    IndexListener itemClickListener;
    /**
     * Rewritten on each loop pass to tag the row being built. Once setupDialog finishes, it holds
     * the last row's index, not anything chosen by the user.
     */
    int selectedIndex = 0;

    // Shows the first non-empty source: workflow states, labels, territories or custom actions
    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Rows go into a freshly inflated layout each time, so no rows from an earlier build carry
        // over.
        super.setupDialog(dialog, style);
        rootView = View.inflate(getContext(), R.layout.bottom_sheet_workflow_states, null);
        dialog.setContentView(rootView);
        ButterKnife.bind(this, rootView);
        try {
            // Only one source is shown. If workFlows holds 2 states and territories holds 3
            // objects, the sheet lists the 2 states and the territories are never read.
            if (workFlows.size() != 0) {
                text_label.setText(getString(R.string.title_workflow_states));
                for (int i = 0; i < workFlows.size(); i++) {
                    selectedIndex = i;
                    // Rows are inflated without a parent, so addView gives each one lnr_layout's
                    // default layout params instead of the row root's own layout attributes.
                    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View addView = inflater.inflate(R.layout.bottom_sheet_workflow_row, null);
                    // The row's position goes on its lnr_content view, which also gets the click
                    // listener.
                    addView.findViewById(R.id.lnr_content).setTag(selectedIndex);
                    // The row is added to lnr_layout before its texts and listener are set, so a
                    // failure later in the pass leaves a partly filled row in the sheet.
                    lnr_layout.addView(addView);
                    LinearLayout lnr_content = addView.findViewById(R.id.lnr_content);
                    TextView text_content = addView.findViewById(R.id.text_content);
                    // The "" + prefix turns a null label into the text "null" rather than passing
                    // null to setText.
                    text_content.setText("" + workFlows.get(i).getLabel());
                    TextView text_sub_title = addView.findViewById(R.id.text_sub_title);
                    text_sub_title.setVisibility(View.GONE);
                    // The index comes back from the view's tag and is unboxed to int; the sheet
                    // stays open after the callback.
                    lnr_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                int tag = (int) v.getTag();

                                Timber.d("tag " + tag);
                                itemClickListener.onIndexChosen (tag);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } else if (stringItems.size() != 0) {
                // Plain labels use the same row layout, with the subtitle hidden and their string
                // as the main text.
                text_label.setText(getString(R.string.title_add_photo));
                for (int i = 0; i < stringItems.size(); i++) {
                    selectedIndex = i;
                    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View addView = inflater.inflate(R.layout.bottom_sheet_workflow_row, null);
                    addView.findViewById(R.id.lnr_content).setTag(selectedIndex);
                    lnr_layout.addView(addView);
                    LinearLayout lnr_content = addView.findViewById(R.id.lnr_content);
                    TextView text_content = addView.findViewById(R.id.text_content);
                    text_content.setText("" + stringItems.get(i));
                    TextView text_sub_title = addView.findViewById(R.id.text_sub_title);
                    text_sub_title.setVisibility(View.GONE);
                    lnr_content.setOnClickListener(new View.OnClickListener()  {
                        @Override
                        public void onClick(View v) {
                            try {
                                int tag = (int) v.getTag();

                                Timber.d("tag " + tag);
                                itemClickListener.onIndexChosen (tag);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } else  if (territories.length() != 0) {
            text_label.setText(getString(R.string.title_collection_territories));
            for (int i = 0; i < territories.length(); i++) {
                selectedIndex = i;
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View addView = inflater.inflate(R.layout.bottom_sheet_workflow_row, null);
                addView.findViewById(R.id.lnr_content).setTag(selectedIndex);
                lnr_layout.addView(addView);
                LinearLayout lnr_content = addView.findViewById(R.id.lnr_content);
                // A missing "territory" or "activity" key throws JSONException to the outer catch,
                // which ends the loop. Rows before it stay, the failing row is already in
                // lnr_layout, and later rows are never built.
                JSONObject data_object = territories.getJSONObject(i);
                TextView text_content = addView.findViewById(R.id.text_content);
                text_content.setText("" + data_object.getString("territory"));
                TextView text_sub_title = addView.findViewById(R.id.text_sub_title);
                // Territory rows are the only kind that show the subtitle, filled from the
                // "activity" value.
                text_sub_title.setText("" + data_object.getString("activity"));
                text_sub_title.setVisibility(View.VISIBLE);
                lnr_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            int tag = (int) v.getTag();

                            Timber.d("tag " + tag);
                            itemClickListener.onIndexChosen (tag);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else      if (customActions.length() != 0) {
                text_label.setText(getString(R.string.title_custom_action));
                for (int i = 0; i < customActions.length(); i++) {
                    selectedIndex = i;
                    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View addView = inflater.inflate(R.layout.bottom_sheet_workflow_row, null);
                    addView.findViewById(R.id.lnr_content).setTag(selectedIndex);
                    lnr_layout.addView(addView);
                    LinearLayout lnr_content = addView.findViewById(R.id.lnr_content);
                    JSONObject data_object = customActions.getJSONObject(i);
                    Timber.d("custom data data_object  "+data_object);
                    // Custom action rows hide both the subtitle icon and the subtitle text and
                    // show ic_title instead.
                    MaterialIconView icon_sub_title = addView.findViewById(R.id.icon_sub_title);
                  icon_sub_title.setVisibility(View.GONE);
                    TextView text_content = addView.findViewById(R.id.text_content);
                    TextView text_sub_title = addView.findViewById(R.id.text_sub_title);
                    text_sub_title.setVisibility(View.GONE);
                    text_content.setText("" + data_object.getString("label"));
                    MaterialIconView ic_title = addView.findViewById(R.id.ic_title);
                    ic_title.setVisibility(View.VISIBLE);
                   // The icon follows the action label; any other label gets no icon
                   if (data_object.getString("label").equalsIgnoreCase(AppConstants.callNumberLabel)){
                       ic_title.setIcon(MaterialDrawableBuilder.IconValue.PHONE);
                   }else   if (data_object.getString("label").equalsIgnoreCase(AppConstants.sendSmsLabel)) {
                       ic_title.setIcon(MaterialDrawableBuilder.IconValue.MESSAGE_PROCESSING);
                   }else   if (data_object.getString("label").equalsIgnoreCase(AppConstants.whatsAppLabel)) {
                       ic_title.setIcon(MaterialDrawableBuilder.IconValue.WHATSAPP);
                   }else {
                       ic_title.setIcon(null);
                   }
                    lnr_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                int tag = (int) v.getTag();

                                Timber.d("tag " + tag);
                                itemClickListener.onIndexChosen (tag);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }}
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The Activity is cast to FragmentActivity. Any other Activity throws ClassCastException here,
     * which is printed, and show is not reached.
     */
    public void displayTerritories(JSONArray territories, Activity activity, IndexListener itemClickListener) {
        try {
            this.territories = territories;
            this.itemClickListener = itemClickListener;
            // The source is only stored here; setupDialog reads it when the dialog is built, after
            // show's transaction runs.
            show(((FragmentActivity) activity).getSupportFragmentManager(), getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each display method sets only its own source and never clears the others. On an instance
     * where several are set, setupDialog lists only the earliest non-empty one in its order.
     */
    public void displayCustomActions(JSONArray customActions, Activity activity, IndexListener itemClickListener) {
        try {
            this.customActions = customActions;
            this.itemClickListener = itemClickListener;
            show(((FragmentActivity) activity).getSupportFragmentManager(), getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This variant takes a FragmentActivity directly, so it has no cast that can fail.
     */
    public void displayWorkflowStates( ArrayList<WorkFlow> app_client_states,FragmentActivity activity,IndexListener itemClickListener ) {
       try {
           this.workFlows = app_client_states;
           this.itemClickListener = itemClickListener;
           show(activity.getSupportFragmentManager(), getTag());
       }catch (Exception e){
           e.printStackTrace();
       }

    }
    public void displayLabels( ArrayList<String> labels,Activity activity,IndexListener itemClickListener ) {
        try {
            this.stringItems = labels;
            this.itemClickListener = itemClickListener;
            show( ((FragmentActivity)activity).getSupportFragmentManager(), getTag());
        }catch (Exception e){
            e.printStackTrace();
        }

    }


}
