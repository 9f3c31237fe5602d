/*
 * Turns the follow-up entries held in the injected TaskData into FollowUpModel rows for a
 * FollowUpListView. loadPreviousFollowUps reads the entries and asks the DataManager for the
 * priority fields of the first entry's form. For each entry it fills a date, a time, an id and up
 * to three summary slots, priority1, priority2 and priority3, then passes the whole list to the
 * attached view. bindView must attach the view first, since the result is delivered through
 * getAttachedView. Failures are caught and printed rather than thrown.
 */
package competent.groove.feetport.ui.dynamicform.followup.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FollowUpData;
import competent.groove.feetport.data.db.model.FollowUpMetaData;
import competent.groove.feetport.data.db.model.FormsFieldsPriority;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.followup.model.FollowUpModel;
import competent.groove.feetport.ui.dynamicform.followup.view.FollowUpListView;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.TextUtil;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;
import timber.log.Timber;

public class PreviousPresenter extends BasePresenter<FollowUpListView> {

    /**
     * Source of the follow-up entries, and of the conversion of an entry's data into a
     * column-to-value map.
     */
    @Inject
    TaskData taskSettings;

    /**
     * Stores the DataManager given at construction; the field injector later assigns this same
     * field again.
     */
    @Inject
    public PreviousPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Inject
    DataManager mDataManager;


    /**
     * Attaches the view through BasePresenter; call it before loadPreviousFollowUps.
     */
    public void bindView(FollowUpListView mvpView) {
        super.attachView(mvpView);
    }


    /**
     * Builds one model per follow-up entry, in list order, and passes the finished list to the
     * view.
     */
    public void loadPreviousFollowUps() {
        try {
            ArrayList<FollowUpMetaData> followUpList=taskSettings.getFollowUpChildren();
            ArrayList<FollowUpModel> modelList = new ArrayList<FollowUpModel>();
            // The size check guards get(0) below; with no entries the loop is skipped and an empty
            // list is shown.
            if(followUpList.size()!=0) {
                // Priority fields are fetched once, from the first entry's form id, and reused for
                // every entry.
                RealmList<FormsFieldsPriority> priorityFields= mDataManager.getFormsFieldsPriority(followUpList.get(0).getForm_id());
                for (int i = 0; i < followUpList.size(); i++)   {
                    FollowUpModel model = new FollowUpModel();
                    // Concatenating with an empty string makes the stored date, time and id
                    // Strings, with null turned into the text "null".
                    model.setDate(DateUtils.convertUtcToShortLabel(followUpList.get(i).getCreated_date()) + "");
                    model.setTime(DateUtils.convertUtcToTime12h(followUpList.get(i).getCreated_date()) + "");
                    model.setUnqId(followUpList.get(i).getUnq_id() + "");
                    RealmList<FollowUpData> his = followUpList.get(i).getData();

                    HashMap<String, String> followUpDataMap = new HashMap<String, String>();
                    // Keys of this map are matched against each priority field's column name
                    // below.
                    followUpDataMap = taskSettings.toFollowUpMap(his);
                    Timber.d("value_priority followUpDataMap  "+followUpDataMap);
                    Timber.d("value_priority followUpDataMap  " + followUpList.get(i).getUnq_id());
                    String symb=FormMediaCounts.enlargeText(" • ");
                    // A failure while filling the priorities is logged and the model is still listed
                    try {
                        // With priority fields, slots are filled first from matching columns in
                        // priority order, then topped up from the raw data.
                        if(priorityFields.size()!=0) {
                            String priorityValue = "";
                            // Worked example: columns a, b, c, d whose values are X, Y, Z, W give
                            // priority1 X, priority2 Y and priority3 symb+Z+symb+W, since every
                            // value past the second is prefixed with symb and appended; blank
                            // values and columns absent from the map are skipped.
                            for (int j = 0; j < priorityFields.size(); j++) {
                                if (followUpDataMap.containsKey(priorityFields.get(j).getCol())) {
                                    String value = followUpDataMap.get(priorityFields.get(j).getCol());
                                    Timber.d("value_priority fieldsss  " + value + " col " + priorityFields.get(j).getCol());
                                    // A null map value makes trim throw, which ends filling for
                                    // this entry through the inner catch.
                                    if (value.trim().length() != 0) {
                                        if (model.getPriority1() == null) {
                                            model.setPriority1(value + "");
                                        } else {
                                            if (model.getPriority2() == null) {
                                                model.setPriority2(value + "");
                                            } else {
                                                priorityValue = priorityValue.concat(symb).concat(value);
                                                try {
                                                    // endsWith guarantees lastIndexOf finds the
                                                    // separator, so the cut keeps everything before its
                                                    // last occurrence.
                                                    if(priorityValue.endsWith(" • ")){
                                                        priorityValue = priorityValue.substring(0, priorityValue.lastIndexOf(" • "));
                                                    }
                                                }catch (Exception ex){
                                                    ex.printStackTrace();
                                                }
                                                // priority3 is rewritten with the longer joined text
                                                // each time a further value arrives.
                                                model.setPriority3(priorityValue);
                                            }
                                        }
                                    }
                                }
                            }
                            // Remaining empty priorities are filled from the raw follow-up data
                            for (int j = 0; j < his.size(); j++) {
                                String key = his.get(j).getKey();
                                String value = his.get(j).getValue();
                                Timber.d("value_priority else fieldsss  " + value );
                                Timber.d("value_priority else p1  " + model.getPriority1() );
                                Timber.d("value_priority else p2  " + model.getPriority2() );
                                Timber.d("value_priority else p3  " + model.getPriority3() );
                                // Here priority3 is set only while still null, so at most one raw
                                // value lands there, prefixed with symb; later values are dropped.
                                if (value.trim().length() != 0) {
                                    if (model.getPriority1() == null) {
                                        model.setPriority1(value + "");
                                    } else if (model.getPriority2() == null) {
                                        model.setPriority2(value + "");
                                    } else if (model.getPriority3() == null) {
                                        String otherValue = "".concat(symb).concat(value);
                                        try {
                                            if(otherValue.endsWith(" • ")){
                                                otherValue = otherValue.substring(0, otherValue.lastIndexOf(" • "));
                                            }
                                        }catch (Exception ex){
                                            ex.printStackTrace();
                                        }
                                        model.setPriority3(otherValue);
                                    }
                                }
                            }
                        }else {
                            // With no priority fields for the form, slots are filled in the data's
                            // own order. Whitespace-only values are not skipped here, and
                            // each later value is joined onto priority3.
                            for (int j = 0; j < his.size(); j++) {
                                String key = his.get(j).getKey();
                                String value = his.get(j).getValue();
                                if (value.length() != 0) {
                                    if (model.getPriority1() == null) {
                                        model.setPriority1(value + "");
                                    } else if (model.getPriority2() == null) {
                                        model.setPriority2(value + "");
                                    } else {
                                        // The first value to reach priority3 starts from an empty
                                        // string, so with values A, B, C, D the slots become A, B
                                        // and symb+C+symb+D.
                                        String priorityValue = (model.getPriority3() == null ? "" : model.getPriority3()).concat(symb).concat(value);
                                        try {
                                            if(priorityValue.endsWith(" • ")){
                                                priorityValue = priorityValue.substring(0, priorityValue.lastIndexOf(" • "));
                                            }
                                        }catch (Exception ex){
                                            ex.printStackTrace();
                                        }
                                        model.setPriority3(priorityValue);
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    modelList.add(model);
                }
                Timber.d("value_priority model list size  " +modelList.size()+" modelList "+modelList);
            }
            // Reached with an empty list when there are no entries; an exception anywhere above
            // skips this call and the view receives nothing.
            getAttachedView().showFollowUpList(modelList);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
