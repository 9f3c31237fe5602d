package competent.groove.feetport.ui.dynamicform.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;

import butterknife.BindView;

import com.appyvet.rangebar.RangeBar;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.utils.audio.AudioVisualizerView;
import competent.groove.feetport.utils.DeviceUtils;
import timber.log.Timber;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment that builds dynamic form fields as cards in containerLayout and reacts to presenter
 * callbacks. Each card's id is the field's viewGroupId, so later dependency updates can find it.
 */
public class ActivityFragment extends BaseFragment implements FormCallback,
        SlidingUpPanelLayout.PanelSlideListener, AudioView,
        ActivityView, LoaderManager.LoaderCallbacks<List<ActivityStructure>> {

    @Inject
    ActivityPresenter activityPresenter;

    @BindView(R.id.audio_visualizer)
    AudioVisualizerView audio_visualizer;

    @BindView(R.id.containerLayout)
    LinearLayout containerLayout;

    Bundle arguments;
    HashMap<String, String> fieldValues;
    JSONObject formJson = new JSONObject();

    String pendingKey = "";
    String pendingValue = "";

    boolean viewsAdded = false;

    JSONArray answersArray = new JSONArray();

    ImageView capturedImageView;

    int pendingCount;

    /**
     * Builds a two-pin slider card for structures[columnIndex]. Any exception leaves the card
     * partly built instead of ending the form.
     */
    @Override
    public void showSliderState(int columnIndex) {
        try {
            // Set before anything is built, so it stays true even if building the card fails.
            viewsAdded = true;
            ViewGroup rangeBarContainer = addCardContainer();

            LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.interface_rang_bar_multi, null);
            rangeBarContainer.addView(view);

            // Dependency callbacks find this card by this id through containerLayout.findViewById.
            rangeBarContainer.setId(structures.get(columnIndex).getViewGroupId());

            TextView minValue = view.findViewById(R.id.minValue);
            TextView maxValue = view.findViewById(R.id.maxValue);
            TextView textLabel = view.findViewById(R.id.text_label);
            textLabel.setText(DeviceUtils.capitalize
                    (structures.get(columnIndex).getLabelName()));

            try {
                TextView textError = view.findViewById(R.id.text_error);
                if (structures.get(columnIndex).hasInfo()) {
                    textError.setVisibility(View.VISIBLE);
                    textError.setText("" + structures.get(columnIndex).getInfo());
                    textError.setTextColor(v7().getColor(R.color.colorLabel));
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            // Field Icons
            updateFieldIcons(columnIndex, view, null);

            // The disabled flag applies first, so the add-contact check below can override it.
            if (structures.get(columnIndex).isDisabled()) {
                activityPresenter.setViewsEnabled(rangeBarContainer, false);
            }
            else {
                activityPresenter.setViewsEnabled(rangeBarContainer, true);
            }

            // Opened from add-contact: keep the views editable
            try {
                // When the fragment is opened with ResultFor = "FromAddContact", the card stays
                // editable even if the field is disabled.
                Bundle bundle = arguments;
                if (bundle != null) {
                    String valuesFrom = bundle.getString("ResultFor");
                    if (valuesFrom != null) {
                        if (valuesFrom.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setViewsEnabled(rangeBarContainer, true);
                        }
                    }
                }
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }

            // Spacing follows visibility, so a hidden card leaves no gap.
            if (structures.get(columnIndex).isVisible()) {
                // Show viewGroup and add margin
                rangeBarContainer.setVisibility(View.VISIBLE);
                addVerticalSpacing(rangeBarContainer);
            }
            else {
                // Hide viewGroup and neutralize margin
                rangeBarContainer.setVisibility(View.GONE);
                removeVerticalSpacing(rangeBarContainer);
            }

            RangeBar rangeBar = (RangeBar) view.findViewById(R.id.rangebar);

            // The bounds arrive as strings. An empty or absent bound hides its label and leaves
            // the bar's default tick on that side.
            if (structures.get(columnIndex).getMaxLength() != null &&
                    !structures.get(columnIndex).getMaxLength().isEmpty()) {
                float maxVal = Float.parseFloat(structures.get(columnIndex).getMaxLength());

                rangeBar.setTickEnd(maxVal);
                maxValue.setText("" + maxVal);
            }
            else {
                maxValue.setVisibility(View.GONE);
            }

            if (structures.get(columnIndex).getMinLength() != null &&
                    !structures.get(columnIndex).getMinLength().isEmpty()) {
                float minVal = Float.parseFloat(structures.get(columnIndex).getMinLength());

                rangeBar.setTickStart(minVal);
                minValue.setText("" + minVal);
            }
            else {
                minValue.setVisibility(View.GONE);
            }

            // The concatenation turns a null column value into the text "null". That text fails to
            // parse, the catch below swallows it, and the pins keep their defaults.
            String referenceValue = "" + structures.get(columnIndex).getColumnValue();
            if (referenceValue != null) {
                try {
                    if (!referenceValue.isEmpty()) {
                        // "a,b" places both pins, e.g. "20,60" puts them at 20.0 and 60.0. A value
                        // like "5," has no second element, and the exception is caught.
                        if (referenceValue.contains(",")) {
                            String[] valuesString = referenceValue.split(",");
                            float minVal = Float.parseFloat(valuesString[0]);
                            float maxVal = Float.parseFloat(valuesString[1]);

                            rangeBar.setRangePinsByValue(minVal, maxVal);
                            maxValue.setText("" + maxVal);
                            minValue.setText("" + minVal);
                        }
                        else {
                            // A single value is the right pin. The left pin comes from the min
                            // label, which holds the parsed minLength. For example, minLength "10"
                            // and value "40" give pins 10.0 and 40.0. With no minLength it starts
                            // at 0.
                            float maxVal = Float.parseFloat(referenceValue);
                            float minVal = 0;

                            try {
                                if (minValue.getText().toString().length() != 0) {
                                    minVal = Float.parseFloat(minValue.getText().toString());
                                }
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }

                            rangeBar.setRangePinsByValue(minVal, maxVal);
                            maxValue.setText("" + maxVal);
                        }
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Each pin move writes "left,right" into both the structure and fieldValues under the
            // column name. fieldValues must be set before the user drags.
            rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
                @Override
                public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex,
                              int rightPinIndex, String leftPinValue, String rightPinValue) {
                    try {
                        Timber.d("Rangebar value multu " + leftPinValue + "  " + rightPinValue);
                        String rangeBarValues = "" + leftPinValue.concat(",")
                                .concat(rightPinValue);
                        minValue.setText("" + leftPinValue);
                        maxValue.setText("" + rightPinValue);
                        // Both labels are shown after a drag, even when a missing bound hid them
                        // earlier.
                        minValue.setVisibility(View.VISIBLE);
                        maxValue.setVisibility(View.VISIBLE);
                        structures.get(columnIndex).setColumnValue(""
                                + rangeBarValues);
                        fieldValues.put(structures.get(columnIndex).getColumnName(),
                                rangeBarValues + "");

                        // Propagate the change to dependent fields
                        if (structures.get(columnIndex).hasDependency()) {
                            activityPresenter.performDependency(structures.get(columnIndex));
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        catch (IllegalStateException exception) {
            exception.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLayoutState(int viewGroupId) {
        try {
            Timber.d("performDependency enableViewOnDependency");
            View viewToEnable = containerLayout.findViewById(viewGroupId);
            if (viewToEnable != null) {
                activityPresenter.setViewsEnabled(viewToEnable, true);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAmplitude(int amplitude) {
        try {
            // Redraws after every sample, so each amplitude shows up right away.
            audio_visualizer.addSample(amplitude);
            audio_visualizer.invalidate();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFieldStructure(ActivityStructure fieldStructure) {
        try {
            Timber.d("performDependency hideViewOnDependency");
            View viewToHide = containerLayout.findViewById(fieldStructure.getViewGroupId());
            if (viewToHide != null) {
                activityPresenter.showAndHideViewAndChildren(fieldStructure, viewToHide, View.GONE);
                viewToHide.setVisibility(View.GONE);
                // Spacing is removed only for these interface types. Cards of other types keep
                // their margin while hidden.
                if (fieldStructure.getInterfaceType().equalsIgnoreCase("radio_boxes") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("collection_search") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("address_multi_line") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("name_multi_line") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("image_portrait") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("image_landscape") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("sign_portrait") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("sign_landscape") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("checkboxes") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("drop_down") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("nested_drop_down") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("radio_boxes") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("audio") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("single_slider") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("multi_slider") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("address_location") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("rating") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("bio") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("doc_scan")) {
                    Timber.d("performDependency hideViewOnDependency radio search");
                    removeVerticalSpacing(((ViewGroup) viewToHide));
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFilePath(String audioFilePath) {
        // Only stores the path. Nothing here reads it.
        this.audioFilePath = audioFilePath;
    }

    String audioFilePath;

    List<ActivityStructure> structures;
}
