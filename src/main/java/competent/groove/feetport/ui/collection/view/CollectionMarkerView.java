/*
 * View contract that adds nothing beyond what BaseView declares.
 */
package competent.groove.feetport.ui.collection.view;

import competent.groove.feetport.ui.base.BaseView;

public interface CollectionMarkerView extends BaseView {



}
