/*
 * Binds a CalendarPurposeFragment to its inflated layout. The constructor finds the purpose
 * spinner, the remarks field and three clickable views by id, and stores them in the fragment's
 * fields. Clicks on all three views go to the fragment's single onClick(View). The binding keeps
 * its own references to the clicked views so unbind() can detach their listeners after clearing
 * the fragment's fields.
 */
package competent.groove.feetport.ui.calender.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class CalendarPurposeFragment_ViewBinding implements Unbinder {
  private CalendarPurposeFragment target;

  private View viewCancel;

  private View viewSubmit;

  private View viewAttachDocument;

  public CalendarPurposeFragment_ViewBinding(final CalendarPurposeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.spinner_purpose = Utils.findRequiredViewAsType(source, R.id.spinner_purpose, "field 'spinner_purpose'", Spinner.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    View view;
    // Each clickable view is found once as a plain View and cast for the field. The uncast
    // reference is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'text_cancel' and method 'onClick'");
    target.text_cancel = Utils.castView(view, R.id.cancel, "field 'text_cancel'", TextView.class);
    viewCancel = view;
    // All three listeners call the same onClick, so the fragment must tell the views apart by v's
    // id. DebouncingOnClickListener guards against rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'text_submit' and method 'onClick'");
    target.text_submit = Utils.castView(view, R.id.submit, "field 'text_submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.attach_document, "field 'attach_document' and method 'onClick'");
    target.attach_document = Utils.castView(view, R.id.attach_document, "field 'attach_document'", Button.class);
    viewAttachDocument = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CalendarPurposeFragment target = this.target;
    // The target is nulled first, so a second unbind returns here instead of touching the already
    // cleared views again.
    if (target == null) return;
    this.target = null;

    target.spinner_purpose = null;
    target.et_remarks = null;
    target.text_cancel = null;
    target.text_submit = null;
    target.attach_document = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the fragment.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewAttachDocument.setOnClickListener(null);
    viewAttachDocument = null;
  }
}
