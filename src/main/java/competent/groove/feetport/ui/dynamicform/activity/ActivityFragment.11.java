package competent.groove.feetport.ui.dynamicform.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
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
import competent.groove.feetport.utils.CurrencyFormatter;
import competent.groove.feetport.utils.DecimalDigitsInputFilter;
import competent.groove.feetport.utils.DeviceUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a dynamic form from ActivityStructure entries into containerLayout. Consecutive fields
 * are grouped into card containers, and arithmetic fields recompute from the other numeric fields.
 */
public class ActivityFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.PanelSlideListener,
    AudioView, ActivityView, h.p.a.a.a_2<List<ActivityStructure>> {

  @Inject
  ActivityPresenter activityPresenter;

  List<ActivityStructure> structures;

  ViewGroup currentGroup;

  TaskMetaData taskMetaData;
  private FormsMetaData formsMetaData;

  Bundle arguments;

  JSONObject formJson = new JSONObject();

  @BindView(R.id.container)
  LinearLayout containerLayout;

  /**
   * Maps a field's label name to its generated EditText id, used to read a field's value by label.
   */
  HashMap<String, Integer> viewIds = new HashMap<>();
  boolean viewsAdded = false;

  String currentText = "";
  /**
   * Each entry holds the expression, the target EditText id and the interface subtype of one
   * arithmetic field.
   */
  JSONArray arithmeticFieldsMap = new JSONArray();
  ArrayList<String> collectionNames = new ArrayList<>();
  HashMap<String, Integer> arithmeticFieldsLabels = new HashMap<>();
  CountDownTimer countDownTimer;
  JSONArray answersArray = new JSONArray();
  private int backgroundLoadCount = 0;
  boolean dataLoaded = false;
  int pendingCount;
  boolean isPlaying = false;

  @Override
  public void showUploadProgress(final int position) {

    // Any exception aborts the rest of this field. A layout already added to currentGroup stays in
    // the container.
    try {
      // viewsAdded is set by showNavigation, which gives its button a card of its own. The next
      // field therefore opens a fresh card and clears the flag, and the fields after it share that
      // card.
      if(viewsAdded == true) {
        currentGroup = addCardContainer();
        addVerticalSpacing(currentGroup);
        viewsAdded = false;

      }
      LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View layout = inflater.inflate(R.layout.interface_numeric, null);
      currentGroup.addView(layout);

      // The row takes the structure's view group id so later callbacks such as showStructure can
      // find it through containerLayout.
      layout.setId(structures.get(position).getViewGroupId());

      TextInputLayout textInputLayout = (TextInputLayout) layout.findViewById(R.id.text_input_layout);
      EditText editText = (EditText) layout.findViewById(R.id.et_numeric);

      try {
        // If the layout has no verify button, the lookup yields null and the exception is only
        // logged, so building continues.
        Button btnVerify = (Button) layout.findViewById(R.id.btn_verify);
        btnVerify.setTag(R.string.btn_hash_verify);
      } catch (Exception e) {
        e.printStackTrace();
      }

      try {
        LinearLayout linearLayout = (LinearLayout) layout.findViewById(R.id.audio_input_layout);
        if (structures.get(position).isAudio()) {
          linearLayout.setVisibility(View.VISIBLE);
          if (structures.get(position).getSubLabel() != null && structures.get(position).getSubLabel().length() != 0) {
            TextView textSubLabel = (TextView) layout.findViewById(R.id.text_sub_label);
            textSubLabel.setText(structures.get(position).getSubLabel());
          }
        } else {
          linearLayout.setVisibility(View.GONE);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Every inflated row uses the same layout id for its EditText, so a unique id is generated
      // before it is recorded. Without it, containerLayout.findViewById would return the first
      // row's field for every label.
      editText.setId(View.generateViewId());
      // Keyed by label name, so a later field with the same label replaces the earlier id.
      viewIds.put("" + structures.get(position).getLabelName(), editText.getId());

      editText.addTextChangedListener(new FieldTextWatcher(position, "", editText, textInputLayout));
      bindFocusListeners(editText, position, "", textInputLayout);
      textInputLayout.setHint(DeviceUtils.capitalize(structures.get(position).getLabelName()));
      editText.setText(structures.get(position).getColumnValue());
      if (structures.get(position).getInterfaceSubType().equalsIgnoreCase("int")) {
        // Int fields accept digits only, with no decimal point or minus sign.
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
      } else {
        // A decimal point of 0 falls back to two digits; a value of 3 allows entries like "1.234".
        int digits = 2;
        if(structures.get(position).getDecimalPoint() != 0) {
          digits = structures.get(position).getDecimalPoint();
        }
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        editText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(digits)});
      }
      if (structures.get(position).isDisabled()) {
        textInputLayout.setEnabled(false);
      } else {
        textInputLayout.setEnabled(true);
      }
      enableLayoutIfFromContact(textInputLayout);
      if (structures.get(position).isVisible()) {
        layout.setVisibility(View.VISIBLE);
      } else {
        layout.setVisibility(View.GONE);
      }

      try {
        Button btnBarcode = (Button) layout.findViewById(R.id.scan_barcode);
        btnBarcode.setTag(R.drawable.ic_qrcode);
      } catch (Exception e) {
        e.printStackTrace();
      }
      try {
        if (structures.get(position).isBarCode()) {
          try {
            setupScanButton(layout, editText);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      updateFieldIcons(position, layout, textInputLayout);

      try {
        if (structures.get(position).isArithmeticField()) {
          try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("exp", structures.get(position).getExpression());
            jsonObject.put("view_id", editText.getId());
            jsonObject.put("type", structures.get(position).getInterfaceSubType());
            arithmeticFieldsMap.put(jsonObject);
          } catch (JSONException e) {
            e.printStackTrace();
          }
          collectionNames.add(structures.get(position).getLabelName());
        }
        // Recorded for every numeric field, arithmetic or not, so any of them can appear as a
        // placeholder. Currency and email fields are never added here.
        arithmeticFieldsLabels.put(structures.get(position).getLabelName(), editText.getId());
      } catch (Exception e) {
        e.printStackTrace();
      }

      // Re-evaluates every arithmetic field whose expression refers to this field's label.
      editText.addTextChangedListener(
          new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i,
                                          final int i1, final int i2) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i1,
                                      final int i2) {
              try {
                if (arithmeticFieldsMap.length() != 0) {
                  t.a.a.d("expression arithmeticFieldsMap " + arithmeticFieldsMap);
                  t.a.a.d("expression arithmeticFieldsLabels " + arithmeticFieldsLabels);
                  for(int i3 = 0; i3 < arithmeticFieldsMap.length(); i3++) {
                    String key_exp = "" + arithmeticFieldsMap.getJSONObject(i3).getString("exp");
                    // The label test is a plain substring match, so a field whose label appears
                    // anywhere in the expression text, including inside a longer label, also
                    // triggers recomputation of that expression.
                    if(key_exp.contains(structures.get(position).getLabelName())) {
                      for (Map.Entry<String, Integer> entry : arithmeticFieldsLabels.entrySet()) {
                        final String exp_label = "{{" + entry.getKey() + "}}";
                        t.a.a.d("expression exp_label " + exp_label);
                        Integer viewId = Integer.parseInt("" + entry.getValue());
                        // A label whose view is not found throws here, and the outer catch then
                        // skips every remaining arithmetic entry for this keystroke.
                        EditText editText1 = (EditText) containerLayout.findViewById(viewId);
                        t.a.a.d("expression editText1 " + editText1.getText());
                        // Every registered numeric label is substituted as {{label}}, not only the
                        // one that changed; for "{{qty}}*{{rate}}" with qty "3" and rate "2.5" the
                        // string becomes "3*2.5". Placeholders for labels never put in
                        // arithmeticFieldsLabels stay in the string.
                        key_exp = ("" + key_exp).replace(exp_label.trim(), "" + editText1.getText());
                        t.a.a.d("expression key_exp 11 " + key_exp);
                      }
                      t.a.a.d("expression key_exp evaluate " + key_exp);
                      String value = CurrencyFormatter.formatCurrency("" + key_exp);
                      t.a.a.d("expression value " + value);
                      // The id was stored as an int and is read back through getString, so it is
                      // parsed into an integer again.
                      Integer view_id = Integer.parseInt("" + arithmeticFieldsMap.getJSONObject(i3).getString("view_id"));
                      t.a.a.d("expression value int id " + view_id);
                      EditText editText2 = (EditText) containerLayout.findViewById(view_id);
                      try {
                        // A whole result such as "12.00" on an int field is written as "12", and
                        // the cast truncates toward zero. If the value does not parse as a double,
                        // the catch writes it unchanged.
                        if (value.endsWith(".00")) {
                          t.a.a.d("expression value type " + arithmeticFieldsMap.getJSONObject(i3).getString("type"));
                          if(arithmeticFieldsMap.getJSONObject(i3).getString("type").equalsIgnoreCase("int")) {

                            int doubleValue = (int) Double.parseDouble("" + value);
                            t.a.a.d("expression value value " + doubleValue);
                            editText2.setText("" + doubleValue);
                          } else {
                            editText2.setText(value);
                          }
                        } else {
                          // Setting the result fires the target field's own watchers, so a result
                          // that is used in other expressions is recomputed in turn.
                          editText2.setText(value);
                        }
                      } catch (Exception e) {
                        e.printStackTrace();
                        editText2.setText(value);
                      }
                    }
                  }
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
            }

            @Override
            public void afterTextChanged(final Editable editable) {
            }
          });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showRecordProgress(final int position) {

    try {
      if(viewsAdded == true) {
        currentGroup = addCardContainer();
        addVerticalSpacing(currentGroup);
        viewsAdded = false;

      }
      LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View layout = inflater.inflate(R.layout.interface_currency, null);
      currentGroup.addView(layout);


      layout.setId(structures.get(position).getViewGroupId());

      TextInputLayout textInputLayout = (TextInputLayout) layout.findViewById(R.id.text_input_layout);
      EditText editText = (EditText) layout.findViewById(R.id.et_currency);
      editText.setId(View.generateViewId());
      viewIds.put("" + structures.get(position).getLabelName(), editText.getId());

      String formatted = "";
      try {
        // The mask is applied only when the task metadata is valid, its stage is not 5 and the
        // structure asks for masking. In every other case, including any exception, an empty
        // format string goes to bindFocusListeners.
        if(taskMetaData.isValid() && (taskMetaData.getStage() != 5)) {
          if(structures.get(position).isMaskInput()) {
            formatted = j.u.a.a.q.a(editText, "" + structures.get(position).getMask(), new j.u.a.a.b() {
              @Override
              public void a(boolean extractedValue, String formattedValue) {
                String.valueOf(extractedValue);
              }
            }).d();
          }else  {
            formatted = "";
          }
        } else {
          formatted = "" ;

        }
      } catch (Exception e) {
        e.printStackTrace();
        formatted = "";
      }

      editText.addTextChangedListener(new FieldTextWatcher(position, "", editText, textInputLayout));
      bindFocusListeners(editText, position, "" + formatted, textInputLayout);
      try {
        // Currency input is capped at two fractional digits whatever the structure's decimal point
        // setting.
        editText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
      } catch (Exception e) {
        e.printStackTrace();
      }

      textInputLayout.setHint(DeviceUtils.capitalize(structures.get(position).getLabelName()));
      editText.setText(structures.get(position).getColumnValue());
      if (structures.get(position).isDisabled()) {
        textInputLayout.setEnabled(false);
      } else {

        textInputLayout.setEnabled(true);
      }
      enableLayoutIfFromContact(textInputLayout);
      if (structures.get(position).isVisible()) {
        layout.setVisibility(View.VISIBLE);
      } else {
        layout.setVisibility(View.GONE);
      }

      updateFieldIcons(position, layout, textInputLayout);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showStructure(final String requestId, final ActivityStructure structure) {
    try {
      structure.setApiExternalRequestId(requestId);
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      // For button structures this resolves to the card container, which showNavigation gave the
      // view group id.
      View view = containerLayout.findViewById(structure.getViewGroupId());

      final RelativeLayout buttonSubmit = (RelativeLayout) view.findViewById(R.id.layout_button_submit);
      LinearLayout buttonRefresh = (LinearLayout) view.findViewById(R.id.layout_btn_refresh);
      final Button btnResend = (Button) view.findViewById(R.id.resend_btn);
      final ProgressBar progressResend = (ProgressBar) view.findViewById(R.id.progress_resend_btn);
      progressResend.setVisibility(View.GONE);
      final Button btnRefresh = (Button) view.findViewById(R.id.refresh_btn);
      final ProgressBar progressRefresh = (ProgressBar) view.findViewById(R.id.progress_refresh_btn);
      progressRefresh.setVisibility(View.GONE);
      buttonSubmit.setVisibility(View.GONE);
      buttonRefresh.setVisibility(View.VISIBLE);

      btnResend.setEnabled(false);
      btnResend.setBackgroundColor(Z6().getResources().getColor(R.color.colorDisable));
      btnResend.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("req_id", "" + requestId);
            activityPresenter.sendExternalRequestLogged(jsonObject, structure);
          } catch (JSONException e) {
            e.printStackTrace();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });

      btnRefresh.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          try {
            // The refresh button is disabled and its progress shown before the request. Within
            // this listener only the catch branches restore it.
            view.setEnabled(false);
            progressRefresh.setVisibility(View.VISIBLE);
            view.setBackgroundColor(Z6().getResources().getColor(R.color.colorDisable));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", "" + structure.getApi());
            jsonObject.put("req_id", "" + requestId);
            activityPresenter.sendProviderRequest(jsonObject, structure);
          } catch (JSONException e) {
            e.printStackTrace();
            try {
              view.setEnabled(true);
              progressRefresh.setVisibility(View.GONE);
              view.setBackgroundColor(Z6().getResources().getColor(R.color.colorPrimaryDark));
            } catch (Exception ee) {
              ee.printStackTrace();
            }

          } catch (Exception e) {
            e.printStackTrace();
            try {
              view.setEnabled(true);
              progressRefresh.setVisibility(View.GONE);
              view.setBackgroundColor(Z6().getResources().getColor(R.color.colorPrimaryDark));
            } catch (Exception ee) {
              ee.printStackTrace();
            }

          }
        }
      });

      try {
        // Resend stays disabled for 120 s. Ticks every 100 ms redraw whole seconds only, e.g.
        // 119950 ms shows "119s".
        countDownTimer = new CountDownTimer(120000, 100) {
          @Override
          public void onTick(final long millisUntilFinished) {
            try {
              String time = "" + millisUntilFinished / 1000 + "s";
              t.a.a.d("timer text " + time);
              btnResend.setText(Z6().getString(R.string.external_api_button_resend) + " " + time);
            } catch (Exception e) {
              e.printStackTrace();
            }

          }

          @Override
          public void onFinish() {
            try {
              btnResend.setText("" + Z6().getString(R.string.external_api_button_resend));
              btnResend.setEnabled(true);
              btnResend.setBackgroundColor(Z6().getResources().getColor(R.color.colorPrimaryDark));
            } catch (Exception e) {
              e.printStackTrace();
            }

          }
        }.start();
      } catch (Exception e) {
        e.printStackTrace();
      }


    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public void onFailure() {
    try {
      t.a.a.d("loadInBackground Activityfragment onResumeFragment  ");
      // A failure resets the background load counter to zero.
      backgroundLoadCount = 0;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showNavigation(final int position) {
    try {
      // The button gets a card of its own, and the flag makes the next field start a new card
      // instead of joining this one.
      viewsAdded = true;
      currentGroup = addCardContainer();
      LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View layout = inflater.inflate(R.layout.interface_button, null);
      currentGroup.addView(layout);

      currentGroup.setId(structures.get(position).getViewGroupId());

      final Button buttonInterface = (Button) layout.findViewById(R.id.button_interface);

      buttonInterface.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));
      final ProgressBar progressBar = layout.findViewById(R.id.progress_indicator);
      if (structures.get(position).isVisible()) {
        currentGroup.setVisibility(View.VISIBLE);
        // Spacing follows visibility so a hidden button card leaves no gap.
        addVerticalSpacing(currentGroup);
      } else {
        currentGroup.setVisibility(View.GONE);
        removeVerticalSpacing(currentGroup);
      }
      if (structures.get(position).isDisabled()) {
        activityPresenter.setViewsEnabled(currentGroup, false);
      } else {
        activityPresenter.setViewsEnabled(currentGroup, true);
      }

      buttonInterface.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          try {
            // Taps are ignored until the form data has loaded.
            if (dataLoaded == true) {
              t.a.a.d("button_interface event triggered " + position);
              if (structures.get(position).getApiType() != null) {
                if (structures.get(position).getApiType().equalsIgnoreCase("external")) {

                  final String apiCommunicationField = structures.get(position).getApiCommunicationField();
                  // Unboxing throws if no field was registered under the communication label, and
                  // the catch then drops the tap with nothing sent.
                  int viewId = viewIds.get(apiCommunicationField);
                  EditText view1 = (EditText) containerLayout.findViewById(viewId);
                  String apiCommunicationToValue = "" + view1.getText();
                  if (apiCommunicationToValue == null) {
                    showError(apiCommunicationField + " " + Z6().getString(R.string.error_required_api_communication_field));
                  } else if (apiCommunicationToValue.length() == 0) {
                    showError(apiCommunicationField + " " + Z6().getString(R.string.error_required_api_communication_field));
                  } else {
                    try {
                      // The button is disabled and its progress shown before sending, so repeat
                      // taps cannot start another request.
                      view.setEnabled(false);
                      progressBar.setVisibility(View.VISIBLE);
                      view.setBackgroundColor(Z6().getResources().getColor(R.color.colorDisable));
                      JSONObject jsonObject = new JSONObject();
                      jsonObject.put("id", "" + structures.get(position).getApi());
                      jsonObject.put("communication", "" + structures.get(position).getApiCommunication());
                      jsonObject.put("communication_to", "" + view1.getText());
                      activityPresenter.sendExternalRequest(jsonObject, structures.get(position));
                    } catch (JSONException e) {
                      e.printStackTrace();

                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                  }


                } else {
                  // Non-external and null API types both go to handleItemTap, with the button
                  // disabled the same way.
                  view.setEnabled(false);
                  progressBar.setVisibility(View.VISIBLE);
                  view.setBackgroundColor(Z6().getResources().getColor(R.color.colorDisable));
                  handleItemTap(position);
                }
              } else {
                view.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                view.setBackgroundColor(Z6().getResources().getColor(R.color.colorDisable));
                handleItemTap(position);
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showPlaybackState(final int position) {
    try {
      if(viewsAdded == true) {
        currentGroup = addCardContainer();
        addVerticalSpacing(currentGroup);
        viewsAdded = false;
      }
      LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View layout = inflater.inflate(R.layout.interfaces_email, null);
      currentGroup.addView(layout);

      layout.setId(structures.get(position).getViewGroupId());

      TextInputLayout textInputLayout = (TextInputLayout) layout.findViewById(R.id.text_input_layout);
      EditText editText = (EditText) layout.findViewById(R.id.et_email);
      editText.setId(View.generateViewId());
      viewIds.put("" + structures.get(position).getLabelName(), editText.getId());

      try {
        Button btnVerify = (Button) layout.findViewById(R.id.btn_verify);
        btnVerify.setTag(R.string.btn_hash_verify);
      } catch (Exception e) {
        e.printStackTrace();
      }

      try {
        LinearLayout linearLayout = (LinearLayout) layout.findViewById(R.id.audio_input_layout);
        if (structures.get(position).isAudio()) {
          linearLayout.setVisibility(View.VISIBLE);
          if (structures.get(position).getSubLabel() != null && structures.get(position).getSubLabel().length() != 0) {
            TextView textSubLabel = (TextView) layout.findViewById(R.id.text_sub_label);
            textSubLabel.setText(structures.get(position).getSubLabel());
          }
        } else {
          linearLayout.setVisibility(View.GONE);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      String formatted = "";
      try {
        if(taskMetaData.isValid() && (taskMetaData.getStage() != 5)) {
          if(structures.get(position).isMaskInput()) {
            formatted = j.u.a.a.q.a(editText, "" + structures.get(position).getMask(), new j.u.a.a.b() {
              @Override
              public void a(boolean extractedValue, String formattedValue) {
                String.valueOf(extractedValue);
              }
            }).d();
          }else  {
            formatted = "";
          }
        } else {
          formatted = "" ;

        }
      } catch (Exception e) {
        e.printStackTrace();
        formatted = "";
      }

      editText.addTextChangedListener(new FieldTextWatcher(position, "", editText, textInputLayout));
      bindFocusListeners(editText, position, "" + formatted, textInputLayout);

      textInputLayout.setHint(DeviceUtils.capitalize(structures.get(position).getLabelName()));
      editText.setText(structures.get(position).getColumnValue());
      if (structures.get(position).isDisabled()) {
        textInputLayout.setEnabled(false);
      } else {
        textInputLayout.setEnabled(true);
      }
      // An email field opened from the add-contact flow is enabled even when the structure marks
      // it disabled, and the comparison ignores case.
      if (arguments != null) {
        String resultFor = arguments.getString("ResultFor");
        if (resultFor != null && resultFor.equalsIgnoreCase("FromAddContact")) {
          textInputLayout.setEnabled(true);
        }
      }

      if (structures.get(position).isVisible()) {
        layout.setVisibility(View.VISIBLE);
      } else {
        layout.setVisibility(View.GONE);
      }
      updateFieldIcons(position, layout, textInputLayout);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
