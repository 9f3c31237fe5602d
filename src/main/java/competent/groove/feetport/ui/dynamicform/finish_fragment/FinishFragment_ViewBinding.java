/*
 * Binds FinishFragment's view fields to views in an inflated layout, using ButterKnife. The
 * constructor looks up each view by its R.id in source and stores it on target, and
 * Utils.findRequiredView fails when an id is absent, naming the field in its message, so the
 * layout must contain every id listed. For the 11 clickable views it also attaches a
 * DebouncingOnClickListener that forwards to the single target.onClick, which therefore has to
 * tell the views apart by the clicked view. Two of those views, btnScheduleNow and btnClose, are
 * bound only for clicks and get no field. unbind does nothing, so fields and listeners set here
 * stay in place after it is called.
 */
package competent.groove.feetport.ui.dynamicform.finish_fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import competent.groove.feetport.R;

/**
 * Implements ButterKnife's Unbinder so the fragment can hold the binding and call unbind later.
 */
public class FinishFragment_ViewBinding implements Unbinder {
  /**
   * Lookups run in a fixed order, so if an id is missing the failure happens partway and the
   * fields bound before it are already set on target.
   */
  public FinishFragment_ViewBinding(final FinishFragment target, View source) {
    // Reused as scratch for every view that gets a click listener, so each field plus listener
    // pair must be read before the next lookup overwrites it.
    View view;
    // Kept as a plain View, with no type check, unlike the typed lookups that follow.
    target.mLayoutBottomSheet = Utils.findRequiredView(source, R.id.layout_bottom_sheet, "field 'mLayoutBottomSheet'");
    target.lnrScheduleNow = Utils.findRequiredViewAsType(source, R.id.lnrScheduleNow, "field 'lnrScheduleNow'", LinearLayout.class);
    target.lnrClose = Utils.findRequiredViewAsType(source, R.id.lnrClose, "field 'lnrClose'", LinearLayout.class);
    target.lnrSubmit = Utils.findRequiredViewAsType(source, R.id.lnrSubmit, "field 'lnrSubmit'", LinearLayout.class);
    target.card_lockscore = Utils.findRequiredViewAsType(source, R.id.card_lockscore, "field 'card_lockscore'", CardView.class);
    target.card_payment = Utils.findRequiredViewAsType(source, R.id.card_payment, "field 'card_payment'", CardView.class);
    target.card_validations = Utils.findRequiredViewAsType(source, R.id.card_validations, "field 'card_validations'", CardView.class);
    target.lnr_validations_data = Utils.findRequiredViewAsType(source, R.id.lnr_validations_data, "field 'lnr_validations_data'", LinearLayout.class);
    // Looked up as a plain View first so the same object can both be cast into the field and
    // receive the listener; castView fails if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_payment, "field 'btn_payment' and method 'onClick'");
    target.btn_payment = Utils.castView(view, R.id.btn_payment, "field 'btn_payment'", Button.class);
    // ButterKnife's debouncing listener drops a rapid repeat click, so fast double taps on payment
    // and the other buttons reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view through so onClick can branch on its id; every listener in this
        // constructor forwards to the same method.
        target.onClick(clickedView);
      }
    });
    target.payment_text = Utils.findRequiredViewAsType(source, R.id.payment_text, "field 'payment_text'", TextView.class);
    target.text_payment_amount = Utils.findRequiredViewAsType(source, R.id.text_payment_amount, "field 'text_payment_amount'", TextView.class);
    target.text_payment_currency = Utils.findRequiredViewAsType(source, R.id.text_payment_currency, "field 'text_payment_currency'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cash, "field 'btn_cash' and method 'onClick'");
    target.btn_cash = Utils.castView(view, R.id.btn_cash, "field 'btn_cash'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.card_score = Utils.findRequiredViewAsType(source, R.id.card_score, "field 'card_score'", CardView.class);
    target.text_scores = Utils.findRequiredViewAsType(source, R.id.text_scores, "field 'text_scores'", TextView.class);
    target.text_completed_percentage = Utils.findRequiredViewAsType(source, R.id.text_completed_percentage, "field 'text_completed_percentage'", TextView.class);
    target.progressBar_scores = Utils.findRequiredViewAsType(source, R.id.progressBar_scores, "field 'progressBar_scores'", ProgressBar.class);
    target.progressBar_completeness = Utils.findRequiredViewAsType(source, R.id.progressBar_completeness, "field 'progressBar_completeness'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.generate_sms, "field 'generate_sms' and method 'onClick'");
    target.generate_sms = Utils.castView(view, R.id.generate_sms, "field 'generate_sms'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The OTP input box, its text field and retry timer are bound as plain fields; only
    // generate_sms and btn_resend_sms react to clicks.
    target.input_layout_otp = Utils.findRequiredViewAsType(source, R.id.input_layout_otp, "field 'input_layout_otp'", TextInputLayout.class);
    target.et_text_otp = Utils.findRequiredViewAsType(source, R.id.et_text_otp, "field 'et_text_otp'", EditText.class);
    target.text_retry_timer = Utils.findRequiredViewAsType(source, R.id.text_retry_timer, "field 'text_retry_timer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_resend_sms, "field 'btn_resend_sms' and method 'onClick'");
    target.btn_resend_sms = Utils.castView(view, R.id.btn_resend_sms, "field 'btn_resend_sms'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.card_locked_on_otp = Utils.findRequiredViewAsType(source, R.id.card_locked_on_otp, "field 'card_locked_on_otp'", CardView.class);
    target.card_sms = Utils.findRequiredViewAsType(source, R.id.card_sms, "field 'card_sms'", CardView.class);
    target.card_quotation = Utils.findRequiredViewAsType(source, R.id.card_quotation, "field 'card_quotation'", CardView.class);
    target.quotation_label = Utils.findRequiredViewAsType(source, R.id.quotation_label, "field 'quotation_label'", TextView.class);
    target.ch_quotation = Utils.findRequiredViewAsType(source, R.id.ch_quotation, "field 'ch_quotation'", CheckBox.class);
    target.total_products = Utils.findRequiredViewAsType(source, R.id.total_products, "field 'total_products'", TextView.class);
    target.total_order = Utils.findRequiredViewAsType(source, R.id.total_order, "field 'total_order'", TextView.class);
    target.total_discount = Utils.findRequiredViewAsType(source, R.id.total_discount, "field 'total_discount'", TextView.class);
    target.closure_text = Utils.findRequiredViewAsType(source, R.id.closure_text, "field 'closure_text'", TextView.class);
    target.closure_message_text = Utils.findRequiredViewAsType(source, R.id.closure_message_text, "field 'closure_message_text'", TextView.class);
    // Same find, cast and listener pattern as btn_payment; a wrong widget type for this id fails
    // the cast.
    view = Utils.findRequiredView(source, R.id.btn_lock_task_on_score, "field 'btn_lock_task_on_score' and method 'onClick'");
    target.btn_lock_task_on_score = Utils.castView(view, R.id.btn_lock_task_on_score, "field 'btn_lock_task_on_score'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btn_finish' and method 'onClick'");
    target.btn_finish = Utils.castView(view, R.id.btn_finish, "field 'btn_finish'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_close, "field 'btn_save_close' and method 'onClick'");
    target.btn_save_close = Utils.castView(view, R.id.btn_save_close, "field 'btn_save_close'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The field name differs from the id it is bound to, so searching the layout for this field
    // name will not find it; use lnr_wrapper_empty_screens.
    target.lnr_empty_wrapper = Utils.findRequiredViewAsType(source, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'", LinearLayout.class);
    target.lnr_finish_wrapper = Utils.findRequiredViewAsType(source, R.id.lnr_finish_wrapper, "field 'lnr_finish_wrapper'", LinearLayout.class);
    target.card_print = Utils.findRequiredViewAsType(source, R.id.card_print, "field 'card_print'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'btn_print' and method 'onClick'");
    target.btn_print = Utils.castView(view, R.id.btn_print, "field 'btn_print'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.card_score_range = Utils.findRequiredViewAsType(source, R.id.card_score_range, "field 'card_score_range'", CardView.class);
    target.score_range_title = Utils.findRequiredViewAsType(source, R.id.score_range_title, "field 'score_range_title'", TextView.class);
    target.score_range_sub_title = Utils.findRequiredViewAsType(source, R.id.score_range_sub_title, "field 'score_range_sub_title'", TextView.class);
    target.score_range_image = Utils.findRequiredViewAsType(source, R.id.score_range_image, "field 'score_range_image'", ImageView.class);
    target.text_completeness = Utils.findRequiredViewAsType(source, R.id.text_completeness, "field 'text_completeness'", TextView.class);
    target.collect_amount_layout = Utils.findRequiredViewAsType(source, R.id.collect_amount_layout, "field 'collect_amount_layout'", LinearLayout.class);
    // Bound as an EditText, so it is an input despite its text_ prefix; binding fails if the
    // layout uses a TextView here.
    target.text_payment_collected = Utils.findRequiredViewAsType(source, R.id.text_payment_collected, "field 'text_payment_collected'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_lock_payment, "field 'btn_lock_payment' and method 'onClick'");
    target.btn_lock_payment = Utils.castView(view, R.id.btn_lock_payment, "field 'btn_lock_payment'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.text_collect_amount = Utils.findRequiredViewAsType(source, R.id.text_collect_amount, "field 'text_collect_amount'", TextView.class);
    // Bound only for its click, with no field kept, so the fragment can reach this button only
    // through the clickedView passed to onClick.
    view = Utils.findRequiredView(source, R.id.btnScheduleNow, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same click-only binding as btnScheduleNow; lnrClose above is a separate container view bound
    // as a field.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Empty, so calling it neither clears the target's view fields nor removes the click listeners.
   */
  @Override
  public void unbind() {
  }
}
