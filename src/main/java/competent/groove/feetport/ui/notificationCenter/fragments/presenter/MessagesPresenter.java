/*
 * Loads general notifications for the messages screen and passes the live query results straight
 * to the attached view. Records are not copied or formatted here. A view must be attached before
 * loadMessages is called, and any exception from the query or the callback is only printed.
 */
package competent.groove.feetport.ui.notificationCenter.fragments.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.NotificationData;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.notificationCenter.fragments.view.MessagesView;
import competent.groove.feetport.utils.NotificationTypes;

import io.realm.RealmResults;

import javax.inject.Inject;

public class MessagesPresenter extends BasePresenter<MessagesView> {
    DataManager dataManager;

    @Inject
    public MessagesPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(MessagesView view) {
        super.attachView(view);
    }

    public void loadMessages(){
        try {
            RealmResults<NotificationData> list = dataManager.getNotificationsByStr(NotificationTypes.generalNotification);

            // The RealmResults are handed over as they are, so the view reads the records
            // directly.
            getAttachedView().onMessagesLoaded(list);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
