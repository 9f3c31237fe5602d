package competent.groove.feetport.ui.newTask.form;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.textfield.TextInputLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.utils.DecimalDigitsInputFilter;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.CurrencyFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a dynamic form from ActivityStructure entries, adding one view per position into
 * containerLayout. The show* methods index structures by position, so the list must be filled
 * before any of them runs.
 */
public class ActivityNewFragment extends BaseFragment
    implements FormCallback, SlidingUpPanelLayout.e,
    AudioView, ActivityView,
    h.p.a.a.a_2<List<ActivityStructure>> {

  @Inject
  ActivityPresenter activityPresenter;

  /**
   * Indexed by the position passed to every show* method and captured by the click and text
   * listeners.
   */
  List<ActivityStructure> structures;
  /**
   * The card that new field views are added to. It is replaced when needsContainer is set.
   */
  ViewGroup currentGroup;
  Bundle arguments;
  /**
   * Holds only the most recent resend timer.
   */
  CountDownTimer countDownTimer;
  private FormsMetaData formsMetaData;
  TaskMetaData taskMetaData;
  MapView mapView;

  @BindView
  LinearLayout containerLayout;

  // primitive data types
  private int loadCount = 0;
  boolean needsContainer = false;
  boolean buttonClicksEnabled = false;

  // strings
  String audioFileName;

  // array
  JSONArray arithmeticFieldsMap = new JSONArray();

  // array list
  ArrayList<String> audioFileNames = new ArrayList<>();

  // hash map
  HashMap<String, Integer> viewIds = new HashMap<>();
  /**
   * Maps a numeric field's label to its EditText id, used to replace {{label}} placeholders in
   * arithmetic expressions.
   */
  HashMap<String, Integer> arithmeticFieldsLabels = new HashMap<>();
  HashMap<String, Integer> itemIds = new HashMap<>();

  /**
   * On failure, loadCount goes back to 0.
   */
  @Override
  public void onFailure() {
    try {
      t.a.a.d("loadInBackground Activityfragment onResumeFragment  ");
      this.loadCount = 0;
    } catch (Exception e2) {
      e2.printStackTrace();
    }
  }

  @Override
  public void showNavigation(int position) {
    try {
      // The next field method sees this flag and opens a new card, so inputs never land inside the
      // button's container.
      this.needsContainer = true;
      this.currentGroup = addCardContainer();
      // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
      LayoutInflater inflater = (LayoutInflater) this.Z6().getSystemService("layout_inflater");
      // With a null root, the layout's own root params are not applied, and the view takes the
      // params assigned by addView.
      View button_interface = inflater.inflate(R.layout.interface_button, null);
      this.currentGroup.addView(button_interface);
      // The card carries the structure's view-group id. showStructure later finds it by that id to
      // show the resend and refresh controls.
      this.currentGroup.setId(this.structures.get(position).getViewGroupId());
      Button button_interface1 = (Button) button_interface.findViewById(R.id.button_interface);
      button_interface1.setText(DeviceUtils.capitalize(this.structures.get(position).getLabelName()));
      ProgressBar progressBar = (ProgressBar) button_interface.findViewById(R.id.progress_indicator);
      // Hidden navigation is collapsed with GONE and stretched to full width instead of given
      // margins.
      if (this.structures.get(position).isVisible()) {
        this.currentGroup.setVisibility(View.VISIBLE);
        applyParentMargins(this.currentGroup);
      } else {
        this.currentGroup.setVisibility(View.GONE);
        fillParentWidth(this.currentGroup);
      }
      if (this.structures.get(position).isDisabled()) {
        this.activityPresenter.setViewsEnabled(this.currentGroup, false);
      } else {
        this.activityPresenter.setViewsEnabled(this.currentGroup, true);
      }
      button_interface1.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          try {
            // Clicks are ignored while buttonClicksEnabled is false, which is its initial value.
            if (ActivityNewFragment.this.buttonClicksEnabled) {
              t.a.a.d("button_interface event triggered " + position);
              String communication_field;
              // A null or non-"external" api type goes straight to onStructureTap. "external"
              // first needs the communication field filled in.
              if (ActivityNewFragment.this.structures.get(position).getApiType() != null) {
                if (ActivityNewFragment.this.structures.get(position).getApiType().equalsIgnoreCase("external")) {
                  communication_field = ActivityNewFragment.this.structures.get(position).getApiCommunicationField();
                  // viewIds maps a field's label to its generated EditText id. If the
                  // communication field label was never registered, unboxing the null Integer
                  // throws and the outer catch drops the click without showing anything.
                  int field_id = ActivityNewFragment.this.viewIds.get(communication_field);
                  EditText communication_et = ActivityNewFragment.this.containerLayout.findViewById(field_id);
                  String communication_text = "" + communication_et.getText();
                  if (communication_text == null) {
                    ActivityNewFragment.this.showError(communication_field + " " + (ActivityNewFragment.this.Z6().getString(R.string.error_required_api_communication_field)));
                    return;
                  }
                  // An empty communication field shows an error and sends nothing, leaving the
                  // button enabled.
                  if (communication_text.length() == 0) {
                    ActivityNewFragment.this.showError(communication_field + " " + (ActivityNewFragment.this.Z6().getString(R.string.error_required_api_communication_field)));
                    return;
                  }
                  try {
                    // The button is disabled before sending, so further taps are not delivered
                    // while the request runs.
                    button_interface1.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);
                    button_interface1.setBackgroundColor(ActivityNewFragment.this.Z6().getResources().getColor(R.color.colorDisable));
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", "" + ActivityNewFragment.this.structures.get(position).getApi());
                    jsonObject.put("communication", "" + ActivityNewFragment.this.structures.get(position).getApiCommunication());
                    jsonObject.put("communication_to", "" + communication_et.getText());
                    ActivityNewFragment activityNewFragment = ActivityNewFragment.this;
                    activityNewFragment.activityPresenter.sendExternalRequest(jsonObject, activityNewFragment.structures.get(position));
                  } catch (JSONException e2) {
                    e2.printStackTrace();
                  } catch (Exception e3) {
                    e3.printStackTrace();
                  }
                } else {
                  button_interface1.setEnabled(false);
                  progressBar.setVisibility(View.VISIBLE);
                  button_interface1.setBackgroundColor(ActivityNewFragment.this.Z6().getResources().getColor(R.color.colorDisable));
                  ActivityNewFragment.this.onStructureTap(position);
                }
              } else {
                button_interface1.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                button_interface1.setBackgroundColor(ActivityNewFragment.this.Z6().getResources().getColor(R.color.colorDisable));
                ActivityNewFragment.this.onStructureTap(position);
              }
            }
          } catch (Exception e3) {
            e3.printStackTrace();
          }
        }
      });
    } catch (Exception e4) {
      e4.printStackTrace();
    }
  }

  /**
   * Adds a numeric field with integer or decimal input, optional audio sub label, barcode scan and
   * arithmetic expression support.
   */
  @Override
  public void showUploadProgress(int position) {
    try {
      addTextField(position);
      if (needsContainer) {
        currentGroup = addCardContainer();
        applyParentMargins(currentGroup);
        needsContainer = false;
      }
      // Inflate numeric
      LayoutInflater inflaterEdtLatLog = (LayoutInflater) this.Z6().getSystemService("layout_inflater");
      View multiText = inflaterEdtLatLog.inflate(R.layout.interface_numeric, null);
      this.currentGroup.addView(multiText);
      multiText.setId(this.structures.get(position).getViewGroupId());
      // Create text input layout
      TextInputLayout createTextInputLayout = multiText.findViewById(R.id.text_input_layout);
      // Create EditText
      EditText et_numeric = multiText.findViewById(R.id.et_numeric);

      try {
        Button btn_verify = multiText.findViewById(R.id.btn_verify);
        btn_verify.setTag(R.string.btn_hash_verify);
      } catch (Exception e11) {
        e11.printStackTrace();
      }

      try {
        LinearLayout audio_input_layout = multiText.findViewById(R.id.audio_input_layout);
        if (this.structures.get(position).isAudio()) {
          audio_input_layout.setVisibility(View.VISIBLE);
          if (this.structures.get(position).getSubLabel() != null && this.structures.get(position).getSubLabel().length() != 0) {
            TextView text_sub_label = multiText.findViewById(R.id.text_sub_label);
            text_sub_label.setText(this.structures.get(position).getSubLabel());
          }
        } else {
          audio_input_layout.setVisibility(View.GONE);
        }
      } catch (Exception e2) {
        e2.printStackTrace();
      }


      // Every inflation of this layout reuses R.id.et_numeric. A fresh id lets findViewById under
      // containerLayout reach this exact field, and the label maps are keyed to it. A repeated
      // label overwrites the earlier entry.
      et_numeric.setId(View.generateViewId());
      this.viewIds.put("" + this.structures.get(position).getLabelName(), et_numeric.getId());

      final FieldTextWatcher fieldTextWatcher = new FieldTextWatcher(position, "", et_numeric,
          createTextInputLayout);
      et_numeric.addTextChangedListener(fieldTextWatcher);
      attachFieldListeners(et_numeric, position, "", createTextInputLayout);
      createTextInputLayout.setHint(DeviceUtils.capitalize(this.structures.get(position).getLabelName()));
      // This runs after FieldTextWatcher is attached, so it sees the stored value. It also runs
      // before the key listener and decimal filter are set, so they do not trim that value. The
      // arithmetic watcher is attached later and does not run for it.
      et_numeric.setText(this.structures.get(position).getColumnValue());
      // A null sub type throws here, and the outer catch skips the rest of this field's setup. The
      // view stays added but unconfigured.
      if (this.structures.get(position).getInterfaceSubType().equalsIgnoreCase("int")) {
        // Integer fields accept digits only, so neither a sign nor a decimal point can be typed.
        et_numeric.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
      } else {
        // A decimal point of 0 falls back to 2 places: a setting of 3 allows "1.234", while 0
        // allows "1.23".
        int decimalPoints = (this.structures.get(position).getDecimalPoint() == 0) ? 2
            : this.structures.get(position).getDecimalPoint();
        et_numeric.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        et_numeric.setFilters(
            new InputFilter[]{new DecimalDigitsInputFilter(decimalPoints)
            });
      }
      if (this.structures.get(position).isDisabled()) {
        createTextInputLayout.setEnabled(false);
      } else {
        createTextInputLayout.setEnabled(true);
      }
      // This runs after the disabled check so an add-contact flow can re-enable a field the
      // structure marks disabled.
      enableIfFromAddContact(createTextInputLayout);

      if (this.structures.get(position).isVisible()) {
        multiText.setVisibility(View.VISIBLE);
      } else {
        multiText.setVisibility(View.GONE);
      }
      try {
        Button scan_barcode = multiText.findViewById(R.id.scan_barcode);
        scan_barcode.setTag(R.drawable.ic_qrcode);
      } catch (Exception e2) {
        e2.printStackTrace();
      }
      try {
        if (this.structures.get(position).isBarCode()) {
          try {
            setupScanButton(multiText, et_numeric);
          } catch (Exception e11) {
            e11.printStackTrace();
          }
        }
      } catch (Exception e2) {
        e2.printStackTrace();
      }
      this.updateIconVisibility(position, multiText, createTextInputLayout);

      try {
        // Arithmetic fields also record their expression, target view id and sub type for the
        // evaluating watcher below.
        if (this.structures.get(position).isArithmeticField()) {
          try {
            JSONObject jsonObject_exp = new JSONObject();
            jsonObject_exp.put("exp", this.structures.get(position).getExpression());
            jsonObject_exp.put("view_id", et_numeric.getId());
            jsonObject_exp.put("type", this.structures.get(position).getInterfaceSubType());
            this.arithmeticFieldsMap.put(jsonObject_exp);

          } catch (JSONException e4) {
            e4.printStackTrace();
          }
          this.audioFileNames.add(this.structures.get(position).getLabelName());
        }
        // Every numeric field is registered by label, arithmetic or not, so any of them can be an
        // operand in an expression.
        this.arithmeticFieldsLabels.put(this.structures.get(position).getLabelName(), et_numeric.getId());
      } catch (Exception e2) {
        e2.printStackTrace();
      }

      // Re-evaluates every arithmetic expression that refers to this field's label
      et_numeric.addTextChangedListener(new android.text.TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int case_number_length, int count) {
        }

        // Runs on every edit of a numeric field. Each registered expression that mentions this
        // field's label gets every known {{label}} replaced by that field's current text. The
        // result goes to CurrencyFormatter and is written into the expression's own field. For
        // example, "{{qty}}*{{rate}}" with qty "3" and rate "4" becomes "3*4" before formatting.
        @Override
        public void onTextChanged(CharSequence s, int start, int case_number_length, int count) {


          try {

            if (ActivityNewFragment.this.arithmeticFieldsMap.length() != 0) {

              t.a.a.d("expression arithmeticFieldsMap " + ActivityNewFragment.this.arithmeticFieldsMap);
              t.a.a.d("expression arithmeticFieldsLabels " + ActivityNewFragment.this.arithmeticFieldsLabels);

              for (int i = 0; i < ActivityNewFragment.this.arithmeticFieldsMap.length(); i++) {

                String key_exp = "" + ActivityNewFragment.this.arithmeticFieldsMap.getJSONObject(i).getString("exp");

                // This is a plain substring match on the raw label. An expression is also
                // recomputed when one of its labels merely contains this label, e.g. "qty" inside
                // "{{qty_total}}".
                if (key_exp.contains(ActivityNewFragment.this.structures.get(position).getLabelName())) {

                  // All registered numeric labels are substituted, not just the edited one. An
                  // empty field contributes an empty string, and labels missing from the map stay
                  // as {{...}} in the text.
                  for (Map.Entry<String, Integer> entry : ActivityNewFragment.this.arithmeticFieldsLabels.entrySet()) {

                    String exp_label = "{{" + entry.getKey() + "}}";
                    t.a.a.d("expression exp_label " + exp_label);
                    Integer id = Integer.parseInt("" + entry.getValue());
                    EditText number_editText = ActivityNewFragment.this.containerLayout.findViewById(id);
                    t.a.a.d("expression editText1 " + number_editText.getText());
                    key_exp = key_exp.replace(exp_label.trim(), "" + number_editText.getText());
                    t.a.a.d("expression key_exp 11 " + key_exp);
                  }

                  t.a.a.d("expression key_exp evaluate " + key_exp);
                  String value = CurrencyFormatter.formatCurrency(key_exp);
                  t.a.a.d("expression value " + value);

                  // view_id was stored as an int. getString returns its text, which is parsed back
                  // into the view id.
                  Integer id = Integer.parseInt("" + ActivityNewFragment.this.arithmeticFieldsMap.getJSONObject(i)
                      .getString("view_id"));
                  t.a.a.d("expression value int id " + id);
                  EditText number_editText = ActivityNewFragment.this.containerLayout.findViewById(id);

                  try {
                    if (value.endsWith(".00")) {
                      t.a.a.d("expression value type " + ActivityNewFragment.this.arithmeticFieldsMap.getJSONObject(i)
                          .getString("type"));
                      if (ActivityNewFragment.this.arithmeticFieldsMap.getJSONObject(i).getString("type")
                          .equalsIgnoreCase("int")) {
                        // A ".00" result in an "int" field is cut to its whole part, e.g. "12.00"
                        // becomes 12. Any other result keeps the formatter's text.
                        Double input = Double.parseDouble(value);
                        int int_value = input.intValue();
                        t.a.a.d("expression value value " + int_value);
                        // Writing into the target fires that field's own watchers, so a result can
                        // feed further expressions that use the target's label.
                        number_editText.setText(int_value + "");
                      } else {
                        number_editText.setText(value);
                      }
                    } else {
                      number_editText.setText(value);
                    }
                  } catch (Exception e2) {
                    // If the formatted value cannot be parsed as a double, it is written
                    // unchanged.
                    e2.printStackTrace();
                    number_editText.setText(value);
                  }
                }
              }
            }
          } catch (Exception e2) {
            e2.printStackTrace();
          }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
      });

    } catch (Exception e4) {
      e4.printStackTrace();
    }
  }

  /**
   * Adds a currency field, masked when the task stage allows it.
   */
  @Override
  public void showRecordProgress(int position) {
    try {
      if (needsContainer) {
        this.currentGroup = addCardContainer();
        applyParentMargins(currentGroup);
        needsContainer = false;
      }
      addTextField(position);
      // Inflate currency
      LayoutInflater inflaterEdtLatLog = (LayoutInflater) this.Z6().getSystemService("layout_inflater");
      View multiText = inflaterEdtLatLog.inflate(R.layout.interface_currency, null);
      this.currentGroup.addView(multiText);
      multiText.setId(this.structures.get(position).getViewGroupId());
      // Create text input layout
      TextInputLayout createTextInputLayout = multiText.findViewById(R.id.text_input_layout);

      // Create EditText
      EditText et_currency = multiText.findViewById(R.id.et_currency);
      et_currency.setId(View.generateViewId());
      this.viewIds.put("" + this.structures.get(position).getLabelName(), et_currency.getId());
      String etMask = "";
      try {
        // A mask is applied only when the task metadata is valid and its stage is not 5.
        // Otherwise, or if mask setup throws, etMask stays empty and attachFieldListeners receives
        // "".
        if (this.taskMetaData.isValid() && this.taskMetaData.getStage() != 5) {
          if (this.structures.get(position).isMaskInput()) {
            etMask = j.u.a.a.q.a(et_currency, "" + this.structures.get(position).getMask(),
                new j.u.a.a.b() {
                  @Override
                  public void a(boolean b2, String s) {
                    String etMask = String.valueOf(b2);
                  }
                }).d();
          } else {
            etMask = "";
          }
        } else {
          etMask = "";
        }
      } catch (Exception e2) {
        e2.printStackTrace();
      }

      final FieldTextWatcher fieldTextWatcher = new FieldTextWatcher(position, "", et_currency, createTextInputLayout);
      et_currency.addTextChangedListener(fieldTextWatcher);
      attachFieldListeners(et_currency, position, "" + etMask, createTextInputLayout);

      try {
        // Currency input keeps at most two decimal places, whatever the structure's decimal point
        // setting.
        et_currency.setFilters(
            new InputFilter[]{new DecimalDigitsInputFilter(2)
            });
      } catch (Exception e2) {
        e2.printStackTrace();
      }


      createTextInputLayout.setHint(DeviceUtils.capitalize(this.structures.get(position).getLabelName()));
      et_currency.setText(this.structures.get(position).getColumnValue());

      if (this.structures.get(position).isDisabled()) {
        createTextInputLayout.setEnabled(false);
      } else {
        createTextInputLayout.setEnabled(true);
      }
      enableIfFromAddContact(createTextInputLayout);

      if (this.structures.get(position).isVisible()) {
        multiText.setVisibility(View.VISIBLE);
      } else {
        multiText.setVisibility(View.GONE);
      }
      this.updateIconVisibility(position, multiText, createTextInputLayout);
    } catch (Exception e2) {
      e2.printStackTrace();
    }
  }

  /**
   * Adds an email field, masked when the task stage allows it.
   */
  @Override
  public void showPlaybackState(int position) {

    try {

      addTextField(position);

      if (needsContainer) {
        currentGroup = addCardContainer();
        applyParentMargins(currentGroup);
        needsContainer = false;
      }

      // Inflate email
      LayoutInflater inflaterEdtLatLog = (LayoutInflater) this.Z6().getSystemService("layout_inflater");
      View multiText = inflaterEdtLatLog.inflate(R.layout.interfaces_email, null);
      this.currentGroup.addView(multiText);
      multiText.setId(this.structures.get(position).getViewGroupId());

      // Create text input layout
      final TextInputLayout createTextInputLayout = multiText.findViewById(R.id.text_input_layout);

      // Create EditText

      final EditText et_email = multiText.findViewById(R.id.et_email);
      et_email.setId(View.generateViewId());

      this.viewIds.put("" + this.structures.get(position).getLabelName(), et_email.getId());

      try {
        Button btn_verify = multiText.findViewById(R.id.btn_verify);
        btn_verify.setTag(R.string.btn_hash_verify);
      } catch (Exception e11) {
        e11.printStackTrace();
      }

      try {
        LinearLayout audio_input_layout = multiText.findViewById(R.id.audio_input_layout);
        if (this.structures.get(position).isAudio()) {
          audio_input_layout.setVisibility(View.VISIBLE);
          if (this.structures.get(position).getSubLabel() != null && this.structures.get(position).getSubLabel().length() != 0) {
            TextView text_sub_label = multiText.findViewById(R.id.text_sub_label);
            text_sub_label.setText(this.structures.get(position).getSubLabel());
          }
        } else {
          audio_input_layout.setVisibility(View.GONE);
        }
      } catch (Exception e2) {
        e2.printStackTrace();
      }

      String etMask = "";
      try {
        if (this.taskMetaData.isValid() && this.taskMetaData.getStage() != 5) {
          if (this.structures.get(position).isMaskInput()) {
            etMask = j.u.a.a.q.a(et_email, "" + this.structures.get(position).getMask(),
                new j.u.a.a.b() {
                  @Override
                  public void a(boolean b2, String s) {
                    String etMask = String.valueOf(b2);
                  }
                }).d();
          } else {
            etMask = "";
          }
        } else {
          etMask = "";
        }
      } catch (Exception e2) {
        e2.printStackTrace();
      }

      final FieldTextWatcher fieldTextWatcher = new FieldTextWatcher(position, "", et_email, createTextInputLayout);
      et_email.addTextChangedListener(fieldTextWatcher);
      attachFieldListeners(et_email, position, "" + etMask, createTextInputLayout);

      createTextInputLayout.setHint(DeviceUtils.capitalize(this.structures.get(position).getLabelName()));
      et_email.setText(this.structures.get(position).getColumnValue());

      if (this.structures.get(position).isDisabled()) {
        createTextInputLayout.setEnabled(false);
      } else {
        createTextInputLayout.setEnabled(true);
      }

      // Same rule inline: when ResultFor is "FromAddContact", the field is re-enabled even if the
      // structure disables it.
      if (this.arguments != null) {
        String resultFor = this.arguments.getString("ResultFor");
        if (resultFor != null) {
          if (resultFor.equalsIgnoreCase("FromAddContact")) {
            createTextInputLayout.setEnabled(true);
          }
        }
      }

      if (this.structures.get(position).isVisible()) {
        multiText.setVisibility(View.VISIBLE);
      } else {
        multiText.setVisibility(View.GONE);
      }

      this.updateIconVisibility(position, multiText, createTextInputLayout);

    } catch (Exception e2) {
      e2.printStackTrace();
    }

  }

  /**
   * Called with the request id after an external request. It stores the id on the structure and
   * swaps that structure's submit controls for resend and refresh.
   */
  @Override
  public void showStructure(String req_id, ActivityStructure structure) {
    try {
      structure.setApiExternalRequestId(req_id);
    } catch (Exception e2) {
      e2.printStackTrace();
    }
    try {
      // The structure must already have been rendered under containerLayout with this id.
      // Otherwise the lookup yields null and the catch leaves the screen unchanged.
      View multiText = this.containerLayout.findViewById(structure.getViewGroupId());
      final RelativeLayout layout_button_submit = multiText.findViewById(R.id.layout_button_submit);
      final LinearLayout layout_btn_refresh = multiText.findViewById(R.id.layout_btn_refresh);
      final Button b2 = multiText.findViewById(R.id.resend_btn);

      ProgressBar progressBar_resend = multiText.findViewById(R.id.progress_resend_btn);
      progressBar_resend.setVisibility(View.GONE);

      final Button b3 = multiText.findViewById(R.id.refresh_btn);
      final ProgressBar progressBar = multiText.findViewById(R.id.progress_refresh_btn);
      progressBar.setVisibility(View.GONE);

      layout_button_submit.setVisibility(View.GONE);
      layout_btn_refresh.setVisibility(View.VISIBLE);

      // Resend starts disabled, and only the timer below re-enables it.
      b2.setEnabled(false);
      b2.setBackgroundColor(Z6().getResources().getColor(R.color.colorDisable));

      b2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try {

            JSONObject jsonObject = new JSONObject();
            // Resend sends only the stored req_id, while refresh also sends the api id.
            jsonObject.put("req_id", "" + req_id);
            ActivityNewFragment.this.activityPresenter.sendExternalRequestLogged(jsonObject, structure);

          } catch (JSONException e2) {
            e2.printStackTrace();
          } catch (Exception e3) {
            e3.printStackTrace();
          }
        }
      });

      b3.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try {
            b3.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            b3.setBackgroundColor(Z6().getResources().getColor(R.color.colorDisable));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", "" + structure.getApi());
            jsonObject.put("req_id", "" + req_id);
            ActivityNewFragment.this.activityPresenter.sendProviderRequest(jsonObject, structure);
          } catch (JSONException e2) {
            e2.printStackTrace();
            // The refresh button is restored only when this handler throws. After a successful
            // send it stays disabled with the spinner shown.
            b3.setEnabled(true);
            progressBar.setVisibility(View.GONE);
            b3.setBackgroundColor(ActivityNewFragment.this.Z6().getResources()
                .getColor(R.color.colorPrimaryDark));
          } catch (Exception e3) {
            e3.printStackTrace();
            b3.setEnabled(true);
            progressBar.setVisibility(View.GONE);
            b3.setBackgroundColor(ActivityNewFragment.this.Z6().getResources()
                .getColor(R.color.colorPrimaryDark));
          }

        }
      });
      try {
        // 2 * 60 * 1000 = 120000 ms, two minutes, ticking every 100 ms. The label shows whole
        // seconds left, e.g. 119950 ms reads "119s". Each call replaces countDownTimer with the
        // new timer.
        countDownTimer = new CountDownTimer(2 * 60 * 1000, 100) {
          public void onTick(long millisUntilFinished) {
            try {
              String timer_text = millisUntilFinished / 1000 + "s";
              t.a.a.d("timer text " + timer_text);
              b2.setText(ActivityNewFragment.this.Z6().getString(R.string.external_api_button_resend) + " "
                  + timer_text);
            } catch (Exception e2) {
              e2.printStackTrace();
            }
          }

          public void onFinish() {
            try {
              b2.setText("" + ActivityNewFragment.this.Z6().getString(R.string.external_api_button_resend));
              b2.setEnabled(true);
              b2.setBackgroundColor(ActivityNewFragment.this.Z6().getResources()
                  .getColor(R.color.colorPrimaryDark));
            } catch (Exception e2) {
              e2.printStackTrace();
            }
          }
        }.start();
      } catch (Exception e3) {
        e3.printStackTrace();
      }

    } catch (Exception e2) {
      e2.printStackTrace();
    }
  }


}
