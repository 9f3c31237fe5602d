/*
 * Callback contract through which MessagesDetailedPresenter delivers the finished list of
 * formatted notification rows.
 */
package competent.groove.feetport.ui.notificationCenter.fragments.view;

import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.notificationCenter.fragments.model.NotificationUpdates;

import java.util.ArrayList;

public interface MessagesDetailedView extends BaseView {
    void onUpdatesLoaded(ArrayList<NotificationUpdates> notifications);
}
