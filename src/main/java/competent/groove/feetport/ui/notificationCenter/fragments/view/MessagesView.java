/*
 * Callback contract through which MessagesPresenter delivers the raw query results for general
 * notifications.
 */
package competent.groove.feetport.ui.notificationCenter.fragments.view;

import competent.groove.feetport.data.db.model.NotificationData;
import competent.groove.feetport.ui.base.BaseView;

import io.realm.RealmResults;

public interface MessagesView extends BaseView {
    void onMessagesLoaded (RealmResults<NotificationData> list);
}
