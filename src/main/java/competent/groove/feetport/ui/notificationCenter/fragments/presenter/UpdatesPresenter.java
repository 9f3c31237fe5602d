/*
 * Turns all general notifications into display rows for the updates screen and delivers them to
 * the attached view in one callback. Unlike the per-user query in MessagesDetailedPresenter, it
 * calls getNotifications with only the notification type. It replaces today's and yesterday's
 * dates with localized strings from the app resources. The view must be attached before
 * loadUpdates runs, and any failure is caught and printed, so the view gets no callback in that
 * case.
 */
package competent.groove.feetport.ui.notificationCenter.fragments.presenter;

import android.content.Context;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.NotificationData;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.notificationCenter.fragments.model.NotificationUpdates;
import competent.groove.feetport.ui.notificationCenter.fragments.view.UpdatesView;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.NotificationTypes;

import io.realm.RealmResults;

import java.util.ArrayList;

import javax.inject.Inject;
import timber.log.Timber;

public class UpdatesPresenter extends BasePresenter<UpdatesView>{
    DataManager dataManager;
    /**
     * Used only to read the today and yesterday header strings from resources.
     */
    Context context;
    @Inject
    public UpdatesPresenter(Context context, DataManager dataManager) {
        this.dataManager = dataManager;
        this.context = context;
    }

    @Override
    public void attachView(UpdatesView view) {
        super.attachView(view);
    }

    /**
     * The loop builds one NotificationUpdates for each result, in query order, filling in date,
     * time, image, link and message.
     */
    public void loadUpdates(){
        try {
            RealmResults<NotificationData> list = dataManager.getNotifications(NotificationTypes.generalNotification);

            ArrayList<NotificationUpdates> models = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                NotificationUpdates notificationUpdates = new NotificationUpdates();
                try {
                    String date = DateUtils.formatMillisAsDate(list.get(i).getDatetime());
                    String current_date = DateUtils.getTodayLabel();
                    String yesterday_date = DateUtils.getYesterdayLabel();

                    Timber.d("prepareModelData  date " + date + "  current_date  " + current_date);

                    // Matching is on trimmed text, ignoring case. A record formatted to the same
                    // text as getTodayLabel() gets the sticky_header_for_today_task string, one
                    // that matches getYesterdayLabel() gets the yesterday string, and any other
                    // record keeps its formatted date.
                    if (date.trim().equalsIgnoreCase(current_date.trim()))
                        notificationUpdates.setDate("" + context.getResources().getString(R.string.sticky_header_for_today_task));
                    else if (date.trim().equalsIgnoreCase(yesterday_date.trim()))
                        notificationUpdates.setDate("" + context.getResources().getString(R.string.sticky_header_for_yesterday_task));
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
            Timber.d("prepareModelData  date " + models.size());

            // Called once after the loop, so no results still produces a callback with an empty
            // list.
            getAttachedView().onUpdatesLoaded(models);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
