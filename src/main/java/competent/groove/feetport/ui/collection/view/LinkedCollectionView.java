/*
 * Callback contract for showing linked collections, given both as models and as the JSON array.
 */
package competent.groove.feetport.ui.collection.view;

import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.collection.model.LinkedCollectionModel;

import java.util.ArrayList;

import org.json.JSONArray;

public interface LinkedCollectionView extends BaseView {

    void showLinkedCollections(ArrayList<LinkedCollectionModel> linked_collection, JSONArray jsonArray);

}
