/*
 * Declares what an order-form screen must show: the form structure as a JSON array, the form's
 * metadata, the stored order values, single fields with their JSON definition and id, tax details
 * with a tax total and per-key quantity limits, a subtotal with those limits, and the assembled
 * order JSON. Because it extends BaseView, any implementer must also provide the members of
 * BaseView.
 */
package competent.groove.feetport.ui.dynamicform.order.view;

import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.OrderValuesMetaData;
import competent.groove.feetport.data.db.model.TaxDetails;
import competent.groove.feetport.ui.base.BaseView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public interface OrderFormView extends BaseView {
    void showFormField(FormsStructureData formsMetaData, OrderValuesMetaData orderValuesMetaData, JSONObject formField, String formFieldId);

    void showOrderValues(ArrayList<OrderValuesMetaData> orderValues);

    void showFormStructure(JSONArray data);

    void showFormMetaData(FormsMetaData formsMetaData);

    void showTaxDetails(ArrayList<TaxDetails> taxDetails, String taxTotal, HashMap<String, Integer> quantityLimits);

    void showQuantityLimits(String sub_total, HashMap<String, Integer> quantityLimits);

    void showOrderJson(JSONObject orderJson);
}
