/*
 * Shows collection metadata entries as rows, and highlights each row whose canonical_name equals
 * selectedCanonicalName. A highlighted row gets a green background, a check icon and the
 * "selected" label, and every other row is white with a grey unchecked radio icon. The selection
 * can change in two ways: a tap stores the tapped row's name, calls the listener with its position
 * and redraws, while selectCanonicalName sets the name without calling the listener. The selection
 * is kept by name rather than by position, so it survives a replaced list as long as that name
 * appears again.
 */
package competent.groove.feetport.ui.dashboard.adapter

import android.annotation.SuppressLint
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
import competent.groove.feetport.data.db.model.ColllectionMetaData
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.utils.IconType

class CollectionSelectionAdapter(
    private val context: Context,
    prefsDataManager: PrefsDataManager,
    val listener: OnCollectionSelectedListener
) : RecyclerView.Adapter<CollectionSelectionAdapter.CollectionViewHolder>() {

    /**
     * The setter calls notifyDataSetChanged, so assigning a new list rebinds every row, but adding
     * to or removing from the current list in place does not.
     */
    var collections: ArrayList<ColllectionMetaData> = ArrayList()
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    /**
     * The selection is compared by name in onBindViewHolder on every bind, so it needs no position
     * bookkeeping when the list changes.
     */
    var selectedCanonicalName: String = ""


    inner class CollectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // Remember the tapped collection, then notify the listener with its position
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // adapterPosition is NO_POSITION while a row is being removed or before layout, so
                // the guard above keeps this index lookup from running with -1.
                val canonicalName = collections[adapterPosition].canonical_name
                selectedCanonicalName = canonicalName

                // The listener receives the index in the current collections list, not the name,
                // and the full redraw that follows clears the old highlight and draws the new one.
                listener.onItemSelected(adapterPosition)
                // Notify the adapter of the data set change
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds an 18dp Iconics icon from "ic_" plus the name, so "check_circle" looks up
     * IconType.IconName.ic_check_circle. SRC_IN tinting replaces the glyph's own colour with the
     * given colour. valueOf throws IllegalArgumentException when no constant has that name.
     */
    fun createIcon(name: String, color: Int): Drawable {
        return IconicsDrawable(context).apply {
            icon(IconType.IconName.valueOf("ic_$name"))
            sizeDp(18)
            val colorFilter = color
            setColorFilter(colorFilter, PorterDuff.Mode.SRC_IN)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.list_collection_selection_item, parent, false)

        return CollectionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return collections.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        // Views are recycled, so every bind sets the text, background, icon and label colour in
        // both branches; otherwise a reused row could keep the previous row's highlight.
        holder.itemView.findViewById<TextView>(R.id.txtCollection).text = collections[position].collection_name
        holder.itemView.findViewById<TextView>(R.id.txtTotalRecords).text = ""

        // Check if the current item is checked


        if (collections[position].canonical_name == selectedCanonicalName) {

            // Selected branch: green background, check icon and the "selected" label in green.
            holder.itemView.findViewById<LinearLayout>(R.id.layoutCollectionItem)
                .setBackgroundColor(context.resources.getColor(R.color.light_green_opcity))

            holder.itemView.findViewById<ImageView>(R.id.imgSelection).apply {
                setImageDrawable(
                    createIcon(
                        "check_circle",
                        context.resources.getColor(R.color.search_green_btn)
                    )
                )
            }
            holder.itemView.findViewById<TextView>(R.id.txtSelected).setText(context.getString(R.string.selected_cap))
            holder.itemView.findViewById<TextView>(R.id.txtSelected).setTextColor(context.resources.getColor(R.color.search_green_btn))
        } else {
            // Unselected branch: a white background and grey radio icon and label reset anything a
            // recycled selected row left behind.
            holder.itemView.findViewById<LinearLayout>(R.id.layoutCollectionItem)
                .setBackgroundColor(Color.WHITE)
            holder.itemView.findViewById<ImageView>(R.id.imgSelection).apply {
                setImageDrawable(
                    createIcon(
                        "radio_button_unchecked",
                        context.resources.getColor(R.color.grey)
                    )
                )
            }
            holder.itemView.findViewById<TextView>(R.id.txtSelected).setText(context.getString(R.string.select_cap))
            holder.itemView.findViewById<TextView>(R.id.txtSelected).setTextColor(context.resources.getColor(R.color.grey))
        }


    }


    /**
     * Unlike a tap, this sets the selection without calling the listener and then redraws every
     * row.
     */
    fun selectCanonicalName(canonicalName: String) {
        selectedCanonicalName = canonicalName
        notifyDataSetChanged()
    }


    interface OnCollectionSelectedListener {
        fun onItemSelected(position: Int)
    }
}
