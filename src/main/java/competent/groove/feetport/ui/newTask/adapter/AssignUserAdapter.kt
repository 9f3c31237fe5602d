/*
 * Shows a list of users as rows with a coloured initial badge and a name, tracks which rows the
 * user taps, and narrows the list by a case-insensitive substring search on username. A tap in the
 * view holder updates selectedPositions, tells the listener, and rebinds every row, and
 * onBindViewHolder then paints selected rows with a highlight and a tick. getFilter builds a new
 * list from the full items list. publishResults swaps that list into filteredItems and drops any
 * selection. Every stored position indexes filteredItems, not items.
 */
package competent.groove.feetport.ui.newTask.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import competent.groove.feetport.R
import competent.groove.feetport.data.db.model.assignUser.AssignUserData
import competent.groove.feetport.utils.ColorPalette
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import java.util.Locale

class AssignUserAdapter(
    private val mContext: Context,
    val items: List<AssignUserData>,
    val selectable: Boolean,
    private val themeColour: ModifyThemeColour,
    val listener: AssignUserListener
) : RecyclerView.Adapter<AssignUserAdapter.AssignUserItemHolder>(), Filterable {

    /**
     * Adapter positions into filteredItems; with selectable true it can hold any number, otherwise
     * at most one entry.
     */
    val selectedPositions = mutableListOf<Int>()
    /**
     * Starts as the full list; getItemCount and onBindViewHolder read only this list, and
     * publishResults replaces it after each search.
     */
    var filteredItems: MutableList<AssignUserData> = items as MutableList<AssignUserData>

    inner class AssignUserItemHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // Multi-select mode toggles the tapped row and notifies the listener only through
                // onSelectionChanged.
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
                    // In single-select mode onItemSelected fires on every tap, including a tap
                    // that has just deselected the row.
                    listener.onItemSelected(this.adapterPosition)
                }
                // Reports whether anything is still selected after the toggle; for example,
                // deselecting the only selected row sends false.
                listener.onSelectionChanged(selectedPositions.isNotEmpty())

                // A full rebind is used because a single-select tap can clear the highlight on a
                // different row than the one tapped.
                notifyDataSetChanged()
            }
        }
    }
    /**
     * Both branches set background and tick explicitly because recycled holders keep whatever a
     * previous bind left on them.
     */
    override fun onBindViewHolder(holder: AssignUserItemHolder, position: Int) {
        if (selectedPositions.contains(position)) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.layoutItem).setBackgroundColor(
                mContext.resources.getColor(R.color.move_stage_selection)
            )
            holder.itemView.findViewById<ImageView>(R.id.imgTick).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imgTick).setColorFilter(
                themeColour.getPrimaryDarkColorInt()
            )
        }else {
            holder.itemView.findViewById<ConstraintLayout>(R.id.layoutItem).setBackgroundColor(
                Color.WHITE
            )
            holder.itemView.findViewById<ImageView>(R.id.imgTick).visibility = View.GONE
        }


        // The badge colour cycles through the first ten palette entries by position, so position
        // 13 uses entry 3; the colour follows the row's place in filteredItems, not the user.
        // SRC_IN keeps the badge's shape and replaces its colour.
        val label: TextView = holder.itemView.findViewById(R.id.txtUserFirstLetter)
        label.background.setColorFilter(
            themeColour.parseColorOrDefault(ColorPalette.getColorList()[position%10]),
            PorterDuff.Mode.SRC_IN
        )
        // A null username shows the letter "N" and the literal text "null".
        if (filteredItems[position].username == null) {
            label.text = "N"
            holder.itemView.findViewById<TextView>(R.id.txtUsername).text = "null"
        }else {
            // The badge shows the username's first character, uppercased with the default locale.
            label.text = filteredItems[position].username!![0].toString().uppercase(Locale.getDefault())
            holder.itemView.findViewById<TextView>(R.id.txtUsername).text = filteredItems[position].username
        }
    }
    override fun getItemCount(): Int {
        return filteredItems.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignUserItemHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.list_assign_user_item, parent, false)
        return AssignUserItemHolder(view)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                // A null or empty query restores the full items list.
                if (constraint.isNullOrEmpty()) {
                    filterResults.count = items.size
                    filterResults.values = items
                }else {
                    val resultsModel: MutableList<AssignUserData> = mutableListOf()
                    val searchStr = constraint.toString().lowercase(Locale.getDefault())

                    // Users whose username is null are skipped, so they never match a non-empty
                    // query; for example, "ann" matches "Joanne".
                    for (i in items) {
                        val item: String = i.username?.lowercase(Locale.getDefault()) ?: continue
                        if (item.contains(searchStr)) {
                            resultsModel.add(i)
                        }
                    }
                    filterResults.count = resultsModel.size
                    filterResults.values = resultsModel
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results != null) {
                    filteredItems = results.values as MutableList<AssignUserData>
                    // Old positions would point at different users in the new list, so the
                    // selection is cleared; the listener hears false only if something had been
                    // selected.
                    if (selectedPositions.isNotEmpty()) {
                        selectedPositions.clear()
                        listener.onSelectionChanged(false)
                    }
                    notifyDataSetChanged()
                }
            }

        }
    }

    /**
     * Callbacks that the hosting screen implements to react to taps and selection changes.
     */
    interface AssignUserListener {
        fun onSelectionChanged(selected: Boolean)
        fun onItemSelected(position: Int)
    }
}
