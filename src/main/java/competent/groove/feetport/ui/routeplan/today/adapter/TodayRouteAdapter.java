/*
 * Binds route-plan task cards in a RecyclerView and lets the user reorder them by dragging.
 * setData supplies the list, the theme colours and a distance-or-duration flag. onBindViewHolder
 * then builds each card from its model, choosing the start/finish and return/defer/delete buttons
 * by stage and by the manual flag. Taps and long presses become string actions, each sent to the
 * ActionListener with a stage code and the task's metadata from TaskData. While dragging,
 * onItemMove swaps rows in both items and itemsOrder, but it refuses any move that touches a
 * started (stage 3) row.
 */
package competent.groove.feetport.ui.routeplan.today.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.SubscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.routeplan.best.model.RoutePlanListAdapterModel;
import competent.groove.feetport.ui.routeplan.today.touch.DragStarter;
import competent.groove.feetport.ui.routeplan.today.touch.ItemTouchAdapter;
import competent.groove.feetport.ui.routeplan.today.touch.ItemTouchViewHolder;
import competent.groove.feetport.ui.tasklist.listener.ActionListener;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.steamcrafted.materialiconlib.MaterialIconView;
import timber.log.Timber;

public class TodayRouteAdapter extends RecyclerView.Adapter<TodayRouteAdapter.TodayRouteViewHolder> implements ItemTouchAdapter {
    /**
     * Static so that the static nested view holder can read colours for its drag highlight. Each
     * constructor call overwrites it, so all instances share the context given last.
     */
    static Context appContext;
    /**
     * Holds the list passed to setData itself, not a copy, so swaps in onItemMove also reorder the
     * caller's list.
     */
    ArrayList<RoutePlanListAdapterModel> items = new ArrayList<>();
    /**
     * For each current row, holds the index its item had at the last setData call. It starts as
     * 0..n-1 and is swapped in step with items.
     */
    ArrayList<Integer> itemsOrder = new ArrayList<>();
    /**
     * When true, the distance slot shows the model's duration text instead of kilometres.
     */
    boolean useDuration = false;
    ActionListener actionListener;
    TaskData taskData;
    ModifyThemeColour themeColour;
    /**
     * Receives the holder on a long press to begin dragging that card.
     */
    private final DragStarter dragStarter;

    public TodayRouteAdapter(Context context, TaskData taskData, ActionListener actionListener,
                             DragStarter dragStarter
    ) {
        this.dragStarter = dragStarter;
        this.appContext = context;
        this.actionListener = actionListener;
        this.taskData = taskData;
    }

    /**
     * Returning false tells the drag helper the move is refused, so the card stays where it is;
     * this happens when either end is a started row. A negative from-position is accepted without
     * changing anything. Any exception, such as a to-position past the end, is caught and still
     * returns true.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        try {
            Timber.d("onItemMove " + fromPosition + " to posi " + toPosition);
            if (fromPosition < 0) {
                return true;
            } else if (items.get(fromPosition).getStage() == 3 || items.get(toPosition).getStage() == 3) {
                return false;
            } else {
                // Example: with itemsOrder [0,1,2], dragging row 0 onto row 1 swaps both lists,
                // giving [1,0,2]. The adapter reports a move rather than rebinding, so the cards
                // keep their bound views.
                Collections.swap(items, fromPosition, toPosition);
                notifyItemMoved(fromPosition, toPosition);
                try {
                    Collections.swap(itemsOrder, fromPosition, toPosition);
                    Timber.d("onItemMove itemsOrder else "+itemsOrder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Each section has its own try block, so a failure in one field (a bad colour string, an
     * absent theme) leaves the rest of the card bound. Holders are recycled, so fields are set on
     * every branch rather than inherited from the previous row.
     */
    @Override
    public void onBindViewHolder(
            final TodayRouteViewHolder holder,
            final int position
    ) {
        try {
            final RoutePlanListAdapterModel model = items.get(position);
            // Follows the same rule as onItemMove. A started row reports disableDrag instead of
            // dragging; any other row hands its holder to DragStarter and then reports dragItem
            // with the row's stage.
            holder.card.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (items.get(position).getStage() == 3) {
                        Timber.d("u can not drag started item.");
                        actionListener.onActionSelected("disableDrag", items.get(position).getStage(), null);

                    } else {
                        dragStarter.onStartDrag(holder);
                        actionListener.onActionSelected("dragItem", items.get(position).getStage(), null);
                    }
                    return true;
                }
            });
            try {
                Timber.d("addressss   " + model.getIsAddressLocationField());
                Timber.d("addressss  col  " + model.getAddressCol());
                // The address icon shows only when the address-location flag is 1 and the address
                // column is null or only whitespace. For example, "  " trims to empty and shows
                // the icon, while any non-blank text hides it.
                if (items.get(position).getIsAddressLocationField() == 1) {
                    if (items.get(position).getAddressCol() != null) {
                        if (items.get(position).getAddressCol().trim().length() != 0) {
                            holder.addressIcon.setVisibility(View.GONE);
                        } else {
                            holder.addressIcon.setVisibility(View.VISIBLE);
                        }
                    } else
                        holder.addressIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.addressIcon.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // Defaults are reset before the stage branches, since a recycled holder may still
                // carry the last row's visibility.
                holder.returnButton.setVisibility(View.VISIBLE);
                holder.iconsLayout.setVisibility(View.VISIBLE);
                holder.schedulerTime.setVisibility(View.GONE);
                // stage 3 is a started task
                switch (model.getStage()) {
                    case 3:
                        try {
                            // A started row gets the theme's dark colour. Its button pair becomes
                            // finish (shown only if the model allows finishing) and defer.
                            holder.wrapperLayout.setBackgroundColor(themeColour.getPrimaryDarkColorInt());
                            if (model.isFinishAvail()) {
                                holder.startButton.setVisibility(View.VISIBLE);
                                holder.startButton.setText(model.getFinishLabel());
                            } else
                                holder.startButton.setVisibility(View.GONE);
                            holder.returnButton.setText(appContext.getResources().getString(R.string.text_defer));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    default:
                        try {
                            // A non-started row always labels the start button with the start
                            // string, which the click handler below matches to pick the start
                            // action. The return button shows the model's return label only for
                            // manual flag "0" rows that allow return; other rows can show only
                            // delete.
                            holder.startButton.setText(appContext.getResources().getString(R.string.text_start));
                            Timber.d("manualCreation  " + model.getIsManual());
                            // A null manual flag throws here; the exception is caught, which also
                            // skips the grey background below.
                            if (model.getIsManual().equalsIgnoreCase("0")) {
                                if (model.isReturnAvail()) {
                                    holder.returnButton.setText(model.getReturnLabel());
                                    holder.returnButton.setVisibility(View.VISIBLE);
                                } else {
                                    holder.returnButton.setVisibility(View.GONE);
                                }
                            } else {
                                holder.returnButton.setVisibility(View.GONE);
                                if (model.isDelete()) {
                                    holder.returnButton.setVisibility(View.VISIBLE);
                                    holder.returnButton.setText(appContext.getResources().getString(R.string.text_delete));
                                } else {
                                    holder.returnButton.setVisibility(View.GONE);

                                }
                            }
                            holder.wrapperLayout.setBackgroundColor(appContext.getResources().getColor(R.color.colorGreyBg));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                }
                try {
                    try {
                        holder.stateName.setText(model.getStateLabel());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        // The state icon's background must be a GradientDrawable. Any other
                        // drawable throws ClassCastException, which is caught and leaves the
                        // colours unchanged.
                        GradientDrawable mDrawable = (GradientDrawable) holder.stateIcon.getBackground();
                        mDrawable.setColor(themeColour.getPrimaryColorInt());
                        holder.stateIcon.setColor(themeColour.getPrimaryDarkColorInt());
                    } catch (Exception ex) {
                        try {
                            ex.printStackTrace();
                        } catch (Exception ex1) {
                            ex1.printStackTrace();
                        }
                    }
                    try {
                        holder.assignTime.setText(model.getTime() + "");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        Timber.d("distance ******  " + model.getDistance());
                        // A zero distance clears the text rather than showing 0.00. Otherwise the
                        // field runs the fade_out animation and shows either the distance or, when
                        // useDuration is set, the model's duration. Example: 3.456 is formatted as
                        // "3.46 kms ", with the decimal separator taken from the default locale.
                        if (model.getDistance() != 0) {
                            Animation myFadeInAnimation = AnimationUtils.loadAnimation(appContext, R.anim.fade_out);
                            holder.distanceText.startAnimation(myFadeInAnimation);
                            if (!useDuration) {
                                String distanceKM = String.format("%.2f", model.getDistance()) + " kms ";
                                holder.distanceText.setText("" + distanceKM);
                            } else {
                                Timber.d("distance getDuration *****  " + model.getDuration());
                                holder.distanceText.setText("" + model.getDuration());
                            }
                        } else {
                            holder.distanceText.setText("");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        // A priority column shows only when it is non-null, non-empty and not the
                        // literal text "null"; shown values are trimmed.
                        if (model.getPriority1Col() != null && !model.getPriority1Col().isEmpty() && !model.getPriority1Col().equalsIgnoreCase("null"))
                            holder.firstPriority.setText("" + model.getPriority1Col().trim());
                        else
                            holder.firstPriority.setText("");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        // Prefixing with "" turns a null column into the string "null", which the
                        // check below treats as absent. The bullet separator is added only when
                        // the first priority already has text, so this block must run after the
                        // first priority is set.
                        String secPrio = "" + model.getPriorityCol2();
                        if (secPrio != null && !secPrio.isEmpty() && !secPrio.equalsIgnoreCase("null")) {
                            String separator = FormMediaCounts.enlargeText(" \u2022 ");
                            try {
                                if (!holder.firstPriority.getText().toString().isEmpty())
                                    holder.secondPriority.setText((separator).concat(secPrio.trim()));
                                else
                                    holder.secondPriority.setText(secPrio.trim());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else
                            holder.secondPriority.setText("");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        if (model.getPriorityCol3() != null && !model.getPriorityCol3().isEmpty() && !model.getPriorityCol3().equalsIgnoreCase("null"))
                            holder.thirdPriority.setText("" + model.getPriorityCol3().trim());
                        else
                            holder.thirdPriority.setText("");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        // Zero hides the queue badge; any other number is shown as text.
                        if (model.getQueue() != 0) {
                            holder.queueText.setVisibility(View.VISIBLE);
                            holder.queueText.setText("" + model.getQueue());
                        } else
                            holder.queueText.setVisibility(View.GONE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        holder.queueText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                actionListener.onActionSelected("queue_action", 0, null);
                            }
                        });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        if (model.getTaskPriority() != 0) {
                            holder.priorityText.setVisibility(View.VISIBLE);
                            try {
                                // Example: priority 2 gives "P2". The digits start at index 1 and
                                // are one character long, so the subscript covers [1,2) and only
                                // the 2 is lowered.
                                String priority = "P".concat("" + model.getTaskPriority());
                                final SpannableStringBuilder sb = new SpannableStringBuilder(priority);
                                final SubscriptSpan subscriptSpan = new SubscriptSpan();
                                // Span to start at the beginning of the first character and pass over the last character, thus the range should be end + 1 to include the last character.
                                sb.setSpan(
                                        subscriptSpan,
                                        priority.indexOf("" + model.getTaskPriority()),          // Start of span
                                        priority.indexOf("" + model.getTaskPriority())
                                                +                                                                   // End of span
                                                String.valueOf("" + model.getTaskPriority()).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE                                        // Flags
                                );
                                holder.priorityText.setText(sb);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        } else
                            holder.priorityText.setVisibility(View.GONE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // The action comes from the button's current text, not from the model's stage.
                    // The start string sends start with code 3; any other text (the finish label
                    // on a started row) sends finish with code 1 and rebinds every row. The item
                    // is looked up through getAdapterPosition at click time, so a dragged card
                    // resolves to the item now in its place. If the holder has no position, the
                    // lookup throws and the click is dropped.
                    holder.startButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(final View v) {
                            try {
                                if (((Button) v).getText().toString().equalsIgnoreCase(appContext.getString(R.string.text_start))) {
                                    TaskMetaData taskMetaData = taskData.getTaskMetaData(items.get(holder.getAdapterPosition()).getTaskUnqId());
                                    actionListener.onActionSelected(appContext.getResources().getString(R.string.text_start), 3, taskMetaData);
                                } else {
                                    TaskMetaData taskMetaData = taskData.getTaskMetaData(items.get(holder.getAdapterPosition()).getTaskUnqId());
                                    actionListener.onActionSelected(appContext.getResources().getString(R.string.text_finish), 1, taskMetaData);
                                    notifyDataSetChanged();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                    // As with the start button, the label picks the action: defer sends code 2 and
                    // delete sends code 7. Any other label, including a model-supplied return
                    // label, sends return with code 0.
                    holder.returnButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(final View v) {
                            try {
                                if (((Button) v).getText().toString().equalsIgnoreCase(appContext.getString(R.string.text_defer))) {
                                    TaskMetaData taskMetaData = taskData.getTaskMetaData(items.get(holder.getAdapterPosition()).getTaskUnqId());
                                    actionListener.onActionSelected(appContext.getResources().getString(R.string.text_defer), 2, taskMetaData);
                                } else if (((Button) v).getText().toString().equalsIgnoreCase(appContext.getString(R.string.text_delete))) {
                                    TaskMetaData taskMetaData = taskData.getTaskMetaData(items.get(holder.getAdapterPosition()).getTaskUnqId());
                                    actionListener.onActionSelected(appContext.getResources().getString(R.string.text_delete), 7, taskMetaData);
                                } else {
                                    TaskMetaData taskMetaData = taskData.getTaskMetaData(items.get(holder.getAdapterPosition()).getTaskUnqId());
                                    holder.returnButton.setEnabled(true);
                                    actionListener.onActionSelected(appContext.getResources().getString(R.string.text_return), 0, taskMetaData);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                    // Clicks that arrive while the holder has no adapter position, such as after
                    // its row was removed, are ignored.
                    holder.card.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int currentPosition = holder.getAdapterPosition();
                            if (currentPosition == RecyclerView.NO_POSITION) return;
                            TaskMetaData taskMetaData = taskData.getTaskMetaData(items.get(currentPosition).getTaskUnqId());
                            actionListener.onTaskSelected(taskMetaData);
                        }
                    });
                    // Registering a listener makes the icon clickable, so taps on it are consumed
                    // here and do not reach the card's click listener.
                    holder.stateIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                } catch (Exception ex) {
                    try {
                        ex.printStackTrace();
                    } catch (Exception ex1) {
                        ex1.printStackTrace();
                    }
                }
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }

            try {
                // The activity badge takes its colours from the model's colour strings.
                // Color.parseColor throws on a value it cannot parse; that is caught after the
                // name is already set and shown, leaving the previous colours in place.
                holder.fromName.setText(model.getActivityName());
                holder.fromName.setVisibility(View.VISIBLE);
                holder.fromName.setTextColor(Color.parseColor(model.getActivityPrimaryColor()));
                try {
                    GradientDrawable mDrawable = (GradientDrawable) holder.fromName.getBackground();
                    mDrawable.setColor(Color.parseColor(model.getActivityPrimaryDarkColor()));

                } catch (Exception ex) {
                    try {
                        ex.printStackTrace();
                    } catch (Exception ex1) {
                        ex1.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                try {
                    ex.printStackTrace();
                } catch (Exception ex1) {
                    ex1.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Payloads are ignored, because the base implementation forwards to the two-argument
     * onBindViewHolder, so a partial update rebinds the whole card.
     */
    @Override
    public void onBindViewHolder(
            final TodayRouteViewHolder holder,
            final int position,
            final List<Object> payloads
    ) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public TodayRouteViewHolder onCreateViewHolder(
            final ViewGroup parent,
            final int viewType
    ) {

        // Every view type uses the same layout. attachToRoot is false because RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_task_list, parent, false);
        return new TodayRouteViewHolder(view);
    }

    /**
     * Rows can bind only after this call, since items starts empty; this is also the only place
     * themeColour is set. itemsOrder is rebuilt in identity order, e.g. four items give [0,1,2,3].
     */
    public void setData(
            ModifyThemeColour themeColour, ArrayList<RoutePlanListAdapterModel> addressModelArrayList,
            boolean useDuration
    ) {
        try {
            this.items = addressModelArrayList;
            this.themeColour = themeColour;
            this.useDuration = useDuration;
            try {
                itemsOrder = new ArrayList<>();
                for (int i = 0; i < addressModelArrayList.size(); i++) {
                    itemsOrder.add(i);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        try {
            // A null list passed to setData throws here and is reported as zero rows.
            return (items.size() == 0) ? 0 : items.size();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Finds each child view once per holder. onItemSelected and onItemClear switch the card
     * between the disabled background and white; they read colours through the static appContext
     * because a static nested class has no adapter instance.
     */
    public static class TodayRouteViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
        public final CardView card;
        public Button startButton, returnButton;
        public MaterialIconView stateIcon;
        public LinearLayout wrapperLayout;
        public LinearLayout iconsLayout;
        public TextView firstPriority, secondPriority;
        public TextView thirdPriority;
        public TextView assignTime;
        public TextView stateName;
        public TextView queueText;
        public TextView distanceText;
        public TextView schedulerTime;
        public MaterialIconView addressIcon;
        public TextView priorityText, fromName;

        public TodayRouteViewHolder(View itemView) {
            super(itemView);
            card = (CardView) itemView.findViewById(R.id.cardview1);
            startButton = (Button) itemView.findViewById(R.id.start_btn);
            returnButton = (Button) itemView.findViewById(R.id.return_btn);
            stateIcon = (MaterialIconView) itemView.findViewById(R.id.ic_action);
            wrapperLayout = (LinearLayout) itemView.findViewById(R.id.wrapperLayout);
            iconsLayout = (LinearLayout) itemView.findViewById(R.id.lnr_layout_icons);
            firstPriority = (TextView) itemView.findViewById(R.id.priority1);
            secondPriority = (TextView) itemView.findViewById(R.id.priority2);
            thirdPriority = (TextView) itemView.findViewById(R.id.priority3);
            assignTime = (TextView) itemView.findViewById(R.id.assign_time);
            stateName = (TextView) itemView.findViewById(R.id.text_state_name);
            queueText = (TextView) itemView.findViewById(R.id.text_ic_queue);
            distanceText = (TextView) itemView.findViewById(R.id.text_distance);
            ImageView stateImage = (ImageView) itemView.findViewById(R.id.ic_state);
            MaterialIconView priorityImage = (MaterialIconView) itemView.findViewById(R.id.ic_task_priority);
            schedulerTime = (TextView) itemView.findViewById(R.id.scheduler_time_lef);
            addressIcon = (MaterialIconView) itemView.findViewById(R.id.ic_address);
            priorityText = (TextView) itemView.findViewById(R.id.text_priority);
            fromName = (TextView) itemView.findViewById(R.id.text_from_name);

        }

        @Override
        public void onItemSelected() {
            Timber.d("onItemMove itemselected");
            card.setBackgroundColor(appContext.getResources().getColor(R.color.disable_bg));

        }

        @Override
        public void onItemClear() {
            Timber.d("onItemMove onItemClear");
            card.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * RecyclerView pools recycled holders by view type, so a holder bound to a started row is
     * reused only for another started row. The default branch of onBindViewHolder never resets the
     * start button's visibility and relies on this separation.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            if (items.get(position).getStage() == 3)
                return -1;
            else
                return super.getItemViewType(position);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return super.getItemViewType(position);
    }

}
