/*
 * Binds a list of (id, key) pairs to draggable dashboard tiles. Each key picks a title, an icon
 * and a click action. The pinnedStates map decides whether a tile is enabled, which is the case
 * only when its value equals "true" ignoring case. The star badge comes from the launcher's
 * pinned-shortcut ids on Android O and later, or from the enabled state alone below O. Clicks
 * either start an activity or report an action name and key to the ShortcutCallback. The
 * constructor must hand the list to setItemList, because binding, stable ids and reordering all
 * read the library's mItemList, which is the same list object as shortcutPairs.
 */
package competent.groove.feetport.ui.dashboard.shortcuts.adapter;

import static net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.*;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.woxthebox.draglistview.DragItemAdapter;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.Quiz.newlearningmodule.NewLearningActivity;
import competent.groove.feetport.ui.claimManagment.ClaimManagementActivity;
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.ShowLocationTrackingNewActivity;
import competent.groove.feetport.ui.dashboard.shortcuts.PinnedShortcuts;
import competent.groove.feetport.ui.dashboard.shortcuts.callback.ShortcutCallback;
import competent.groove.feetport.ui.kiosk.KioskActivity;
import competent.groove.feetport.ui.manuals.ManualActivity;
import competent.groove.feetport.ui.meetings.ActivityMeetings;
import competent.groove.feetport.ui.reminders.RemindersListActivity;
import competent.groove.feetport.ui.routeplan.today.TodayRouteActivity;
import competent.groove.feetport.ui.settings.SettingsActivity;
import competent.groove.feetport.ui.tapTargets.TapTargetsActivity;
import competent.groove.feetport.ui.teamDirectory.TeamDirectoryActivity;
import competent.groove.feetport.ui.userprofile.UserProfileActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.IconType;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.HashMap;

import net.steamcrafted.materialiconlib.MaterialIconView;
import androidx.core.util.Pair;
import timber.log.Timber;
import com.mikepenz.iconics.IconicsDrawable;

/**
 * Drag-and-drop grid adapter for the dashboard shortcuts.
 */
public class ShortcutsAdapter extends DragItemAdapter<Pair<Long, String>, ShortcutsAdapter.ShortcutViewHolder>
    implements View.OnClickListener {

  /**
   * Layout resource inflated once per new tile in onCreateViewHolder.
   */
  private int layoutId;
  Activity activity;
  /**
   * This and dragOnLongPress go to every ShortcutViewHolder's super constructor, which uses them
   * to decide how a drag starts: from this handle view or by long press.
   */
  private int dragHandleId;
  private boolean dragOnLongPress;
  public ArrayList<Pair<Long, String>> shortcutPairs;
  ShortcutCallback listener;
  /**
   * Maps a shortcut key to a state string, and only "true" counts as enabled. A key that is absent
   * gives null, so each tile_type check throws inside its try block. The star, the background and
   * the badge visibility are then left as they were, and a click does nothing.
   */
  HashMap<String, String> pinnedStates;
  /**
   * Supplies the primary colour used for icons and the two dark variants used for enabled and
   * disabled icon backgrounds.
   */
  ModifyThemeColour themeColour;

  public ShortcutsAdapter(ArrayList<Pair<Long, String>> itemList,
      ModifyThemeColour themeColours, Activity activity, int layoutId, int dragHandleId,
      boolean dragOnLongPress, HashMap<String, String> pinnedStates,
      ShortcutCallback listener) {
    this.layoutId = layoutId;
    this.dragHandleId = dragHandleId;
    this.dragOnLongPress = dragOnLongPress;
    this.activity = activity;
    this.listener = listener;
    this.pinnedStates = pinnedStates;
    this.themeColour = themeColours;
    // shortcutPairs holds the same list reference that is passed to setItemList. The fallback
    // title and ManualActivity extra read from it by position.
    shortcutPairs = itemList;
    // setItemList stores the list as mItemList, which onBindViewHolder, getUniqueItemId and
    // changeItemPosition all read.
    setItemList(itemList);
  }

  /**
   * Used from API 26 on. A key found among the launcher's pinned ids gets a filled yellow star
   * tagged STAR, and no click listener is added for it here. An enabled but unpinned key gets a
   * grey outline star tagged STAR_OUTLINE that requests pinning when tapped. A disabled, unpinned
   * key leaves the star views as they are.
   */
  @TargetApi(Build.VERSION_CODES.O)
  private void updatePinnedShortcutIcon(String text_label, String tile_type,
      ShortcutViewHolder holder) {
    try {
      ArrayList<String> shortcutIds = PinnedShortcuts.getPinnedShortcutIds(activity);
      Timber.d("getListOfPinnedShortcuts shortcutIds " + shortcutIds);
      if (shortcutIds.contains(text_label)) {
        holder.favoriteIcon.setIcon(STAR);
        holder.favoriteIcon.setColor(activity.getResources().getColor(R.color.colorYellowActive));

        holder.favoriteLayout.setTag(STAR);
      } else {
        if (tile_type.equalsIgnoreCase("true")) {
          holder.favoriteIcon.setIcon(STAR_OUTLINE);
          holder.favoriteIcon.setColor(activity.getResources().getColor(R.color.grey_dark_secondary));
          holder.favoriteLayout.setTag(STAR_OUTLINE);
          holder.favoriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
              try {
                // A listener from an earlier bind can stay on a recycled holder. The tag check
                // makes it act only while the layout still shows the outline star.
                if (view.getTag().equals(STAR_OUTLINE)) {
                  Timber.d("getListOfPinnedShortcuts adppos " + holder.getAdapterPosition());
                  // Reads the key at the holder's current adapter position instead of the captured
                  // parameter, so the request names the right tile after a drag has moved it
                  // without a rebind.
                  String text_label = mItemList.get(holder.getAdapterPosition()).second;
                  Timber.d("getListOfPinnedShortcuts text_label " + text_label);

                  listener.onShortcutChanged("createShortcut", "" + text_label);
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          });
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Used below API 26, where there are no pinned ids to read. Every enabled tile shows a filled
   * yellow star tagged STAR, and tapping it sends "createShortcut" with the key. Disabled tiles
   * leave the star untouched.
   */
  private void updateShortcutStarIcon(String text_label, String tile_type,
      ShortcutViewHolder holder) {
    try {
      if (tile_type.equalsIgnoreCase("true")) {
        holder.favoriteIcon.setIcon(STAR);
        holder.favoriteIcon.setColor(activity.getResources().getColor(R.color.colorYellowActive));
        holder.favoriteLayout.setTag(STAR);
        holder.favoriteLayout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            try {
              if (view.getTag().equals(STAR)) {
                Timber.d("getListOfPinnedShortcuts adppos " + holder.getAdapterPosition());
                String text_label = mItemList.get(holder.getAdapterPosition()).second;
                Timber.d("getListOfPinnedShortcuts text_label " + text_label);

                listener.onShortcutChanged("createShortcut", "" + text_label);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The move that super performs happens in mItemList. Because shortcutPairs is the same list
   * object, the new order shows through both names.
   */
  @Override public void changeItemPosition(int fromPosition, int toPosition) {
    // super.changeItemPosition runs before the log, so the logged positions are the ones it was given.
    super.changeItemPosition(fromPosition, toPosition);
    try {
      Timber.d("changeItemPosition fromPos " + " " + fromPosition + "  toPos " + toPosition);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The drag library needs a stable id per row. It takes it from the pair's first value, so ids
   * should be unique within the list.
   */
  @Override public long getUniqueItemId(int position) {
    return mItemList.get(position).first;
  }

  @Override public void onClick(View view) {
    try {
      switch (view.getId()) {
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds an icon drawable by prefixing "ic_" and looking up the enum constant by name. For
   * example, "person_pin_circle" resolves to ic_person_pin_circle, drawn at the given dp size and
   * colour. A name with no matching constant makes valueOf throw IllegalArgumentException, and the
   * callers in onBindViewHolder do not catch it.
   */
  public Drawable createMaterialIcon(String name, int size, int color) {
    IconicsDrawable drawable = new IconicsDrawable(activity);
    drawable.icon(IconType.IconName.valueOf("ic_" + name));
    drawable.color(color);
    drawable.sizeDp(size);
    return drawable;
  }
  @Override
  public void onBindViewHolder(final ShortcutViewHolder holder, final int position) {
    super.onBindViewHolder(holder, position);
    // The pair's second value is the shortcut key. It drives the star, the title, the icon and the
    // click action below.
    String text = mItemList.get(position).second;

    // Looked up once per bind and captured by the click listener, so a change to pinnedStates
    // shows only after the tile is rebound.
    String tile_type = pinnedStates.get(text);
    Timber.d("addData text " + " " + text);
    try {
      // Pinned-shortcut ids are read only on API 26 and later, matching the TargetApi annotation
      // on updatePinnedShortcutIcon.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        updateShortcutStarIcon(text, tile_type, holder);
      } else {
        updatePinnedShortcutIcon(text, tile_type, holder);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The colour is set before the icon is chosen. The location_analysis and team_directory tiles
    // then replace the icon with a drawable built in the same primary colour.
    holder.iconView.setColor(themeColour.getPrimaryColorInt());
    // Keys are matched ignoring case, and several share an icon: "today" and "manual" both use
    // FORUM. Some titles come from string resources and some are fixed English text.
    if (text.equalsIgnoreCase("today")) {
      holder.titleText.setText("" + activity.getResources().getString(R.string.shortcut_name_today));
      holder.iconView.setIcon(FORUM);
    } else if (text.equalsIgnoreCase("manual")) {
      holder.titleText.setText("" + activity.getResources().getString(R.string.shortcut_name_manual));
      holder.iconView.setIcon(FORUM);
    } else if (text.equalsIgnoreCase("attendance")) {
      holder.titleText.setText("" + activity.getResources().getString(R.string.shortcut_name_attendance));
      holder.iconView.setIcon(ACCOUNT_LOCATION);
    } else if (text.equalsIgnoreCase("activities")) {
      holder.titleText.setText(
          "" + activity.getResources().getString(R.string.shortcut_name_activities));
      holder.iconView.setIcon(RUN);
    } else if (text.equalsIgnoreCase("beat_plan")) {
      holder.titleText.setText("" + activity.getResources().getString(R.string.text_collection_customer));
      holder.iconView.setIcon(ACCOUNT_MULTIPLE);
    } else if (text.equalsIgnoreCase("products")) {
      holder.titleText.setText("Products");
      holder.iconView.setIcon(CUBE);
    } else if (text.equalsIgnoreCase("learning")) {
      holder.titleText.setText("Learning");
      holder.iconView.setIcon(SCHOOL);
    } else if (text.equalsIgnoreCase("kiosk")) {
      holder.titleText.setText("Kiosk Mode");
      holder.iconView.setIcon(ARRANGE_BRING_FORWARD);
    } else if (text.equalsIgnoreCase("performance")) {
      holder.titleText.setText(
          "" + activity.getResources().getString(R.string.shortcut_name_performance));
      holder.iconView.setIcon(CHART_BAR);
    } else if (text.equalsIgnoreCase("calendar")) {
      holder.titleText.setText("" + activity.getResources().getString(R.string.shortcut_name_calendar));
      holder.iconView.setIcon(CALENDAR_RANGE);
    } else if (text.equalsIgnoreCase("profile")) {
      holder.titleText.setText("" + activity.getResources().getString(R.string.shortcut_name_profile));
      holder.iconView.setIcon(ACCOUNT);
    } else if (text.equalsIgnoreCase("expenses")) {
      holder.titleText.setText("" + activity.getResources().getString(R.string.shortcut_name_expenses));
      holder.iconView.setIcon(RECEIPT);
    } else if (text.equalsIgnoreCase("self_help")) {
      holder.titleText.setText("" + activity.getResources().getString(R.string.shortcut_name_selfhelp));
      holder.iconView.setIcon(ADJUST);
    } else if (text.equalsIgnoreCase("support")) {
      holder.titleText.setText("" + activity.getResources().getString(R.string.shortcut_name_support));
      holder.iconView.setIcon(HELP_CIRCLE);
    } else if (text.equalsIgnoreCase("settings")) {
      holder.titleText.setText("" + activity.getResources().getString(R.string.shortcut_name_setting));
      holder.iconView.setIcon(SETTINGS);
    } else if (text.equalsIgnoreCase("reminders")) {
      holder.titleText.setText("" + activity.getResources().getString(R.string.shortcut_name_reminders));
      holder.iconView.setIcon(ALARM);
    }
    else if (text.equalsIgnoreCase("meetings")) {
      holder.titleText.setText("" + activity.getResources().getString(R.string.shortcut_name_meetings));
      holder.iconView.setIcon(ACCOUNT_GROUP);
    }
    else if (text.equalsIgnoreCase("location_analysis")) {
      holder.titleText.setText("" + activity.getResources().getString(R.string.location_analysis));
      holder.iconView.setImageDrawable(createMaterialIcon("person_pin_circle", 35,
          themeColour.getPrimaryColorInt()));
    }
    else if (text.equalsIgnoreCase("team_directory")) {
      holder.titleText.setText(activity.getResources().getString(R.string.team_directory));
      holder.iconView.setImageDrawable(createMaterialIcon("manage_accounts", 35,
          themeColour.getPrimaryColorInt()));
    }
    else {
      // Any key not listed above shows the raw key as its title with a generic module icon.
      // shortcutPairs is the list being bound, so this is the same value as text.
      holder.titleText.setText("" + shortcutPairs.get(position).second);
      holder.iconView.setIcon(VIEW_MODULE);
    }
    try {
      // Enabled tiles get the dark primary background and a visible star, except "support", whose
      // star is hidden. Disabled tiles get the translucent background and no star. If the
      // background is not a GradientDrawable, the cast throws. On the enabled path the inner catch
      // still lets visibility be set, but on the disabled path the outer catch skips hiding the
      // star.
      if (tile_type.equalsIgnoreCase("true")) {
        try {
          ((GradientDrawable) holder.iconView.getBackground()).setColor(
              themeColour.getPrimaryDarkColorInt());
        } catch (Exception e) {
          e.printStackTrace();
        }
        if (text.equalsIgnoreCase("support")) {
          holder.favoriteIcon.setVisibility(View.GONE);
        } else {
          holder.favoriteIcon.setVisibility(View.VISIBLE);
        }
      } else {
        ((GradientDrawable) holder.iconView.getBackground()).setColor(
            themeColour.getPrimaryDarkColorTranslucent());
        holder.favoriteIcon.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      // The listener captures this bind's text and tile_type, and each rebind replaces it.
      holder.itemLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try {
            Timber.d("viewclicked txet " + text);
            Intent intent = null;
            // Tapping a disabled tile never navigates. It sends "disable" with the key to the
            // callback instead.
            if (tile_type.equalsIgnoreCase("true")) {
              if (text.equalsIgnoreCase("today")) {
                intent = new Intent(activity, TodayRouteActivity.class);
              } else if (text.equalsIgnoreCase("attendance")) {
                // Attendance, activities, beat_plan, performance, calendar and support are handed
                // to the callback and leave intent null. Products sets nothing and also leaves
                // intent null.
                listener.onShortcutChanged("attendance", "");
              } else if (text.equalsIgnoreCase("activities")){
                listener.onShortcutChanged("activities", "");
              } else if (text.equalsIgnoreCase("beat_plan")) {
                // The beat_plan tile is reported under the action name "contacts".
                listener.onShortcutChanged("contacts", "");
              }else if (text.equalsIgnoreCase("learning")){
                intent = new Intent(activity, NewLearningActivity.class);
              } else if (text.equalsIgnoreCase("kiosk")) {
                intent = new Intent(activity, KioskActivity.class);
                // CLEAR_TASK together with CLEAR_TOP clears the current task, so KioskActivity
                // starts as its only activity. The two extras go under the shared AppConstants
                // keys.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra(AppConstants.paramKey,"dashboard_kiosk");
                intent.putExtra(AppConstants.param1Key,"pin_screen");
              } else if (text.equalsIgnoreCase("performance")) {
                try {
                  listener.onShortcutChanged("performance", "");
                } catch (Exception e) {
                  e.printStackTrace();
                }
              } else if (text.equalsIgnoreCase("calendar")) {
                listener.onShortcutChanged("calendar", "");
              } else if (text.equalsIgnoreCase("profile")) {
                intent = new Intent(activity, UserProfileActivity.class);
              }
              else if (text.equalsIgnoreCase("self_help")) {
                intent = new Intent(activity, TapTargetsActivity.class);
              } else if (text.equalsIgnoreCase("support")) {
                listener.onShortcutChanged("support", "");
              } else if (text.equalsIgnoreCase("settings")) {
                intent = new Intent(activity, SettingsActivity.class);
              } else if (text.equalsIgnoreCase("expenses")) {
                intent = new Intent(activity, ClaimManagementActivity.class);
              } else if (text.equalsIgnoreCase("reminders")) {
                intent = new Intent(activity, RemindersListActivity.class);
              } else if (text.equalsIgnoreCase("meetings")) {
                intent = new Intent(activity, ActivityMeetings.class);
              }
              else if (text.equalsIgnoreCase("products")) {
              }else if(text.equalsIgnoreCase("location_analysis")){
                intent = new Intent(activity, ShowLocationTrackingNewActivity.class);
              }
              else if(text.equalsIgnoreCase("team_directory")){
                intent = new Intent(activity, TeamDirectoryActivity.class);
              }
              else {
                // Every other enabled key, including "manual", which has no branch of its own,
                // opens ManualActivity with the key passed as the parameter.
                intent = new Intent(activity, ManualActivity.class);
                intent.putExtra(AppConstants.paramKey, "" + text);
              }
              activity.startActivity(intent);
            } else {
              listener.onShortcutChanged("disable", "" + text);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
      // Stores the bound pair on the row view, so the row can be matched back to its item.
      holder.itemView.setTag(mItemList.get(position));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public ShortcutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView attaches the row itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    return new ShortcutViewHolder(view);
  }

  /**
   * Caches the tile's views by id and passes the adapter's drag-handle id and long-press setting
   * to the library holder.
   */
  class ShortcutViewHolder extends DragItemAdapter.ViewHolder {
    TextView titleText;
    MaterialIconView iconView;
    MaterialIconView favoriteIcon;
    LinearLayout itemLayout;
    RelativeLayout favoriteLayout;

    ShortcutViewHolder(View itemView) {
      super(itemView, dragHandleId, dragOnLongPress);
      titleText = (TextView) itemView.findViewById(R.id.text);
      iconView = (MaterialIconView) itemView.findViewById(R.id.ic_icon);
      CardView cardView = (CardView) itemView.findViewById(R.id.card_grid);
      itemLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);
      favoriteIcon = (MaterialIconView) itemView.findViewById(R.id.ic_icon_fvrt);
      favoriteLayout = (RelativeLayout) itemView.findViewById(R.id.ic_fvrt_layout);
    }

    /**
     * Drag-library click hooks that show only toasts. Navigation comes from the itemLayout
     * listener set in onBindViewHolder.
     */
    @Override
    public void onItemClicked(View itemView) {
      Toast.makeText(itemView.getContext(), "Item clicked", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onItemLongClicked(View itemView) {
      Toast.makeText(itemView.getContext(), "Item long clicked", Toast.LENGTH_SHORT).show();
      // Returning true marks the long click as handled.
      return true;
    }

  }

}
