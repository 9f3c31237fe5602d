/*
 * Turns customer, JSON or beat-plan data into display rows for a collection detail screen and
 * hands them to the attached view. Every path ends in one showCollectionDetails call that takes a
 * row list, a value list, a label list and two header strings. For a BeatPlanItem, the rows come
 * from collection metadata found by customer id, or from forms metadata when no collection
 * metadata exists. The values come from the item's extras map, keyed by column name. onAttach must
 * run before any show or prepare method, because each one ends in getAttachedView(). A failure
 * outside the inner try blocks is caught and printed, and in that case the view gets no call.
 */
package competent.groove.feetport.ui.collection.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.ColllectionMetaData;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.customerDetail360.CustomerDetailData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.collection.view.CollectionDetailView;
import competent.groove.feetport.ui.collection.model.CollectionDetailModel;
import competent.groove.feetport.utils.FormConstants;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;
import timber.log.Timber;

/**
 * Presenter that only reads its inputs and the metadata store, builds fresh lists on every call,
 * and pushes the result to the view without keeping any of it.
 */
public class CollectionDetailPresenter extends BasePresenter<CollectionDetailView> {
    /**
     * Source of the collection and forms metadata lookups. Only prepareModelList reads it.
     */
    DataManager dataManager;
    @Inject
    public CollectionDetailPresenter(DataManager dataManager,PrefsDataManager prefsDataManager) {
        // Only the data manager is kept. The preferences manager passed in is not stored, so
        // nothing else in this class reads it.
        this.dataManager=dataManager;
    }

    /**
     * Attaches the view through the base presenter. The show and prepare methods below call
     * getAttachedView(), so attach must happen first.
     */
    public void onAttach(CollectionDetailView view) {
        super.attachView(view);
    }

    /**
     * Maps each full item of the customer data to one row, copying its value, icon, interface id,
     * label and sub-type. Customer data has no value/label split and no header, so the view
     * receives empty lists and empty header strings. A null argument or a failing getter is caught
     * and printed, and the view is not called.
     */
    public void showCustomerDetails(CustomerDetailData customerDetailData)
    {
        try {
            ArrayList<CollectionDetailModel>collectionDetailModelArrayList=new ArrayList<>();
            // getFullItems() is read again on every pass. With an empty item list the loop is
            // skipped and the view gets an empty row list.
            for(int i=0;i<customerDetailData.getFullItems().size();i++)
            {
                CollectionDetailModel collectionDetailModel=new CollectionDetailModel();

                collectionDetailModel.setColValue(customerDetailData.getFullItems().get(i).getColValue());
                collectionDetailModel.setIconName(customerDetailData.getFullItems().get(i).getIconName());
                // Appending an empty string turns the interface id into its string form, whatever
                // type the getter returns, because the model stores it as a String.
                collectionDetailModel.setInterfaceId(customerDetailData.getFullItems().get(i).getInterfaceId()+"");
                collectionDetailModel.setLabelName(customerDetailData.getFullItems().get(i).getLabelName());
                collectionDetailModel.setSubType(customerDetailData.getFullItems().get(i).getSubType());

                collectionDetailModelArrayList.add(collectionDetailModel);
            }
            // Empty value/label lists and "" headers keep the same view contract as
            // prepareModelList, with only rows filled in.
            getAttachedView().showCollectionDetails(collectionDetailModelArrayList,new ArrayList<>(),
                    new ArrayList<>(),"","");
        }catch (Exception e){e.printStackTrace();}

    }

    /**
     * Expects an object whose "data" array holds entries with field_value, category, interface_id,
     * label_name and sub_type. getJSONArray and getString throw when a key is missing. One
     * incomplete entry therefore aborts the whole method in the catch, and the view gets nothing,
     * not even partial rows.
     */
    public void showJsonDetails(JSONObject jsonObject)
    {
        try {

            JSONArray jsonArray=jsonObject.getJSONArray("data");

            ArrayList<CollectionDetailModel>collectionDetailModelArrayList=new ArrayList<>();
            for(int i=0;i<jsonArray.length();i++)
            {
                CollectionDetailModel collectionDetailModel=new CollectionDetailModel();

                collectionDetailModel.setColValue(jsonArray.getJSONObject(i).getString("field_value")+"");
                // The entry's category is used as the row's icon name. prepareModelList below does
                // the same with getCategory().
                collectionDetailModel.setIconName(jsonArray.getJSONObject(i).getString("category")+"");
                // get() is used here instead of getString, and the empty-string append turns
                // whatever is stored into text. A numeric interface_id of 7 becomes "7".
                collectionDetailModel.setInterfaceId(jsonArray.getJSONObject(i).get("interface_id")+"");
                collectionDetailModel.setLabelName(jsonArray.getJSONObject(i).getString("label_name")+"");
                collectionDetailModel.setSubType(jsonArray.getJSONObject(i).getString("sub_type")+"");

                collectionDetailModelArrayList.add(collectionDetailModel);
            }
            getAttachedView().showCollectionDetails(collectionDetailModelArrayList,new ArrayList<>(),
                    new ArrayList<>(),"","");
        }catch (Exception e){e.printStackTrace();}

    }

    /**
     * Builds rows for one beat-plan item by walking the field list of its metadata in order, so
     * row order follows metadata order. Fields with interfaceId5 or interfaceId6 go into the
     * parallel value and label lists. Every other field becomes a row. A row's value is composed
     * from name sub-columns for interfaceId42, from address sub-columns for interfaceId43, and
     * otherwise read directly by column name from the item's extras. The two branches differ in
     * where the header values come from and in whether header columns are dropped from the rows.
     */
    public void prepareModelList(BeatPlanItem beatActionDataModel)
    {
        try {
            Timber.d("beatActionDataModel getCollection_name  "+beatActionDataModel.getCustomerId());
            // Collection metadata is looked up by the item's customer id. A null result selects
            // the forms metadata branch below.
            ColllectionMetaData colllectionMetaData=dataManager.getCollectionMetaData(beatActionDataModel.getCustomerId());
            FormsMetaData formsMetaData=null;

            // Field values come from this map, keyed by column name. A column the map lacks yields
            // null.
            HashMap<String,String> valuesMap=beatActionDataModel.getExtras();
            if(colllectionMetaData==null) {
                 // Forms metadata is fetched with the same customer id. If this lookup also
                 // returns null, getFields() below throws, the outer catch prints it, and the view
                 // is not updated.
                 formsMetaData = dataManager.getFormsMetaDataByKey(beatActionDataModel.getCustomerId());
                Timber.d("beatActionDataModel valuesMap  "+valuesMap);
                Timber.d("beatActionDataModel formsMetaData  "+formsMetaData);
                ArrayList<CollectionDetailModel> collectionDetailModelArrayList = new ArrayList<>();
                ArrayList<String> valueList=new ArrayList<>();
                ArrayList<String> labelList=new ArrayList<>();
                for (int i = 0; i < formsMetaData.getFields().size(); i++) {
                    // Interface ids are compared ignoring case. A field whose interface id is null
                    // throws here, outside the per-field try blocks, and so ends the whole method
                    // without a view update.
                    if (formsMetaData.getFields().get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId5) ||
                            formsMetaData.getFields().get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId6)) {

                        // These fields go to the value/label lists instead of the detail rows
                        try{
                            // Only fields with a non-null value are added, and the value and its
                            // label are added together. This keeps valueList and labelList the
                            // same length and aligned by index. For example, three such fields
                            // with one missing value give two entries in each list.
                            if(valuesMap.get(formsMetaData.getFields().get(i).getColumn_name())!=null)
                            {
                                valueList.add(valuesMap.get(formsMetaData.getFields().get(i).getColumn_name()));
                                labelList.add(formsMetaData.getFields().get(i).getLabel_name());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                    else {
                        // Each field that is not of interface type 5 or 6 gets its own model, and
                        // that model is added to the rows even if setting its value failed.
                        CollectionDetailModel collectionDetailModel = new CollectionDetailModel();

                        if(formsMetaData.getFields().get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId42))
                        {
                            try {
                                if (formsMetaData.getFields().get(i).getSub_type()!=null) {
                                    // The sub-type "multiple" is matched ignoring case. Any other
                                    // sub-type, or none at all, falls back to a plain lookup by
                                    // the field's column name.
                                    if (formsMetaData.getFields().get(i).getSub_type().equalsIgnoreCase("multiple")) {
                                        String multi_name_value = "";
                                        // Enabled parts are joined with single spaces in first,
                                        // middle, last order, and a part is enabled only when its
                                        // flag is the text "true". With first "X" and last "Y"
                                        // enabled and middle off, the result is "X Y". When the
                                        // first part is off, the result starts with a space, as in
                                        // " M". A missing map value is concatenated as the text
                                        // "null". A null sub-fields object throws here: the catch
                                        // below leaves the value unset, but the row is still
                                        // built.
                                        if (formsMetaData.getFields().get(i).getSub_fields().getFirst() != null && formsMetaData.getFields().get(i).getSub_fields().getFirst().equalsIgnoreCase("true")) {
                                            multi_name_value = valuesMap.get(formsMetaData.getFields().get(i).getSub_fields().getFirst_column());
                                        }
                                        if (formsMetaData.getFields().get(i).getSub_fields().getMiddle() != null && formsMetaData.getFields().get(i).getSub_fields().getMiddle().equalsIgnoreCase("true")) {
                                            multi_name_value = multi_name_value + " " + valuesMap.get(formsMetaData.getFields().get(i).getSub_fields().getMidle_column());
                                        }
                                        if (formsMetaData.getFields().get(i).getSub_fields().getLast() != null && formsMetaData.getFields().get(i).getSub_fields().getLast().equalsIgnoreCase("true")) {
                                            multi_name_value = multi_name_value + " " + valuesMap.get(formsMetaData.getFields().get(i).getSub_fields().getLast_column());
                                        }
                                        Timber.d("prepareModelList multi_name_value name " + multi_name_value);

                                        collectionDetailModel.setColValue(multi_name_value);
                                    } else {
                                        Timber.d("prepareModelList name " + formsMetaData.getFields().get(i).getColumn_name());

                                        // Single-column case: the value is read by the field's own
                                        // column name, and null when absent.
                                        collectionDetailModel.setColValue(valuesMap.get(formsMetaData.getFields().get(i).getColumn_name()));
                                    }
                                }else{
                                    Timber.d("prepareModelList name" + formsMetaData.getFields().get(i).getColumn_name());

                                    collectionDetailModel.setColValue(valuesMap.get(formsMetaData.getFields().get(i).getColumn_name()));

                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        else if(formsMetaData.getFields().get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId43))
                        {
                            try {
                                Timber.d("prepareModelList " + formsMetaData.getFields().get(i).getColumn_name());
                                // Same layout as the name branch, but with six address parts. Only
                                // its "multiple" sub-type composes a value.
                                if (formsMetaData.getFields().get(i).getSub_type()!=null) {
                                    if (formsMetaData.getFields().get(i).getSub_type().equalsIgnoreCase("multiple")) {
                                        String multi_name_value = "";

                                        if (formsMetaData.getFields().get(i).getSub_fields().getAddress1() != null && formsMetaData.getFields().get(i).getSub_fields().getAddress1().equalsIgnoreCase("true")) {
                                            // address1 assigns the value rather than appending it.
                                            // If address1 is off, the joined text starts with a
                                            // space, and if address1 is on but missing from the
                                            // map, it starts with "null".
                                            multi_name_value = valuesMap.get(formsMetaData.getFields().get(i).getSub_fields().getAddress1_column());
                                        }
                                        if (formsMetaData.getFields().get(i).getSub_fields().getAddress2() != null && formsMetaData.getFields().get(i).getSub_fields().getAddress2().equalsIgnoreCase("true")) {
                                            multi_name_value = multi_name_value + " " + valuesMap.get(formsMetaData.getFields().get(i).getSub_fields().getAddress2_column());
                                        }
                                        if (formsMetaData.getFields().get(i).getSub_fields().getCity() != null && formsMetaData.getFields().get(i).getSub_fields().getCity().equalsIgnoreCase("true")) {
                                            multi_name_value = multi_name_value + " " + valuesMap.get(formsMetaData.getFields().get(i).getSub_fields().getCity_column());
                                        }
                                        if (formsMetaData.getFields().get(i).getSub_fields().getState() != null && formsMetaData.getFields().get(i).getSub_fields().getState().equalsIgnoreCase("true")) {
                                            multi_name_value = multi_name_value + " " + valuesMap.get(formsMetaData.getFields().get(i).getSub_fields().getState_column());
                                        }
                                        if (formsMetaData.getFields().get(i).getSub_fields().getPincode() != null && formsMetaData.getFields().get(i).getSub_fields().getPincode().equalsIgnoreCase("true")) {
                                            multi_name_value = multi_name_value + " " + valuesMap.get(formsMetaData.getFields().get(i).getSub_fields().getPincode_column());
                                        }
                                        if (formsMetaData.getFields().get(i).getSub_fields().getCountry() != null && formsMetaData.getFields().get(i).getSub_fields().getCountry().equalsIgnoreCase("true")) {
                                            multi_name_value = multi_name_value + " " + valuesMap.get(formsMetaData.getFields().get(i).getSub_fields().getCountry_column());
                                        }
                                        // The parts are joined in address1, address2, city, state,
                                        // pincode, country order, whatever order the sub-fields
                                        // are declared in.
                                        collectionDetailModel.setColValue(multi_name_value);
                                        Timber.d("prepareModelList multi_name_value address " + multi_name_value);
                                    } else {
                                        Timber.d("prepareModelList address " + formsMetaData.getFields().get(i).getColumn_name());

                                        collectionDetailModel.setColValue(valuesMap.get(formsMetaData.getFields().get(i).getColumn_name()));
                                    }
                                }else{
                                    Timber.d("prepareModelList address " + formsMetaData.getFields().get(i).getColumn_name());

                                    collectionDetailModel.setColValue(valuesMap.get(formsMetaData.getFields().get(i).getColumn_name()));

                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                        else {
                            try {
                                Timber.d("prepareModelList " + formsMetaData.getFields().get(i).getColumn_name());
                                Timber.d("prepareModelList valuesMap " + valuesMap);
                                // Default case for any other interface id: a direct lookup by
                                // column name, which may set a null value.
                                collectionDetailModel.setColValue(valuesMap.get(formsMetaData.getFields().get(i).getColumn_name()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            // Label, interface id, sub-type and icon are each set in their own
                            // try, so a failing getter loses only that one property and the row is
                            // still added.
                            collectionDetailModel.setLabelName(formsMetaData.getFields().get(i).getLabel_name());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            collectionDetailModel.setInterfaceId(formsMetaData.getFields().get(i).getInterface_id());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            collectionDetailModel.setSubType(formsMetaData.getFields().get(i).getSub_type());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            collectionDetailModel.setIconName(formsMetaData.getFields().get(i).getCategory());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The forms branch adds every such row, including the columns it uses for
                        // headers. Only the collection branch drops those columns.
                        collectionDetailModelArrayList.add(collectionDetailModel);
                    }
                }

                try {
                    // The first two priority fields name the columns whose values become the
                    // header and sub-header. Fewer than two priority fields, or none at all, throw
                    // here and are handled in the catch.
                    getAttachedView().showCollectionDetails(collectionDetailModelArrayList,valueList,labelList, valuesMap.get(formsMetaData.getPriority_fields().get(0).getCol()),
                            valuesMap.get(formsMetaData.getPriority_fields().get(1).getCol()));

                    // Returning here prevents the fallback call below from also reaching the view.
                    return;
                }catch (Exception e){
                    e.printStackTrace();
                    // The fallback shows the same rows and lists and reads both header strings
                    // from the map under an empty key, so the rows still reach the view when the
                    // priority fields are unusable.
                    getAttachedView().showCollectionDetails(collectionDetailModelArrayList,valueList,labelList, valuesMap.get(""),
                            valuesMap.get(""));
                    return;
                }
            }
            else {
                    // Collection metadata branch. It follows the same field rules as the forms
                    // branch, but takes its header columns directly from the metadata's header and
                    // sub_header.
                    Timber.d("beatActionDataModel valuesMap  "+valuesMap);
                    Timber.d("beatActionDataModel colllectionMetaData  "+colllectionMetaData);
                    ArrayList<CollectionDetailModel> collectionDetailModelArrayList = new ArrayList<>();
                    ArrayList<String> valueList=new ArrayList<>();
                    ArrayList<String> labelList=new ArrayList<>();
                    // Fields are walked in metadata order. The 5/6 split and the value composition
                    // match the forms branch step for step.
                    for (int i = 0; i < colllectionMetaData.getFields().size(); i++) {
                        if (colllectionMetaData.getFields().get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId5) ||
                                colllectionMetaData.getFields().get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId6)) {
                            // These fields go to the value/label lists instead of the detail rows
                            try {
                                // Same null check as in the forms branch, so the two lists stay
                                // the same length and aligned by index.
                                if(valuesMap.get(colllectionMetaData.getFields().get(i).getColumn_name())!=null)
                                {
                                    valueList.add(valuesMap.get(colllectionMetaData.getFields().get(i).getColumn_name()));
                                    labelList.add(colllectionMetaData.getFields().get(i).getLabel_name());
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }



                        } else {
                            CollectionDetailModel collectionDetailModel = new CollectionDetailModel();
                            // The name parts are composed exactly as in the forms branch,
                            // including the leading space when the first part is off and "null"
                            // for absent map values.
                            if (colllectionMetaData.getFields().get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId42)) {
                                try {
                                    if (colllectionMetaData.getFields().get(i).getSub_type()!=null) {
                                        if (colllectionMetaData.getFields().get(i).getSub_type().equalsIgnoreCase("multiple")) {
                                            String multi_name_value = "";
                                            if (colllectionMetaData.getFields().get(i).getSub_fields().getFirst() != null && colllectionMetaData.getFields().get(i).getSub_fields().getFirst().equalsIgnoreCase("true")) {
                                                multi_name_value = valuesMap.get(colllectionMetaData.getFields().get(i).getSub_fields().getFirst_column());
                                            }
                                            if (colllectionMetaData.getFields().get(i).getSub_fields().getMiddle() != null && colllectionMetaData.getFields().get(i).getSub_fields().getMiddle().equalsIgnoreCase("true")) {
                                                multi_name_value = multi_name_value + " " + valuesMap.get(colllectionMetaData.getFields().get(i).getSub_fields().getMidle_column());
                                            }
                                            if (colllectionMetaData.getFields().get(i).getSub_fields().getLast() != null && colllectionMetaData.getFields().get(i).getSub_fields().getLast().equalsIgnoreCase("true")) {
                                                multi_name_value = multi_name_value + " " + valuesMap.get(colllectionMetaData.getFields().get(i).getSub_fields().getLast_column());
                                            }
                                            Timber.d("prepareModelList multi_name_value name " + multi_name_value);
                                            collectionDetailModel.setColValue(multi_name_value);
                                        } else {
                                            Timber.d("prepareModelList name " + colllectionMetaData.getFields().get(i).getColumn_name());
                                            collectionDetailModel.setColValue(valuesMap.get(colllectionMetaData.getFields().get(i).getColumn_name()));
                                        }
                                    }else {
                                        Timber.d("prepareModelList name" + colllectionMetaData.getFields().get(i).getColumn_name());
                                        collectionDetailModel.setColValue(valuesMap.get(colllectionMetaData.getFields().get(i).getColumn_name()));
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            } else if (colllectionMetaData.getFields().get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId43)) {
                                try {
                                    Timber.d("prepareModelList " + colllectionMetaData.getFields().get(i).getColumn_name());
                                    if (colllectionMetaData.getFields().get(i).getSub_type()!=null) {
                                        if (colllectionMetaData.getFields().get(i).getSub_type().equalsIgnoreCase("multiple")) {
                                            String multi_name_value = "";

                                            if (colllectionMetaData.getFields().get(i).getSub_fields().getAddress1() != null && colllectionMetaData.getFields().get(i).getSub_fields().getAddress1().equalsIgnoreCase("true")) {
                                                multi_name_value = valuesMap.get(colllectionMetaData.getFields().get(i).getSub_fields().getAddress1_column());
                                            }
                                            if (colllectionMetaData.getFields().get(i).getSub_fields().getAddress2() != null && colllectionMetaData.getFields().get(i).getSub_fields().getAddress2().equalsIgnoreCase("true")) {
                                                multi_name_value = multi_name_value + " " + valuesMap.get(colllectionMetaData.getFields().get(i).getSub_fields().getAddress2_column());
                                            }
                                            if (colllectionMetaData.getFields().get(i).getSub_fields().getCity() != null && colllectionMetaData.getFields().get(i).getSub_fields().getCity().equalsIgnoreCase("true")) {
                                                multi_name_value = multi_name_value + " " + valuesMap.get(colllectionMetaData.getFields().get(i).getSub_fields().getCity_column());
                                            }
                                            if (colllectionMetaData.getFields().get(i).getSub_fields().getState() != null && colllectionMetaData.getFields().get(i).getSub_fields().getState().equalsIgnoreCase("true")) {
                                                multi_name_value = multi_name_value + " " + valuesMap.get(colllectionMetaData.getFields().get(i).getSub_fields().getState_column());
                                            }
                                            if (colllectionMetaData.getFields().get(i).getSub_fields().getPincode() != null && colllectionMetaData.getFields().get(i).getSub_fields().getPincode().equalsIgnoreCase("true")) {
                                                multi_name_value = multi_name_value + " " + valuesMap.get(colllectionMetaData.getFields().get(i).getSub_fields().getPincode_column());
                                            }
                                            if (colllectionMetaData.getFields().get(i).getSub_fields().getCountry() != null && colllectionMetaData.getFields().get(i).getSub_fields().getCountry().equalsIgnoreCase("true")) {
                                                multi_name_value = multi_name_value + " " + valuesMap.get(colllectionMetaData.getFields().get(i).getSub_fields().getCountry_column());
                                            }
                                            collectionDetailModel.setColValue(multi_name_value);
                                            Timber.d("prepareModelList multi_name_value address " + multi_name_value);
                                        } else {
                                            Timber.d("prepareModelList address " + colllectionMetaData.getFields().get(i).getColumn_name());

                                            collectionDetailModel.setColValue(valuesMap.get(colllectionMetaData.getFields().get(i).getColumn_name()));
                                        }
                                    }else {
                                        Timber.d("prepareModelList address " + colllectionMetaData.getFields().get(i).getColumn_name());

                                        collectionDetailModel.setColValue(valuesMap.get(colllectionMetaData.getFields().get(i).getColumn_name()));
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }


                            } else {
                                try {
                                    Timber.d("prepareModelList " + colllectionMetaData.getFields().get(i).getColumn_name());
                                    Timber.d("prepareModelList valuesMap " + valuesMap);
                                    // Plain column lookup for all other interface ids. A null
                                    // value is stored as is.
                                    collectionDetailModel.setColValue(valuesMap.get(colllectionMetaData.getFields().get(i).getColumn_name()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Each property is set in its own try so one failure does not stop the
                            // rest or skip the row.
                            try {
                                collectionDetailModel.setLabelName(colllectionMetaData.getFields().get(i).getLabel_name());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                collectionDetailModel.setInterfaceId(colllectionMetaData.getFields().get(i).getInterface_id());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                collectionDetailModel.setSubType(colllectionMetaData.getFields().get(i).getSub_type());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                collectionDetailModel.setIconName(colllectionMetaData.getFields().get(i).getCategory());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Header and sub-header values are passed to the view separately
                            if (!colllectionMetaData.getHeader().equalsIgnoreCase(colllectionMetaData.getFields().get(i).getColumn_name()) &&
                                    !colllectionMetaData.getSub_header().equalsIgnoreCase(colllectionMetaData.getFields().get(i).getColumn_name()))
                            {
                                // The comparison ignores case, so a column "Code" matches the
                                // header "code". With header "code", sub_header "title" and fields
                                // code, title and amount, only the amount row is added. If
                                // getHeader() or getSub_header() returns null, the check throws
                                // outside the inner try blocks, and the outer catch ends the
                                // method without calling the view.
                                collectionDetailModelArrayList.add(collectionDetailModel);
                            }

                        }
                    }
                    // The header values are looked up by the metadata's header and sub_header
                    // column names. A column missing from the map gives a null header string.
                    getAttachedView().showCollectionDetails(collectionDetailModelArrayList,valueList,labelList, valuesMap.get(colllectionMetaData.getHeader()),
                            valuesMap.get(colllectionMetaData.getSub_header()));
                    return;
            }


        }catch (Exception e)
        {e.printStackTrace();}
    }
}
