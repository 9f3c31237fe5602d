/*
 * Looks up an address string with Android's Geocoder in the English locale and returns the first
 * match's coordinates as "latitude,longitude" to the ResultReceiver from the same intent. As an
 * IntentService, it handles each intent in onHandleIntent on a worker thread, one at a time. A
 * lookup with no match, or one that throws, answers with code 1 and an empty string.
 */
package competent.groove.feetport.geocoder;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.ResultReceiver;

import competent.groove.feetport.utils.AppConstants;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class FetchAddressIntentService extends IntentService {

    protected ResultReceiver resultReceiver;

    public FetchAddressIntentService() {
        // The name passed to IntentService names its worker thread.
        super(FetchAddressIntentService.class.getName());
    }

    /**
     * Uses the resultReceiver field, so it depends on onHandleIntent having set it for the current
     * intent.
     */
    private void sendResult(int resultCode, String searchedLocation) {
        Bundle b1 = new Bundle();
        b1.putString(AppConstants.paramKey, searchedLocation);
        resultReceiver.send(resultCode, b1);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            String strAddress = intent.getStringExtra(AppConstants.paramKey);

            Timber.d("FetchAddressIntentService address " + strAddress);
            resultReceiver = intent.getParcelableExtra(AppConstants.param1Key);

            Geocoder geocoder = new Geocoder(this, Locale.ENGLISH);
            // The concatenation turns a null extra into the text "null" instead of passing null;
            // only one result is requested.
            List<Address> location = geocoder.getFromLocationName("" + strAddress, 1);

            Timber.d("FetchAddressIntentService location " + location);
            Timber.d("FetchAddressIntentService location size " + location.size());
            if (location.size() != 0) {
                Address address = location.get(0);

                double l1 = address.getLatitude();
                double l2 = address.getLongitude();
                Timber.d("FetchAddressIntentService result latitude " + l1 + " longitude " + l2);
                // Doubles are joined with a comma and no space, so 12.97 and 77.59 become
                // "12.97,77.59" with code 0.
                sendResult(0, l1 + "," + l2);
            } else {
                sendResult(1, "");
            }
        } catch (IOException ioException) {
            ioException.printStackTrace();
            sendResult(1, "");
        } catch (Exception e) {
            e.printStackTrace();
            sendResult(1, "");
        }
    }
}
