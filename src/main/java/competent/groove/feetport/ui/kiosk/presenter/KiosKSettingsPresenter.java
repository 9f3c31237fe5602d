/*
 * Builds the list for the kiosk settings screen from stored form metadata. loadKioskSettings reads
 * every FormsMetaData and keeps the forms whose first settings entry marks kiosk as "true". It
 * turns each kept form into a KioskSettingsModel with its territory and manual-task state lists,
 * then hands the full list to the KioskSettingsView that attach set.
 */
package competent.groove.feetport.ui.kiosk.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.kiosk.model.KioskSettingsModel;
import competent.groove.feetport.ui.kiosk.views.KioskSettingsView;
import competent.groove.feetport.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class KiosKSettingsPresenter extends BasePresenter<KioskSettingsView> {

    DataManager dataManager;

    @Inject
    public KiosKSettingsPresenter(DataManager dataManager, PrefsDataManager mPrefsDataManager, Context context) {
        this.dataManager = dataManager;

    }


    public void attach(KioskSettingsView mvpView) {
        super.attachView(mvpView);
    }


    public void loadKioskSettings() {

        // A form with no settings or no org list is skipped. Any other exception aborts the whole
        // load, and the view then receives nothing.
        try {

            ArrayList<FormsMetaData> formsMetaDataArrayList = dataManager.getFormsMetaDataResults();

            ArrayList<KioskSettingsModel> modelArrayList = new ArrayList<>();

            for (int i = 0; i < formsMetaDataArrayList.size(); i++) {

                // Only the first settings entry is read below, so without the isEmpty check an
                // empty list would make get(0) throw.
                if (formsMetaDataArrayList.get(i).getForm_settings().isEmpty() || formsMetaDataArrayList.get(i).getOrg() == null) {
                    continue;
                }

                // The kiosk flag matches "true" in any case, such as "TRUE"; a null or any other
                // value leaves the form out.
                if (formsMetaDataArrayList.get(i).getForm_settings().get(0).getGeneral().getKiosk() != null &&
                        formsMetaDataArrayList.get(i).getForm_settings().get(0).getGeneral().getKiosk().equalsIgnoreCase("true")) {

                    KioskSettingsModel model = new KioskSettingsModel();
                    model.setActivityName(formsMetaDataArrayList.get(i).getForm_name());
                    // Counts the org entries without the placeholder, so two orgs give "2" while
                    // the lists below hold three entries.
                    model.setTerritoryCounts(formsMetaDataArrayList.get(i).getOrg().size() + "");
                    model.setPrimaryColor(formsMetaDataArrayList.get(i).getPrimary_color());
                    model.setPrimaryDarkColor(formsMetaDataArrayList.get(i).getPrimary_dark_color());
                    // String concatenation turns a null result from getFirstTwoWords into the text
                    // "null".
                    model.setFirstLetter(AppUtils.getFirstTwoWords(formsMetaDataArrayList.get(i).getForm_name()) + "");

                    // If a getter throws in either block, the error is logged and that field stays
                    // null, and the form is still listed.
                    try {
                        model.setActivityCode(formsMetaDataArrayList.get(i).getForm_shortcode());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        model.setCanonicalName(formsMetaDataArrayList.get(i).getCanonical_name());
                        model.setFormId(formsMetaDataArrayList.get(i).getForm_id());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Each form gets four new lists, so no two models share a list.
                    List<String> strings = new ArrayList<>();
                    List<String> statesStrings = new ArrayList<>();
                    List<String> territoriesCode = new ArrayList<>();
                    List<String> statesIds = new ArrayList<>();

                    // every list starts with a "None" entry
                    strings.add("None");
                    statesStrings.add("None");
                    territoriesCode.add("None");
                    statesIds.add("None");

                    //all territories
                    for (int k = 0; k < formsMetaDataArrayList.get(i).getOrg().size(); k++) {

                        // Names and codes are added in org order: orgs A (code a) and B (code b)
                        // give ["None","A","B"] and ["None","a","b"].
                        strings.add(formsMetaDataArrayList.get(i).getOrg().get(k).getName());

                        try {
                            territoriesCode.add(formsMetaDataArrayList.get(i).getOrg().get(k).getCode());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    //all states
                    for (int m = 0; m < formsMetaDataArrayList.get(i).getForm_settings().get(0).getState().size(); m++) {


                        // Only states whose is_allow_manual_task is "true", in any case, are
                        // listed. From three states with one allowed, the lists become ["None",
                        // label] and ["None", id].
                        if (formsMetaDataArrayList.get(i).getForm_settings().get(0).getState().get(m).getIs_allow_manual_task() != null
                                && formsMetaDataArrayList.get(i).getForm_settings().get(0).getState().get(m).getIs_allow_manual_task().equalsIgnoreCase("true")) {

                            statesStrings.add(formsMetaDataArrayList.get(i).getForm_settings().get(0).getState().get(m).getState_label());

                            try {
                                statesIds.add(formsMetaDataArrayList.get(i).getForm_settings().get(0).getState().get(m).getState());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                    model.setTerritoriesList(strings);
                    model.setStatesList(statesStrings);

                    model.setTerritoriesCodeList(territoriesCode);
                    model.setStatesIdList(statesIds);

                    modelArrayList.add(model);
                }


            }

            // The list is sent even when it is empty, which happens when no form qualifies.
            getAttachedView().showSettings(modelArrayList);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
