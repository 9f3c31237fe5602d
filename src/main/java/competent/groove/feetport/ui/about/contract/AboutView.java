/*
 * Declares no methods of its own beyond BaseView, serving only to type AboutPresenter.
 */
package competent.groove.feetport.ui.about.contract;

import competent.groove.feetport.ui.base.BaseView;

public interface AboutView extends BaseView {
}
