/*
 * Turns one user's general notifications into display rows for a detailed message screen. The view
 * must be attached before loadNotifications runs, because that method reports its result through
 * getAttachedView(). It queries the DataManager for the user's records, maps each record to a
 * NotificationUpdates row with a relative day label and a time, and then passes the whole list to
 * the view in one callback. Any exception from the query, the loop or the callback is caught and
 * printed, and in that case the view receives nothing.
 */
package competent.groove.feetport.ui.notificationCenter.fragments.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.NotificationData;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.notificationCenter.fragments.model.NotificationUpdates;
import competent.groove.feetport.ui.notificationCenter.fragments.view.MessagesDetailedView;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.NotificationTypes;

import io.realm.RealmResults;

import java.util.ArrayList;

import javax.inject.Inject;
import timber.log.Timber;

public class MessagesDetailedPresenter extends BasePresenter<MessagesDetailedView> {

    DataManager dataManager;

    @Inject
    public MessagesDetailedPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(MessagesDetailedView view) {
        super.attachView(view);
    }

    /**
     * The user_name is passed unchanged to getUserMessages together with the general notification
     * type. The result list keeps the order of the query results.
     */
    public void loadNotifications(String user_name){
        try {
            Timber.d("getUpdatesNotification user_name "+user_name);
            RealmResults<NotificationData> list = dataManager.getUserMessages(NotificationTypes.generalNotification, user_name);

            ArrayList<NotificationUpdates> models = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                NotificationUpdates notificationUpdates = new NotificationUpdates();
                try {
                    // The day label is chosen by a trimmed, case-insensitive match of the record's
                    // formatted date against the today and yesterday labels. For example, a record
                    // whose date formats to the same text as getTodayLabel() is stored as "Today",
                    // and any other day keeps its formatted date.
                    String date = DateUtils.formatMillisAsDate(list.get(i).getDatetime());
                    String current_date = DateUtils.getTodayLabel();
                    String yesterday_date = DateUtils.getYesterdayLabel();
                    Timber.d("prepareModelData  date " + date + "  current_date  " + current_date);

                    if (date.trim().equalsIgnoreCase(current_date.trim()))
                        notificationUpdates.setDate("Today");
                    else if (date.trim().equalsIgnoreCase(yesterday_date.trim()))
                        notificationUpdates.setDate("Yesterday");
                    else notificationUpdates.setDate(date);

                    notificationUpdates.setTime(DateUtils.formatMillisTime(list.get(i).getDatetime()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                notificationUpdates.setImage(list.get(i).getImage());
                notificationUpdates.setLink(list.get(i).getLink());
                notificationUpdates.setMessage(list.get(i).getBody());
                models.add(notificationUpdates);
            }
            Timber.d("getUpdatesNotification prepareModelData  date " + models.size());

            // The callback is made once, after all rows are built, so an empty query result
            // delivers an empty list rather than no call.
            getAttachedView().onUpdatesLoaded(models);

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
