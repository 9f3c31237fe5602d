/*
 * Extends BaseView without adding any methods.
 */
package competent.groove.feetport.ui.manuals.views;

import competent.groove.feetport.ui.base.BaseView;

public interface ManualBaseView extends BaseView {
}
