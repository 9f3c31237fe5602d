/*
 * Collects feedback after a tracked call. onCreate reads call details from an intent extra. It
 * matches a second "response" extra against the logged-in user's call recording settings to show a
 * name, number and picture. It then builds one input row per non-system capture field. Each row
 * writes its current value into remarkAnswers at the same index as its field in captureFields.
 * Choosing save merges those answers into the "log" object of another intent extra, passes the
 * result to FeedBackPresenter.sendCallLog and closes the screen. The form only works if onCreate
 * ran far enough to fill captureFields and remarkAnswers.
 */
package competent.groove.feetport.ui.tracking_call;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.SMSCallDataCaptureFields;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;
import timber.log.Timber;

public class CallFeedbackActivity extends BaseActivity implements FeedBackView {

    /**
     * CallFeedbackActivity_ViewBinding assigns these view fields directly, so they must not be
     * private.
     */
    @BindView(R.id.text_notes)
    EditText text_notes;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    ModifyThemeColour modifyThemeColour;

    @BindView(R.id.text_state)
    TextView text_state;

    @BindView(R.id.text_name_number)
    TextView text_name_number;

    @BindView(R.id.ic_image_view)
    ImageView ic_image_view;

    /**
     * Supplied by CallFeedbackActivity_MembersInjector, and attached to this activity in onCreate
     * before any request is sent.
     */
    @Inject
    FeedBackPresenter mPresenter;

    @BindView(R.id.lnrCallRemarkFields)
    LinearLayout lnrCallRemarkFields;

    @Inject
    DataManager dataManager;

    /**
     * Parallel to captureFields: entry g holds the answer for field g, and the row listeners look
     * it up by that shared index.
     */
    List<FeedbackForm> remarkAnswers;
    List<SMSCallDataCaptureFields> captureFields;
    String outcome = "";
    String duration = "";
    String response = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_feedback);

        // Injection must come before the first use of modifyThemeColour, dataManager or
        // mPresenter, because all three are null until this call.
        activityComponent().inject(this);
        ButterKnife.bind(this);
        mPresenter.attach(this);
        toolbar = findViewById(R.id.toolbar);
        try {
            setSupportActionBar(toolbar);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Timber.d("CallFeedbackActivity  modifyThemeColour " + modifyThemeColour);
            modifyThemeColour.setupToolbarColors(this, toolbar);
            modifyThemeColour.applySystemBarColors(this);
            try {
                // getNavigationIcon is null when the toolbar has no navigation icon; the inner
                // catch keeps that from skipping the colour setup above.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            String exName= null;
            String number= null;


            // The paramKey extra must be JSON with comm_call_duration and comm_call_state. If it
            // is missing or either key is absent, the catch below returns, and no remark rows are
            // built.
            JSONObject obj = new JSONObject(getIntent().getStringExtra(AppConstants.paramKey));
            Timber.d("CallFeedbackActivity  obj " + obj);
            duration = obj.getString("comm_call_duration");
            Timber.d("CallFeedbackActivity  duration " + duration);


                text_state.setText("" + obj.getString("comm_call_state"));
            // Kept as raw JSON text; its keys are not fixed but named by the user's
            // sms_call_recording settings.
            response = getIntent().getStringExtra("response");
            Timber.d("CallFeedbackActivity  response " + response);
            try {
                // Errors while showing the contact are caught here, so they do not stop the remark
                // fields from being built further down.
                if(dataManager.getLoginUserLogged().getSms_call_recording()!=null) {
                    JSONObject resultJson = new JSONObject(response);
                    // The configured column name is used as a key into the response. For example,
                    // with column_name "phone" and response {"phone":"123"}, number becomes "123".
                    // A null name or a missing key gives "".
                    number = dataManager.getLoginUserLogged().getSms_call_recording().getColumn_name() != null &&
                            resultJson.has(dataManager.getLoginUserLogged().getSms_call_recording().getColumn_name()) ?
                            resultJson.getString(dataManager.getLoginUserLogged().getSms_call_recording().getColumn_name()) : "";

                    exName = dataManager.getLoginUserLogged().getSms_call_recording().getName() != null &&
                            resultJson.has(dataManager.getLoginUserLogged().getSms_call_recording().getName()) ?
                            resultJson.getString(dataManager.getLoginUserLogged().getSms_call_recording().getName()) : "";

                    if (dataManager.getLoginUserLogged().getSms_call_recording().getPicture() != null &&
                            resultJson.has(dataManager.getLoginUserLogged().getSms_call_recording().getPicture())) {
                        String exImage = resultJson.getString(dataManager.getLoginUserLogged().getSms_call_recording().getPicture());
                        if (exImage.startsWith("http://") || exImage.startsWith("https")) {
                            PicassoHelper.loadImage("" + AzureSasUtils.resolveFileUrl(exImage, dataManager.getCompany()), ic_image_view, this);
                        }
                    }
                    try {
                        // Name and number are joined by the text that FormMediaCounts.enlargeText
                        // returns for " • ". If the name is "A" and the number is "1", the label
                        // is "A", then that separator, then "1".
                        exName =exName.concat(FormMediaCounts.enlargeText(" • ")).concat(number);
                        text_name_number.setText(exName);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }


        try {
            // Clearing first means rows are never added twice to the container.
            lnrCallRemarkFields.removeAllViews();
            remarkAnswers=new ArrayList<>();
            // If the user has no sms_call_recording, this throws and the catch below leaves
            // remarkAnswers as the empty list created just above.
            captureFields=dataManager.getLoginUserLogged().getSms_call_recording().getData_capture_fields();
            if(captureFields!=null) {

                for(int g=0;g<captureFields.size();g++){


                    // An answer is made for every field, system ones included, so that the indexes
                    // of remarkAnswers and captureFields stay aligned.
                    FeedbackForm feedbackForm=new FeedbackForm();
                    feedbackForm.setSubject(captureFields.get(g).getColumn_name());
                    // setIncludeLogs receives the is_system flag. On save, entries with this flag
                    // true are left out of the log.
                    feedbackForm.setIncludeLogs(captureFields.get(g).getIs_system());
                    feedbackForm.setDescription("");
                    remarkAnswers.add(feedbackForm);

                    // System fields get no row. The sub_type is matched without regard to case. An
                    // unmatched sub_type also gets no row, but its empty answer is still written
                    // on save. A null sub_type throws, and the catch stops building the remaining
                    // rows.
                    if(!captureFields.get(g).getIs_system()){
                        if(captureFields.get(g).getSub_type().equalsIgnoreCase("int")||captureFields.get(g).getSub_type().equalsIgnoreCase("single_line")){
                            addSingleLineField(g);
                        }else  if(captureFields.get(g).getSub_type().equalsIgnoreCase("datetime")){
                            addDateTimeField(g);
                        }else  if(captureFields.get(g).getSub_type().equalsIgnoreCase("dropdown")){
                            addDropdownField(g);
                        }else if(captureFields.get(g).getSub_type().equalsIgnoreCase("multi_line")){
                            addMultiLineField(g);
                        }
                    }
                }
            } else {
                lnrCallRemarkFields.removeAllViews();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Adds a labelled one-line input row for field g. Each edit is written straight into
     * remarkAnswers at index g.
     */
    void addSingleLineField(int g){

        LayoutInflater  layoutInflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the row's own XML layout params are not applied; addView gives it the
        // container's defaults.
        View  view1 = layoutInflater.inflate(R.layout.layout_call_remark_edittext,null, false);
        EditText   etRemarkSingleLine = (EditText)view1.findViewById(R.id.edtRemarkSingleLine);
        TextView  txtSingleLineLabel = (TextView)view1.findViewById(R.id.txtSingleLineLabel);
        ImageView imgCallRemarkSingleLine=(ImageView)view1.findViewById(R.id.imgCallRemarkSingleLine);

        txtSingleLineLabel.setText(captureFields.get(g).getLabel_name());
        if(captureFields.get(g).getSub_type().equalsIgnoreCase("int")){
            // Fields of sub_type "int" accept digits and a decimal point. Every other sub_type
            // that reaches here gets plain text input.
            etRemarkSingleLine.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        else {
            etRemarkSingleLine.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        imgCallRemarkSingleLine.setImageDrawable(getDrawable(captureFields.get(g).getIcon(),modifyThemeColour.getPrimaryDarkColor()));

        etRemarkSingleLine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // s is the whole current text, so each change replaces the stored answer
                    // instead of appending to it.
                    remarkAnswers.get(g).setDescription(""+s);
                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lnrCallRemarkFields.addView(view1);
    }

    /**
     * Same as the one-line row, but with the multi-line layout, whose input type is left as the
     * layout defines it.
     */
    void addMultiLineField(int g){

        LayoutInflater  layoutInflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View  view1 = layoutInflater.inflate(R.layout.layout_call_remark_edittext_multiline,null, false);
        EditText   etRemarkMulti = (EditText)view1.findViewById(R.id.edtRemarkMultiLine);
        TextView  txtSingleLineLabel = (TextView)view1.findViewById(R.id.txtMultiLineLabel);
        ImageView imgCallRemarkSingleLine=(ImageView)view1.findViewById(R.id.imgMultiLine);

        txtSingleLineLabel.setText(captureFields.get(g).getLabel_name());
        imgCallRemarkSingleLine.setImageDrawable(getDrawable(captureFields.get(g).getIcon(),modifyThemeColour.getPrimaryDarkColor()));

        etRemarkMulti.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    remarkAnswers.get(g).setDescription(""+s);
                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lnrCallRemarkFields.addView(view1);
    }

    // Date-time fields get no input view.
    void addDateTimeField(int g){
    }

    /**
     * Adds a spinner row for field g. It stores the label of the chosen option, not its position.
     */
    void addDropdownField(int g){

        LayoutInflater  layoutInflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View  view1 = layoutInflater.inflate(R.layout.layout_call_remark_dropdown,null, false);
        ImageView  imgDropDown = (ImageView)view1.findViewById(R.id.imgDropDown);
        TextView  txtDropDownLabel = (TextView)view1.findViewById(R.id.txtDropDownLabel);
        Spinner   spinnerCallRemark=(Spinner)view1.findViewById(R.id.spinnerCallRemark);

        txtDropDownLabel.setText(captureFields.get(g).getLabel_name());
        imgDropDown.setImageDrawable(getDrawable(captureFields.get(g).getIcon(),modifyThemeColour.getPrimaryDarkColor()));

        // ArrayAdapter shows each option using its toString text. An empty options list leaves
        // nothing to select, and the answer stays "".
        ArrayAdapter userAdapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_dropdown_item,
                captureFields.get(g).getOptions());
        spinnerCallRemark.setAdapter(userAdapter);
        spinnerCallRemark.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int postion, long id) {

                try {
                    // The position is mapped back into the same options list to read its label. A
                    // spinner also reports its initial selection after layout, so the first
                    // option's label can be stored without a tap.
                    remarkAnswers.get(g).setDescription(""+captureFields.get(g).getOptions().get(postion).getLabel());
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        lnrCallRemarkFields.addView(view1);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_remarks, menu);
        // Returning true shows the menu, including the save item handled below.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.save) {
            try {
                // The log comes from a separate extra, param1Key, and must contain a "log" object;
                // otherwise the catch skips the send and the activity stays open.
                JSONObject obj = new JSONObject(getIntent().getStringExtra(AppConstants.param1Key));

                JSONObject objLog = obj.getJSONObject("log");
                objLog.put("outcome", "" + outcome);

                // Answers flagged as system are skipped. For example, a log {"a":1} with a
                // non-system answer whose subject is "notes" and description is "ok" becomes
                // {"a":1,"outcome":...,"notes":"ok"}. A subject equal to an existing key
                // overwrites that key.
                for(int j=0;j<remarkAnswers.size();j++){
                    if(!remarkAnswers.get(j).getIncludeLogs()){
                        objLog.put(remarkAnswers.get(j).getSubject(),remarkAnswers.get(j).getDescription());
                    }
                }

                obj.put("log", objLog);
                mPresenter.sendCallLog(obj);
                // finish runs right after the request is started, so the screen closes without
                // waiting for the server's reply.
                finish();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(item);
    }


}
