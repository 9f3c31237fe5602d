/*
 * Backs the driver-download screen. It turns a device code into a string resource that holds a
 * download address, then opens that address through a view intent. It can also store a note string
 * through the preferences manager. The Context and the PrefsDataManager come in through the
 * injected constructor and are kept for the presenter's lifetime.
 */
package competent.groove.feetport.ui.settings.downloadDrivers.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import competent.groove.feetport.R;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.settings.downloadDrivers.view.DownloadDriversView;

import javax.inject.Inject;

public class DeviceDriversPresenter extends BasePresenter<DownloadDriversView> {

    Context context;
    PrefsDataManager prefsDataManager;

    @Inject
    public DeviceDriversPresenter(Context context, PrefsDataManager prefsDataManager) {
        this.context = context;
        this.prefsDataManager = prefsDataManager;
    }

    /**
     * Wraps the link in an ACTION_VIEW intent and starts it from the held context. Any failure is
     * printed and swallowed, so callers get no sign that nothing opened; one example is when no
     * activity can handle the address.
     */
    private void openUrl(String link) {
        try {
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            context.startActivity(myIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only forwards to the base attachView; nothing else is prepared when the view attaches.
     */
    public void attachView41(DownloadDriversView view) {
        super.attachView(view);


    }

    // Opens the download page of the RD service that matches the device code
    public void openDriverServiceByCode(String code) {
        // Matching ignores case but is otherwise exact, so "01" and "001" lead to different
        // resources. An unlisted code such as "04" opens nothing, and a null code throws here and
        // is swallowed by the catch.
        try {
            if (code.equalsIgnoreCase("02")) {
                openUrl(context.getResources().getString(R.string.url_startek_rd_service));
            } else if (code.equalsIgnoreCase("01")) {
                openUrl(context.getString(R.string.url_mantra_rd_service));
            } else if (code.equalsIgnoreCase("001")) {
                openUrl(context.getString(R.string.url_mantra_client_service));
            } else if (code.equalsIgnoreCase("03")) {
                openUrl(context.getString(R.string.url_secugen_rd_service));
            } else if (code.equalsIgnoreCase("06")) {
                openUrl(context.getString(R.string.url_morpho_rd_service));
            } else if (code.equalsIgnoreCase("05")) {
                openUrl(context.getString(R.string.url_precision_rd_service));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * `note + ""` turns a null argument into the text "null", so setNote never receives null.
     */
    public void saveDeviceDriver(String note) {
        try {
            prefsDataManager.setNote(note + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
