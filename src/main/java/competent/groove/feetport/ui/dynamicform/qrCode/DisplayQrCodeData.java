/*
 * Shows decoded QR data as editable rows and returns them to the caller as a JSON array. onCreate
 * reads form data, an extra string and a title from the intent. setupRecyclerView then asks the
 * presenter to load rows, and showQRCodeData turns them into a QrDataAdapter. The adapter owns the
 * row list, and returnResultData reads it back, groups values by label and finishes with
 * RESULT_OK. Back and the toolbar home button go through a save prompt, while the floating button
 * returns at once.
 */
package competent.groove.feetport.ui.dynamicform.qrCode;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager.LayoutParams;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.OCR.callback.SuggestionClickListener;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.dynamicform.qrCode.adapter.QrDataAdapter;
import competent.groove.feetport.ui.dynamicform.qrCode.view.QRCodeDataView;
import competent.groove.feetport.ui.dynamicform.qrCode.model.QRCodeModel;
import competent.groove.feetport.ui.dynamicform.qrCode.presenter.DisplayQRCodeDataPresenter;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.DialogInputCallback;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;
import timber.log.Timber;

public class DisplayQrCodeData extends BaseActivity implements QRCodeDataView {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Created only in showQRCodeData. Until then it is null, returnResultData fails inside its
     * catch, and nothing is returned.
     */
    QrDataAdapter adapter;
    /**
     * Stays an empty array if the param1Key extra is missing or not valid JSON, since the parse
     * error is caught in onCreate.
     */
    JSONArray formData = new JSONArray();
    String extraData = "";
    String title = "";
    @Inject
    DisplayQRCodeDataPresenter mPresenter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    DataManager mDataManager;

    /**
     * Both answers finish with RESULT_OK: Cancel sends an empty array "[]" and OK sends the built
     * data. Any other input leaves the screen open.
     */
    private void showSaveDialog() {
        try {
            CustomAlerts.showConfirmYesNoDialog(DisplayQrCodeData.this, "", "Do you want to save data", new DialogInputCallback() {
                @Override
                public void onInput(String input, String value, Dialog dialog) {
                    if (input.equalsIgnoreCase("Cancel")) {
                        try {
                            Intent intent = new Intent();
                            intent.putExtra(AppConstants.paramKey, "" + new JSONArray());
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (input.equalsIgnoreCase("OK")) {
                        try {
                            returnResultData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each row yields one object whose value joins, in list order, every row with the same label
     * (compared ignoring case), each value preceded by its own separator. Example: rows (Name, "",
     * "A") and (Name, "-", "B") give two objects, each with label Name and value "A-B".
     */
    private void returnResultData() {
        try {
            ArrayList<QRCodeModel> list = adapter.getQrCodeModels();
            JSONArray displayyy = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("label_name", "" + list.get(i).getLabelName());

                Timber.d("onActivityData i label name " + list.get(i).getLabelName());
                String value_name = "";
                Timber.d("onActivityData i value name " + value_name);
                // Join the separator and value of every entry that shares this label
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(i).getLabelName().equalsIgnoreCase(list.get(j).getLabelName())) {
                        // The separator goes before the value, so the first row's separator,
                        // usually empty, leads the joined text.
                        value_name = value_name.concat(list.get(j).getValueToDisplay().concat(list.get(j).getValue()));
                    }
                }
                obj.put("value", "" + value_name);
                displayyy.put(obj);
            }
            Timber.d("onActivityData displayyy " + displayyy);
            Intent intent = new Intent();
            // The result goes under the same paramKey that carried extraData in, as the string
            // form of the array.
            intent.putExtra(AppConstants.paramKey, "" + displayyy);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The presenter receives formData and extraData as parsed in onCreate, so this must run after
     * they are read.
     */
    private void setupRecyclerView() {
        try {
            recyclerview.setHasFixedSize(true);
            recyclerview.setLayoutManager(new LinearLayoutManager(this));

            mPresenter.loadQRCodeData(formData, extraData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showQRCodeData(ArrayList<QRCodeModel> qrCodeModels) {
        try {
            Timber.d("qrCodeMap qrCodeModels " + qrCodeModels);
            // The suggestion callback is empty, so row edits reach the data only through the
            // adapter's own listeners.
            adapter = new QrDataAdapter(DisplayQrCodeData.this, qrCodeModels, new SuggestionClickListener() {
                @Override
                public void onSuggestionSelected(String title, View editText, int position) {

                }
            });
            recyclerview.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * super is not called, so back never closes the screen directly; only an answer in the save
     * dialog does.
     */
    @Override
    public void onBackPressed() {
        try {
            showSaveDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Skips the save prompt and returns the current rows at once.
     */
    @OnClick(R.id.fab)
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.fab:
                try {
                    returnResultData();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_qr_code_data);
        ButterKnife.bind(this);
        activityComponent().inject(this);
        // Attached right after injection so the presenter has its view before setupRecyclerView
        // triggers a load.
        mPresenter.attachView25(this);

        try {
            String param1 = getIntent().getStringExtra(AppConstants.param1Key);
            // A null or malformed extra throws here, and formData keeps its empty default.
            formData = new JSONArray(param1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            extraData = getIntent().getStringExtra(AppConstants.paramKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A missing title still shows, as the text "null", because it is concatenated onto "".
            title = getIntent().getStringExtra(AppConstants.param2Key);
            try {
                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setTitle("" + title);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setupRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Screenshots are blocked only when isPinned() is false and the company's
            // IsDeleteScreenShot value is "1", ignoring case. A null value skips the check.
            if (!prefsDataManager.isPinned()&&mDataManager.getCompany().getIsDeleteScreenShot() != null) {
                if (mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                    try {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            // FLAG_SECURE keeps the window content out of screenshots and
                            // non-secure displays.
                            getWindow().setFlags(LayoutParams.FLAG_SECURE, LayoutParams.FLAG_SECURE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                try {
                    showSaveDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        // The superclass also receives the home click after the save dialog has been opened.
        return super.onOptionsItemSelected(item);
    }

}
