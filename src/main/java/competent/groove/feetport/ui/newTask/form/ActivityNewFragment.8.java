package competent.groove.feetport.ui.newTask.form;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;

import butterknife.BindView;
import com.google.android.material.textfield.TextInputLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.audio.presenter.AudioPresenter;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.AlertCallback;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Form screen built from a list of ActivityStructure fields. Views are found by the ids in
 * viewIds, and fields can be filled from, or cleared of, a searched collection item given as JSON.
 */
public class ActivityNewFragment extends BaseFragment implements FormCallback,
        SlidingUpPanelLayout.PanelSlideListener, AudioView,ActivityView,
        support.loader.app.callback.ListLoaderCallbacks<List<ActivityStructure>>{

    /**
     * Container whose close icon is shown after a collection item binds and hidden after the
     * fields are cleared.
     */
    int activeContainerId;
    List<ActivityStructure> structures;
    HashMap<String, String> fieldValues;
    /**
     * Keyed by label name; used to look up drop-down options.
     */
    HashMap<String, ActivityStructure> structureByLabel;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    ActivityPresenter activityPresenter;
    @Inject
    DataManager mDataManager;
    @Inject
    AudioPresenter audioPresenter;
    /**
     * Name of the collection last searched. It is matched against each field's collection and
     * appended to the organization to form the stored task key.
     */
    String lastValue = "";
    @BindView
    Chronometer chronometer;
    /**
     * Negative of the elapsed time on the chronometer when it was last saved.
     */
    long pausedElapsed;
    CountDownTimer countDownTimer;
    boolean autoFillEnabled = false;
    boolean buttonClicksEnabled = false;
    /**
     * Maps label name to view id. Lookups with a missing label fail and are caught by the caller's
     * try.
     */
    HashMap<String, Integer> viewIds = new HashMap<>();
    @BindView
    LinearLayout containerLayout;
    /**
     * Gives the view's parent full width and zero margins with LinearLayout params. The parent's
     * own container has to accept those. A missing or non-ViewGroup parent is caught and logged.
     */
    private void fillParentWidth(ViewGroup view) {
        try {
            ViewGroup container = (ViewGroup)  view.getParent();
            LinearLayout.LayoutParams lpTxt = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lpTxt.setMargins(0, 0, 0, 0);
            container.setLayoutParams(lpTxt);
        }catch (Exception ex){ex.printStackTrace();}
    }

    /**
     * The tap listener is attached only for API-trigger fields whose output type is "Array" and
     * whose event is "onTap". The focus listener is attached to every field. position indexes
     * structures when the event fires, so structures must keep the same order once listeners are
     * attached.
     */
    private void attachFieldListeners(View view, int position, String col_name, TextInputLayout layout) {
        try {
            if(structures.get(position).isApiTrigger())
            if(structures.get(position).getApiOutputType().equalsIgnoreCase("Array")&&
             structures.get(position).getApiEvent().equalsIgnoreCase("onTap")){
                final View viewFocusClickListener = view;
                viewFocusClickListener.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Timber.d("afterTextChanged viewFocusClickListener click  ");
                        onStructureTap(position);
                    }
                });
            }
        }catch (Exception ex){ex.printStackTrace();}
        try {
            final View viewFocusListener = view;
            viewFocusListener.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    Timber.d("afterTextChanged viewFocusListener hasFocus  " + hasFocus);
                    try {
                        // A tap is raised on gaining focus only while buttonClicksEnabled is set.
                        // The presenter is told of every focus change either way.
                        if(buttonClicksEnabled)
                        if(hasFocus) {
                            onStructureTap(position);
                        }
                        activityPresenter.onFocusChanged(Z6(),structures.get(position),col_name,layout,view,hasFocus,true);
                    }catch (Exception ex){ex.printStackTrace();}
                }
            });
        }catch (Exception ex){ex.printStackTrace();}
    }
    /**
     * Stores the chronometer base minus the current elapsed time, the negative of the time shown.
     * Base 1000 ms at 6000 ms now gives -5000. An exception here also skips stopping audio, since
     * both share one try.
     */
    private void saveChronometerOffset() {
        try {
            pausedElapsed = chronometer.getBase() - SystemClock.elapsedRealtime();
            audioPresenter.stop();
        }catch (Exception ex){ex.printStackTrace();}
    }
    /**
     * Only fields with a non-zero collection state and a null or populate "used for" are bound.
     * Each field has its own try, so one failing field does not stop the rest. When deleting, the
     * stored task keyed by organization plus lastValue is removed after all fields are reset.
     */
    private void applyCollectionData(JSONObject jsonObject, boolean isDeleteView){
        for (int j = 0; j < structures.size(); j++) {
            try {
                ActivityStructure field = structures.get(j);
                String collection_used_for = field.getCollectionUsedFor();
                int col_state = field.getCollectionState();
                Timber.d("colection collection_used_for " + collection_used_for);
                Timber.d("colection col_state " + col_state);
                if (col_state != 0) {
                    if(collection_used_for==null){
                        bindStructureValue(field, jsonObject, isDeleteView);
                    }
                    else if(collection_used_for.equalsIgnoreCase(FormConstants.populateKey)){
                        bindStructureValue(field, jsonObject, isDeleteView);
                    }
                }
            }catch (Exception ex){ex.printStackTrace();}
        }
        if(isDeleteView) {
            try {
                Timber.d("deleetecollection searched_collection_item  " + lastValue);
                String key = prefsDataManager.getOrganization().concat(lastValue);
              activityPresenter.removeTask(key);
            }catch (Exception ex){ex.printStackTrace();}
        }
    }
    /**
     * Acts only on fields whose collection matches lastValue, ignoring case. A null item resets
     * the field when deleting and does nothing otherwise. A non-null item fills the field from its
     * collection item key.
     */
    private void bindStructureValue(ActivityStructure field, JSONObject collection_searched_item, boolean isDeleteView) {
        try {
            String collection_name = field.getCollection();
            String collection_item = field.getCollectionItem();
            Timber.d("colection " + collection_name);
            Timber.d("colection searched_collection_item " + lastValue);
            if(collection_name.equalsIgnoreCase(lastValue)) {
                Timber.d("colection label_ids  " + viewIds);
                Timber.d("colection getLabel_name " + field.getLabelName());
                // A label missing from viewIds fails on unboxing. The outer try catches it, so
                // that field is skipped.
                int vId = viewIds.get(field.getLabelName());
                Timber.d("colection searched_collection_item label name " + field.getLabelName());
                String interfaceType = field.getInterfaceType();

                Timber.d("colection searched_collection_item collection_searched_item " + collection_searched_item);
                Timber.d("colection searched_collection_item collection_item " + collection_item);
                // Without an item the bound fields are reset when deleting
                if(collection_searched_item==null) {
                    Timber.d("colection searched_collection_item interface_type else " + interfaceType);
                    if (isDeleteView) {
                        if (interfaceType.equalsIgnoreCase("rating")) {
                            RatingBar rating = containerLayout.findViewById(vId);
                            rating.setRating(0f);
                        } else if (interfaceType.equalsIgnoreCase("drop_down")) {
                            try {
                                Timber.d("colection searched_collection_item value  drop down ");

                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        } else if (interfaceType.equalsIgnoreCase("image_portrait")) {
                            try {
                                ImageView imageView = bindPortraitView(vId,0,8,
                                        v7().getString(R.string.text_click));
                                imageView.setImageResource(R.drawable.ic_interface_default_camera);
                                imageView.setTag(R.drawable.ic_interface_default_camera);
                                // Clears the value in fieldValues and in the field itself, so
                                // neither keeps the old image reference after a reset.
                                fieldValues.put(field.getColumnName(), "");
                                field.setColumnValue("");
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        } else if (interfaceType.equalsIgnoreCase("image_landscape")) {
                            try {
                                ImageView imageView = configureImageSlot(8 , vId,
                                        v7().getString(R.string.text_click));
                                imageView.setImageResource(R.drawable.ic_interface_default_camera);
                                imageView.setTag(R.drawable.ic_interface_default_camera);
                                imageView.setScaleType(ImageView.ScaleType.CENTER);
                                fieldValues.put(field.getColumnName(), "");
                                field.setColumnValue("");
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        } else if (interfaceType.equalsIgnoreCase("sign_portrait")) {
                            try {
                                ImageView imageView = bindPortraitView(vId,0,8,
                                        v7().getString(R.string.text_take));
                                imageView.setImageResource(R.drawable.ic_interface_default_signature);
                                imageView.setTag(R.drawable.ic_interface_default_camera);
                                fieldValues.put(field.getColumnName(), "");
                                field.setColumnValue("");
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        } else if (interfaceType.equalsIgnoreCase("sign_landscape")) {
                            try {
                                ImageView imageView = configureImageSlot(8,
                                        vId, v7().getString(R.string.text_take));
                                imageView.setImageResource(R.drawable.ic_interface_default_signature);
                                imageView.setTag(R.drawable.ic_interface_default_camera);
                                imageView.setScaleType(ImageView.ScaleType.CENTER);
                                fieldValues.put(field.getColumnName(), "");
                                field.setColumnValue("");
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        } else {
                            try {
                                View view = containerLayout.findViewById(vId);
                                if (view instanceof EditText) {
                                    ((EditText) view).setText("");
                                }
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }

                    }
            }
            else {
                if(collection_searched_item.has(collection_item)) {

                    String value = collection_searched_item.getString(collection_item);
                    Timber.d("colection searched_collection_item interface_type " + interfaceType);
                    if (interfaceType.equalsIgnoreCase("rating")) {
                        RatingBar rating = containerLayout.findViewById(vId);
                        // An empty value leaves the rating unchanged. A non-numeric value is
                        // caught and also leaves it unchanged.
                        if (!value.isEmpty()) {
                            try {
                                rating.setRating(Float.parseFloat(value));
                            } catch (NumberFormatException ex) {
                                ex.printStackTrace();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } else if (interfaceType.equalsIgnoreCase("drop_down")) {
                        try {
                            Timber.d("colection searched_collection_item value drop down " + value);
                            try {
                                // Options come from structureByLabel by label. An exact match
                                // wins; otherwise the first case-insensitive match is used. With
                                // no match the spinner keeps its current selection.
                                List<String> optionsList = structureByLabel.get(field.getLabelName()).getDropDownOptions();
                                Timber.d("colection searched_collection_item value drop down optionsList "+ optionsList);
                                    if (optionsList.contains(value)) {
                                    int index = optionsList.indexOf(value);
                                    Timber.d("colection searched_collection_item value drop down index " + index);
                                    Spinner anSpinner = containerLayout.findViewById(vId);
                                    anSpinner.setSelection(index);
                                } else {
                                    for (int i = 0; i < optionsList.size(); i++) {
                                        if (optionsList.get(i).equalsIgnoreCase(value)) {
                                            Timber.d("colection searched_collection_item value drop down index " + i);
                                            Spinner anSpinner = containerLayout.findViewById(vId);
                                            anSpinner.setSelection(i);
                                            break;
                                        }
                                    }
                                }
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else if (interfaceType.equalsIgnoreCase("image_portrait")) {
                        try {
                            // An empty value leaves the current placeholder image and stored value
                            // untouched.
                            if (!value.isEmpty()) {
                                try {
                                    ImageView imageView = bindPortraitView(vId,0,0,
                                            v7().getString(R.string.text_reclick));
                                    PicassoHelper.loadImage(
                                            "" + AzureSasUtils.resolveFileUrl(value, mDataManager.getCompany()), imageView, Z6());
                                    imageView.setTag(R.drawable.ic_interface_default_signature);
                                    // The raw stored value is kept, not the resolved URL.
                                    // fieldValues and the field are written together so both hold
                                    // the same value.
                                    fieldValues.put(field.getColumnName(), value);
                                    field.setColumnValue(value);
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else if (interfaceType.equalsIgnoreCase("image_landscape")) {
                        try {
                            if (!value.isEmpty()) {
                                try {
                                    ImageView imageView = configureImageSlot(0,
                                            vId, v7().getString(R.string.text_reclick));
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    PicassoHelper.loadImageNoFade(
                                            "" + AzureSasUtils.resolveFileUrl(value, mDataManager.getCompany()), imageView, Z6());
                                    imageView.setTag(R.drawable.ic_interface_default_signature);
                                    fieldValues.put(field.getColumnName(), value);
                                    field.setColumnValue(value);
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else if (interfaceType.equalsIgnoreCase("sign_portrait")) {
                        try {
                            if (!value.isEmpty()) {
                                try {
                                    ImageView imageView = bindPortraitView(vId,0,0,
                                            v7().getString(R.string.text_retake));
                                    PicassoHelper.loadImageNoFade(
                                            "" +
                                                    AzureSasUtils.resolveFileUrl(value, mDataManager.getCompany()), imageView, Z6());
                                    imageView.setTag(R.drawable.ic_interface_default_signature);
                                    fieldValues.put(field.getColumnName(), value);
                                    field.setColumnValue(value);
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else if (interfaceType.equalsIgnoreCase("sign_landscape")) {
                        try {
                            if (!value.isEmpty()) {
                                try {
                                    ImageView imageView = configureImageSlot(0,
                                            vId, v7().getString(R.string.text_retake));
                                    PicassoHelper.loadImage(
                                            "" + AzureSasUtils.resolveFileUrl(value, mDataManager.getCompany()), imageView, Z6());
                                    imageView.setTag(R.drawable.ic_interface_default_signature);
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    fieldValues.put(field.getColumnName(), value);
                                    field.setColumnValue(value);
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        try {
                            View view = containerLayout.findViewById(vId);
                            if (view instanceof EditText) {
                                ((EditText) view).setText(value);
                                Timber.d("colection searched_collection_item value " + value);
                            }
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                    Timber.d("colection value " + value);
                    Timber.d("colection key " + collection_item);
                }
                // The close icon is shown for any non-null item on a matching field, even when the
                // item lacks this field's key.
                try {
                    ((MaterialIconView) containerLayout.findViewById(activeContainerId).findViewById(R.id.ic_close_icon)).setVisibility(View.VISIBLE);
                }catch (Exception ex){ex.printStackTrace();}
            }
            }
        }catch (Exception ex){ex.printStackTrace();}
    }
    /**
     * Writes the value into the field whose label is the trimmed collection key; a null key or
     * "none" skips this. When isex is set and a task is stored, the user is asked before all
     * collection fields are cleared.
     */
    private void showCollectionValue(String value, String collection_key, boolean isex) {
        try {
            if(collection_key!=null) {
                if (!collection_key.equalsIgnoreCase("none")) {
                    // A key not in viewIds fails on unboxing and is caught below. The clearing
                    // step still runs.
                    int refView = viewIds.get(collection_key.trim());
                    View view = containerLayout.findViewById(refView);
                    Timber.d("bindCollectionOnData view value " + value + "  id  " + view.getId());
                    if (view instanceof EditText) {
                        ((EditText) view).setText("" + value);
                        Timber.d("bindCollectionOnData view EditText value " + ((EditText) view).getText());
                    }
                }
            }
        }catch (Exception ex){ex.printStackTrace();}
        if(isex) {
            try {
                Timber.d("deleetecollection searched_collection_item  " + lastValue);
                // Same key as in applyCollectionData, organization followed by lastValue, so the
                // check and the removal refer to one stored task.
                final String[] org = {prefsDataManager.getOrganization().concat(lastValue)};
                // Without stored task data nothing is cleared and no dialog is shown.
                if (activityPresenter.hasTaskData(org[0])) {
                    CustomAlerts.showOkDialog(Z6(), "", "Data of all fields will be cleared ", new AlertCallback() {
                        @Override
                        public void onAction() {
                            try {
                                // A null item with the delete flag sends every bound field down
                                // the reset branch. It then removes the stored task for the same
                                // key checked above.
                                applyCollectionData(null,true);
                                try {
                                    ((MaterialIconView) containerLayout.findViewById(activeContainerId).findViewById(R.id.ic_close_icon)).setVisibility(View.GONE);
                                }catch (Exception ex){ex.printStackTrace();}
                            }catch (Exception ex){ex.printStackTrace();}
                        }
                    });

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
