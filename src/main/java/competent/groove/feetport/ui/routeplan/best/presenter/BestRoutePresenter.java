/*
 * Loads route plan tasks from the local database, turns them into list rows for the best-route
 * screen, and works out travel distances, durations and time slots for the stops still pending.
 * loadRoutes runs loadRoutePlan on a background thread through RoutePlanLoadTask; it fills the
 * task and model fields, which onPostExecute then hands to the attached view. The distance and
 * timing helpers skip stage-5 rows and chain legs from the current location through each remaining
 * stop in list order. Other methods build a Google Directions request URL, store or update a
 * fetched route, and open a task's form after writing its details into preferences.
 */
package competent.groove.feetport.ui.routeplan.best.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormTerritories;
import competent.groove.feetport.data.db.model.FormsFieldsPriority;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.RoutePlanData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.geo.GeoDistance;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.routeplan.best.model.RoutePlanListAdapterModel;
import competent.groove.feetport.ui.routeplan.best.view.BestRouteView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormMediaCounts;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;
import timber.log.Timber;

/**
 * onAttach must be called before loadRoutes or openTaskForm, since both reach the view through
 * getAttachedView.
 */
public class BestRoutePresenter extends BasePresenter<BestRouteView> {

    DataManager dataManager;
    PrefsDataManager prefsManager;
    Context context;

    @Inject
    FormData formSettings;

    @Inject
    TaskData taskData;

    /**
     * Raw task lists for one load; loadRoutePlan replaces both on each run.
     */
    ArrayList<TaskMetaData> pendingTasks;
    ArrayList<TaskMetaData> completedTasks;
    /**
     * Row models written by loadRoutePlan on the background thread and read in onPostExecute on
     * the main thread, which AsyncTask runs after doInBackground returns. If a load fails early,
     * the values from the previous load stay.
     */
    ArrayList<RoutePlanListAdapterModel> pendingModels;
    ArrayList<RoutePlanListAdapterModel> completedModels;

    /**
     * Context, DataManager and PrefsDataManager arrive through the constructor; formSettings and
     * taskData are set as fields after construction.
     */
    @Inject
    public BestRoutePresenter(Context context, DataManager dataManager, PrefsDataManager prefsManager) {
        this.dataManager = dataManager;
        this.prefsManager = prefsManager;
        this.context = context;
    }


    /**
     * Makes one row per task, in the same order as the input. Each section runs in its own try
     * block, so a failing lookup leaves only that part of the row unset and the row is still
     * added.
     */
    private ArrayList<RoutePlanListAdapterModel> buildModels(ArrayList<TaskMetaData> list) {

        ArrayList<RoutePlanListAdapterModel> rslt = new ArrayList<>();


        RealmList<FormsFieldsPriority> priorityFields = null;

        for (int i = 0; i < list.size(); i++) {
            // Reset for each task so a failed lookup gives null rather than the previous task's
            // fields. A null makes the column block below throw, and its catch skips that block.
            priorityFields = null;
            try {
                priorityFields = dataManager.getFormsFieldsPriority(list.get(i).getForm_id());
                dataManager.getFormsMetaDataByName(list.get(i).getForm_id());
                dataManager.getWorkFlow("" + list.get(i).getState());
            } catch (Exception e) {
                e.printStackTrace();
            }
            RoutePlanListAdapterModel model = new RoutePlanListAdapterModel();

            /*
             * For Pending items, date label should be assign_date
             * for completed items date label should be finish_time
             * */
            try {
                // Pending rows show the assign date; stage 5 rows show the finish time instead.
                Date date = list.get(i).getAssign_date();
                try {
                    if (list.get(i).getStage() == 5) {
                        date = list.get(i).getFinish_time();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String lbl = DateUtils.formatDateLabel(date);
                String current_date = DateUtils.getTodayLabel();
                String yestarday_date = DateUtils.getYesterdayLabel();
                String tomorrow_date = DateUtils.getDatePlusDays(1);

                Timber.d("prepareModelData  date " + lbl + "  current_date  " + current_date);

                // Labels are trimmed and compared without case, so a date matching today's label
                // reads "Today", yesterday's reads "Yesterday", and the next day's reads
                // "Tomorrow". Any other date keeps its formatted label.
                if (lbl.trim().equalsIgnoreCase(current_date.trim())) {
                    model.setDate("Today");
                } else if (lbl.trim().equalsIgnoreCase(yestarday_date.trim())) {
                    model.setDate("Yesterday");
                } else if (lbl.trim().equalsIgnoreCase(tomorrow_date.trim())) {
                    model.setDate("Tomorrow");
                } else {
                    model.setDate(lbl);
                }
                model.setTime(DateUtils.formatTime12h(date));


            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                //column 1
                if (priorityFields.size() != 0) {
                    String col1String = dataManager.getStringByPair(priorityFields.get(0).getCol(), list.get(i).getUnq_id());
                    if (col1String == null) {
                        model.setPriority1Col("");
                    } else {
                        model.setPriority1Col(col1String);
                    }
                }
                //column2
                if (priorityFields.size() > 1) {
                    String col2String = dataManager.getStringByPair(priorityFields.get(1).getCol(), list.get(i).getUnq_id());
                    if (col2String == null) {
                        model.setPriorityCol2("");
                    } else {
                        model.setPriorityCol2(col2String);
                    }
                }
                //Column 3
                if (priorityFields.size() > 2) {
                    // Column 3 joins the values of every priority field from the third on,
                    // skipping empty ones. For example, values "Acme", "" and "Pune" give "Acme",
                    // the separator, then "Pune".
                    String col3String = "";

                    String seperator_text = " " + "\u2022" + " ";
                    seperator_text = FormMediaCounts.enlargeText(seperator_text);

                    for (int j = 2; j < priorityFields.size(); j++) {
                        String colName = priorityFields.get(j).getCol();
                        String colname_Data = dataManager.getStringByPair(colName, list.get(i).getUnq_id());
                        if (colname_Data == null || colname_Data.isEmpty()) {

                        } else {
                            col3String = col3String.concat(colname_Data).concat(seperator_text);
                        }

                    }
                    try {

                        if (col3String != null && !col3String.isEmpty()) {
                            // Each value is followed by a separator, so the text is cut at the
                            // last plain " • " to drop the trailing one.
                            col3String = col3String.substring(0, col3String.lastIndexOf(" " + "\u2022" + " "));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    model.setPriorityCol3(col3String);
                }

                Timber.d("Priortiy list col1 " + model.getPriority1Col());
                Timber.d("Priortiy list col2 " + model.getPriorityCol2());
                Timber.d("Priortiy list col3  " + model.getPriorityCol3());

                // When all three columns are empty, column 1 becomes the default label followed by
                // the task id. If any of these getters returns null, the length call throws and
                // the catch skips this fallback.
                if (model.getPriority1Col().length() == 0 && model.getPriorityCol2().length() == 0 && model.getPriorityCol3().length() == 0) {
                    String label = context.getResources().getString(R.string.default_label);
                    model.setPriority1Col(label + list.get(i).getId());
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            //Other params
            try {
                model.setStage(list.get(i).getStage());
                model.setIsManual(list.get(i).getIs_manual());
                model.setDistance(list.get(i).getDistance());
                model.setQueue(list.get(i).getQueue());
                model.setTaskUnqId(list.get(i).getUnq_id());
                model.setCompletedStages(list.get(i).getCompleted_stages());
                model.setLatLong(list.get(i).getLat_long());
                // Distance is set twice with the same value.
                model.setDistance(list.get(i).getDistance());
            } catch (Exception e) {
                e.printStackTrace();
            }

            rslt.add(model);

        }

        return rslt;
    }


    /**
     * Hands the view to the base presenter; getAttachedView returns it afterwards.
     */
    public void onAttach(BestRouteView mvpView) {
        super.attachView(mvpView);
    }


    // Loads the route plan data off the main thread
    private class RoutePlanLoadTask extends AsyncTask<Void, Void, Void> {

        /**
         * Runs on the main thread before the background work and shows the loading indicator.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                getAttachedView().showLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Runs loadRoutePlan off the main thread. Exceptions are only printed, so onPostExecute
         * still runs.
         */
        @Override
        protected Void doInBackground(Void... params) {
            try {
                loadRoutePlan();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread. It hides loading and passes whatever lists loadRoutePlan left
         * in the fields.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                getAttachedView().hideLoading();
                getAttachedView().showRoutePlans(pendingModels, completedModels);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up a display name for a location code through getStringById.
     */
    public String fetchLocationName(String locationCode) {

        String locationName = dataManager.getStringById(locationCode);
        return locationName;
    }


    /**
     * Total time for the pending stops, formatted by DateUtils. It adds one fixed stay per stop to
     * the driving time. Example: three pending stops with a limit of 20 give 60 minutes; 20 km at
     * a page size of 40 gives 20 / 40 * 60 = 30 minutes; together that is 90 minutes, or 5,400,000
     * ms. Any failure returns an empty string.
     */
    public String calculateRouteDuration(String current_location, ArrayList<RoutePlanListAdapterModel> models) {

        String rslt = "";
        try {


            // An empty getPageLimit value falls back to 20, used as minutes spent at each stop.
            String syncLimit = "" + prefsManager.getPageLimit();
            int syncLimit_Numeric = 0;
            if (syncLimit.length() == 0) {
                syncLimit_Numeric = Integer.parseInt("20");
            } else {
                syncLimit_Numeric = Integer.parseInt(syncLimit);
            }

            int avg_duration_minutes_cumul = 0;
            int counter = 0;
            String lastLatLong = current_location;

            // Only the count of non-stage-5 rows affects the result here; each one adds
            // syncLimit_Numeric minutes.
            for (int i = 0; i < models.size(); i++) {
                //Skip completed tasks
                if (models.get(i).getStage() != 5) {

                    String sourceLatLong = current_location;
                    if (counter != 0) {
                        sourceLatLong = lastLatLong;
                    }
                    String destinationLatLong = models.get(i).getLatLong();

                    String[] lat_lon_1 = sourceLatLong.split(",");
                    String[] lat_lon_2 = destinationLatLong.split(",");

                    double distance = GeoDistance.distanceKm(Double.parseDouble(lat_lon_1[0]), Double.parseDouble(lat_lon_1[1]), Double.parseDouble(lat_lon_2[0]), Double.parseDouble(lat_lon_2[1]));

                    Timber.d("distance   fe  " + distance);


                    //Calculate minutes spent on a location. This is declared in settings.
                    avg_duration_minutes_cumul += (syncLimit_Numeric);

                    lastLatLong = destinationLatLong;
                    counter++;

                }
            }

            //Add distance calculation on avg speed. This is declared in settings.
            String pageSize = prefsManager.getPageSize();
            // An empty getPageSize value falls back to 40, used as the divisor for km per hour.
            int pageSize_Numeric = 0;
            if (pageSize.length() == 0) {
                pageSize_Numeric = Integer.parseInt("40");
            } else {
                pageSize_Numeric = Integer.parseInt(pageSize);
            }

            double total_distance = calculateTotalDistance(current_location, models);

            // Kilometres divided by speed gives hours; multiplying by 60 gives minutes.
            double avg_duration_distance = total_distance / pageSize_Numeric * 60;

            try {
                // Truncated to whole minutes, then both parts are turned into milliseconds before
                // formatting.
                long m = new Double(avg_duration_distance).longValue();
                long seconds = m * 60 * 1000;
                long minutes = avg_duration_minutes_cumul * 60 * 1000;
                String total_duration = DateUtils.formatElapsedMinutes(seconds + minutes);
                Timber.d("distance route_duration   fe  " + total_duration);
                rslt = total_duration;
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return rslt;
    }

    /**
     * Sums the great-circle legs, as computed by GeoDistance.distanceKm, from the current location
     * to the first pending stop, then from stop to stop. Locations are "lat,lng" strings.
     */
    public double calculateTotalDistance(String current_location, ArrayList<RoutePlanListAdapterModel> models) {

        double rslt = 0;

        try {

            int counter = 0;
            String lastLatLong = current_location;
            for (int i = 0; i < models.size(); i++) {

                //Skip completed tasks
                if (models.get(i).getStage() != 5) {

                    String sourceLatLong = current_location;
                    if (counter != 0) {
                        sourceLatLong = lastLatLong;
                    }
                    String destinationLatLong = models.get(i).getLatLong();


                    String[] lat_lon_1 = sourceLatLong.split(",");
                    String[] lat_lon_2 = destinationLatLong.split(",");

                    double distance = GeoDistance.distanceKm(Double.parseDouble(lat_lon_1[0]), Double.parseDouble(lat_lon_1[1]), Double.parseDouble(lat_lon_2[0]), Double.parseDouble(lat_lon_2[1]));

                    Timber.d("distance   fe  " + distance);

                    rslt += distance;

                    lastLatLong = destinationLatLong;
                    counter++;
                }
            }

            Timber.d("distance total_distance   fe  " + rslt);

        } catch (Exception e) {
            e.printStackTrace();
            // One unparsable location makes the whole total 0 instead of a partial sum.
            return 0;
        }

        return rslt;
    }

    /**
     * Fills each pending row's leg distance, drive time and arrival-to-leave time range in place,
     * and returns the same list. Stage 5 rows are left untouched.
     */
    public ArrayList<RoutePlanListAdapterModel> calculateRouteTimes(String current_location, ArrayList<RoutePlanListAdapterModel> models) {

        try {

            double total_distance = 0;
            Date stageStartDate = null;
            int counter = 0;
            String lastLatLong = current_location;
            for (int i = 0; i < models.size(); i++) {

                //Skip completed tasks
                if (models.get(i).getStage() != 5) {

                    String sourceLatLong = current_location;
                    if (counter != 0) {
                        sourceLatLong = lastLatLong;
                    }
                    String destinationLatLong = models.get(i).getLatLong();


                    String[] lat_lon_1 = sourceLatLong.split(",");
                    String[] lat_lon_2 = destinationLatLong.split(",");

                    double distance = GeoDistance.distanceKm(Double.parseDouble(lat_lon_1[0]), Double.parseDouble(lat_lon_1[1]), Double.parseDouble(lat_lon_2[0]), Double.parseDouble(lat_lon_2[1]));

                    Timber.d("distance   fe  " + distance);
                    // Two decimals, formatted with the default locale, with " kms " appended; for
                    // example, 5.126 km gives "5.13 kms ".
                    String distance_decimal = String.format("%.2f", distance);
                    models.get(i).setItemDistance(distance_decimal + " kms ");

                    total_distance += distance;

                    // Calculate duration based on the current avg speed, it is declared in settings

                    try {
                        String pageSize = prefsManager.getPageSize();
                        String syncLimit = prefsManager.getPageLimit();
                        if (pageSize.length() == 0) {
                            pageSize = "40";
                        }
                        if (syncLimit.length() == 0) {
                            syncLimit = "20";
                        }
                        int pageSize_Numeric = Integer.parseInt(pageSize);

                        //Dividing distance by average speed
                        double avg_duration = distance / pageSize_Numeric * 60;
                        // Drive time is truncated to whole minutes. For example, 5 km at 40 gives
                        // 7.5, which becomes 7 minutes or 420,000 ms.
                        long m = new Double(avg_duration).longValue();
                        long mills = m * 60 * 1000;

                        String total_duration = DateUtils.formatElapsedMinutes(mills);

                        models.get(i).setItemDuration("" + total_duration);

                        // The first pending stop is timed from now; later stops start from the
                        // previous stop's end time.
                        if (counter == 0) {
                            stageStartDate = new Date();
                        }
                        // Arrival is the base time plus the drive time; leaving is arrival plus
                        // the getPageLimit minutes. For example, with a base of 10:00, a 7-minute
                        // drive and a limit of 20, the range is 10:07 - 10:27.
                        Date startTime = DateUtils.addMilliseconds(stageStartDate.getTime(), (int) mills);

                        String formatedStartTime = DateUtils.formatTime12h(startTime);
                        Date endTime = DateUtils.addMinutes(startTime.getTime(), Integer.parseInt(syncLimit));
                        String formatedEndTime = DateUtils.formatTime12h(endTime);
                        models.get(i).setTimeRange(formatedStartTime + " - " + formatedEndTime);

                        // These updates run only when the whole block succeeds. After a failure,
                        // the next leg is measured from the last successful stop, and a failed
                        // first stop resets the base to the current time again.
                        stageStartDate = endTime;
                        lastLatLong = destinationLatLong;
                        counter++;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            Timber.d("distance total_distance   fe  " + total_distance);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return models;
    }


    /**
     * Fills pendingTasks and completedTasks, then builds both model lists with buildModels. Any
     * exception before the models are built leaves the model fields from the previous load.
     */
    public void loadRoutePlan() {
        try {
            pendingTasks = new ArrayList<>();
            completedTasks = new ArrayList<>();

            // The stored getStartDate value picks the sort mode, and each mode uses its own
            // DataManager query. If none matches, the pending list stays empty.
            if (prefsManager.getStartDate().equalsIgnoreCase(AppConstants.timeKey)) {
                pendingTasks = dataManager.getPendingRoutePlanDataAlt(prefsManager.getStartTime());
            } else if (prefsManager.getStartDate().equalsIgnoreCase(AppConstants.distanceKey)) {
                pendingTasks = dataManager.getPendingRoutePlanDataOther(prefsManager.getStartTime());
            } else if (prefsManager.getStartDate().equalsIgnoreCase(AppConstants.manualKey)) {
                pendingTasks = dataManager.getPendingRoutePlanDataSorted(prefsManager.getStartTime());
            } else if (prefsManager.getStartDate().equalsIgnoreCase(AppConstants.shortestRouteKey)) {
                pendingTasks = dataManager.getTaskListTodayByKey(prefsManager.getStartTime());
            }

            Timber.d("PendingTodayRoute getRoutePlanTasks list  ****** " + pendingTasks);
            try {
                // The completed list takes the getTaskListPendingAll results first, then the
                // getTaskListKeyFifth results.
                ArrayList<TaskMetaData> pendingTasksList = new ArrayList<>();
                pendingTasksList = dataManager.getTaskListPendingAll();
                if (pendingTasksList.size() != 0) {
                    completedTasks.addAll(pendingTasksList);
                }
                ArrayList<TaskMetaData> completed_task_list = new ArrayList<>();
                completed_task_list = dataManager.getTaskListKeyFifth();
                Timber.d("PendingTodayRoute getRoutePlanTasks colmpletedList  ****** " + completedTasks);
                if (completed_task_list.size() != 0) {
                    completedTasks.addAll(completed_task_list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The route-start task, when present, is put at the head of the pending list so it
            // comes first in the route.
            TaskMetaData employeeInitiateTask = dataManager.getRoutePlanInitiateTask();
            if (employeeInitiateTask != null) {
                pendingTasks.add(0, employeeInitiateTask);
            }

            Timber.d("PendingTodayRoute getRoutePlanTasks " + pendingTasks.size() + "  list  " + pendingTasks);
            pendingModels = new ArrayList<>();
            completedModels = new ArrayList<>();
            pendingModels = buildModels(pendingTasks);
            completedModels = buildModels(completedTasks);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a Google Directions JSON request for driving. The origin is the current location, the
     * last row is the destination, and all earlier rows become waypoints joined by "|". For
     * example, rows A, B and C give waypoints "A|B" with destination C. All rows are used whatever
     * their stage, and an empty list returns "".
     */
    public String buildDirectionsUrl(String current_location, ArrayList<RoutePlanListAdapterModel> models) {

        String urlString = "";

        if (models.size() != 0) {

            Timber.d("getUrl current_location  " + current_location);

            /*Get destination location from  last model*/
            String destinationLatlong = "" + models.get(models.size() - 1).getLatLong();

            String waypointsString = "";
            //Get all models as waypoints except for one destination models
            for (int i = 0; i < models.size() - 1; i++) {
                String latLong = models.get(i).getLatLong() + "|";
                waypointsString += latLong;
            }
            Timber.d("getUrl waypointttttt " + waypointsString);

            //remove last pipe
            if (waypointsString.length() != 0) {
                // Drops the trailing "|". With a single row this string stays empty, and the
                // waypoints parameter is sent with no value.
                waypointsString = waypointsString.substring(0, waypointsString.length() - 1);
            }

            // Origin of route
            String str_origin = "origin=" + current_location;

            // Destination of route
            String str_dest = "destination=" + destinationLatlong;

            // Waypoints
            String str_waypoints = "&waypoints=" + waypointsString;


            // Building the parameters to the web service
            String parameters = str_origin + "&" + str_dest + str_waypoints + "&sensor=false&mode=driving&alternatives=false&key=" + dataManager.getCompany().getGmaps_api_id();

            // Output format
            String output = "json";


            // Building the url to the web service
            urlString = "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters;

        }

        // The key comes from the company record returned by getCompany().
        return urlString;
    }

    /**
     * Stores one route record keyed by the md5 value, together with the directions JSON, total
     * duration and total distance. Save failures are only printed.
     */
    public void saveRoutePlan(String md5, String json, String total_duration, String total_distance) {
        try {
            RoutePlanData routePlanData = new RoutePlanData();
            routePlanData.setRoute_md5(md5);
            routePlanData.setDirections_response(json);
            routePlanData.setDuration(total_duration);
            routePlanData.setDistance(total_distance);

            dataManager.saveRoutePlanData(routePlanData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns false only when the company's setting equals "google_api", ignoring case. "aerial",
     * any other value, or a lookup failure gives true.
     */
    public boolean useAerialDistance() {
        boolean rslt = true;

        try {
            String calculation = dataManager.getCompany().getDistance_calculation();

            Timber.d("distance_cal  " + calculation);

            if (calculation.equalsIgnoreCase("aerial")) {
                rslt = true;
            } else if (calculation.equalsIgnoreCase("google_api")) {
                rslt = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return rslt;
    }

    public void loadRoutes() {
        try {
            // THREAD_POOL_EXECUTOR lets the load run alongside other AsyncTasks; two loads started
            // together would write the same fields.
            new RoutePlanLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the chosen task's details into preferences, then opens TaskDynamicForm. The
     * preference writes come before the launch, and a failure while writing them still lets the
     * form open.
     */
    public void openTaskForm(RoutePlanListAdapterModel model) {
        try {
            try {
                // The task is looked up again by its unique id instead of being read from the row.
                TaskMetaData taskMetaData = taskData.getTaskMetaData(model.getTaskUnqId());
                String id = taskMetaData.getForm_id();
                prefsManager.setLastSyncTime(id);
                prefsManager.setEmail(taskMetaData.getTerritory());
                FormsMetaData formsMetaData = this.formSettings.loadFormsMetaData();
                try {
                    RealmList<FormTerritories> territories = formsMetaData.getOrg();
                    // The first territory whose code matches the task's territory, ignoring case,
                    // supplies the name. If none matches, setSessionId is not called.
                    for (int j = 0; j < territories.size(); j++) {
                        if (territories.get(j).getCode().equalsIgnoreCase(taskMetaData.getTerritory())) {
                            prefsManager.setSessionId(territories.get(j).getName());
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                prefsManager.setDeviceToken(formsMetaData.getCanonical_name());
                prefsManager.setLocale(formsMetaData.getForm_shortcode());
                prefsManager.setUserId(formsMetaData.getForm_name());
                prefsManager.setOrganization(model.getTaskUnqId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                Intent intent = new Intent(context, TaskDynamicForm.class);
                // The "route_plan" extra is passed under AppConstants.paramKey.
                intent.putExtra(AppConstants.paramKey, "route_plan");

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                getAttachedView().hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the route's md5 together with a key and value to updateRoutePlanDistance; failures
     * are only printed.
     */
    public void updateRouteDirections(String md5, String key, String value) {

        try {
            dataManager.updateRoutePlanDistance(md5, key, value);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
