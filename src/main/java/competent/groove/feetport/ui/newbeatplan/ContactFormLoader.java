package competent.groove.feetport.ui.newbeatplan;

import android.content.Context;

import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.ui.dynamicform.activity.ActivityLoader;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;

import io.realm.RealmList;

/**
 * The add-contact form ("FromAddContact"): the fields of the channel's collection, read from
 * position up to the next page break like ActivityLoader, with no task, so every field starts
 * empty (or at its default) and no state or web-field rule applies.
 */
public class ContactFormLoader extends ActivityLoader {

    public ContactFormLoader(Context context, FormData formData, int position) {
        super(context, formData, null, null, position);
    }

    @Override
    protected RealmList<FormsStructureData> loadFields() {
        return formData.getCollectionMetaData().getFields();
    }
}
