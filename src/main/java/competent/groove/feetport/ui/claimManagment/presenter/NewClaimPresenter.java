/*
 * Drives the screen that builds a single claim trip, using prefsDataManager.getMessageText() as
 * the current trip id. It loads that trip's items, the cadre list and the trip's route into the
 * attached ClaimItemsView. saveClaimTrip folds the items into one ClaimTrips summary: type counts,
 * total amount, and the earliest start and latest end with their places. That summary is saved
 * with stage 1 and status "Submitted". Failures inside the try blocks are printed and swallowed,
 * so callers see false, an empty string or no view update instead of an exception.
 */
package competent.groove.feetport.ui.claimManagment.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.CadreInfo;
import competent.groove.feetport.data.db.model.ClaimTripItemData;
import competent.groove.feetport.data.db.model.ClaimTrips;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.claimManagment.view.ClaimItemsView;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormMediaCounts;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;
import timber.log.Timber;

public class NewClaimPresenter extends BasePresenter<ClaimItemsView> {
    PrefsDataManager prefsDataManager;
    DataManager dataManager;

    /**
     * The Context argument is accepted for injection but not stored.
     */
    @Inject
    public NewClaimPresenter(DataManager dataManager, PrefsDataManager prefsDataManager, Context context) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
    }

    public void bindView(ClaimItemsView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Returns dataManager.checkStringFlagThird for the claim id; any exception yields false, so an
     * error reads the same as not editable.
     */
    public boolean isClaimEditable(String id) {
        try {
            return dataManager.checkStringFlagThird(id);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same pattern with dataManager.checkStringLogin: a thrown exception is reported as false.
     */
    public boolean isClaimDeletable(String id) {
        try {
            return dataManager.checkStringLogin(id);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void loadCadres() {
        try {
            ArrayList<CadreInfo> cadres = dataManager.getCadreInfoList();
            getAttachedView().showCadres(cadres);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadTripItems() {
        try {
            ArrayList<ClaimTripItemData> claimTripItemData = new ArrayList<>();

            // A blank or whitespace-only trip id skips the query, so the view receives an empty
            // list.
            if (prefsDataManager.getMessageText().trim().length() != 0) {
                claimTripItemData = dataManager.getClaimTripItems(prefsDataManager.getMessageText());
            }
            getAttachedView().showTrips(claimTripItemData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the stored trip's route to showError4. Endpoints that are equal ignoring case collapse
     * to one place: from "Depot" to "depot" shows "Depot". Different endpoints are joined with the
     * separator returned by FormMediaCounts.enlargeText. A missing trip, or a failure while
     * reading its places, sends an empty string.
     */
    public void showTripDestinations() {
        String destinations = "";
        ClaimTrips item = dataManager.getClaimTrips(prefsDataManager.getMessageText());
        if (item != null) {
            try {
                String spaceCharacter = FormMediaCounts.enlargeText(" \u2192 ");
                if (item.getFrom_destination().equalsIgnoreCase(item.getTo_destination())) {
                    destinations = item.getFrom_destination();
                } else {
                    destinations = item.getFrom_destination().concat(spaceCharacter).concat(item.getTo_destination());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            getAttachedView().showError4(destinations + "");
        } else {
            getAttachedView().showError4("");
        }
    }

    /**
     * Fuel claims are refused only when auto_fuel_claim is "1" and manual_fuel_claim is anything
     * else. If auto is not "1", or both are "1", they are allowed; any exception while reading the
     * company settings returns false.
     */
    public boolean isFuelClaimAllowed() {
        try {
            if (dataManager.getCompany().getAuto_fuel_claim().equalsIgnoreCase("1")) {
                if (dataManager.getCompany().getManual_fuel_claim().equalsIgnoreCase("1")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void saveClaimTrip() {

        try {
            Timber.d("saveClaimTrip trip id " + prefsDataManager.getMessageText());
            if (!prefsDataManager.getMessageText().equalsIgnoreCase("")) {
                ArrayList<ClaimTripItemData> claimTripItemData = dataManager.getClaimTripItems(prefsDataManager.getMessageText());
                Date on_date = null, off_date = null;
                int travelcount = 0, staycount = 0, foodcount = 0, othercount = 0, fuelcount = 0;
                double amount = 0;

                String from_dest = "", to_dest = "";

                // Worked example: item 1 is travel, value 100, from day 1 at P to day 2 at Q; item
                // 2 is food, value 50, from day 2 at Q to day 2 at R. The start stays day 1 at P,
                // and the tied end date makes the destination R. Result: amount 150, one travel,
                // one food, route P to R.
                for (int i = 0; i < claimTripItemData.size(); i++) {

                    // Type matching ignores case; a type outside the five known ones adds to no
                    // count, but its value still adds to amount.
                    if (claimTripItemData.get(i).getType().equalsIgnoreCase("travel"))
                        travelcount++;
                    else if (claimTripItemData.get(i).getType().equalsIgnoreCase("stay"))
                        staycount++;
                    else if (claimTripItemData.get(i).getType().equalsIgnoreCase("food"))
                        foodcount++;
                    else if (claimTripItemData.get(i).getType().equalsIgnoreCase("other"))
                        othercount++;
                    else if (claimTripItemData.get(i).getType().equalsIgnoreCase("fuel"))
                        fuelcount++;


                    amount = amount + claimTripItemData.get(i).getValue();
                    // The earliest start date gives the trip's origin
                    if (on_date != null) {
                        // The test is strictly before, so on equal start dates the first item in
                        // list order keeps the origin.
                        if (claimTripItemData.get(i).getFrom_date().before(on_date)) {
                            on_date = claimTripItemData.get(i).getFrom_date();
                            from_dest = claimTripItemData.get(i).getFrom_place();

                        }
                    } else {
                        on_date = claimTripItemData.get(i).getFrom_date();
                        from_dest = claimTripItemData.get(i).getFrom_place();

                    }

                    // The latest end date gives the trip's destination
                    if (off_date != null) {

                        // On an equal end date the place is still replaced, so among ties the last
                        // item in list order supplies the destination.
                        if (claimTripItemData.get(i).getTo_date().after(off_date)) {
                            off_date = claimTripItemData.get(i).getTo_date();
                            to_dest = claimTripItemData.get(i).getTo_place();
                        } else if (claimTripItemData.get(i).getTo_date().equals(off_date)) {
                            to_dest = claimTripItemData.get(i).getTo_place();
                        }

                    } else {
                        off_date = claimTripItemData.get(i).getTo_date();

                        to_dest = claimTripItemData.get(i).getTo_place();
                    }
                }

                // An empty item list still saves a record, with amount 0, empty places, null dates
                // and all counts 0.
                ClaimTrips claimTrips = new ClaimTrips();
                // Only the flagged status is carried over from the trip already stored under this
                // id; every other field is recomputed.
                ClaimTrips alt = dataManager.getClaimTrips(prefsDataManager.getMessageText());
                try {
                    if (alt != null) {
                        Timber.d("Synctrip status111 " + alt.getFlagged_status());
                    }
                    claimTrips.setFlagged_status(alt.getFlagged_status());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                claimTrips.setId(prefsDataManager.getMessageText());
                claimTrips.setStage(1);
                claimTrips.setStatus("Submitted");
                claimTrips.setCreated_date(DateUtils.now());
                claimTrips.setAmount(amount);
                claimTrips.setFrom_destination(from_dest);
                claimTrips.setTo_destination(to_dest);
                claimTrips.setFrom_date(on_date);
                claimTrips.setTo_date(off_date);
                claimTrips.setTravel_counts(travelcount);
                claimTrips.setFood_counts(foodcount);
                claimTrips.setStay_counts(staycount);
                claimTrips.setOther_counts(othercount);
                claimTrips.setFuel_counts(fuelcount);

                dataManager.saveClaimTrips(claimTrips);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
