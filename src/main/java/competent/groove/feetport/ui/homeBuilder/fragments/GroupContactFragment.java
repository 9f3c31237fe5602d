/*
 * Lists the sections of the first menu of one home-screen tab and handles clicks on its items.
 * Link items open in-app or in an external viewer, and other types go to the presenter. The
 * presenter's showHomeCard reply opens an offers screen or a card screen, using the position,
 * title and request data stored at click time. The tab comes from the "index" argument, and
 * injection happens in onCreateView before setupAdapter reads the data manager.
 */
package competent.groove.feetport.ui.homeBuilder.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.DynamicHomeScreen;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.DynamicHomeScreenMenu;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.homeBuilder.HomeBuilderPresenter;
import competent.groove.feetport.ui.homeBuilder.HomeBuilderView;
import competent.groove.feetport.ui.homeBuilder.adapter.GroupContactAdapter;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardViewActivity;
import competent.groove.feetport.ui.homeBuilder.offers.OffersActivity;
import competent.groove.feetport.ui.manuals.WebViewActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;

public class GroupContactFragment extends BaseFragment implements GroupContactAdapter.ItemActionListener,
        HomeBuilderView {

  @Inject
  DataManager dataManager;
  @Inject
  ModifyThemeColour modifyThemeColour;
  @Inject
  HomeBuilderPresenter mPresenter;

  @BindView(R.id.rcyGroupContact)
  RecyclerView rcyGroupContact;

  GroupContactAdapter adapter;

  DynamicHomeScreen screen;
  int parentIndex;
  int itemPosition;
  String data, title;

  /**
   * The adapter is attached before any data is given to it, so the list stays empty unless tab
   * parentIndex has a first menu with a non-empty body. Only menu 0 is ever shown, and parentIndex
   * must lie inside the home-screen list.
   */
  private void setupAdapter() {
    adapter = new GroupContactAdapter(getActivity(), modifyThemeColour, this);
    rcyGroupContact.setAdapter(adapter);
    parentIndex = getArguments().getInt("index");
    screen = dataManager.getDynamicHomeScreens().get(parentIndex);
    if (screen.realmGet$menu() != null && !screen.realmGet$menu().isEmpty()) {
      DynamicHomeScreenMenu homeScreenMenu = screen.realmGet$menu().get(0);
      if (homeScreenMenu.realmGet$body() != null && !homeScreenMenu.realmGet$body().isEmpty()) {
        adapter.setItems(homeScreenMenu.realmGet$body());
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_group_contact, container, false);
    ButterKnife.bind(this, view);
    activityComponent().inject(this);
    mPresenter.attachView(this);
    setupAdapter();
    return view;
  }

  @Override
  public void onItemAction(int itemClickPosition, String bannerTitle, String dataType, String
          requestData, String target) {
    // Click values are stored before branching so that showHomeCard can read them if the presenter
    // answers.
    itemPosition = itemClickPosition;
    title = bannerTitle;
    data = requestData;
    if (dataType != null) {
      if (dataType.equalsIgnoreCase("link")) {

        // For links, requestData is the address: a "webview" target in any case opens it in-app,
        // and anything else goes to ACTION_VIEW.
        if (target != null && target.equalsIgnoreCase("webview")) {
          Intent in = new Intent(getContext(), WebViewActivity.class);
          in.putExtra("title", bannerTitle);
          in.putExtra(AppConstants.paramKey, requestData);
          startActivity(in);
        }else {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(requestData));
          startActivity(intent);
        }

      } else {
        mPresenter.loadSection(dataType, requestData);
      }
    } else {
      // A null data type also reaches the presenter, with null as the first argument.
      mPresenter.loadSection(dataType, requestData);
    }
  }

  /**
   * Nothing to refresh, since this screen's list does not depend on the presenter's load.
   */
  @Override
  public void hideProgress() {

  }

  @Override
  public void showHomeCard(String code, String type, String viewType, String uuid, String requestData) {

    if (type.equalsIgnoreCase("offers")) {
      Intent in = new Intent(getContext(), OffersActivity.class);
      in.putExtra("UUid", uuid);
      in.putExtra("title", title);
      startActivity(in);
    } else {
      Intent in = new Intent(getContext(), CardViewActivity.class);
      if (type.equalsIgnoreCase("accordion")) {
        in.putExtra("index", 2);
        in.putExtra("UUid", uuid);
        in.putExtra("title", title);
        in.putExtra("parentIndex", parentIndex);
        in.putExtra("itemClickPosition", itemPosition);
        in.putExtra("data", data);
      } else if (type.equalsIgnoreCase("list")) {
        in.putExtra("index", 3);
        in.putExtra("UUid", uuid);
        in.putExtra("title", title);
        in.putExtra("parentIndex", parentIndex);
        in.putExtra("itemClickPosition", itemPosition);
        in.putExtra("data", data);
      } else if (type.equalsIgnoreCase("analytics")) {
        in.putExtra("index", 1);
        in.putExtra("UUid", uuid);
        in.putExtra("title", title);
        in.putExtra("parentIndex", parentIndex);
        in.putExtra("itemClickPosition", itemPosition);
        in.putExtra("data", data);
      } else if (type.equalsIgnoreCase("cards")) {
        in.putExtra("index", 0);
        in.putExtra("UUid", uuid);
        in.putExtra("title", title);
        in.putExtra("parentIndex", parentIndex);
        in.putExtra("itemClickPosition", itemPosition);
        in.putExtra("data", data);
      }
      startActivity(in);
    }
  }

}
