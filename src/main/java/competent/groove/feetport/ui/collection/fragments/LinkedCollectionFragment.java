/*
 * Lists records linked to a customer inside CustomerDetailActivity and opens one when its row is
 * chosen. newInstance stores a JSON object as a string argument, and onCreate parses it back into
 * dataObject. onCreateView builds the list, reads the customer record from the host intent and
 * passes both to the presenter through loadLinkedCollection. showLinkedCollections, the
 * LinkedCollectionView callback, keeps the raw JSON array beside the adapter rows. A row click can
 * then look up the matching object by position and show it in a CustomerInfoFragment.
 */
package competent.groove.feetport.ui.collection.fragments;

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

import competent.groove.feetport.R;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.collection.CustomerDetailActivity;
import competent.groove.feetport.ui.collection.listener.OrderListener;
import competent.groove.feetport.ui.collection.adapter.LinkedCollectionDataAdapter;
import competent.groove.feetport.ui.collection.view.LinkedCollectionView;
import competent.groove.feetport.ui.collection.model.LinkedCollectionModel;
import competent.groove.feetport.ui.collection.presenter.LinkedCollectionPresenter;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public class LinkedCollectionFragment extends BaseFragment implements LinkedCollectionView{
  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  @BindView(R.id.ic_empty_image)
  ImageView ic_empty_image;
  @BindView(R.id.lnr_wrapper_empty_screens)
  LinearLayout lnr_empty_wrapper;
  @BindView(R.id.text_empty_title)
  TextView text_empty_title;
  @BindView(R.id.text_empty_sub_title)
  TextView text_empty_subtitle;


  /**
   * Read from the host intent in onCreateView; if it is null, loadLinkedCollection throws on
   * getStatusText, the exception is printed and nothing loads.
   */
  BeatPlanItem dataModel;
  LinkedCollectionDataAdapter adapter;

  /**
   * Bundle key under which newInstance stores the object as JSON text.
   */
  private static final String ARG_DATA_OBJ = "data_obj";
  // Per instance; read in onCreate from the arguments set by newInstance
  JSONObject dataObject;
  /**
   * Null until showLinkedCollections runs; a click before then throws on it and is only printed,
   * so nothing opens.
   */
  JSONArray dataArray;
  @Inject
  LinkedCollectionPresenter mPresenter;
  @Inject
  ModifyThemeColour modifyThemeColour;


  /**
   * dataObject is passed as is, so it is null when the arguments held no object or failed to
   * parse.
   */
  private void loadLinkedCollection(){
    try{
      mPresenter.loadLinkedData(dataObject,""+dataModel.getStatusText());
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  /**
   * The object is stored in the fragment arguments, so each instance (and a restored one) uses
   * the object it was created with.
   */
  public static LinkedCollectionFragment newInstance(JSONObject data_obj) {

    LinkedCollectionFragment taskFragment=new LinkedCollectionFragment();
    Bundle args=new Bundle();
    // A Bundle cannot hold a JSONObject, so it is stored as text; for example {"a":1} is stored as
    // that string and parsed back in onCreate, and null stays null.
    args.putString(ARG_DATA_OBJ, data_obj==null ? null : data_obj.toString());
    taskFragment.setArguments(args);
    return taskFragment;
  }
  private void showEmptyState() {
    try {
      lnr_empty_wrapper.setVisibility(
          View.VISIBLE);
      ic_empty_image.setImageResource(R.drawable.ic_empty_infoicon);
      text_empty_title.setText(getResources().getString(R.string.empty_title_calendar));
      text_empty_subtitle.setText("");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args=getArguments();
    // A missing argument or unparsable text leaves dataObject null; the parse error is only
    // printed.
    if (args!=null && args.getString(ARG_DATA_OBJ)!=null) {
      try {
        dataObject=new JSONObject(args.getString(ARG_DATA_OBJ));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView=inflater.inflate(R.layout.fragment_product,container,false);
    // Injection must precede bindView, since mPresenter is null until then.
    getActivityComponent().inject(this);
    mPresenter.bindView(this);
    ButterKnife.bind(this,rootView);
    try {

      adapter=new LinkedCollectionDataAdapter(getActivity(), new OrderListener() {
        @Override
        public void onOrderSelected(String pos) {
          try{
            // The position comes as text; "2" selects the third object of dataArray, while
            // non-numeric text or an index past the end throws and is caught.
            int position=Integer.parseInt(pos);
            JSONObject data_obj=dataArray.getJSONObject(position);
            // This log line needs a "meta" object holding "tablename"; if either is missing,
            // getJSONObject throws before the detail fragment is created, so the record never
            // opens.
            Timber.d("dataobj tablename  "+data_obj.getJSONObject("meta").getString("tablename"));
            Timber.d("dataobj data_obj  "+data_obj);
            CustomerInfoFragment fragment=CustomerInfoFragment.newInstance(data_obj);
            CustomerDetailActivity taskActivity=(CustomerDetailActivity)getActivity();
            taskActivity.replaceFragment(true, fragment, false,null);
          }catch (Exception e){
            e.printStackTrace();
          }

        }

        // Count changes are ignored on this screen.
        @Override public void onOrderCountChanged(String id, int qty) {

        }
      });

      recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
      recyclerview.setAdapter(adapter);
      try {
        dataModel = getActivity().getIntent().getParcelableExtra(AppConstants.paramKey);
      }catch (Exception e){
        e.printStackTrace();
      }
    }catch (Exception e){
      e.printStackTrace();
    }
    try{
      // Runs after the intent read whether or not it succeeded; the outer catch is a second guard
      // around a method that already catches.
      loadLinkedCollection();
    }catch (Exception e){
      e.printStackTrace();
    }
    return rootView;
  }

  @Override public void showLinkedCollections(ArrayList<LinkedCollectionModel> results,JSONArray data_array) {
    try {
      // The array is stored before the adapter changes, so a click on a new row indexes into the
      // matching array.
      dataArray=data_array;
      adapter.setData(modifyThemeColour,results);
      try {

        // The count is read back from the adapter, so an empty results list shows the empty-state
        // panel.
        if (recyclerview.getAdapter().getItemCount() == 0) {

          showEmptyState();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
