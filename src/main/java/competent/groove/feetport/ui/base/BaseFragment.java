/*
 * Abstract fragment base that mirrors BaseActivity's helpers for snackbars, a progress dialog, the
 * keyboard, icons and error display. It works through the host activity recorded in onAttach.
 * hostActivity is set only when the host is a BaseActivity and cleared in onDetach, so helpers
 * that use it rely on the fragment being attached to such a host. showSnackbar returns quietly
 * when no host is set, and most other helpers wrap their work in try blocks that print any
 * exception. onCreate turns on options-menu callbacks for every subclass.
 */
package competent.groove.feetport.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

import competent.groove.feetport.R;
import competent.groove.feetport.injection.component.ActivitySubcomponent;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.customErrorHandling.InternetError;
import competent.groove.feetport.ui.geoattendance.GeoAttendanceActivity;
import competent.groove.feetport.utils.IconType;
import competent.groove.feetport.utils.AppUtils;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import com.mikepenz.iconics.IconicsDrawable;

import javax.inject.Inject;

public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * handleRetrofitError passes it hostActivity as the context.
     */
    @Inject
    NetworkError networkError;


    /**
     * Turns a colour name into a colour int for getTintedIconicsDrawable.
     */
    @Inject
    ModifyThemeColour modifyThemeColour;

    /**
     * Set in onAttach only when the host is a BaseActivity, and cleared in onDetach before the
     * superclass call.
     */
    private BaseActivity hostActivity;

    /**
     * Holds the latest dialog from showLoading so that hideLoading can cancel it.
     */
    private ProgressDialog progressDialog;

    /**
     * With no BaseActivity host there is no content view to anchor on, so nothing is shown. The
     * text may wrap up to five lines instead of the default limit.
     */
    private void showSnackbar(String message) {
        if (hostActivity == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(hostActivity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorWhite));
        textView.setMaxLines(5);
        snackbar.show();
    }

    /**
     * Reaches the host's subcomponent, so it needs onAttach to have recorded a BaseActivity host;
     * otherwise hostActivity is null.
     */
    public ActivitySubcomponent activityComponent() {
        return hostActivity.activityComponent();
    }

    public ActivitySubcomponent getActivityComponent() {
        return activityComponent();
    }

    /**
     * These return the Fragment's own getActivity, getContext and getResources, and startScreen
     * forwards to startActivity. getActivity can return a host even when hostActivity is null,
     * because the host need not be a BaseActivity.
     */
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public Context getHostContext() {
        return getContext();
    }

    public Resources getHostResources() {
        return getResources();
    }

    public void startScreen(Intent intent) {
        startActivity(intent);
    }

    /**
     * requireContext throws when the fragment is not attached. The icon is "ic_" plus the name,
     * sized in dp, with no colour set.
     */
    public IconicsDrawable getIconicsDrawable(String iconName, int size) {
        IconicsDrawable iconDrawable = new IconicsDrawable(requireContext());
        iconDrawable.icon(IconType.IconName.valueOf("ic_" + iconName));
        iconDrawable.sizeDp(size);
        return iconDrawable;
    }

    public IconicsDrawable getIconicsDrawableWithColor(String iconName, int size, int color) {
        IconicsDrawable iconDrawable = new IconicsDrawable(requireContext());
        iconDrawable.icon(IconType.IconName.valueOf("ic_" + iconName));
        iconDrawable.color(color);
        iconDrawable.sizeDp(size);
        return iconDrawable;
    }

    /**
     * 24dp icon tinted with SRC_IN using the colour that modifyThemeColour resolves from the given
     * name.
     */
    public Drawable getTintedIconicsDrawable(String iconName, String iconColor) {
        IconicsDrawable iconDrawable = new IconicsDrawable(requireContext());
        iconDrawable.icon(IconType.IconName.valueOf("ic_" + iconName));
        iconDrawable.sizeDp(24);
        iconDrawable.setColorFilter(modifyThemeColour.getColour(iconColor), PorterDuff.Mode.SRC_IN);
        return iconDrawable;
    }

    /**
     * The handler gets hostActivity, which is null unless the host is a BaseActivity; anything it
     * throws is printed.
     */
    @Override
    public void handleRetrofitError(Throwable e) {
        try {
            networkError.handleError(e, hostActivity);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * There is no null check on the focused view, so with no focus the exception is caught and
     * printed and the keyboard stays as it is.
     */
    public void hideKeyboard() {
        try {
            View view = hostActivity.getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        try {
            // After detach getActivity can be null. The catch block below still cancels a showing
            // dialog, so it is not left on screen.
            if (!getActivity().isFinishing()) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.cancel();
                }

            }
        }
    }

    @Override
    public void onDetach() {
        // Dropping the reference stops the detached fragment from holding on to the old activity.
        hostActivity = null;
        super.onDetach();
    }


    @Override
    public void showError(int message) {
        showError(getString(message));
    }

    /**
     * A null message shows nothing, and "network_error" in any case is swapped for the
     * connectivity text. Both paths end in showSnackbar, which needs a host.
     */
    @Override
    public void showError(String message) {
        if (message != null) {
            if (message.equalsIgnoreCase("network_error")) {

                showSnackbar(getResources().getString(R.string.error_network_connectivity));
            } else {
                showSnackbar(message);
            }


        }
    }

    /**
     * The finishing check uses getActivity, but the dialog is built on hostActivity. It hides any
     * current dialog first, so the field never loses track of one that is still showing.
     */
    @Override
    public void showLoading() {
        try {
            if (!getActivity().isFinishing()) {
                hideLoading();
                progressDialog = AppUtils.showProgressDialog(hostActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Indefinite snackbar whose "Mark" action opens GeoAttendanceActivity from the host.
     */
    public void showMarkAttendanceAction(String message) {
        try {
            Snackbar snackbar = Snackbar.make(hostActivity.findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("Mark", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        startActivity(new Intent(hostActivity, GeoAttendanceActivity.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorWhite));
            snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Long snackbar whose "Fix it" action starts InternetError directly from the host.
     */
    public void showNetworkErrorAction(String message) {
        try {
            Snackbar snackbar = Snackbar.make(hostActivity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
            snackbar.setAction("Fix it", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        startActivity(new Intent(hostActivity, InternetError.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorWhite));
            snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Unlike the other action snackbars here, building it is not wrapped in a try, so any
     * exception reaches the caller. Only the click that opens the location settings is guarded.
     */
    public void showGpsAction(String message) {
        Snackbar snackbar = Snackbar.make(hostActivity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.setAction("Enable", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorWhite));
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.show();

    }

    /**
     * The text colour comes from getActivity() rather than hostActivity.
     */
    public void showSnackbarOverView(View v, String message) {
            // Anchored on v rather than on the host's content view, with the short duration.
            Snackbar snackbar = Snackbar.make(v, message, Snackbar.LENGTH_SHORT);
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
            snackbar.show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass receives options-menu callbacks without having to enable them itself.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only a BaseActivity host is recorded and told about the attach; any other host leaves
        // hostActivity null.
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            hostActivity = activity;
            activity.onFragmentAttached();
        }
    }

    public void writeAuditLogs(String message) {

    }
}
