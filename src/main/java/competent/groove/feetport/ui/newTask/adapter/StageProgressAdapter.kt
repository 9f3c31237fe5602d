/*
 * Renders an ordered list of form stages as a numbered progress track, one row per stage, showing
 * its 1-based number and its state_label. Connector views are hidden at the two ends of the list.
 * Rows up to and including currentStage get the completed green colouring, and later rows get the
 * unprocessed colouring. The stage list and current index are fixed at construction, so showing
 * different progress takes a new adapter.
 */
package competent.groove.feetport.ui.newTask.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import competent.groove.feetport.R
import competent.groove.feetport.data.db.model.FormStateSettings

class StageProgressAdapter(
    private val context: Context,
    private val stages: List<FormStateSettings>,
    private val currentStage: Int
) : RecyclerView.Adapter<StageProgressAdapter.StageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StageViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val itemView = LayoutInflater.from(context).inflate(
            R.layout.list_stage_progress_item,
            parent,
            false
        )
        return StageViewHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: StageViewHolder, position: Int) {
        //if first item remove lineUp else show lineUp
        if (position == 0) {
            holder.itemView.findViewById<ImageView>(R.id.viewStage1).visibility = View.GONE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.viewStage1).visibility = View.VISIBLE
        }

        //if last item remove lineDown
        if (position == stages.size - 1) {
            holder.itemView.findViewById<View>(R.id.viewStage3).visibility = View.GONE
            // INVISIBLE rather than GONE keeps the view's space in the row layout.
            holder.itemView.findViewById<View>(R.id.viewStage2).visibility = View.INVISIBLE
        } else {
            holder.itemView.findViewById<View>(R.id.viewStage3).visibility = View.VISIBLE
            holder.itemView.findViewById<View>(R.id.viewStage2).visibility = View.VISIBLE

        }

        // Position 0 shows "1", position 4 shows "5".
        val stageNumber = position + 1
        holder.itemView.findViewById<TextView>(R.id.txtStageCount).text = "" + stageNumber.toString()
        holder.itemView.findViewById<TextView>(R.id.txtStageLabel).text = stages[position].state_label

        // With currentStage = 2, rows 0, 1 and 2 take the green colouring and row 3 onwards stays
        // unprocessed.
        if (position <= currentStage) {
            holder.itemView.findViewById<ImageView>(R.id.viewStage1).setColorFilter(context.resources.getColor(R.color.search_green_btn))

            // From API 29, BlendModeColorFilter is used, and older versions use the PorterDuff
            // form. SRC mode replaces the background's pixels with the flat colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                holder.itemView.findViewById<TextView>(R.id.txtStageCount).background
                    .colorFilter =
                    BlendModeColorFilter(
                        context.resources.getColor(R.color.search_green_btn),
                        BlendMode.SRC
                    )
            } else {
                holder.itemView.findViewById<TextView>(R.id.txtStageCount).background
                    .setColorFilter(
                        context.resources.getColor(R.color.search_green_btn),
                        PorterDuff.Mode.SRC
                    )
            }

            holder.itemView.findViewById<TextView>(R.id.txtStageCount)
                .setTextColor(context.resources.getColor(R.color.white))
            holder.itemView.findViewById<TextView>(R.id.txtStageLabel)
                .setTextColor(context.resources.getColor(R.color.search_green_btn))

            //check if it is the current stage
            if (position == currentStage) {
                holder.itemView.findViewById<View>(R.id.viewStage2)
                    .setBackgroundColor(context.resources.getColor(R.color.stage_un_process))
            } else {
                holder.itemView.findViewById<View>(R.id.viewStage2)
                    .setBackgroundColor(context.resources.getColor(R.color.search_green_btn))
            }

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                holder.itemView.findViewById<TextView>(R.id.txtStageCount).background
                    .colorFilter =
                    BlendModeColorFilter(
                        context.resources.getColor(R.color.stage_un_process),
                        BlendMode.SRC
                    )
            } else {
                // Before API 29, this branch tints the number background with grey_light_primary.
                holder.itemView.findViewById<TextView>(R.id.txtStageCount).background
                    .setColorFilter(
                        context.resources.getColor(R.color.grey_light_primary),
                        PorterDuff.Mode.SRC
                    )
            }
            // Upper connector, number text and label all switch to the unprocessed colours.
            holder.itemView.findViewById<ImageView>(R.id.viewStage1)
                .setColorFilter(context.resources.getColor(R.color.stage_un_process))
            holder.itemView.findViewById<View>(R.id.viewStage2)
                .setBackgroundColor(context.resources.getColor(R.color.stage_un_process))
            holder.itemView.findViewById<TextView>(R.id.txtStageCount)
                .setTextColor(context.resources.getColor(R.color.stage_un_process_text))
            holder.itemView.findViewById<TextView>(R.id.txtStageLabel)
                .setTextColor(context.resources.getColor(R.color.stage_un_process))
        }
    }

    override fun getItemCount(): Int = stages.size

    inner class StageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
