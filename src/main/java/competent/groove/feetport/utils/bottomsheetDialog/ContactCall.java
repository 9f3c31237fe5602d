/*
 * Shows a bottom sheet of contact actions for one person: rows to call, send an SMS, open
 * WhatsApp, send an email or open an address on a map, plus last-call and last-SMS entries. A
 * caller passes every value through showContactDetails, which stores them in fields and then shows
 * the fragment. setupDialog later inflates the layout, binds the views through ButterKnife and
 * reads those same fields to decide which rows appear and what they say. A tap on a row reaches
 * onClick, which hands the stored number, email or address to the PhoneIntents, EmailIntents or
 * MapIntents helpers and closes the sheet.
 */
package competent.groove.feetport.utils.bottomsheetDialog;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import competent.groove.feetport.R;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.TaskActionListener;
import competent.groove.feetport.utils.ContactIntents.EmailIntents;
import competent.groove.feetport.utils.ContactIntents.MapIntents;
import competent.groove.feetport.utils.ContactIntents.PhoneIntents;

import java.util.Date;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

import timber.log.Timber;

public class ContactCall extends BottomSheetDialogFragment {

    /**
     * Root view inflated in setupDialog; it stays null until then.
     */
    View contentView;

    @BindView(R.id.lnr_layout_call)
    LinearLayout lnr_layout_call;

    @BindView(R.id.lnr_layout_sms)
    LinearLayout lnr_layout_sms;

    @BindView(R.id.lnr_layout_whatsapp)
    LinearLayout lnr_layout_whatsapp;

    @BindView(R.id.lnr_layout_email)
    LinearLayout lnr_layout_email;
    @BindView(R.id.layout_call_logs)
    LinearLayout layout_call_logs;
    @BindView(R.id.layout_sms_logs)
    LinearLayout layout_sms_logs;
    @BindView(R.id.layout_address)
    LinearLayout layout_address;

    @BindView(R.id.text_number)
    TextView text_number;

    @BindView(R.id.text_timestamp_call)
    TextView text_timestamp_call;

    @BindView(R.id.text_sms)
    TextView text_sms;

    @BindView(R.id.text_timestamp_sms)
    TextView text_timestamp_sms;

    @BindView(R.id.text_email_address)
    TextView text_email_address;

    @BindView(R.id.text_whatsapp_number)
    TextView text_whatsapp_number;

    @BindView(R.id.text_c_address)
    TextView text_c_address;

    @BindView(R.id.icon_call)
    MaterialIconView icon_call;

    /**
     * Set only by showContactDetails; onClick uses it on a call tap and on no other action.
     */
    TaskActionListener listener;

    /**
     * These values are filled by showContactDetails before show, and setupDialog reads them
     * afterwards. They start empty, so a sheet shown without showContactDetails hides the call,
     * address and email rows. A caller may pass null for any of them, which is why setupDialog
     * checks both null and empty.
     */
    String phoneNumber = "";
    String address = "";
    String email = "";
    /**
     * callState and smsState only decide whether the log rows appear. Their timestamps are decimal
     * text of epoch milliseconds, because they go through Long.parseLong into new Date(long).
     */
    String callState = "";
    String callTimestamp = "";
    String smsState = "";
    String smsTimestamp = "";


    @Override
    public void setupDialog(Dialog dialog, int style) {
        // The superclass sets up the dialog first. The inflated view then becomes the dialog's
        // content, and ButterKnife.bind fills every @BindView field through
        // ContactCall_ViewBinding, so no view field may be touched before the bind call.
        super.setupDialog(dialog, style);
        contentView = View.inflate(getContext(), R.layout.layout_contact_action_call, null);
        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // If anything below throws, the outer catch prints it and skips the remaining steps, so
        // later rows keep whatever visibility they already had.
        try {
            Timber.d("priorityList contcat dialog call_state  " + callState);
            Timber.d("priorityList contcat dialog call_timestamp  " + callTimestamp);
            Timber.d("priorityList contcat dialog address  " + address);
            Timber.d("priorityList contcat dialog address  " + email);


            // The call, WhatsApp and SMS rows share one rule: they are shown with the number for a
            // non-null, non-empty phoneNumber and hidden otherwise. The two log rows are only
            // considered when a number is present.
            if (phoneNumber != null) {
                if (!phoneNumber.equalsIgnoreCase("")) {
                    lnr_layout_call.setVisibility(View.VISIBLE);
                    lnr_layout_whatsapp.setVisibility(View.VISIBLE);
                    lnr_layout_sms.setVisibility(View.VISIBLE);
                    text_number.setText("Call (" + phoneNumber + ")");
                    text_sms.setText("SMS (" + phoneNumber + ")");
                    text_whatsapp_number.setText(phoneNumber);

                    try {
                        if (callState != null) {

                            // Any non-empty callState shows the log row, whatever its value; the
                            // direction check below is case-insensitive, so "OUTGOING" also counts
                            // as outgoing.
                            if (callState.length() != 0) {
                                layout_call_logs.setVisibility(View.VISIBLE);
                                Timber.d("priorityList contcat dialog call_state  VISIBLE " + callState);

                                // Outgoing calls get an up-left arrow, all others a down-right one
                                if (callState.equalsIgnoreCase("outgoing")) {
                                    icon_call.setIcon(MaterialDrawableBuilder.IconValue.ARROW_TOP_LEFT);
                                    icon_call.setColor(getResources().getColor(R.color.colorPrimaryDark));
                                } else {
                                    icon_call.setIcon(MaterialDrawableBuilder.IconValue.ARROW_BOTTOM_RIGHT);
                                    icon_call.setColor(getResources().getColor(R.color.colorRed));
                                }
                                try {
                                    // For example, "60000" parses to 60000 ms, a Date one minute
                                    // after the Unix epoch, and the row shows DateUtils' date, a
                                    // comma, then the time. A null or non-numeric value throws
                                    // NumberFormatException, which is caught here, and the log row
                                    // stays visible with no timestamp set.
                                    Long value = Long.parseLong(callTimestamp);
                                    Timber.d("priorityList contcat dialog call_state  value " + value);
                                    Date date = new Date(value);
                                    Timber.d("priorityList contcat dialog call_state  date " + date);
                                    String time = DateUtils.formatTime(date);
                                    Timber.d("priorityList contcat dialog call_state  time " + time);
                                    String date1 = DateUtils.formatDate(date);
                                    Timber.d("priorityList contcat dialog call_state  date1 " + date1);
                                    text_timestamp_call.setText(date1 + "," + time);
                                    Timber.d("priorityList contcat dialog call_state  text_timestamp_call " + text_timestamp_call.getText());

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Same rule as the call log row, but with no direction icon.
                        if (smsState != null) {

                            if (smsState.length() != 0) {
                                layout_sms_logs.setVisibility(View.VISIBLE);
                                try {
                                    Long value = Long.parseLong(smsTimestamp);
                                    Timber.d("priorityList contcat dialog call_state  value " + value);
                                    Date date = new Date(value);
                                    String time = DateUtils.formatTime(date);
                                    String date1 = DateUtils.formatDate(date);
                                    text_timestamp_sms.setText(date1 + "," + time);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    lnr_layout_call.setVisibility(View.GONE);
                    lnr_layout_whatsapp.setVisibility(View.GONE);
                    lnr_layout_sms.setVisibility(View.GONE);
                }
            } else {
                lnr_layout_call.setVisibility(View.GONE);
                lnr_layout_whatsapp.setVisibility(View.GONE);
                lnr_layout_sms.setVisibility(View.GONE);
            }


            // Address visibility depends only on address, not on whether there is a phone number.
            if (address != null) {
                if (!address.equalsIgnoreCase("")) {
                    layout_address.setVisibility(View.VISIBLE);
                    text_c_address.setText(address);
                } else {
                    layout_address.setVisibility(View.GONE);
                }
            } else {
                layout_address.setVisibility(View.GONE);
            }


            // Email visibility likewise depends only on email.
            if (email != null) {
                if (!email.equalsIgnoreCase("")) {
                    lnr_layout_email.setVisibility(View.VISIBLE);
                    text_email_address.setText(email);
                } else {
                    lnr_layout_email.setVisibility(View.GONE);
                }
            } else {
                lnr_layout_email.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Callers use this instead of calling show directly, because it stores the values that
     * setupDialog reads when the dialog is built. The sheet is shown on the activity's support
     * FragmentManager, and any exception is printed, leaving the sheet unshown.
     */
    public void showContactDetails(FragmentActivity activity, String email, String phoneNumber, String address, String callState, String callTimestamp, String smsState, String smsTimestamp, TaskActionListener listener) {
        try {
            this.listener = listener;
            this.email = email;
            this.phoneNumber = phoneNumber;
            this.address = address;
            this.callState = callState;
            this.callTimestamp = callTimestamp;
            this.smsState = smsState;
            this.smsTimestamp = smsTimestamp;

            this.show(activity.getSupportFragmentManager(), this.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dismiss runs only after the intent helper returns without throwing. Only the call action reports
     * to the listener.
     */
    @OnClick({R.id.lnr_layout_call, R.id.lnr_layout_sms, R.id.lnr_layout_whatsapp, R.id.lnr_layout_email, R.id.layout_address})
    public void onClick(View view) {
        // Rows for a null or empty value are hidden by setupDialog, so a tap normally carries a
        // non-empty value. The + "" on each value makes a new String before it is handed to a
        // helper.
        switch (view.getId()) {
            case R.id.layout_address:
                try {
                    // The address text goes to MapIntents unchanged; the sheet closes only if
                    // openMap returns normally.
                    MapIntents.openMap(getActivity(), "" + address);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lnr_layout_call:
                try {
                    // The call flow starts the dial intent, reports "call" to the listener, then
                    // closes the sheet.
                    String phone = phoneNumber + "";
                    Timber.d("phone nummber " + phone);
                    PhoneIntents.call(getActivity(), phone);
                    // If listener is null, this throws after the call intent has started and the
                    // catch skips dismiss.
                    listener.onTaskAction("call");
                    dismiss();
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            case R.id.lnr_layout_sms:
                try {
                    String phone = phoneNumber + "";
                    Timber.d("sms nummber " + phone);
                    // SMS, WhatsApp and email all follow one pattern: start the helper's intent,
                    // then dismiss, with no listener callback.
                    PhoneIntents.sendSms(getActivity(), phone);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lnr_layout_whatsapp:
                try {
                    String phone = phoneNumber + "";
                    PhoneIntents.openWhatsApp(getActivity(), "" + phone);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lnr_layout_email:
                try {
                    String email1 = email + "";
                    // Uses the stored email, not the text shown in the email row, though the two
                    // come from the same value.
                    EmailIntents.sendEmail(getActivity(), email1);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
