/*
 * Fills each row of a RecyclerView with a beat plan contact and lets the user pick one row at a
 * time. updateData supplies the rows and the onboarding tap target, setSelectedList replaces the
 * selection, and both rebind every row. Each bind colours the row by whether its id appears in
 * selectedList, then fills name, stage, dates, percentage and distance from the DataModel, tinting
 * stage views with the model's colour string. Tapping a row makes it the only selected item, tells
 * the SelectionListener with true and rebinds all rows, so selection state lives only in
 * selectedList.
 */
package competent.groove.feetport.ui.newbeatplan.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.iconics.IconicsDrawable
import competent.groove.feetport.R
import competent.groove.feetport.ui.newbeatplan.model.DataModel
import competent.groove.feetport.utils.BrandConfig
import competent.groove.feetport.utils.IconType
import competent.groove.feetport.utils.fonts.RobotoMediumButton
import competent.groove.feetport.utils.fonts.RobotoRegularTextview
import competent.groove.feetport.utils.taptargets.CustomTapTarget
import net.steamcrafted.materialiconlib.MaterialIconView
import timber.log.Timber

/**
 * The context must be an Activity for the tap target on row 0 to show; any other Context makes
 * that cast throw, and the throw is swallowed in onBindViewHolder.
 */
class BeatPlanContactsAdapter(context: Context, selectionListener: SelectionListener) :
    RecyclerView.Adapter<BeatPlanContactsAdapter.BeatPlanViewHolder>() {
    /**
     * Holds the caller's list reference as passed to updateData rather than a copy, so later
     * changes the caller makes to that list show up here on the next bind.
     */
    var dataModelArrayList: ArrayList<DataModel> = ArrayList()
        private set
    private val context: Context
    /**
     * Rows are matched against this list by id, not by object identity; a tap leaves exactly one
     * item in it, but setSelectedList may put in any number.
     */
    var selectedList: ArrayList<DataModel> = ArrayList()
        private set

    val selectionListener: SelectionListener

    /**
     * Stays null until updateData runs; binding row 0 before then makes the non-null assertion
     * throw, and the surrounding catch only prints it.
     */
    private var tapTarget: CustomTapTarget? = null

    init {
        this.context = context
        this.selectionListener = selectionListener
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself; the parent is still
     * passed so the row's layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeatPlanViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.beat_plan_contacts_row, parent, false)

        return BeatPlanViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return dataModelArrayList.size
    }

    /**
     * Holders are recycled, so every view state is set in both branches of each check; the outer
     * try means an exception stops the rest of this bind and leaves the remaining views as the
     * previous row set them.
     */
    override fun onBindViewHolder(holder: BeatPlanViewHolder, position: Int) {

        try {
            // This adapter always shows the selection area and hides the action buttons of the
            // shared row layout.
            holder.itemView.findViewById<LinearLayout>(R.id.lnrActions).setVisibility(View.GONE)
            holder.itemView.findViewById<LinearLayout>(R.id.lnrSelection).setVisibility(View.VISIBLE)
            // The id is the key isSelected compares against.
            val currentBPID: String = dataModelArrayList.get(position).getId()

            // If selectedList holds a model with id "7", the row whose id is "7" gets the light
            // green background, a green check_circle icon and the selected caption.
            if (isSelected(currentBPID)) {
                holder.itemView.findViewById<LinearLayout>(R.id.lnrRow)
                    .setBackgroundColor(context.getResources().getColor(R.color.light_green_opcity))
                holder.itemView.findViewById<ImageView>(R.id.imgSelection)
                    .setImageDrawable(
                        createIconDrawable(
                            "check_circle",
                            context.getResources().getColor(
                                R.color.search_green_btn
                            )
                        )
                    )
                holder.itemView.findViewById<TextView>(R.id.txtSelected)
                    .setText(context.getString(R.string.selected_cap))
                holder.itemView.findViewById<TextView>(R.id.txtSelected)
                    .setTextColor(context.getResources().getColor(R.color.search_green_btn))
            } else {
                // Resets all three selection visuals, otherwise a recycled row that was selected
                // would keep its green styling.
                holder.itemView.findViewById<LinearLayout>(R.id.lnrRow).setBackgroundColor(Color.WHITE)
                holder.itemView.findViewById<ImageView>(R.id.imgSelection)
                    .setImageDrawable(
                        createIconDrawable(
                            "radio_button_unchecked",
                            context.getResources().getColor(R.color.grey)
                        )
                    )
                holder.itemView.findViewById<TextView>(R.id.txtSelected).setText(context.getString(R.string.select_cap))
                holder.itemView.findViewById<TextView>(R.id.txtSelected)
                    .setTextColor(context.getResources().getColor(R.color.grey))
            }

            Timber.d("modelArrayList dataModelArrayList.get(i).getCol1() " + dataModelArrayList.get(position).getCol1())
            try {
                // Throws on an empty name, and the catch clears the letter view.
                val firstLetter: Char = dataModelArrayList.get(position).getCol1()[0]

                holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_name_letter).setText("" + firstLetter)
            } catch (e: Exception) {
                e.printStackTrace()
                holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_name_letter).setText("")
            }

            // The first row anchors the onboarding tap target
            if (position == 0) {
                try {
                    Timber.d(" BeatPlanContacts taptarget")
                    // Runs on every bind of position 0, so scrolling back to the top calls the tap
                    // target again; it points at the first row's two action buttons.
                    tapTarget!!.showNewBeatPlanContactTarget(
                        context as Activity,
                        holder.itemView.findViewById<RobotoMediumButton>(R.id.btnFirstAction),
                        holder.itemView.findViewById<RobotoMediumButton>(R.id.btnSecondAction)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_name).setText("" + dataModelArrayList.get(position).getCol1())
            // A stage is shown only when it is non-null and non-empty; otherwise the stage text is
            // hidden and the stage views fall back to colorPrimaryDark.
            if (dataModelArrayList.get(position).getStage() != null && dataModelArrayList.get(position).getStage().length > 0) {
                holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_stage)
                    .setText("" + dataModelArrayList.get(position).getStage())
                holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_stage).setVisibility(View.VISIBLE)
                // Color.parseColor throws on a string it cannot parse, and the catch stops at that
                // point, so views tinted before the throw keep the new colour while the others
                // keep their old one.
                try {
                    holder.itemView.findViewById<MaterialIconView>(R.id.iconStageFirst)
                        .setColor(Color.parseColor(dataModelArrayList.get(position).getColor()))
                    holder.itemView.findViewById<MaterialIconView>(R.id.iconStageSecond)
                        .setColor(Color.parseColor(dataModelArrayList.get(position).getColor()))
                    holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_name_letter).getBackground()
                        .setColorFilter(
                            Color.parseColor(dataModelArrayList.get(position).getColor()),
                            PorterDuff.Mode.SRC
                        )
                    holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_stage).getBackground()
                        .setColorFilter(
                            Color.parseColor(dataModelArrayList.get(position).getColor()),
                            PorterDuff.Mode.SRC
                        )
                    holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_percentage).getBackground()
                        .setColorFilter(
                            Color.parseColor(dataModelArrayList.get(position).getColor()),
                            PorterDuff.Mode.SRC
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_stage).setText("")
                holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_stage).setVisibility(View.GONE)
                try {
                    holder.itemView.findViewById<MaterialIconView>(R.id.iconStageFirst)
                        .setColor(context.getResources().getColor(R.color.colorPrimaryDark))
                    holder.itemView.findViewById<MaterialIconView>(R.id.iconStageSecond)
                        .setColor(context.getResources().getColor(R.color.colorPrimaryDark))
                    holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_name_letter).getBackground()
                        .setColorFilter(
                            context.getResources().getColor(R.color.colorPrimaryDark),
                            PorterDuff.Mode.SRC
                        )
                    holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_stage).getBackground()
                        .setColorFilter(
                            context.getResources().getColor(R.color.colorPrimaryDark),
                            PorterDuff.Mode.SRC
                        )
                    holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_percentage).getBackground()
                        .setColorFilter(
                            context.getResources().getColor(R.color.colorPrimaryDark),
                            PorterDuff.Mode.SRC
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The map marker appears only when a distance string exists and BrandConfig does not
            // hide distance; both other cases hide it.
            try {
                if (dataModelArrayList.get(position).getDistance() != null && dataModelArrayList.get(
                        position
                    ).getDistance()
                        .length > 0
                ) {
                    if (BrandConfig.isDistanceHidden()) {
                        holder.itemView.findViewById<MaterialIconView>(R.id.ic_map_marker).setVisibility(View.GONE)
                    } else {
                        holder.itemView.findViewById<MaterialIconView>(R.id.ic_map_marker).setVisibility(View.VISIBLE)
                    }
                } else {
                    holder.itemView.findViewById<MaterialIconView>(R.id.ic_map_marker).setVisibility(View.GONE)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Kotlin's empty-string prefix makes a null value show as the text "null".
            holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_store_name).setText("" + dataModelArrayList.get(position).getCol2())

            Timber.d("dataModelArrayList getPercentage_time " + dataModelArrayList.get(position).getPercentageTime())
            // A null or empty percentage swaps the percentage text for the no-data text; the
            // ignoreCase comparison with an empty string is just an emptiness check.
            if (dataModelArrayList.get(position).getPercentageTime() != null) {
                if (!dataModelArrayList.get(position).getPercentageTime().equals("", ignoreCase = true)) {
                    Timber.d("dataModelArrayList getPercentage_time if " + dataModelArrayList.get(position).getPercentageTime())
                    holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_percentage)
                        .setText("" + dataModelArrayList.get(position).getPercentageTime())
                    holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_percentage).setVisibility(View.VISIBLE);

                    holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_no_data).setVisibility(View.GONE)
                } else {
                    Timber.d("dataModelArrayList getPercentage_time else " + dataModelArrayList.get(position).getPercentageTime())
                    holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_percentage).setVisibility(View.GONE)
                    holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_no_data).setVisibility(View.VISIBLE)
                }
            } else {
                holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_percentage).setVisibility(View.GONE)
                holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_no_data).setVisibility(View.VISIBLE)
            }
            // Always shown; a created value of "3" reads "3d ago".
            holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_created_date).setText("" + dataModelArrayList.get(position).getCreated() + "d ago")
            // The contacted date and its icon show or hide together, only for a non-empty value.
            if (dataModelArrayList.get(position).getContacted() != null && dataModelArrayList.get(
                    position
                ).getContacted().length > 0
            ) {
                holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_contact_date)
                    .setText("" + dataModelArrayList.get(position).getContacted() + "d ago")
                holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_contact_date).setVisibility(View.VISIBLE)

                holder.itemView.findViewById<MaterialIconView>(R.id.icon_contacted).setVisibility(View.VISIBLE)
            } else {
                holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_contact_date).setVisibility(View.GONE)

                holder.itemView.findViewById<MaterialIconView>(R.id.icon_contacted).setVisibility(View.GONE)
            }
            // Same rule as the contacted date, for the last-used date and its icon.
            if (dataModelArrayList.get(position).getLastUsed() != null && dataModelArrayList.get(
                    position
                ).getLastUsed().length > 0
            ) {
                holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_used_date)
                    .setText("" + dataModelArrayList.get(position).getLastUsed() + "d ago")
                holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_used_date).setVisibility(View.VISIBLE)

                holder.itemView.findViewById<MaterialIconView>(R.id.icon_used).setVisibility(View.VISIBLE)
            } else {
                holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_used_date).setVisibility(View.GONE)

                holder.itemView.findViewById<MaterialIconView>(R.id.icon_used).setVisibility(View.GONE)
            }

            // Unlike the map marker, the distance text depends only on BrandConfig, so a row with
            // no distance and distance not hidden shows the marker hidden and an empty distance
            // text.
            try {
                val distanceHidden = BrandConfig.isDistanceHidden()
                if (distanceHidden) {
                    holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_distance).setVisibility(View.GONE)
                } else {
                    holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_distance).setVisibility(View.VISIBLE)
                    holder.itemView.findViewById<RobotoRegularTextview>(R.id.text_distance).setText("" + dataModelArrayList.get(position).getDistance())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps the caller's list itself; a later tap clears and refills it, which also changes the
     * list the caller holds.
     */
    fun setSelectedList(selectedList: ArrayList<DataModel>) {
        this.selectedList = selectedList
        notifyDataSetChanged()
    }

    /**
     * Must run before row 0 is bound for the tap target to appear; it replaces both the rows and
     * the target and redraws all rows.
     */
    fun updateData(dataModelArrayList: ArrayList<DataModel>, tapTarget: CustomTapTarget) {
        this.dataModelArrayList = dataModelArrayList
        this.tapTarget = tapTarget
        notifyDataSetChanged()
    }

    /**
     * Inner so the click listener can reach selectedList, dataModelArrayList and
     * notifyDataSetChanged of this adapter.
     */
    inner class BeatPlanViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // NO_POSITION comes back while the holder is being removed or an update is not
                    // yet laid out, and indexing with it would fail.
                    val position = adapterPosition
                    if (position == RecyclerView.NO_POSITION) return

                    // Clearing before adding keeps single selection; tapping the row that is
                    // already selected re-selects it and still reports true.
                    selectedList.clear()
                    selectedList.add(dataModelArrayList.get(position))
                    selectionListener.onSelectionChanged(true)
                    notifyDataSetChanged()
                }
            })
        }
    }

    /**
     * Scans selectedList in order and stops at the first match; an empty list gives false.
     * Kotlin's == compares the id strings by content.
     */
    fun isSelected(bpId: String): Boolean {
        var selected = false
        if (!selectedList.isEmpty()) {
            for (selectedDm in selectedList) {
                if (selectedDm.getId() == bpId) {
                    selected = true
                    break
                }
            }
        }
        return selected
    }

    /**
     * Called only from the row click in this adapter, always with true.
     */
    interface SelectionListener {
        fun onSelectionChanged(isSelected: Boolean)
    }

    /**
     * The name gets an "ic_" prefix and is looked up with valueOf, so "check_circle" becomes
     * ic_check_circle; an unknown name throws and the bind's outer catch swallows it. SRC_IN
     * paints the given colour only where the 18dp icon has pixels.
     */
    fun createIconDrawable(iconName: String, matIconColor: Int): Drawable {
        val icon = IconicsDrawable(context)
        icon.icon(IconType.IconName.valueOf("ic_$iconName"))
        icon.sizeDp(18)
        icon.setColorFilter(matIconColor, PorterDuff.Mode.SRC_IN)
        return icon
    }
}
