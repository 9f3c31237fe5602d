/*
 * Callback contract through which UpdatesPresenter delivers the formatted notification rows for
 * the updates screen.
 */
package competent.groove.feetport.ui.notificationCenter.fragments.view;

import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.notificationCenter.fragments.model.NotificationUpdates;

import java.util.ArrayList;

public interface UpdatesView extends BaseView {
    void onUpdatesLoaded(ArrayList<NotificationUpdates> list);
}
