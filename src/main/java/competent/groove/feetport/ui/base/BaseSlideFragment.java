/*
 * Base slide fragment that shows snackbars, a progress dialog and network errors through the
 * BaseSlideActivity it is attached to. onAttach stores that activity and notifies it, and onDetach
 * clears it, so each UI call depends on the fragment being attached. showError turns a message or
 * string resource into a snackbar, and handleRetrofitError passes failures to the injected
 * NetworkError. Loading and error handling catch and print exceptions instead of throwing them.
 */
package competent.groove.feetport.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import competent.groove.feetport.R;
import competent.groove.feetport.utils.AppUtils;
import competent.groove.feetport.injection.component.ActivitySubcomponent;
import competent.groove.feetport.network.utils.NetworkError;

import javax.inject.Inject;
import com.heinrichreimersoftware.materialintro.app.SlideFragment;
import androidx.core.content.ContextCompat;

public abstract class BaseSlideFragment extends SlideFragment implements BaseView {

    @Inject
    NetworkError networkError;
    /**
     * Set in onAttach only when the context is a BaseSlideActivity, and cleared in onDetach.
     */
    private BaseSlideActivity baseActivity;

    private ProgressDialog progressDialog;

    public void showSnackbar(String message) {

        // When the fragment is not attached to a BaseSlideActivity, the message is dropped.
        if (baseActivity == null) {
            return;
        }
        View view = baseActivity.findViewById(android.R.id.content);
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(baseActivity, R.color.colorWhite));
        // Lets long messages wrap up to five lines instead of being cut short.
        textView.setMaxLines(5);
        snackbar.show();

    }

    @Override
    public void showLoading() {
        try {
            // If getActivity() is null, the NullPointerException is caught below and no dialog is
            // shown.
            if (!getActivity().isFinishing()) {
                // Any dialog still showing is cancelled first, so repeated calls leave one dialog
                // at a time.
                hideLoading();
                progressDialog = AppUtils.showProgressDialog(baseActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void writeAuditLogs(String message) {

    }

    @Override
    public void hideLoading() {
        try {
            // Dismissal is skipped when getActivity() reports finishing. Any exception is swallowed, so
            // hiding never throws.
            if (!getActivity().isFinishing()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showError(int messageId) {
        //show error
        showError(getString(messageId));
    }

    /**
     * Throws NullPointerException when called before onAttach or after onDetach, since
     * baseActivity is null then.
     */
    public ActivitySubcomponent getActivityComponent() {
        return baseActivity.activityComponent();
    }

    @Override
    public void showError(String message) {
        if (message != null) {
            // The exact key network_error, compared ignoring case, is replaced by the localized
            // connectivity message; any other text is shown as given, and null shows nothing.
            if (message.equalsIgnoreCase("network_error")) {
                showSnackbar(getResources().getString(R.string.error_network_connectivity));
            } else {
                showSnackbar(message);
            }
        }
    }

    @Override
    public void handleRetrofitError(Throwable throwable) {
        try {
            // The handler gets baseActivity, which is null when the fragment is detached; any
            // exception it throws is printed and swallowed.
            networkError.handleError(throwable, baseActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Other host contexts leave baseActivity null, which disables snackbars and the component
        // accessor.
        if (context instanceof BaseSlideActivity) {
            BaseSlideActivity activity = (BaseSlideActivity) context;
            baseActivity = activity;
            activity.onFragmentAttached();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks this fragment as contributing options menu items.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDetach() {
        baseActivity = null;
        super.onDetach();
    }
}
