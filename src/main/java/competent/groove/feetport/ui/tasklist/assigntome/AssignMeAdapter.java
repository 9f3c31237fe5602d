/*
 * Renders task rows for the assign-to-me list from two parallel sources matched by position: a
 * JSONArray of raw task records and a list of TaskListAdapterModel built from them. setData swaps
 * in both, along with the theme colours and activity, and the row count follows the JSON array.
 * Each bind fills the priority, date and time text from the model and hides the views this list
 * does not show. It also wires the start button so a tap sends the row's raw record to the
 * ResultListener given at construction.
 */
package competent.groove.feetport.ui.tasklist.assigntome;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.tasklist.listener.ResultListener;
import competent.groove.feetport.ui.tasklist.model.ActionDataModel;
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssignMeAdapter  extends RecyclerView.Adapter<AssignMeAdapter.MyViewHolder> {
    /**
     * Raw task records; getItemCount uses this array's length, so items must hold a model for each
     * position, or the extra rows are left unfilled.
     */
    JSONArray data;
    ArrayList<TaskListAdapterModel> items = new ArrayList<>();
    /**
     * Set by setData and used for resources while binding; data is also null before setData, so no
     * row is bound while this is null.
     */
    Activity context;
    ModifyThemeColour themeColour;
    ResultListener listener;

    public AssignMeAdapter(ResultListener listener)
    {
        this.listener = listener;

    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
        View subView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_task_list, parent, false);
        return new MyViewHolder(subView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int pos) {
        final JSONObject taskObject;
        final TaskListAdapterModel taskModel;

        try {
            // Both lookups must succeed for the row to be bound; if either throws, the holder
            // keeps whatever an earlier bind left in its views.
            taskObject = data.getJSONObject(pos);
            taskModel = items.get(pos);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }


        try {
            // INVISIBLE keeps the icons row's space in the layout, while GONE removes the
            // scheduler text entirely.
            holder.iconsLayout.setVisibility(View.INVISIBLE);
            holder.scheduler_time_lef.setVisibility(View.GONE);
            holder.btn_start.setText(this.context.getResources().getString(R.string.assign_to_me));
            holder.btn_start.setTextColor(this.context.getResources().getColor(R.color.colorGreen));
            holder.wrapperLayout.setBackgroundColor(this.context.getResources().getColor(R.color.colorGreyBg));

            try {
                // The cast needs the ic_action background to be a GradientDrawable; a different
                // drawable or a null themeColour throws and skips the rest of this block, hiding
                // included.
                GradientDrawable drawable = (GradientDrawable) holder.btn_action.getBackground();
                drawable.setColor(themeColour.getPrimaryColorInt());
                holder.btn_action.setColor(themeColour.getPrimaryDarkColorInt());
                holder.btn_action.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }


            // Appending an empty string turns a null time into the text null.
            holder.assign_time.setText(taskModel.getTime() + "");

            try {
                holder.icon_arrow.setVisibility(View.GONE);
                // The date is followed by a comma separator.
                holder.text_state_name.setText(taskModel.getDate()+" , ");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A value counts as empty when it is null, empty or the text null in any case:
                // "NULL" shows nothing, while " A " shows "A".
                if (taskModel.getPriority1Col() != null && !taskModel.getPriority1Col().isEmpty() && !taskModel.getPriority1Col().equalsIgnoreCase("null")) {
                    holder.priority1.setText(taskModel.getPriority1Col().trim() + "");
                } else
                    holder.priority1.setText("");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Appending an empty string turns a null column into the text null, which the
                // equalsIgnoreCase test below treats as empty.
                String column2Val = taskModel.getPriorityCol2() + "";
                String bullet = "";
                if (column2Val != null) {
                    if (column2Val.isEmpty() || column2Val.equalsIgnoreCase("null")) {
                        holder.priority2.setText("");
                    } else {
                        bullet = FormMediaCounts.enlargeText(" • ");
                        try {
                            // Relies on priority1 having been set earlier in this bind: with
                            // priority1 A and column B the row shows A then the enlarged bullet
                            // and B, while an empty priority1 gives just B.
                            if (holder.priority1.getText().toString().isEmpty()) {
                                holder.priority2.setText(column2Val.trim());
                            } else {
                                holder.priority2.setText(bullet.concat(column2Val.trim()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else
                    holder.priority2.setText("");
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                // Same emptiness rule as priority1, but no separator is added.
                if (taskModel.getPriorityCol3() != null && !taskModel.getPriorityCol3().isEmpty() && !taskModel.getPriorityCol3().equalsIgnoreCase("null")) {
                    holder.priority3.setText(taskModel.getPriorityCol3().trim() + "");
                } else
                    holder.priority3.setText("");

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                holder.text_distance.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Builds the action model for the task; it is not passed on anywhere.
            holder.btn_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ActionDataModel actionModel = new ActionDataModel();
                        actionModel.setPriorityCol3(holder.priority3.getText() + "");
                        actionModel.setPriorityCol2(holder.priority2.getText() + "");
                        actionModel.setPriority1Col(holder.priority1.getText() + "");
                        actionModel.setTime(holder.assign_time.getText() + "");
                        // get throws JSONException when the record has no id, which the first
                        // catch handles.
                        actionModel.setId(taskObject.get("id") + "");
                        actionModel.setState(holder.text_state_name.getText() + "");
                        actionModel.setAddressValue(taskModel.getAddressCol() + "");
                        actionModel.setPhoneNumberValue(taskModel.getPhoneCol() + "");
                        actionModel.setFragmentName(2);
                        actionModel.setTaskId(taskModel.getTaskId());
                        // isMobile is stored as the string 1 or 0.
                        if (taskModel.isMobile())
                            actionModel.setIsMobile("1");
                        else
                            actionModel.setIsMobile("0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            // Setting a listener marks the card clickable, so the card takes touches although the
            // handler does nothing.
            holder.cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Card clicks are ignored.
                }
            });


            holder.btn_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // taskModel and taskObject are captured at bind time, so the tap sends the
                        // row as it was bound; the position goes out as -1 rather than the row
                        // index.
                        listener.onResultReceived(taskModel.getTerritoryName(), taskModel.getFormCanonicalName(), -1, taskObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Replaces the array and list together, so both must match by position; the old ones are
     * dropped rather than extended, and notifyDataSetChanged rebinds every visible row.
     */
    public void setData(ModifyThemeColour themeColour,DataManager dataManager,PrefsDataManager prefsDataManager,Activity activity,JSONArray data, ArrayList<TaskListAdapterModel> mItems) {

        try {
            this.themeColour = themeColour;
            this.data = data;
            this.items = mItems;
            this.context = activity;
            notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts from the JSON array alone, giving 0 before setData or after a null array is
        // passed.
        return data == null ? 0 : data.length();
    }

    /**
     * Holds one row's views, found by id when the holder is built, so the inflated row layout must
     * contain every id bound here.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.start_btn)
        public Button btn_start;
        @BindView(R.id.return_btn)
        public Button btn_return;
        @BindView(R.id.ic_address)
        public MaterialIconView ic_address;
        @BindView(R.id.ic_action)
        public MaterialIconView btn_action;
        @BindView(R.id.wrapperLayout)
        public LinearLayout wrapperLayout;
        @BindView(R.id.lnr_layout_icons)
        public LinearLayout iconsLayout;
        @BindView(R.id.priority1)
        public TextView priority1;
        @BindView(R.id.priority2)
        public TextView priority2;
        @BindView(R.id.priority3)
        public TextView priority3;
        @BindView(R.id.assign_time)
        public TextView assign_time;
        @BindView(R.id.text_state_name)
        public TextView text_state_name;
        @BindView(R.id.text_ic_queue)
        public TextView text_queue;
        @BindView(R.id.text_distance)
        public TextView text_distance;
        @BindView(R.id.icon_arrow)
        MaterialIconView icon_arrow;
        @BindView(R.id.cardview1)
        public CardView cardview;
        @BindView(R.id.ic_state)
        public ImageView ic_state;
        @BindView(R.id.ic_task_priority)
        public MaterialIconView task_priority;
        @BindView(R.id.text_priority)
        public TextView text_priority;
        @BindView(R.id.scheduler_time_lef)
        public TextView scheduler_time_lef;

        @BindView(R.id.text_taskid)
        TextView text_taskid;
        @BindView(R.id.ic_icon)
        MaterialIconView ic_icon;
        @BindView(R.id.layout_header)
        LinearLayout layout_header;
        @BindView(R.id.text_from_name)
        public TextView text_from_name;
        @BindView(R.id.icon_calendar)
        public MaterialIconView icon_calendar;
        @BindView(R.id.text_from_time)
        public TextView text_from_time;
        @BindView(R.id.text_to_time)
        public TextView text_to_time;

        /**
         * Binding in the constructor sets every field before the first onBindViewHolder call on
         * this holder.
         */
        public MyViewHolder(View subView) {
            super(subView);
            //butterKnife instantiation
            ButterKnife.bind(this, subView);
        }
    }
}
