/*
 * Fragment for a revisit screen. Both onCreate and onCreateView read the revisit id from the
 * arguments under AppConstants.paramKey. onCreateView also inflates the layout, injects
 * dependencies through the activity component and binds containerLayout. Failures in these steps
 * are logged and not thrown.
 */
package competent.groove.feetport.ui.dynamicform.revisit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.revisit.presneter.RevisitPresenter;
import competent.groove.feetport.utils.AppConstants;

import javax.inject.Inject;
import timber.log.Timber;

public class RevisitFragment2 extends BaseFragment implements FormCallback {

    @BindView(R.id.lnr_layout_main_container)
    LinearLayout containerLayout;

    @Inject
    RevisitPresenter mPresenter;


    /**
     * Starts empty. It is replaced by the argument value, which Bundle.getString returns as null
     * when the key is absent.
     */
    private String revisitId = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Timber.d("on create");

        // With no arguments, getArguments returns null; the exception is caught and revisitId
        // keeps its previous value.
        try {
            revisitId=getArguments().getString(AppConstants.paramKey);
            Timber.d("revisit_id "+revisitId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;

        Timber.d("on cretae view ");
        /**
         * Inflate the layout for this fragment
         */
        view = inflater.inflate(R.layout.fragment_today, container, false);
        try{

            // Injection runs before binding, so an injection failure jumps to the catch and also
            // skips binding, which leaves containerLayout null.
            activityComponent().inject(this);

            ButterKnife.bind(this, view);

            revisitId=getArguments().getString(AppConstants.paramKey);
            Timber.d("revisit_id on create view fragment 2 "+revisitId);

        }catch (Exception e){
            e.printStackTrace();
        }

        // The inflated view is returned even when injection or binding failed.
        return view;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }
}
