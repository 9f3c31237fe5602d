/*
 * A view contract for the feedback screen that adds nothing to BaseView.
 */
package competent.groove.feetport.ui.tracking_call;

import competent.groove.feetport.ui.base.BaseView;

public interface FeedBackView extends BaseView {
}
