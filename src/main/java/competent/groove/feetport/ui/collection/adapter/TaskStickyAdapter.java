/*
 * Groups task rows into sections for a sticky-header list and binds each row's texts, buttons and
 * taps. loadTasks must run first: it stores the theme colours, preferences and activity that
 * binding uses, and it splits the list into DateGroup runs that share a task id.
 * onBindItemViewHolder fills one row from its model and sends button and card taps back through
 * the ActionListener given to the constructor. Every section reports no header and no footer.
 */
package competent.groove.feetport.ui.collection.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.tasklist.listener.ActionListener;
import competent.groove.feetport.ui.tasklist.model.ActionDataModel;
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

import org.zakariya.stickyheaders.SectioningAdapter;
import timber.log.Timber;

/**
 * Sectioned adapter showing tasks grouped under sticky headers
 */

public class TaskStickyAdapter extends SectioningAdapter {
    /**
     * Each entry is one section, in the order loadTasks built it.
     */
    ArrayList<DateGroup> groups = new ArrayList<DateGroup>();
    /**
     * activity, themeColour and prefsManager are set only in loadTasks, and the bind code and tap
     * handlers read them.
     */
    Activity activity;
    ModifyThemeColour themeColour;
    PrefsDataManager prefsManager;
    ActionListener listener;

    public TaskStickyAdapter(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public SectioningAdapter.GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // A plain full-width view with wrapped height serves as the ghost header placeholder.
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SectioningAdapter.GhostHeaderViewHolder(view);
    }

    @Override
    public SectioningAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.task_single_sticky_header, parent, false);
        return new competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder(view);
    }

    @Override
    public SectioningAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_task_list, parent, false);
        return new competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder(view);
    }

    @Override
    public SectioningAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public boolean doesSectionHaveFooter(int section) {
        return false;
    }

    @Override
    public boolean doesSectionHaveHeader(int section) {
        return false;
    }


    @Override
    public int getNumberOfItemsInSection(int section) {
        // If the index is out of range or the group is null, the exception is swallowed and the
        // section reports 0 items.
        int count = 0;
        try {
            DateGroup group = groups.get(section);
            count = group.tasks.size();
        } catch (Exception e) {
        }
        return count;
    }

    @Override
    public int getNumberOfSections() {
        return groups.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder headerViewHolder, int indexPath, int section) {
        try {
            // The group is chosen by indexPath, and the header text is its key, the shared task
            // id.
            DateGroup group = groups.get(indexPath);
            ((competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder) headerViewHolder).text_single_header.setText(group.date + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder holder, int indexPath, int section, int itemType) {
        // indexPath selects the group and section selects the task inside it. A missing task or
        // missing views end the bind early.
        final DateGroup group = groups.get(indexPath);
        final competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder itemHolder = (competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder) holder;
        final TaskListAdapterModel model;
        try {
            model = group.tasks.get(section);
            try {
                itemHolder.iconsLayout.setVisibility(View.GONE);
                itemHolder.scheduler_time_lef.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            Timber.d("is_task_retrieval adaprterrr  " + model.isTaskRetrieval());
            // The retrieve button is shown only for retrieval tasks and is hidden otherwise, so a
            // recycled holder does not keep a stale button.
            if (model.isTaskRetrieval()) {
                itemHolder.btn_return.setVisibility(View.VISIBLE);
                itemHolder.btn_return.setText(activity.getResources().getString(R.string.text_retrieve));
                itemHolder.btn_return.setTextColor(activity.getResources().getColor(R.color.colorGreen));
            } else {
                itemHolder.btn_return.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            itemHolder.btn_start.setText(activity.getResources().getString(R.string.text_follow_up));
            itemHolder.btn_start.setTextColor(activity.getResources().getColor(R.color.colorGreen));
            itemHolder.wrapperLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorGreyBg));
            itemHolder.btn_action.setIcon(MaterialDrawableBuilder.IconValue.CHECK);
            try {
                // This cast expects a GradientDrawable background. If the cast fails, the icon
                // colour is also skipped, but the rest of the row is still bound.
                GradientDrawable actionBackground = (GradientDrawable) itemHolder.btn_action.getBackground();
                actionBackground.setColor(themeColour.getActionBackgroundColour());
                itemHolder.btn_action.setColor(themeColour.getActionIconColour());
            } catch (Exception e) {
                e.printStackTrace();
            }

            itemHolder.text_state_name.setText(model.getStateLabel());
            itemHolder.assign_time.setText(model.getTime() + "");
            try {
                // A null, empty or literal "null" value (any case) clears the field, so no stale
                // text stays on a recycled row.
                if (model.getPriority1Col() == null || model.getPriority1Col().isEmpty() || model.getPriority1Col().equalsIgnoreCase("null")) {
                    itemHolder.priority1.setText("");
                } else
                    itemHolder.priority1.setText(model.getPriority1Col().trim() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Appending "" means a null getter result becomes "null", which the check below
                // clears. The null branch never runs.
                String val = model.getPriorityCol2() + "";
                if (val != null) {
                    if (!val.isEmpty() && !val.equalsIgnoreCase("null")) {
                        String progressLine = FormMediaCounts.enlargeText(" \u2022 ");
                        try {
                            // priority1 was set just above, so this reads the current row. If
                            // priority1 is "Low" and val is "Due", priority2 shows the bullet,
                            // then "Due". If priority1 is empty, it shows only "Due".
                            if (itemHolder.priority1.getText().toString().isEmpty())
                                itemHolder.priority2.setText("" + val.trim());

                            else
                                itemHolder.priority2.setText(progressLine.concat(val.trim()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        itemHolder.priority2.setText("");
                    }
                } else {
                    itemHolder.priority2.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (model.getPriorityCol3() == null || model.getPriorityCol3().isEmpty() || model.getPriorityCol3().equalsIgnoreCase("null")) {
                    itemHolder.priority3.setText("");

                } else
                    itemHolder.priority3.setText(model.getPriorityCol3().trim() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The distance text is always hidden in this list.
                itemHolder.text_distance.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // For indexPath 1 and section 3 the name is "1_3_image", so each row gets its own
            // name.
            ViewCompat.setTransitionName(itemHolder.cardview, String.valueOf(indexPath) + "_" + section + "_image");
            itemHolder.btn_action.setOnClickListener((View.OnClickListener) v -> {
                // Most fields are read from the row's views when the tap happens, not from the
                // model, so they carry the trimmed or cleared texts. Only the address, phone, task
                // id and mobile flag come from the model.
                ActionDataModel actionModel = new ActionDataModel();
                actionModel.setPriorityCol3(itemHolder.priority3.getText() + "");
                actionModel.setPriorityCol2(itemHolder.priority2.getText() + "");
                actionModel.setPriority1Col(itemHolder.priority1.getText() + "");
                actionModel.setTime(itemHolder.assign_time.getText() + "");
                actionModel.setState(itemHolder.text_state_name.getText() + "");
                actionModel.setAddressValue(model.getAddressCol() + "");
                actionModel.setPhoneNumberValue(model.getPhoneCol() + "");
                actionModel.setFragmentName(2);
                actionModel.setTaskId(model.getTaskId());
                if (model.isMobile())
                    actionModel.setIsMobile("1");
                else
                    actionModel.setIsMobile("0");
                this.listener.onItemAction(itemHolder, actionModel);
            });
            itemHolder.cardview.setOnClickListener((View.OnClickListener) v -> {


                // These three model values are written to preferences before the listener is
                // notified, so the listener can read them from there. It receives null as its
                // argument.
                prefsManager.setOrganization(model.getUnqId());
                prefsManager.setTimeZone(model.getTerritory());
                prefsManager.setRetryCount(model.getState());
                this.listener.onTaskSelected(null);
            });
            itemHolder.btn_start.setOnClickListener((View.OnClickListener) v -> {
                try {
                    Button button = (Button) v;
                    // The label comes from the follow-up string with code 1. The retrieve button
                    // below sends code 0.
                    listener.onActionSelected(activity.getString(R.string.text_follow_up), 1, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            itemHolder.btn_return.setOnClickListener((View.OnClickListener) v -> {
                try {
                    this.listener.onActionSelected(activity.getResources().getString(R.string.text_retrieve), 0, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loading tasks here
     */
    public void loadTasks(ModifyThemeColour themeColour, PrefsDataManager prefsManager, Activity activity, DataManager dataManager, final ArrayList<TaskListAdapterModel> modelList) {
        this.themeColour = themeColour;
        this.prefsManager = prefsManager;
        this.activity = activity;
        // Earlier sections are dropped, so each call rebuilds the list from modelList alone.
        groups.clear();
        String dateGroupkey = "";
        DateGroup dateGroup = null;
        for (int i = 0; i < modelList.size(); i++) {
            try {
                Timber.d("CustomerTask  modelList  " + modelList.get(i).getTaskId());
                Timber.d("CustomerTask  date  " + dateGroupkey);
                // A new group starts when the task id differs from the previous one, ignoring
                // case. With ids A, A, B, a the groups are A with 2 items, B with 1 and a with 1.
                // Equal ids that are not next to each other land in separate groups. A null id
                // throws here, and that item is skipped.
                if (!modelList.get(i).getTaskId().equalsIgnoreCase(dateGroupkey)) {
                    if (dateGroup != null) {
                        // In the loop a group is stored only when the next one starts, so the last
                        // group is added after the loop.
                        groups.add(dateGroup);
                    }
                    dateGroup = new DateGroup();
                    dateGroupkey = modelList.get(i).getTaskId();
                    dateGroup.date = dateGroupkey;
                }
                if (dateGroup != null) {
                    dateGroup.tasks.add(modelList.get(i));
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        groups.add(dateGroup);

        // The groups have been rebuilt, so every section is refreshed.
        notifyAllSectionsDataSetChanged();
    }

    /**
     * One section of the list: date holds the shared task id used as its key, and tasks holds its
     * items in input order.
     */
    private class DateGroup {
        String date;

        ArrayList<TaskListAdapterModel> tasks = new ArrayList<TaskListAdapterModel>();
    }
}
