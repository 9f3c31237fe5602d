/*
 * Shows customer details as rows in a list, with an empty-state panel when the list ends up empty.
 * onCreateView injects dependencies, attaches the presenter and binds the views. It restyles the
 * host activity's floating button with the theme colours and routes its taps to onFabClicked, then
 * calls loadCustomerDetail. That method installs an empty adapter and hands at most one data
 * source to the presenter: the parsed "data" JSON, the "data_obj" JSON object that newInstance
 * stores, or the beat plan from the activity's intent. Results come back through
 * showCollectionDetails, which fills the adapter, hides the loading indicator and shows the empty
 * panel when no rows remain.
 */
package competent.groove.feetport.ui.collection.fragments;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.customerDetail360.CustomerDetailData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.collection.CustomerDetailActivity;
import competent.groove.feetport.ui.collection.adapter.RecyclerAdapter;
import competent.groove.feetport.ui.collection.view.CollectionDetailView;
import competent.groove.feetport.ui.collection.model.CollectionDetailModel;
import competent.groove.feetport.ui.collection.presenter.CollectionDetailPresenter;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONObject;
import timber.log.Timber;

public class CustomerInfoFragment extends BaseFragment implements CollectionDetailView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.lnr_wrapper_empty_screens)
    LinearLayout lnr_empty_wrapper;
    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;
    @BindView(R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(R.id.text_empty_sub_title)
    TextView text_empty_subtitle;
    CustomerDetailData customerDetail;
    @Inject
    CollectionDetailPresenter mPresenter;
    /**
     * Read from the host activity's intent each time details load; it is null when the extra is
     * absent.
     */
    BeatPlanItem beatPlan;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    ModifyThemeColour modifyThemeColour;

    /**
     * Created empty in loadCustomerDetail and filled later by showCollectionDetails, so that
     * callback relies on loadCustomerDetail having run first.
     */
    RecyclerAdapter adapter;

    /**
     * Stores obj in this fragment's arguments, which loadCustomerDetail reads later.
     */
    public static CustomerInfoFragment newInstance(JSONObject obj) {
        Timber.d("dataobj data_obj initt " + obj);
        CustomerInfoFragment fragment = new CustomerInfoFragment();
        Bundle args = new Bundle();
        // A null obj leaves the key out, so loadCustomerDetail sees no JSON object and falls
        // through to the beat plan.
        if (obj != null) {
            args.putString("data_obj", obj.toString());
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reuses the calendar empty title and blanks the subtitle; any failure is printed and ignored.
     */
    private void showEmptyState() {
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.ic_empty_infoicon);
            text_empty_title.setText(getResources().getString(R.string.empty_title_calendar));
            text_empty_subtitle.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Loads details from the fragment arguments, the arguments' JSON object or the intent's beat plan, in that order
    private void loadCustomerDetail() {
        try {
            showLoading();
            // The adapter is installed empty before any presenter call, so showCollectionDetails
            // has an adapter to update.
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new RecyclerAdapter(getActivity(), new ArrayList<CollectionDetailModel>());
            recyclerview.setAdapter(adapter);
            try {
                beatPlan = getActivity().getIntent().getParcelableExtra(AppConstants.paramKey);
                // Gson returns null for a null string, which drops through to the JSON object and
                // beatPlan branches.
                Bundle args = getArguments();
                customerDetail = args == null ? null : new Gson().fromJson(args.getString("data"), CustomerDetailData.class);
                // A malformed "data_obj" string makes the JSONObject constructor throw; the catch
                // below then skips all three branches, including the beat plan.
                String objData = args == null ? null : args.getString("data_obj");
                JSONObject argObject = objData != null ? new JSONObject(objData) : null;
                Timber.d("dataobj " + argObject);
                if (customerDetail != null) {
                    mPresenter.showCustomerDetails(customerDetail);
                } else if (argObject != null) {
                    // Failures inside the presenter are printed here so they do not abandon the
                    // enclosing try blocks.
                    try {
                        mPresenter.showJsonDetails(argObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if (beatPlan != null) {
                    try {
                        mPresenter.prepareModelList(beatPlan);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_customer_info, container,
                false);
        // Injection must come before onAttach, since mPresenter is null until then.
        activityComponent().inject(this);
        mPresenter.onAttach(this);
        ButterKnife.bind(this, view);
        try {


            // The cast throws if getActivity() is not a CustomerDetailActivity, and the outer catch then
            // skips the FAB setup.
            final CustomerDetailActivity hostActivity = (CustomerDetailActivity) getActivity();
            // setBackgroundTintList needs API 21, so on older devices the button keeps its
            // existing look and gets no click listener here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                hostActivity.fab_icon.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getThemeColor()));
                // newDrawable followed by mutate gives this button its own drawable state, so the
                // colour filter does not tint other users of the same icon resource.
                Drawable newIcon = getActivity().getResources().getDrawable(R.drawable.ic_plus_white).getConstantState().newDrawable();
                // MULTIPLY scales each channel of the white icon by the icon colour, e.g. a white
                // pixel multiplied by 0x3F51B5 becomes 0x3F51B5, so the icon takes on that colour.
                newIcon.mutate().setColorFilter(modifyThemeColour.getIconColor(), PorterDuff.Mode.MULTIPLY);
                hostActivity.fab_icon.setImageDrawable(newIcon);
                hostActivity.fab_icon.setVisibility(View.VISIBLE); // the Others tab hides it
                hostActivity.fab_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            hostActivity.onFabClicked("task_tab");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Runs after ButterKnife.bind because it uses recyclerview.
        loadCustomerDetail();
        return view;
    }

    @Override
    public void showCollectionDetails(ArrayList<CollectionDetailModel> collectionDetailModels, ArrayList<String> arrayData, ArrayList<String> customFormatData, String collectionAddress, String collectionName) {
        try {
            // A null model list throws on size here; the outer catch still calls hideLoading.
            Timber.d("prepareModelList " + collectionDetailModels.size());
            Timber.d("prepareModelList imagesList " + collectionDetailModels.size() + " imagesList  " + arrayData);
            adapter.updateItems(modifyThemeColour, collectionDetailModels);
            hideLoading();
            try {
                // The count is read after updateItems, so an empty model list shows the empty
                // panel.
                if (recyclerview.getAdapter().getItemCount() == 0) {
                    showEmptyState();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }

    }

}
