package competent.groove.feetport.ui.dynamicform.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;

import butterknife.BindView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;
import org.json.JSONObject;

/**
 * Fragment that renders a dynamic form and fills its fields from a collection item the user
 * searched for. Fields are located through viewIds, which maps a label name to the id of the view
 * built for it.
 */
public class ActivityFragment extends BaseFragment implements FormCallback,SlidingUpPanelLayout.e, AudioView,
        ActivityView,h.p.a.a.a_2<List<ActivityStructure>> {


    @BindView(R.id.container_layout_card_view)
    LinearLayout containerLayout;

    @Inject
    ActivityPresenter activityPresenter;

    @Inject
    DataManager mDataManager;

    @Inject
    PrefsDataManager prefsDataManager;

    String pendingKey = "";// to get organization we are using pending key organization_collectionsearchitem
    /**
     * Label name to generated view id. A missing label makes the Integer unboxing in the bind
     * methods throw, and the enclosing catch then skips that field.
     */
    HashMap<String, Integer> viewIds = new HashMap<>();
    HashMap<String,String> fieldValues;
    int itemRowId;// row id for which collection data is to be shown

    private int backgroundLoadCount = 0;

    HashMap<String,ActivityStructure> structureByLabel;
    int pendingCount;



    /**
     * Writes value into the EditText registered under searched_collection_item. When
     * deleteCollectedDataIfExisted is set, it also offers to clear data already stored for the
     * pending collection. The two steps are independent, so a failed lookup in the first still
     * lets the second run.
     */
    private void bindCollectionData(String value, String searched_collection_item, boolean deleteCollectedDataIfExisted) {
        try {
            if(searched_collection_item!=null) {
                // "none" (any case) means no target field, so only the optional clearing step
                // runs.
                if (!searched_collection_item.equalsIgnoreCase("none")) {
                    // The key is trimmed before lookup. A key that is not in viewIds throws on
                    // unboxing and is swallowed below.
                    int id = viewIds.get(searched_collection_item.trim());
                    View view = containerLayout.findViewById(id);
                    t.a.a.d("bindCollectionOnData view value " + value + "  id  " + view.getId());
                    if (view instanceof EditText) {
                        ((EditText) view).setText(value + "");
                        t.a.a.d("bindCollectionOnData view EditText value " + ((EditText) view).getText());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(deleteCollectedDataIfExisted){
            try {
                t.a.a.d("deleetecollection searched_collection_item  "+pendingKey);
                // Stored task data is keyed by organization followed by pendingKey. For example,
                // organization "org1" and pendingKey "_items" give "org1_items".
                String organizationCollection_item_key = prefsDataManager.getOrganization().concat(pendingKey);
                // Asks for confirmation only when stored data exists for this key. Otherwise
                // nothing is cleared.
                if(activityPresenter.hasTaskData(organizationCollection_item_key)){
                    CustomAlerts.showConfirmAlert(Z6(), "", "Data of all fields will be cleared ",
                            new ActionCallback() {
                                @Override
                                public void onAction() {
                                    try {
                                        // Runs only after the user confirms. The close icon of the
                                        // current row is hidden only if the clearing call does not
                                        // throw first.
                                        collectCollectionValues(null,true);
                                        try {
                                            MaterialIconView viewById1 = containerLayout.findViewById(itemRowId).findViewById(R.id.ic_close_icon);
                                            viewById1.setVisibility(View.GONE);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }



    /**
     * Applies one form field's structure to its view. A null collection_searched_item clears the
     * field when deleteInfo is set. Otherwise the field takes the item's value under the
     * structure's collection item key. Structures of any other collection are ignored.
     */
    private void bindStructure(ActivityStructure structure, JSONObject collection_searched_item, boolean deleteInfo) {
        try {
            String colection_name = structure.getCollection();
            String collection_item = structure.getCollectionItem();
            t.a.a.d("colection "+colection_name);
            t.a.a.d("colection searched_collection_item "+pendingKey);
            // Case-insensitive match against pendingKey. A null collection name throws here and
            // the whole field is skipped by the outer catch.
            if(!colection_name.equalsIgnoreCase(pendingKey)){
                return;
            }
            t.a.a.d("colection label_ids  "+viewIds);
            t.a.a.d("colection getLabel_name "+structure.getLabelName());
            // Unlike bindCollectionData, the label is looked up untrimmed.
            int viewId = viewIds.get(structure.getLabelName());
            t.a.a.d("colection searched_collection_item label name "+structure.getLabelName());
            String interfaceType = structure.getInterfaceType();
            t.a.a.d("colection searched_collection_item collection_searched_item "+collection_searched_item);
            t.a.a.d("colection searched_collection_item collection_item "+collection_item);
            // Clear mode returns before the close icon is shown, so clearing never re-shows it.
            if(collection_searched_item==null){
                t.a.a.d("colection searched_collection_item interface_type else "+interfaceType);
                if(deleteInfo){
                    if(interfaceType.equalsIgnoreCase("rating")){
                        RatingBar rating = containerLayout.findViewById(viewId);
                        rating.setRating(0);
                    } else if(interfaceType.equalsIgnoreCase("drop_down")){
                        try {
                            t.a.a.d("colection searched_collection_item value  drop down ");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if(interfaceType.equalsIgnoreCase("image_portrait")){
                        try {
                            // Image and signature fields go back to the default icon. Their column
                            // value is emptied both in fieldValues and on the structure, so the
                            // two stay in sync.
                            ImageView button = bindPortraitView(viewId, 0, View.GONE,v7().getString(R.string.text_click));
                            button.setImageResource(R.drawable.ic_interface_default_camera);
                            button.setTag(R.drawable.ic_interface_default_camera);
                            //add columnn value to values map
                            fieldValues.put(structure.getColumnName(), "");
                            structure.setColumnValue("");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if(interfaceType.equalsIgnoreCase("image_landscape")){
                        try {
                            ImageView button = bindCaptureButtons(View.GONE, viewId, v7().getString(R.string.text_click));
                            button.setImageResource(R.drawable.ic_interface_default_camera);
                            button.setTag(R.drawable.ic_interface_default_camera);
                            // The default icon is centred unscaled. A loaded image uses
                            // CENTER_CROP instead.
                            button.setScaleType(ImageView.ScaleType.CENTER);
                            //add column value to values map
                            fieldValues.put(structure.getColumnName(), "");
                            structure.setColumnValue("");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if(interfaceType.equalsIgnoreCase("sign_portrait")){
                        try {
                            ImageView button = bindPortraitView(viewId, 0, View.GONE,v7().getString(R.string.text_take));
                            button.setImageResource(R.drawable.ic_interface_default_signature);
                            button.setTag(R.drawable.ic_interface_default_camera);
                            //add columnn value to values map
                            fieldValues.put(structure.getColumnName(), "");
                            structure.setColumnValue("");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if(interfaceType.equalsIgnoreCase("sign_landscape")){
                        try {
                            ImageView button = bindCaptureButtons(View.GONE, viewId, v7().getString(R.string.text_take));
                            button.setImageResource(R.drawable.ic_interface_default_signature);
                            button.setTag(R.drawable.ic_interface_default_camera);
                            button.setScaleType(ImageView.ScaleType.CENTER);
                            //add columnn value to values map
                            fieldValues.put(structure.getColumnName(), "");
                            structure.setColumnValue("");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            View v = containerLayout.findViewById(viewId);
                            if (v instanceof EditText) {
                                ((EditText) v).setText("");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                return;
            }
            // If the item lacks this field's key, the view is left untouched, but the close icon
            // is still shown below.
            if(collection_searched_item.has(collection_item)){
                String value = collection_searched_item.getString(collection_item);
                t.a.a.d("colection searched_collection_item interface_type "+interfaceType);

                if(interfaceType.equalsIgnoreCase("rating")){
                    RatingBar rating = containerLayout.findViewById(viewId);
                    // An empty value leaves the rating as it was. A non-numeric value is logged
                    // and also leaves it unchanged.
                    if(!value.isEmpty()){
                        try {
                            rating.setRating(Float.parseFloat(value));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                } else if(interfaceType.equalsIgnoreCase("drop_down")){
                    try {

                        t.a.a.d("colection searched_collection_item value drop down "+value);
                        try {
                            // Options come from structureByLabel rather than from the structure
                            // passed in. A label missing there throws and is caught, leaving the
                            // spinner unchanged.
                            List<String> optionsList = structureByLabel.get(structure.getLabelName()).getDropDownOptions();
                            t.a.a.d("colection searched_collection_item value drop down optionsList "+optionsList);
                            // An exact match is tried first, then a case-insensitive one. For
                            // example, "yes" selects option "Yes". With no match, the spinner
                            // keeps its selection.
                            if(optionsList.contains(value)) {
                                int i = optionsList.indexOf(value);
                                t.a.a.d("colection searched_collection_item value drop down index "+i);
                                Spinner spinner = containerLayout.findViewById(viewId);
                                spinner.setSelection(i);
                            } else {
                                for(int i = 0;i<optionsList.size();i++){
                                    if(optionsList.get(i).equalsIgnoreCase(value)){
                                        t.a.a.d("colection searched_collection_item value drop down index "+i);
                                        Spinner spinner = containerLayout.findViewById(viewId);
                                        spinner.setSelection(i);
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if(interfaceType.equalsIgnoreCase("image_portrait")){
                    try {
                        // An empty value leaves the image field as it was. It is not reset to the
                        // default icon.
                        if(!value.isEmpty()){
                            try {
                                ImageView button = bindPortraitView(viewId, 0, View.VISIBLE,  v7().getString(R.string.text_reclick));
                                // The stored value is turned into a full URL with the company from
                                // mDataManager before loading. The raw value, not the URL, is kept
                                // in fieldValues.
                                PicassoHelper.loadImage(AzureSasUtils.buildImageUrl(value,mDataManager.getCompany())+"", button, Z6());
                                button.setTag(R.drawable.ic_interface_default_signature);
                                //add columns value to values map
                                fieldValues.put(structure.getColumnName(), value);
                                structure.setColumnValue(value);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if(interfaceType.equalsIgnoreCase("image_landscape")){
                    try {
                        if(!value.isEmpty()){
                            try {
                                ImageView button = bindCaptureButtons(View.VISIBLE, viewId, v7().getString(R.string.text_reclick));
                                button.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                PicassoHelper.loadImageFit(AzureSasUtils.buildImageUrl(value,mDataManager.getCompany())+"", button, Z6());
                                button.setTag(R.drawable.ic_interface_default_signature);
                                //add columnn value to values map
                                fieldValues.put(structure.getColumnName(), value);
                                structure.setColumnValue(value);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if(interfaceType.equalsIgnoreCase("sign_portrait")){
                    try {
                        if(!value.isEmpty()){
                            try {
                                ImageView button = bindPortraitView(viewId, 0, View.VISIBLE, v7().getString(R.string.text_retake));
                                PicassoHelper.loadImageFit(AzureSasUtils.buildImageUrl(value,mDataManager.getCompany())+"", button, Z6());
                                button.setTag(R.drawable.ic_interface_default_signature);
                                //add column value to values map
                                fieldValues.put(structure.getColumnName(), value);
                                structure.setColumnValue(value);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if(interfaceType.equalsIgnoreCase("sign_landscape")){
                    try {
                        if(!value.isEmpty()){
                            try {
                                ImageView button = bindCaptureButtons(View.VISIBLE, viewId, v7().getString(R.string.text_retake));
                                PicassoHelper.loadImage(AzureSasUtils.buildImageUrl(value,mDataManager.getCompany())+"", button, Z6());
                                button.setTag(R.drawable.ic_interface_default_signature);
                                button.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                //add column value to values map
                                fieldValues.put(structure.getColumnName(), value);
                                structure.setColumnValue(value);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        // Any other interface type is treated as text. Views that are not an
                        // EditText are left alone.
                        View v = containerLayout.findViewById(viewId);
                        if (v instanceof EditText) {
                            ((EditText) v).setText(value);
                            t.a.a.d("colection searched_collection_item value "+value);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                try {
                    t.a.a.d("colection value " + value);
                    t.a.a.d("colection key " + collection_item);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // Reached for every field of the matching collection when an item is present, whether
            // or not the item carried a value. This makes the row's close icon visible so the user
            // can clear it.
            try {
                MaterialIconView viewById1 = containerLayout.findViewById(itemRowId).findViewById(R.id.ic_close_icon);
                viewById1.setVisibility(View.VISIBLE);
            }catch (Exception e){
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
