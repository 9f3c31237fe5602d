/*
 * Final step of the share flow. It shows the chosen template's title and body as fixed text or
 * editable fields and sends or shares it from the save menu action. Content is filled when the
 * page becomes visible. fillFromCustomer sets the title from ShareCustomer and asks
 * FinalizePresenter for dynamic data, which returns through showDynamicData to fill the body's
 * placeholders. Saving either builds an intent for the channel in ShareCustomer.lastStatus or
 * passes the texts to the presenter. close finishes the activity.
 */
package competent.groove.feetport.ui.manuals.customer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.manuals.customer.ShareCustomer;
import competent.groove.feetport.ui.manuals.customer.presenter.FinalizePresenter;
import competent.groove.feetport.ui.manuals.customer.views.CustomerActionView;
import competent.groove.feetport.utils.ContactIntents.EmailIntents;
import competent.groove.feetport.utils.ContactIntents.PhoneIntents;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;

import timber.log.Timber;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;

public class FinalizeFragment extends BaseFragment implements CustomerActionView,Refreshable {
    /**
     * Static like canonicalName: the last newInstance call sets it for all instances. Each instance
     * also keeps its own copy in its arguments, and that copy is passed to fetchCollectionData.
     */
    static String templateName = "";
    public static FinalizeFragment newInstance(String _templateName) {
        templateName = _templateName;
        FinalizeFragment fragment = new FinalizeFragment();
        Bundle args = new Bundle();
        args.putString("templateName", _templateName);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Kept as a field so setUserVisibleHint can drop it when the page is hidden after being shown.
     */
    View rootView;

    @BindView(R.id.text_input_layout)
    TextInputLayout text_input_layout;

    @BindView(R.id.text_body_input_layout)
    TextInputLayout text_body_input_layout;

    @BindView(R.id.et_text)
    EditText et_text;

    @BindView(R.id.layout_fixed)
    LinearLayout layout_fixed;

    @BindView(R.id.layout_editable)
    LinearLayout layout_editable;

    @BindView(R.id.et_text_body)
    EditText et_text_body;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.body)
    TextView body;

    @Inject
    FinalizePresenter mPresenter;

    @Inject
    ModifyThemeColour modifyThemeColour;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Injection must precede attachView, and binding must precede fillFromCustomer, which
        // writes to et_text and title.
        rootView = inflater.inflate(R.layout.templates_finalise_layout, container, false);
        getActivityComponent().inject(this);
        mPresenter.attachView(this);
        ButterKnife.bind(this, rootView);

        // If setUserVisibleHint saw the fragment become visible before its view existed, it set pendingLoad.
        // Filling happens here, once the views are bound.
        try {
            if (!loaded && pendingLoad) {
                fillFromCustomer();
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        try{
            final ShareCustomer shareCustomer = (ShareCustomer) getActivity();
            // Only the text "true", in any case, shows the editable layout; null or any other
            // value shows the fixed one. If the cast fails or metaData is null, the exception is
            // caught and both layouts keep their inflated visibility.
            if(shareCustomer.metaData.getEditable()!=null){
                if(shareCustomer.metaData.getEditable().equalsIgnoreCase("true")){
                    layout_editable.setVisibility(View.VISIBLE);
                    layout_fixed.setVisibility(View.GONE);

                }else{
                    layout_editable.setVisibility(View.GONE);
                    layout_fixed.setVisibility(View.VISIBLE);

                }
            }else{
                layout_editable.setVisibility(View.GONE);
                layout_fixed.setVisibility(View.VISIBLE);

            }

        }catch (Exception e){
            e.printStackTrace();
        }



        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Menu icons are tinted with the theme's primary colour.
        MaterialMenuInflater iconInflater = MaterialMenuInflater.with(getActivity());
        iconInflater.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
        iconInflater.inflate(R.menu.menu_reminders, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (id == R.id.save_reminder) {
            try{
                // Both edit fields are filled even when the fixed layout is shown, so this check
                // applies to either layout.
                if(et_text.getText().toString().equalsIgnoreCase("") || et_text_body.getText().toString().equalsIgnoreCase("")){
                    showError("Select template for sharing");
                }else {
                    final ShareCustomer shareCustomer = (ShareCustomer) getActivity();
                    // directShare "true", in any case, shares on the device through shareTemplate.
                    // null, empty or any other value sends through the presenter on the lastStatus
                    // channel.
                    if (shareCustomer.metaData.getDirectShare() != null) {
                        if (!shareCustomer.metaData.getDirectShare().equalsIgnoreCase("")) {
                            if (shareCustomer.metaData.getDirectShare().equalsIgnoreCase("true")) {
                                if (shareCustomer.pendingMessage.equalsIgnoreCase("link")) {
                                  shareTemplate();


                                } else {
                                  shareTemplate();

                                }


                            } else {
                                // The presenter gets the title and body edit fields, which hold
                                // the same texts as the fixed views unless the user edited them.
                                mPresenter.sendTemplatesMessage(ShareCustomer.lastStatus,"",et_text.getText().toString(), et_text_body.getText().toString());
                            }
                        } else {
                            mPresenter.sendTemplatesMessage(ShareCustomer.lastStatus,"",et_text.getText().toString(), et_text_body.getText().toString());
                        }
                    } else {
                        mPresenter.sendTemplatesMessage(ShareCustomer.lastStatus,"",et_text.getText().toString(), et_text_body.getText().toString());
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }

            // Returning true consumes the save action; any other item goes to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * loaded: filled while the fragment was resumed. pendingLoad: shown before the fragment was
     * resumed, so onCreateView should fill. visibleOnce: shown at least once, so a later hide
     * resets the state.
     */
    private boolean loaded = false;
    private boolean pendingLoad = false;
    private boolean visibleOnce = false;
    /**
     * Tracks visibility. It loads at once when possible, defers loading to onCreateView through pendingLoad,
     * or resets once hidden after being shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            Timber.d("viewcreated AnalysisFragment setUserVisibleHint ");
            // Cases: shown while resumed fills now. Shown before the fragment is resumed sets
            // pendingLoad. Hidden after being shown clears the flags and rootView, so the next
            // showing fills again. Hidden before ever being shown changes nothing.
            if (isVisibleToUser && isResumed()) {
                // load data here


                loaded = true;
                pendingLoad = false;
                visibleOnce = true;

                try {
                    fillFromCustomer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Timber.d("AnalysisFragment setUserVisibleHint 111 ");

            } else {
                if (isVisibleToUser) {
                    // not ready yet, load once the view is created
                    loaded = false;
                    pendingLoad = true;
                    visibleOnce = true;
                    Timber.d("AnalysisFragment setUserVisibleHint 222 ");

                } else {
                    if (!isVisibleToUser && visibleOnce) {
                        // reset
                        pendingLoad = false;
                        loaded = false;
                        Timber.d("AnalysisFragment setUserVisibleHint 333 ");
                        try {
                            // Only this reference is dropped; the bound fields such as et_text
                            // keep their views.
                            if (rootView != null) {
                                rootView = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }catch (Exception e){
            // Every nested catch only logs, so no exception leaves this method.
            try{
                e.printStackTrace();
            }catch (Exception e2){
                try {
                    e2.printStackTrace();
                }catch (Exception e3){
                    e3.printStackTrace();
                }
            }

        }
    }

    private void fillFromCustomer(){
        try{
            final ShareCustomer sh = (ShareCustomer) getActivity();

           try{

               String body_data = sh.pendingSubject;
               // The argument copy of the template name wins over the static field, which a later
               // newInstance call may have changed. The static value is used only without
               // arguments. The result returns through showDynamicData.
               String name = getArguments() != null ? getArguments().getString("templateName", templateName) : templateName;
               mPresenter.fetchCollectionData(name,"Customer Name",sh.values);

           }catch (Exception e){
               e.printStackTrace();
           }
            Timber.d("activity tile "+sh.pendingTitle);
            Timber.d("activity body "+sh.pendingSubject);
            // The title is set at once, in both the editable and the fixed view; the body waits
            // for showDynamicData.
            et_text.setText(sh.pendingTitle);
            title.setText(sh.pendingTitle);


        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void shareTemplate(){
        try{

            // The text is title, a blank line, body, a blank line and the literal "url": title
            // "Offer" and body "Hi" give "Offer\n\nHi\n\nurl".
            String body_data = et_text.getText().toString().concat("\n\n").concat(et_text_body.getText().toString()).concat("\n\n").concat("url");

            // sms opens an SMS intent with an empty recipient. email opens an email intent with
            // the title as subject. Any other channel, whatsapp included, uses a generic text
            // share.
            if (ShareCustomer.lastStatus.equalsIgnoreCase("sms")) {
                //share as sms
                PhoneIntents.sendSms(getActivity(),"",""+body_data);

            }else if (ShareCustomer.lastStatus.equalsIgnoreCase("email")) {
                //share as email
                EmailIntents.sendEmail(getActivity(),"",et_text.getText().toString(),body_data);

            }else{//share on default

                PhoneIntents.shareText(getActivity(),"",""+body_data);

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showDynamicData(String company, String username) {
        final ShareCustomer shareCustomer = (ShareCustomer) getActivity();

        try{

            // Concatenation turns a null subject into the text "null".
            String body_data = ""+shareCustomer.pendingSubject;

            try {
                // Placeholders must match exactly, including spaces and case: "Hi {{mobile_user |
                // Username}}" with username "agent1" gives "Hi agent1", while "{{Mobile_user |
                // Username}}" stays as is.
                body_data = body_data.replace("{{task |Company name}}", "" + company);
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                body_data = body_data.replace("{{mobile_user | Username}}", "" + username);
            }catch (Exception e){
                e.printStackTrace();
            }


            Timber.d("getCollectionDynamicData" + " body_data  " + body_data);
            et_text_body.setText(body_data);
            body.setText(body_data);
        }catch (Exception e){
            e.printStackTrace();
            // On failure both views get the raw subject, with no placeholders replaced.
            et_text_body.setText(shareCustomer.pendingSubject);
            body.setText(shareCustomer.pendingSubject);
        }

    }

    /**
     * reset and refresh have empty bodies.
     */
    @Override
    public void reset() {

    }
    @Override
    public void refresh() {
    }
    @Override
    public void close() {
        try{
            // Finishing the hosting activity ends the whole share flow.
            getActivity().finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
