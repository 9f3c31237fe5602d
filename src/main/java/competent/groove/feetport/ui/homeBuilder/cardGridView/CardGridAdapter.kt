/*
 * Shows a list of integers in a RecyclerView as cards, one card per value. onCreateViewHolder
 * inflates the card layout without attaching it, and onBindViewHolder writes items[position] as
 * text into that card's name field; the count is the list size.
 */
package competent.groove.feetport.ui.homeBuilder.cardGridView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import competent.groove.feetport.R

class CardGridAdapter(private val context : Context, private val items : List<Int>) : RecyclerView.Adapter<CardGridAdapter.CardGridViewHolder>(){

    override fun onBindViewHolder(holder: CardGridViewHolder, position: Int) {
        // The holder keeps no view reference, so the text view is looked up again on every bind.
        val infoTextView = holder.itemView.findViewById<TextView>(R.id.txtCardName)
        infoTextView.text = items[position].toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardGridViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.list_card_grid_item, parent, false)

        return CardGridViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size    }

    inner class CardGridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}
