/*
 * A slide fragment that shows a pulsing set-up screen, starts the presenter's metadata load when
 * the page becomes visible, and switches to a thank-you layout when the presenter reports success.
 * onCreateView injects the presenter, attaches this view to it and binds the views, then runs any
 * load that setUserVisibleHint had to defer. isSetUpComplete answers from the presenter's
 * hasPermissions and prompts the user when that is false.
 */
package competent.groove.feetport.ui.intro_permissions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.base.BaseSlideFragment;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;
import timber.log.Timber;

/**
 * Metadata loading is tied to the page becoming visible. It runs at once if isResumed() allows it,
 * otherwise it is deferred until the view exists.
 */
public class IntroSetUp extends BaseSlideFragment implements IntroSlideView {

    @BindView(R.id.lnr_sliding_header)
    LinearLayout lnr_sliding_header;
    @BindView(R.id.sliding_fp_layout)
    RelativeLayout rel_app_setup;
    @BindView(R.id.thank_you_layout)
    RelativeLayout thank_you_layout;
    @BindView(R.id.content_layout)
    LinearLayout content_layout;
    @BindView(R.id.text_content)
    TextView text_downloading_title;
    @BindView(R.id.ic_icon1)
    public MaterialIconView ic_icon1;
    @BindView(R.id.pulsator)
    PulsatorLayout pulsatorLayout;

    @Inject
    IntroSlidePresenter introSlidePresenter;

    /**
     * Set when the load started immediately on becoming visible.
     */
    private boolean setUpTriggered = false;
    /**
     * Set when the page became visible before the fragment was resumed; onCreateView consumes this
     * flag.
     */
    private boolean setUpDeferred = false;
    /**
     * Becomes true on the first visible hint and is never reset here; it lets a later hidden hint
     * clear the other two flags.
     */
    private boolean visibilityChanged = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro_setup, container, false);
        // Injection must come before attachView, because the presenter field is null until then.
        getActivityComponent().inject(this);

        introSlidePresenter.attachView(this);

        // Binding must precede the pulsator start below, because pulsatorLayout is one of the
        // bound fields.
        ButterKnife.bind(this, view);

        try {
            // Only the deferred path starts the pulsator animation; the immediate path in
            // setUserVisibleHint loads without starting it.
            if (! setUpTriggered && setUpDeferred ) {
                pulsatorLayout.start();
                try {
                    introSlidePresenter.loadMetaData();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }  catch (Exception ex) {
            ex.printStackTrace();
        }

        return view;
    }

    @Override
    public void onSuccess(String message) {
        try {
            // Hides the set-up layout and shows the thank-you layout. If the views are not bound,
            // the resulting exception is printed and ignored.
            rel_app_setup.setVisibility(View.GONE);
            thank_you_layout.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            // Visible and isResumed() true means the load starts now and any deferred load is cancelled.
            if (isVisibleToUser && isResumed()) {
                setUpTriggered = true;
                setUpDeferred = false;
                visibilityChanged = true;
                try {
                    introSlidePresenter.loadMetaData();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                Timber.d("FormsFragment setUserVisibleHint 111 ");
            } else if (isVisibleToUser) {
                // Defer the set-up until the view is created
                setUpTriggered = false;
                setUpDeferred = true;
                visibilityChanged = true;

                Timber.d("FormsFragment setUserVisibleHint 222 ");
            } else if ((!isVisibleToUser) && visibilityChanged) {
                setUpTriggered = setUpDeferred = false;
                Timber.d("FormsFragment setUserVisibleHint 333 ");
            }

        }  catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean isSetUpComplete() {
        // Returns true without any prompt when the presenter has the permissions; otherwise it
        // shows a snackbar and returns false.
        if (introSlidePresenter.hasPermissions()) {
            return true;
        }
        showSnackbar("Please Complete Fieldly Set Up First");
        return false;
    }

}
