/*
 * Marker interface that declares nothing beyond BaseView.
 */
package competent.groove.feetport.ui.meetings.view;

import competent.groove.feetport.ui.base.BaseView;

public interface MeetingsBaseView extends BaseView {
}
