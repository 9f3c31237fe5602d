/*
 * Shows workflow targets as rows with a coloured initial badge and a label, reusing the user-list
 * row layout and the same tap-to-select behaviour. A tap updates selectedPositions. In
 * single-select mode it also records the tapped item's autoId in selectedId. It then tells the
 * listener whether anything is selected and which position was tapped, and rebinds every row.
 * There is no filtering, so positions index items directly.
 */
package competent.groove.feetport.ui.newTask.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import competent.groove.feetport.R
import competent.groove.feetport.data.db.model.WorkflowCanMoveTo
import competent.groove.feetport.utils.ColorPalette
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import java.util.Locale

class CanMoveToAdapter(
    private val mContext: Context,
    val items: List<WorkflowCanMoveTo>,
    val selectable: Boolean,
    private val themeColour: ModifyThemeColour,
    val listener: CanMoveToListener
) : RecyclerView.Adapter<CanMoveToAdapter.CanMoveToItemHolder>() {

    /**
     * Positions into items; with selectable false it holds at most one entry.
     */
    val selectedPositions = mutableListOf<Int>()
    /**
     * Stays 0 until a single-select tap. It keeps the last tapped row's autoId even when that tap
     * deselected the row.
     */
    var selectedId: Int = 0

    inner class CanMoveToItemHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                if (selectable) {
                    // remove the item from the selected list is it is already selected
                    if (selectedPositions.contains(this.adapterPosition)) {
                        selectedPositions.remove(this.adapterPosition)
                    }else {
                        selectedPositions.add(this.adapterPosition)
                    }
                }else {
                    // remove the item from the selected list is it is already selected
                    // else clear the selected list
                    if (selectedPositions.contains(this.adapterPosition)) {
                        selectedPositions.remove(this.adapterPosition)
                    }else {
                        selectedPositions.clear()
                        selectedPositions.add(this.adapterPosition)
                    }
                    // Set only in single-select mode; multi-select taps leave it unchanged.
                    selectedId = items[this.adapterPosition].autoId
                }
                listener.onSelectionChanged(selectedPositions.isNotEmpty())
                // onItemSelected fires in both modes, after onSelectionChanged, and also on taps
                // that deselect.
                listener.onItemSelected(this.adapterPosition)

                // A full rebind is used because a single-select tap can clear another row's
                // highlight.
                notifyDataSetChanged()
            }
        }
    }
    override fun onBindViewHolder(holder: CanMoveToItemHolder, position: Int) {
        // Any exception during binding is printed and swallowed, so the remaining steps for that
        // row are skipped.
        try {
            if (selectedPositions.contains(position)) {
                holder.itemView.findViewById<ConstraintLayout>(R.id.layoutItem).setBackgroundColor(
                    mContext.resources.getColor(R.color.move_stage_selection)
                )
                holder.itemView.findViewById<ImageView>(R.id.imgTick).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.imgTick).setColorFilter(
                    themeColour.getPrimaryDarkColorInt()
                )
            }else {
                // Unselected rows are reset to transparent, because recycled holders may still
                // show an earlier highlight.
                holder.itemView.findViewById<ConstraintLayout>(R.id.layoutItem).setBackgroundColor(
                    Color.TRANSPARENT
                )
                holder.itemView.findViewById<ImageView>(R.id.imgTick).visibility = View.GONE
            }


            val label: TextView = holder.itemView.findViewById(R.id.txtUserFirstLetter)
            // The badge colour comes from palette entry position%10, so rows 2 and 12 share a
            // colour.
            label.background.setColorFilter(
                themeColour.parseColorOrDefault(ColorPalette.getColorList()[position%10]),
                PorterDuff.Mode.SRC_IN
            )
            // The badge shows the label's first character, uppercased with the default locale.
            label.text =  items[position].label[0].toString().uppercase(Locale.getDefault())
            holder.itemView.findViewById<TextView>(R.id.txtUsername).text = items[position].label
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun getItemCount(): Int {
        return items.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CanMoveToItemHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.list_assign_user_item, parent, false)
        return CanMoveToItemHolder(view)
    }

    /**
     * Callbacks that the hosting screen implements to react to taps and selection changes.
     */
    interface CanMoveToListener {
        fun onSelectionChanged(selected: Boolean)
        fun onItemSelected(position: Int)
    }
}
