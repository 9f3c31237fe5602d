package competent.groove.feetport.ui.dynamicform.form_fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appyvet.rangebar.RangeBar;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.form_fragment.view.FormView;
import competent.groove.feetport.ui.dynamicform.form_fragment.prsenter.FormPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.DeviceUtils;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that builds form fields into card layouts and records each field's view id, label,
 * column, required flag and access in lookup maps.
 */
public class TodayFragment extends BaseFragment implements FormView, FormCallback {
    /**
     * 2 and 5 disable every field, 3 defers to the task settings, and any other value leaves
     * fields enabled as inflated.
     */
    int formMode;
    String formId2 = "";
    @Inject
    FormPresenter mFormPresenter;

    @Override
    public void openFieldDetail(final FormsStructureData formsStructureData) {
        try {
            // A record whose isValid is false produces no view and no map entries.
            if (!formsStructureData.isValid()) return;

            needsNewGroup = true;
            ViewGroup currLayout = createCardLayout();
            LayoutInflater vi2 = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mView2 = vi2.inflate(R.layout.interface_rangebar_single, null);
            currLayout.addView(mView2);
            // The generated id must be set before the map puts below, since they store the id this
            // view will be found by.
            mView2.setId(View.generateViewId());

            // Keyed by column and by label, so a second field with the same key replaces the
            // earlier entry; every field starts as not filled.
            columnViewIds.put(formsStructureData.getColumn_name(), mView2.getId());
            labelViewIds2.put(formsStructureData.realmGet$label_name(), mView2.getId());
            requiredByLabel.put(formsStructureData.realmGet$label_name(), formsStructureData.getIs_required());
            columnByLabel.put(formsStructureData.realmGet$label_name(), formsStructureData.getColumn_name());
            filledByLabel.put(formsStructureData.realmGet$label_name(), false);

            accessByLabel.put(formsStructureData.getLabel_name(), formsStructureData.getAccess());
            TextView textView = (TextView) mView2.findViewById(R.id.text_label);
            textView.setText("" + DeviceUtils.capitalize(formsStructureData.getLabel_name()));
            final TextView maxValue = (TextView) mView2.findViewById(R.id.maxValue);
            final TextView textError = (TextView) mView2.findViewById(R.id.text_error);
            try {
                // The info hint shares the error view, so the listener below hides it on the first
                // bar change.
                TextView textLabel = (TextView) mView2.findViewById(R.id.text_error);
                if (formsStructureData.getInfo() != null && !formsStructureData.getInfo().isEmpty()) {
                    textLabel.setText("" + formsStructureData.getInfo());
                    textLabel.setTextColor(v7().getColor(R.color.colorLabel));
                    textLabel.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            updateFieldIcons(formsStructureData, mView2);
            final RangeBar bar = (RangeBar) mView2.findViewById(R.id.rangebar);
            String value = "" + getColumnValue(formsStructureData.getColumn_name());
            if (value != null && !value.isEmpty()) {
                // Left pin stays at 0; only the right pin carries the stored value. A value that
                // is not a number throws here, and the outer catch then skips the listener,
                // enabling, visibility and addCollectionItem for this field.
                bar.setRangePinsByValue(0, Float.parseFloat(value));
            }
            if (formsStructureData.getMax_length() != null && !formsStructureData.getMax_length().isEmpty()) {
                // For example, a max length of "10" makes the bar end at 10 and shows 10 as the
                // label; without one the label starts hidden.
                bar.setTickEnd(Float.parseFloat(formsStructureData.getMax_length()));
                maxValue.setText("" + formsStructureData.getMax_length());
            } else {
                maxValue.setVisibility(View.GONE);
            }
            bar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
                @Override
                public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex,
                                             int rightPinIndex,
                                             String leftPinValue, String rightPinValue) {
                    t.a.a.d("Rangebar value " + leftPinValue + "  " + rightPinValue);
                    // Only the right pin is used, matching how the stored value was restored
                    // above.
                    String newValue = "" + rightPinValue;
                    mFormPresenter.saveColumnValue(formId2, formsStructureData.getColumn_name(), newValue);
                    columnValues.put(formsStructureData.getColumn_name(), newValue);
                    maxValue.setText("" + newValue);
                    textError.setVisibility(View.GONE);
                    mFormPresenter.onValueChanged(newValue, formsStructureData);
                    // Shown even when no max length hid it, since it now displays the chosen
                    // value.
                    maxValue.setVisibility(View.VISIBLE);
                }
            });

            // Read-only modes disable the group; update mode enables only editable fields
            if (formMode == 5 || formMode == 2) {
                setViewEnabledRecursive(currLayout, false);
            } else if (formMode == 3) {
                // Enabled only when editing is on, the task is not read-only and isFieldVisible2
                // passes; every other case disables the whole card.
                if (taskSettings.isEditEnabled()) {
                    if (taskSettings.isReadOnly()) {
                        setViewEnabledRecursive(currLayout, false);
                    } else {
                        if (isFieldVisible2(formsStructureData)) {
                            setViewEnabledRecursive(currLayout, true);
                        } else {
                            setViewEnabledRecursive(currLayout, false);
                        }
                    }
                } else {
                    setViewEnabledRecursive(currLayout, false);
                }
            }

            // Visibility is decided separately from enabling, so a hidden field keeps whichever
            // enabled state was set above.
            if (isFieldVisible(formsStructureData)) {
                mView2.setVisibility(View.VISIBLE);
            } else {
                mView2.setVisibility(View.GONE);
            }
            addCollectionItem(formsStructureData);

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    HashMap<String, String> columnValues;
    HashMap<String, Integer> columnViewIds = new HashMap<>();
    HashMap<String, Integer> labelViewIds2 = new HashMap<>();
    HashMap<String, String> accessByLabel = new HashMap<>();
    HashMap<String, String> columnByLabel = new HashMap<>();
    HashMap<String, String> requiredByLabel = new HashMap<>();
    HashMap<String, Boolean> filledByLabel = new HashMap<>();
    Button actionButton;
    boolean needsNewGroup = false;

    @Inject
    TaskData taskSettings;
    JSONArray groupViews = new JSONArray();

    @Override
    public void clearField(final FormsStructureData formsStructureData) {
        try {
            if (!formsStructureData.isValid()) return;
            needsNewGroup = true;
            ViewGroup currLayout = createCardLayout();

            LayoutInflater vi2 = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mView2 = vi2.inflate(R.layout.interface_searchable_spinner, null);
            currLayout.addView(mView2);
            mView2.setId(View.generateViewId());
            columnViewIds.put(formsStructureData.getColumn_name(), mView2.getId());
            labelViewIds2.put(formsStructureData.realmGet$label_name(), mView2.getId());
            requiredByLabel.put(formsStructureData.realmGet$label_name(), formsStructureData.getIs_required());
            columnByLabel.put(formsStructureData.realmGet$label_name(), formsStructureData.getColumn_name());
            filledByLabel.put(formsStructureData.realmGet$label_name(), false);

            accessByLabel.put(formsStructureData.getLabel_name(), formsStructureData.getAccess());
            TextView textView = (TextView) mView2.findViewById(R.id.text_label);
            textView.setText("" + formsStructureData.getLabel_name());
            TextView textError = (TextView) mView2.findViewById(R.id.text_error);

            try {
                TextView textLabel = (TextView) mView2.findViewById(R.id.text_error);
                if (formsStructureData.getInfo() != null && !formsStructureData.getInfo().isEmpty()) {
                    t.a.a.d("dropdown  info  " + formsStructureData.getInfo());
                    textLabel.setText("" + formsStructureData.getInfo());
                    textLabel.setTextColor(v7().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Wrapped on its own so an icon failure still lets the spinner be built, unlike
                // the range bar field where it aborts the field.
                updateFieldIcons(formsStructureData, mView2);
            }catch (Exception e){
                e.printStackTrace();
            }
            TextView searchableSpinner_tv = (TextView) mView2.findViewById(R.id.searchable_spinner);
            LinearLayout searchableSpinner_layout=(LinearLayout)mView2.findViewById(R.id.searchable_spinner_layout);

            try {
                t.a.a.d("ac_interface_groupview Creation " + groupViews);
                // Appended on every call without checking for an existing entry, and all values,
                // including the view id, are stored as strings.
                JSONObject item = new JSONObject();
                item.put("ac_collection_item", "" + formsStructureData.getAc_collection_item());
                item.put("ac_interface_group", "" + formsStructureData.getAc_interface_group());
                item.put("ac_interface_order", "" + formsStructureData.getAc_interface_order());
                item.put("ac_column_name", "" + formsStructureData.getColumn_name());
                item.put("ac_collection", "" + formsStructureData.getAc_collection());
                item.put("ac_view_id", "" + mView2.getId());
                groupViews.put(item);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            searchableSpinner_layout.setOnClickListener(new Searchable(this, formsStructureData));
            try {
                // A blank or whitespace-only stored value shows the select placeholder instead.
                if ((""+getColumnValue(formsStructureData.getColumn_name())).trim().length() != 0) {
                    searchableSpinner_tv.setText("" + getColumnValue(formsStructureData.getColumn_name()));
                } else {
                    searchableSpinner_tv.setText("" + v7().getString(R.string.text_select));
                }
                t.a.a.d("setColDrawable");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Failures from here on are caught locally, so the field keeps its text and map
            // entries even if enabling or visibility fails.
            try {
                applyDefaultValue(formsStructureData, searchableSpinner_tv);
                // Read-only modes disable the group; update mode enables only editable fields
                if (formMode == 5 || formMode == 2) {
                    setViewEnabledRecursive(currLayout, false);
                } else if (formMode == 3) {
                    if (taskSettings.isEditEnabled()) {
                        if (taskSettings.isReadOnly()) {
                            setViewEnabledRecursive(currLayout, false);
                        } else {
                            if (isFieldVisible2(formsStructureData)) {
                                setViewEnabledRecursive(currLayout, true);
                            } else {
                                setViewEnabledRecursive(currLayout, false);
                            }
                        }
                    } else {
                        setViewEnabledRecursive(currLayout, false);
                    }
                }

                if (isFieldVisible(formsStructureData)) {
                    mView2.setVisibility(View.VISIBLE);
                } else {
                    mView2.setVisibility(View.GONE);
                }
                addCollectionItem(formsStructureData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a8(Bundle bundle) {
        super.a8(bundle);
    }
}
