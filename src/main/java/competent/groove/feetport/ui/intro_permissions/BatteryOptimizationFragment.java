/*
 * Shows an intro slide about background sync. Once the slide is both visible and resumed, it sends
 * the user to the system prompt that exempts the app from battery optimization. If the visible
 * hint arrives before the fragment is resumed, the request is marked pending and sent from
 * onCreateView instead. The prompt opens only while DeviceUtils says optimization is still on, so
 * later visits do nothing once the exemption is granted.
 */
package competent.groove.feetport.ui.intro_permissions;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.base.BaseSlideFragment;
import competent.groove.feetport.utils.BrandConfig;
import competent.groove.feetport.utils.DeviceUtils;
import timber.log.Timber;

public class BatteryOptimizationFragment extends BaseSlideFragment {

    Dialog batteryDialog;
    TextView descriptionText;
    TextView titleText;
    /**
     * True when the visible hint came while the fragment was resumed, which means
     * setUserVisibleHint has already sent the request.
     */
    private boolean isResumedVisible = false;
    /**
     * True when the slide became visible before it was resumed; onCreateView then sends the
     * request it put off.
     */
    private boolean isPendingVisible = false;
    /**
     * Records that a visible hint has been seen, so a hidden hint clears the two flags only after
     * the slide has been shown at least once.
     */
    private boolean hasVisibilityChanged = false;

    /**
     * Opens the system screen for ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS for this app's own
     * package, and skips it when optimization is already off. The inner catch covers an intent
     * that no activity can handle. The outer catch covers the check itself, which reads
     * getActivity().
     */
    public void requestIgnoreBatteryOptimization() {
        try {
            Timber.d("battery_dialog  " + batteryDialog);
            if (!DeviceUtils.isBatteryOptimizationDisabled(getActivity())) {

                try {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    // The data URI has the form package:<package name>, which tells the settings
                    // screen which app the request is for.
                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                    startActivity(intent);
                } catch (Exception e) {
                    Timber.d("Unable to handle intent");
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            View rootView = inflater.inflate(R.layout.fragment_battery_opt_layout, container, false);
            descriptionText = (TextView) rootView.findViewById(R.id.text_description);
            titleText = (TextView) rootView.findViewById(R.id.text_title);

            IntroActivity activity = (IntroActivity) getActivity();
            // The organization name is read from the hosting IntroActivity, so this fragment has
            // to be hosted there. Any other host makes the cast throw, and the outer catch then
            // falls back to the superclass view.
            descriptionText.setText(activity.organizationName + " has enabled a feature to push updates, sync your tasks and location using "+getString(R.string.app_name) + " in the background. This permission enables a seamless synchronisation of information in the background when "+getString(R.string.app_name)+" may not be open. ");

            // The light theme needs dark text, so the title turns black and the description medium
            // grey. Other themes keep the colours set in the layout.
            if (BrandConfig.isLightTheme()) {
                titleText.setTextColor(getActivity().getResources().getColor(R.color.black));
                descriptionText.setTextColor(getActivity().getResources().getColor(R.color.grey_medium_primary));
            }

            try {
                // Only a pending hint sends the request here. A resumed hint has already sent it,
                // and sending it again would open the prompt twice.
                if (isResumedVisible) {
                    // The request was already issued from setUserVisibleHint.
                } else if (isPendingVisible) {
                    requestIgnoreBatteryOptimization();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return rootView;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when inflating or setting up the views threw; the superclass's view is
        // returned instead.
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            // Three cases: visible and resumed sends the request now; visible but not yet resumed
            // sets isPendingVisible; hidden clears both flags, but only once a visible hint has
            // been seen.
            if (isVisibleToUser && isResumed()) {
                isResumedVisible = true;
                isPendingVisible = false;
                hasVisibilityChanged = true;
                try {
                    requestIgnoreBatteryOptimization();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Timber.d("FormsFragment setUserVisibleHint 111 ");
            } else if (isVisibleToUser) {
                isResumedVisible = false;
                isPendingVisible = true;
                hasVisibilityChanged = true;
                Timber.d("FormsFragment setUserVisibleHint 222 ");
            } else if (!isVisibleToUser && hasVisibilityChanged) {
                isPendingVisible = false;
                isResumedVisible = false;
                Timber.d("FormsFragment setUserVisibleHint 333 ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true, unlike IntroTermsConditions, which returns false for the same check.
     */
    @Override
    public boolean isSkippable() {
        return true;
    }
}
