/*
 * Callback contract for showing a collection's detail rows with image lists and two title strings;
 * CustomerInfoFragment implements it and fills its list from modelList.
 */
package competent.groove.feetport.ui.collection.view;

import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.collection.model.CollectionDetailModel;

import java.util.ArrayList;

public interface CollectionDetailView extends BaseView {

    void showCollectionDetails(ArrayList<CollectionDetailModel> modelList, ArrayList<String> imagesList, ArrayList<String> imageLabels, String toolbarTitle, String headerTitle);


}
