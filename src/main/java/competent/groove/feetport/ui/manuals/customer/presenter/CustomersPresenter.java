/*
 * Presenter for a customer data view that looks up stored form metadata by canonical name through
 * the DataManager.
 */
package competent.groove.feetport.ui.manuals.customer.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.manuals.customer.views.CustomerDataView;

import java.util.ArrayList;

import javax.inject.Inject;

public class CustomersPresenter extends BasePresenter<CustomerDataView> {

    DataManager dataManager;

    @Inject
    public CustomersPresenter(Context mContext, DataManager dataManager) {
        this.dataManager = dataManager;
    }


    @Override
    public void attachView(CustomerDataView mvpView) {
        super.attachView(mvpView);
    }


    /**
     * Compares names case-insensitively and returns the first match. If nothing matches it returns
     * the first stored form, and it returns null when the store is empty or any step throws.
     * Example: with forms named A and B, a request for b returns B and a request for C returns A.
     */
    public FormsMetaData getFormByCanonicalName(String canonical_name) {

        try {

            ArrayList<FormsMetaData> mData = dataManager.getFormsMetaDataAll();
            if (mData.size() != 0) {
                FormsMetaData mFormData = mData.get(0);

                for (int i = 0; i < mData.size(); i++) {
                    // Appending "" turns a null argument into the text null. A stored form whose
                    // own name is null throws here, and the method then returns null.
                    if (mData.get(i).getCanonical_name().equalsIgnoreCase(canonical_name + "")) {
                        mFormData = mData.get(i);
                        break;
                    }
                }

                return mFormData;

            } else {
                return null;
            }
        } catch (Exception e) {
           e.printStackTrace();
            return null;
        }

    }


}
