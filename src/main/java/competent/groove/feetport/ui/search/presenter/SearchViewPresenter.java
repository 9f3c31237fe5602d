/*
 * Runs a search through DataManager and hands the resulting rows to the attached SearchView2.
 * filterData first turns an optional start date into a start/end window. It then picks one of four
 * DataManager queries, depending on whether a key is given and whether set_position is 0. Finally
 * it passes the rows to showSearchResults. attachView40 attaches the view through BasePresenter,
 * and any exception is only logged.
 */
package competent.groove.feetport.ui.search.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.search.view.SearchView2;
import competent.groove.feetport.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

public class SearchViewPresenter extends BasePresenter<SearchView2> {

    DataManager dataManager;

    @Inject
    public SearchViewPresenter(DataManager dataManager, PrefsDataManager prefsDataManager) {
        this.dataManager = dataManager;
    }

    public void attachView40(SearchView2 mvpView) {

        super.attachView(mvpView);

    }

    /**
     * A null start date leaves both bounds null for the query. If the date equals
     * DateUtils.getYesterday(), the window runs from that day's start to its end. A date three
     * days back gives a window from that day's start to the end of today.
     */
    public void filterData(String param_key,String param_value,int set_position,int paging_limit,Date filter_start_date) {

        try{
            Date filter_end_date = null;
            ArrayList<HashMap<String,String>> data_array = new ArrayList<>();
            // Today or yesterday: search within that day; any other date: from that day until the end of today
            if(filter_start_date!=null)
            { if(filter_start_date.equals(DateUtils.now())||filter_start_date.equals(DateUtils.getYesterday()))
                {
                    Date day_start = DateUtils.startOfDay(filter_start_date);
                    filter_end_date = DateUtils.endOfDay(filter_start_date);
                    filter_start_date = day_start;
                }
                else
                {
                    filter_start_date = DateUtils.startOfDay(filter_start_date);
                    filter_end_date = DateUtils.endOfDay(DateUtils.now());
                }
            }
            // An empty key selects the queries that use the value alone. set_position 0 runs the
            // query without paging, and any other position also passes set_position and
            // paging_limit.
            if(param_key.length()==0)
            {
                if(set_position==0)
                    data_array = dataManager.getMapListByDates(""+param_value,filter_start_date,filter_end_date);

                else
                    data_array = dataManager.getMapListByDateRange(param_value,set_position,paging_limit,filter_start_date,filter_end_date);

            }
            else
            {
                if(set_position==0)
                    data_array = dataManager.getMapListByDatesAlt(param_key, ""+param_value,filter_start_date,filter_end_date);
                else
                    data_array = dataManager.getMapListByParams(param_key,param_value,set_position,paging_limit,filter_start_date,filter_end_date);

            }
            getAttachedView().showSearchResults(data_array);
        }catch(Exception exception)
        {
            exception.printStackTrace();
        }

    }
}
