/*
 * Runs a screen with two kinds of rows: driver service rows and device choice rows. A service row
 * checks with AppUtils.isPackageInstalled whether its package is present. If it is, the row shows
 * an error message; if not, it asks the injected presenter to open that service by a code string.
 * A device row saves a code through the presenter and immediately toggles the marker icons. It
 * uses the same code-to-marker mapping that updateDeviceIcons applies to the saved note whenever
 * the screen resumes. onResume also turns the icon of each installed service green.
 */
package competent.groove.feetport.ui.settings.downloadDrivers;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import competent.groove.feetport.R;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.settings.downloadDrivers.presenter.DeviceDriversPresenter;
import competent.groove.feetport.ui.settings.downloadDrivers.view.DownloadDriversView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.AppUtils;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class DeviceDriversActivity extends BaseActivity implements DownloadDriversView{

    /**
     * ic_startek_device, ic_mantra_device, ic_mantra_device1 and ic_secugen_device are shown or
     * hidden by updateDeviceIcons and by the device rows in onClick to mark the saved code.
     */
    @BindView(R.id.ic_secugen_device)
    MaterialIconView ic_secugen_device;
    @BindView(R.id.ic_morpho_device)
    MaterialIconView ic_morpho_device;
    @BindView(R.id.ic_precision_device)
    MaterialIconView ic_precision_device;
    @BindView(R.id.ic_startek_device)
    MaterialIconView ic_startek_device;
    @BindView(R.id.ic_mantra_device)
    MaterialIconView ic_mantra_device;
    @BindView(R.id.ic_mantra_device1)
    MaterialIconView ic_mantra_device1;
    /**
     * Set by injection in onCreate and attached to this activity there. onClick relies on it both
     * to open services and to save codes.
     */
    @Inject
    DeviceDriversPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Service rows: each opens a service through the presenter unless its package is already
     * installed.
     */
    @BindView(R.id.lnr_startek_rd_services)
    LinearLayout lnr_startek_rd_services;
    @BindView(R.id.lnr_precision_rd_service)
    LinearLayout lnr_precision_rd_service;
    @BindView(R.id.lnr_morpho_rd_service)
    LinearLayout lnr_morpho_rd_service;
    @BindView(R.id.lnr_secugen_rd_service)
    LinearLayout lnr_secugen_rd_service;
    @BindView(R.id.lnr_mantra_rd)
    LinearLayout lnr_mantra_rd;
    @BindView(R.id.lnr_mantra_rd_service)
    LinearLayout lnr_mantra_rd_service;
    @BindView(R.id.lnr_mantra_client)
    LinearLayout lnr_mantra_client;

    /**
     * Device rows: each saves a driver code and updates the marker icons.
     */
    @BindView(R.id.lnr_startek)
    LinearLayout lnr_startek;
    @BindView(R.id.lnr_precision)
    LinearLayout lnr_precision;
    @BindView(R.id.lnr_mantra_mgt)
    LinearLayout lnr_mantra_mgt;

    @BindView(R.id.lnr_morpho)
    LinearLayout lnr_morpho;
    @BindView(R.id.lnr_secugen)
    LinearLayout lnr_secugen;

    /**
     * Status icons, turned green in onResume when the matching package is installed.
     */
    @BindView(R.id.ic_mantra_rd)
    MaterialIconView ic_mantra_rd;

    @BindView(R.id.ic_startek)
    MaterialIconView ic_startek;
    @BindView(R.id.ic_secugen)
    MaterialIconView ic_secugen;
    @BindView(R.id.ic_morpho)
    MaterialIconView ic_morpho;
    @BindView(R.id.ic_mantra_client)
    MaterialIconView ic_mantra_client;
    /**
     * The field is spelled ic_percision but is bound to R.id.ic_precision.
     */
    @BindView(R.id.ic_precision)
    MaterialIconView ic_percision;

    /**
     * Supplies the saved note read by updateDeviceIcons and receives the sort key written in
     * onResume.
     */
    @Inject
    PrefsDataManager mPrefsManager;
    /**
     * Shows the markers that match the saved note: "02" shows ic_startek_device only, "01" shows
     * both ic_mantra_device markers, "03" shows ic_secugen_device only, and "05" and "06" hide all
     * four. Any other note leaves the icons as they were. A null note makes equalsIgnoreCase
     * throw; the catch logs the exception and the icons again stay unchanged.
     */
    private void updateDeviceIcons(){
        try {
            String note = mPrefsManager.getNote();
            if(note.equalsIgnoreCase("02")){

                ic_startek_device.setVisibility(View.VISIBLE);
                ic_mantra_device.setVisibility(View.GONE);
                ic_mantra_device1.setVisibility(View.GONE);
                ic_secugen_device.setVisibility(View.GONE);


            } else if(note.equalsIgnoreCase("01")){

                ic_startek_device.setVisibility(View.GONE);
                ic_mantra_device.setVisibility(View.VISIBLE);
                ic_mantra_device1.setVisibility(View.VISIBLE);
                ic_secugen_device.setVisibility(View.GONE);


            } else if(note.equalsIgnoreCase("03")){

                ic_startek_device.setVisibility(View.GONE);
                ic_mantra_device.setVisibility(View.GONE);
                ic_mantra_device1.setVisibility(View.GONE);
                ic_secugen_device.setVisibility(View.VISIBLE);


            } else if(note.equalsIgnoreCase("06")){

                ic_startek_device.setVisibility(View.GONE);
                ic_mantra_device.setVisibility(View.GONE);
                ic_mantra_device1.setVisibility(View.GONE);
                ic_secugen_device.setVisibility(View.GONE);

            } else if(note.equalsIgnoreCase("05")){

                ic_startek_device.setVisibility(View.GONE);
                ic_mantra_device.setVisibility(View.GONE);
                ic_mantra_device1.setVisibility(View.GONE);
                ic_secugen_device.setVisibility(View.GONE);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * One handler serves all twelve rows. These ids must match the ones bound in the view binding,
     * and a row with no case below does nothing when clicked.
     */
    @OnClick({R.id.lnr_startek_rd_services,R.id.lnr_precision_rd_service,R.id.lnr_mantra_client,R.id.lnr_mantra_rd_service,
            R.id.lnr_secugen_rd_service,R.id.lnr_morpho_rd_service, R.id.lnr_startek,R.id.lnr_precision,
            R.id.lnr_mantra_mgt,R.id.lnr_morpho, R.id.lnr_secugen, R.id.lnr_mantra_rd })
    void onClick(View view) {
        // A switch on view ids needs them to be compile-time constants, as R ids are in an
        // application module.
        switch (view.getId()) {
            case R.id.lnr_startek_rd_services:
                // The installed package is checked first, so an installed service is reported with
                // service_already_installed instead of being opened again. Otherwise the presenter
                // opens it with code "02".
                if(AppUtils.isPackageInstalled("com.acpl.registersdk",this)){
                    showError( getResources().getString(R.string.service_already_installed) );
                } else {
                    mPresenter.openDriverServiceByCode("02");
                }
                break;
            case R.id.lnr_precision_rd_service:
                if(AppUtils.isPackageInstalled("com.precision.pb510.rdservice",this)){
                    showError( getResources().getString(R.string.service_already_installed) );
                } else {
                    mPresenter.openDriverServiceByCode("05");
                }
                break;
            case R.id.lnr_mantra_client:
                if(AppUtils.isPackageInstalled("com.mantra.clientmanagement",this)){
                    showError( getResources().getString(R.string.service_already_installed) );
                } else {
                    // The client row passes "001", which differs from the "01" passed for
                    // lnr_mantra_rd_service.
                    mPresenter.openDriverServiceByCode("001");
                }
                break;
            case R.id.lnr_mantra_mgt:
                try {
                    // Saves code "01", then sets the markers as updateDeviceIcons would for that
                    // note, so the screen reflects the choice without waiting for onResume. If the
                    // save throws, the catch skips the icon updates.
                    mPresenter.saveDeviceDriver("01");

                    ic_startek_device.setVisibility(View.GONE);
                    ic_mantra_device.setVisibility(View.VISIBLE);
                    ic_mantra_device1.setVisibility(View.VISIBLE);
                    ic_secugen_device.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.lnr_mantra_rd:
                try {
                    // lnr_mantra_rd saves the same "01" code as lnr_mantra_mgt and gives the same
                    // marker result.
                    mPresenter.saveDeviceDriver("01");

                    ic_startek_device.setVisibility(View.GONE);
                    ic_mantra_device.setVisibility(View.VISIBLE);
                    ic_mantra_device1.setVisibility(View.VISIBLE);
                    ic_secugen_device.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.lnr_startek:
                try {
                    // Code "02": only ic_startek_device is shown.
                    mPresenter.saveDeviceDriver("02");

                    ic_startek_device.setVisibility(View.VISIBLE);
                    ic_mantra_device.setVisibility(View.GONE);
                    ic_mantra_device1.setVisibility(View.GONE);
                    ic_secugen_device.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;



            case R.id.lnr_secugen:
                try {
                    // Code "03": only ic_secugen_device is shown.
                    mPresenter.saveDeviceDriver("03");

                    ic_startek_device.setVisibility(View.GONE);
                    ic_mantra_device.setVisibility(View.GONE);
                    ic_mantra_device1.setVisibility(View.GONE);
                    ic_secugen_device.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.lnr_precision:
                try {
                    // Codes "05" and "06" both hide all four toggled markers, matching
                    // updateDeviceIcons.
                    mPresenter.saveDeviceDriver("05");

                    ic_startek_device.setVisibility(View.GONE);
                    ic_mantra_device.setVisibility(View.GONE);
                    ic_mantra_device1.setVisibility(View.GONE);
                    ic_secugen_device.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.lnr_morpho:
                try {
                    mPresenter.saveDeviceDriver("06");

                    ic_startek_device.setVisibility(View.GONE);
                    ic_mantra_device.setVisibility(View.GONE);
                    ic_mantra_device1.setVisibility(View.GONE);
                    ic_secugen_device.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.lnr_mantra_rd_service:
                if(AppUtils.isPackageInstalled("com.mantra.rdservice",this)){
                    showError( getResources().getString(R.string.service_already_installed) );
                } else {
                    mPresenter.openDriverServiceByCode("01");
                }
                break;
            case R.id.lnr_morpho_rd_service:
                // No install check is done here; the row only passes the url_morpho_rd_service
                // string resource to showError.
                showError(R.string.url_morpho_rd_service);
                break;
            case R.id.lnr_secugen_rd_service:
                if(AppUtils.isPackageInstalled("com.secugen.rdservice",this)){
                    showError( getResources().getString(R.string.service_already_installed) );
                } else {
                    mPresenter.openDriverServiceByCode("03");
                }

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Order matters: the layout must exist before ButterKnife.bind looks up views, and
            // injection must run before mPresenter is attached. If any step throws, the catch logs
            // it and the rest of this block is skipped.
            setContentView(R.layout.activity_device_drivers);
            activityComponent().inject(this);
            ButterKnife.bind( this);
            mPresenter.attachView( this );
            setSupportActionBar(toolbar);
            toolbar.setTitle(""+getString(R.string.title_activity_device_drivers));
            // getSupportActionBar() returns the toolbar only after setSupportActionBar above. The
            // up arrow enabled here is handled in onOptionsItemSelected.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }


    try {
        Intent intent = getIntent();
        String paramKey =   intent.getStringExtra( AppConstants.paramKey);
        if (paramKey != null && paramKey.length() > 0) {


        }

    } catch (Exception e) {
        e.printStackTrace();
    }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item closes the screen. Every item, home included, is still passed to
        // super and its result is returned.
        switch ( item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Writes bioDeviceListKey as the sort preference on each resume. A failure here is
            // logged and does not stop the icon updates below.
            mPrefsManager.setSortedBy( AppConstants.bioDeviceListKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Each installed package turns its icon green, and nothing here resets the others, so
            // icons for packages that are not installed keep their current colour. Running on
            // every resume picks up a service installed after leaving the screen, for example
            // after one was opened from onClick.
            if(AppUtils.isPackageInstalled("com.mantra.clientmanagement",this)){
                ic_mantra_client.setColor( getResources().getColor( R.color.colorGreen) );
            }
            if(AppUtils.isPackageInstalled("com.mantra.rdservice",this)){
                ic_mantra_rd.setColor( getResources().getColor( R.color.colorGreen) );
            }
            if(AppUtils.isPackageInstalled("com.acpl.registersdk",this)){
                ic_startek.setColor( getResources().getColor( R.color.colorGreen) );
            }
            if(AppUtils.isPackageInstalled("com.secugen.rdservice",this)){
                ic_secugen.setColor( getResources().getColor( R.color.colorGreen) );
            }if(AppUtils.isPackageInstalled("com.precision.pb510.rdservice",this)){
                ic_percision.setColor( getResources().getColor( R.color.colorGreen) );
            }
            // Runs after the recolouring and inside the same try, so an exception from a package
            // check or from getColor skips the marker update.
            updateDeviceIcons();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
