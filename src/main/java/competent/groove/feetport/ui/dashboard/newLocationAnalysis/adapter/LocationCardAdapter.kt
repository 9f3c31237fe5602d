/*
 * Binds a fixed list of location markers, given at construction, to cards showing address,
 * battery, temperature, date and time. The rlAll section is shown only for markers that carry task
 * data. Each card's txtClose view calls the same listener's close() without saying which card was
 * tapped.
 */
package competent.groove.feetport.ui.dashboard.newLocationAnalysis.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import competent.groove.feetport.R
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.model.LocationMarker
import competent.groove.feetport.utils.DateUtils
import java.text.DecimalFormat

class LocationCardAdapter(private val context: Context, private val locations: List<LocationMarker>,val listener: LocationCloseListener): RecyclerView.Adapter<LocationCardAdapter.LocationViewHolder>() {

    @SuppressLint("SimpleDateFormat")
    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        // This requires locationName to be non-null, because the !! throws NullPointerException
        // otherwise; trim drops surrounding whitespace.
        holder.itemView.findViewById<TextView>(R.id.txtAddress).setText(locations[position].locationName!!.trim())
        // A null batteryStatus becomes the text "null" through toString.
        holder.itemView.findViewById<TextView>(R.id.txtBattery).setText(locations[position].batteryStatus.toString())

        // The temperature string is read as Kelvin, and a non-numeric value makes toFloat throw
        // NumberFormatException. For example, "300.5" gives 27.35 and shows "27.35℃". The pattern
        // "###.##" keeps at most two decimals and drops trailing zeros, so "293.15" shows "20℃".
        if(locations[position].temperature != null) {
            var s = locations[position].temperature
            // Kelvin to Celsius
            var temp = s!!.toFloat() - 273.15f
            holder.itemView.findViewById<TextView>(R.id.txtTemp)
                .setText(DecimalFormat("###.##").format(temp) + "\u2103")
        }
        else {
            // When the temperature is missing, the card shows 0℃ instead of leaving the previous
            // card's value.
            holder.itemView.findViewById<TextView>(R.id.txtTemp).setText("0\u2103")
        }
        // The date is passed with an ISO-style input pattern that has a literal Z and an output
        // pattern of day, short month name and two-digit year.
        holder.itemView.findViewById<TextView>(R.id.txtDate)
            .setText(
                DateUtils.reformatDateGmt(
                    locations[position].date,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "dd MMM yy"
                )
            )
        // The time is passed with a 24-hour input pattern and a 12-hour output pattern with an
        // AM/PM marker, so 14:05:00 would read 2:05 PM.
        holder.itemView.findViewById<TextView>(R.id.txtTime).setText(
            DateUtils.reformatDateGmt(
                locations[position].time,
                "HH:mm:ss",
                "h:mm a"
            )
        )

        // Both branches set the visibility, because a recycled card would otherwise keep the
        // previous marker's visibility.
        if(locations[position].taskData == null) {
            holder.itemView.findViewById<RelativeLayout>(R.id.rlAll).visibility = View.GONE
        }else {
            holder.itemView.findViewById<RelativeLayout>(R.id.rlAll).visibility = View.VISIBLE
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_location_card_item,parent,false)
        return LocationViewHolder(view)
    }

    override fun getItemCount(): Int {
        return locations.size
    }

    /**
     * The close click handler is attached once per holder in init rather than on every bind, which
     * works because it never depends on the position.
     */
    inner class LocationViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<TextView>(R.id.txtClose).setOnClickListener {
                listener.close()
            }
        }
    }

    interface LocationCloseListener {
        fun close()
    }
}
