/*
 * Shows a row of reaction icons built from capture-field options and tracks one selected reaction.
 * A tap stores the row's position in selectedPosition, rebinds every row, and then passes the
 * position to the listener. Binding colours the selected icon red when its label is exactly
 * "Thumbs Down" and green for any other label. Every unselected icon is grey.
 */
package competent.groove.feetport.ui.newCallTracking.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import competent.groove.feetport.R
import competent.groove.feetport.data.db.model.SMSCallCaptureFieldsOptions
import competent.groove.feetport.utils.IconType
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import com.mikepenz.iconics.IconicsDrawable
import timber.log.Timber

class CallReactionAdapter(private val context: Context, private val items: List<SMSCallCaptureFieldsOptions>, val listener: ReactionSelectListener, private val themeColour: ModifyThemeColour): RecyclerView.Adapter<CallReactionAdapter.ReactionViewHolder>(){

    /**
     * A value of -1 means nothing is selected, so every icon binds grey until the first tap.
     */
    var selectedPosition = -1

    inner class ReactionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        init {
            itemView.setOnClickListener {
                Timber.d("selectedPosition: $adapterPosition")
                selectedPosition = adapterPosition
                // A full refresh is needed so the previously selected row returns to grey, not
                // only the tapped row.
                notifyDataSetChanged()
                listener.onSelected(selectedPosition)
            }
        }
    }

    interface ReactionSelectListener{
        fun onSelected(position: Int)
    }

    fun buildIcon(name: String, color: Int): Drawable {
        val icon = IconicsDrawable(context)
        // The option's icon name gets an "ic_" prefix and is resolved with enum valueOf, so an
        // icon "x" must match the constant ic_x or valueOf throws IllegalArgumentException.
        icon.icon(IconType.IconName.valueOf("ic_$name"))
        icon.color(color)
        return icon
    }

    override fun onBindViewHolder(holder: ReactionViewHolder, position: Int) {
        // The colour depends only on whether this position equals selectedPosition, so at most one
        // row is ever coloured.
        if (selectedPosition == position){
            if (items[position].label == "Thumbs Down"){
                holder.itemView.findViewById<ImageView>(R.id.imgReaction).setImageDrawable(buildIcon(items[position].icon, themeColour.parseColorOrDefault("#f44336")))
            } else {
                holder.itemView.findViewById<ImageView>(R.id.imgReaction).setImageDrawable(buildIcon(items[position].icon, themeColour.parseColorOrDefault("#66cc9d")))
            }
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imgReaction).setImageDrawable(buildIcon(items[position].icon, themeColour.parseColorOrDefault("#767676")))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReactionViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.list_call_remark_reaction_item, parent, false)
        return ReactionViewHolder(view)
    }

    override fun getItemCount(): Int = items.size
}
