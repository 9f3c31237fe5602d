/*
 * Lets the user pick a conveyance from the list that DataManager returns, and pushes strings to
 * the attached TodayConfigurationView. showConveyanceDialog builds a radio-button dialog whose OK
 * button sends the chosen label to the view. loadDefaultMode and loadSpeed use the prefs values
 * from getTagList()/getPageSize() when getTagList() is non-blank. Otherwise they look up the
 * logged-in user's conveyance id in the conveyance list. onAttach must run before any load or show
 * method, because each one calls getAttachedView(). Every method catches and prints its own
 * exceptions, so a failure leaves the view unchanged.
 */
package competent.groove.feetport.ui.routeplan.today_configuration.presenter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.Conveyance;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.routeplan.today_configuration.view.TodayConfigurationView;

import java.util.ArrayList;

import javax.inject.Inject;
import timber.log.Timber;

public class TodayConfigurationPresenter extends BasePresenter<TodayConfigurationView> {

    DataManager dataManager;
    PrefsDataManager prefsDataManager;
    /**
     * Label of the radio button checked in the open dialog. It is cleared each time a dialog is
     * built, and the OK button sends it to the view.
     */
    String selectedMode = "";

    /**
     * Used to build the Dialog and its radio buttons. Dialog.show needs a window token, so the
     * dialog appears only if this is an Activity context; otherwise the outer catch swallows the
     * failure.
     */
    Context context;

    @Inject
    public TodayConfigurationPresenter(Context context, DataManager dataManager, PrefsDataManager prefsDataManager){
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
        this.context = context;
    }

    public void onAttach(TodayConfigurationView view) {
        super.attachView(view);

    }

    /**
     * If getConveyances() returns null, size() throws and the outer catch swallows it, so no
     * dialog is shown. A null mode makes equalsIgnoreCase throw inside the per-row try, so nothing
     * is pre-checked.
     */
    public void showConveyanceDialog(String mode){

        try {
            final Dialog dialog = new Dialog(context);
            try {
                // The feature has to be requested before setContentView, or the request is
                // rejected.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            }catch (Exception e){
                e.printStackTrace();
            }
            dialog.setContentView(R.layout.dialog_conveyance_layout);
            // Cleared so a choice from an earlier dialog is not sent by this one.
            selectedMode = "";

            RadioGroup radioGroup = (RadioGroup)dialog.findViewById(R.id.radiogroup);
            TextView btnOk = (TextView) dialog.findViewById(R.id.btn_ok);
            TextView btnCancel = (TextView) dialog.findViewById(R.id.btn_cancel);


            ArrayList<Conveyance> conveyanceArrayList = getConveyances();


            for(int i = 0;i < conveyanceArrayList.size();i++){
                RadioButton rdbtn = new RadioButton(context);
                // A unique id lets the RadioGroup track the checked button and lets
                // dialog.findViewById(checkedId) find it again.
                rdbtn.setId(View.generateViewId());
                rdbtn.setText(""+conveyanceArrayList.get(i).getLabel());
                radioGroup.addView(rdbtn);

                try {
                    // Example: mode "bike" and label "Bike" match, so that button starts checked
                    // and selectedMode becomes "Bike". If several labels match, the last one ends
                    // up in selectedMode.
                    if (mode.equalsIgnoreCase(conveyanceArrayList.get(i).getLabel())){
                        Timber.d("saveradio mode ifff " + mode);
                        rdbtn.setChecked(true);
                        selectedMode = "" + rdbtn.getText();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }




                // Registered after the first button has already been added and possibly checked,
                // so that first pre-check is recorded by the assignment above rather than by this
                // listener.
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        try {
                            RadioButton rb = (RadioButton) dialog.findViewById(checkedId);
                            selectedMode = "" + rb.getText();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dialog.dismiss();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dialog.dismiss();
                        // Sends an empty string when no button was ever checked.
                        getAttachedView().showSelectedMode(""+selectedMode);
                        dialog.dismiss();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });


            // Back or an outside tap closes the dialog without calling showSelectedMode.
            dialog.setCancelable(true);
            dialog.show();

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void loadSavedMode(){
        try {
            // The getPageLimit() string is passed to the view unchanged.
            getAttachedView().showSavedMode(prefsDataManager.getPageLimit());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Example: getTagList() is blank, the user's conveyance is "3", and the list has auto_id "3"
     * with speed "40", so showSpeed("40") is called. With no match, or a null list, the view gets
     * "". A null getTagList() makes trim() throw, and showSpeed is never called.
     */
    public void loadSpeed(){
        try {
            String pageSize = "";
            if (prefsDataManager.getTagList().trim().length() == 0) {
                String transport_mode = dataManager.getLoginUserLogged().getConveyance();
                Timber.d("getTransPortMode transport_mode  " + transport_mode);
                ArrayList<Conveyance> conveyanceArrayList = getConveyances();
                Timber.d("getTransPortMode conveyanceArrayList  " + conveyanceArrayList);
                // Null means getConveyances() failed.
                if (conveyanceArrayList != null) {
                    try {
                        for (int i = 0; i < conveyanceArrayList.size(); i++) {
                            if (conveyanceArrayList.get(i).getAuto_id().equalsIgnoreCase(transport_mode)) {
                                pageSize = conveyanceArrayList.get(i).getSpeed();
                                Timber.d("getTransPortMode mode  " + pageSize);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {
                pageSize = prefsDataManager.getPageSize();
                Timber.d("getTransPortMode mode else  " + pageSize);
            }
            getAttachedView().showSpeed(pageSize);
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Returns null when the data manager throws, so callers must null-check.
     */
    public ArrayList<Conveyance> getConveyances(){
        try {
            return dataManager.getConveyances();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same lookup as loadSpeed, but the label gets a " (default) " suffix, e.g. "Car (default) ".
     * When getTagList() is non-blank, that stored string is shown as it is.
     */
    public void loadDefaultMode(){
        try {

            String conveyance = "";
            if (prefsDataManager.getTagList().trim().length() == 0) {
                String transport_mode = dataManager.getLoginUserLogged().getConveyance();
                Timber.d("getTransPortMode transport_mode  " + transport_mode);
                ArrayList<Conveyance> conveyanceArrayList = getConveyances();
                Timber.d("getTransPortMode conveyanceArrayList  " + conveyanceArrayList);
                if (conveyanceArrayList != null) {
                    try {
                        for (int i = 0; i < conveyanceArrayList.size(); i++) {
                            if (conveyanceArrayList.get(i).getAuto_id().equalsIgnoreCase(transport_mode)) {
                                conveyance = conveyanceArrayList.get(i).getLabel().concat(" (default) ");
                                Timber.d("getTransPortMode mode  " + conveyance);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {
                conveyance = prefsDataManager.getTagList();
                Timber.d("getTransPortMode mode else  " + conveyance);
            }

            getAttachedView().showSelectedMode(conveyance);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
