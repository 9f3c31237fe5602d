/*
 * Binds a JSON array of filter rows to on-screen rows, each with a field spinner, an operator
 * spinner and a value field, and passes changes to a FilterListener along with the row index.
 * setFields supplies the field labels, the interface-type map and the column-name map, and
 * setFilterData supplies the rows with a parallel list of per-row enable flags, then triggers a
 * rebind. On an enabled row, choosing a field looks up its interface type and calls loadOperators,
 * which rebuilds the operator spinner for that type and reselects the row's saved operator. A
 * disabled row shows its saved label and operator as single-entry spinners that cannot be changed.
 */
package competent.groove.feetport.ui.newTask.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import competent.groove.feetport.R
import kotlinx.android.synthetic.main.custom_filters_new_task.view.*
import org.json.JSONArray
import timber.log.Timber

class FilterAdapter2(
    var context: Context,
    var listener: FilterListener
) : RecyclerView.Adapter<FilterAdapter2.FilterViewHolder>() {

    /**
     * Each element is an object read by the keys "label", "operator" and "value"; "value" is an
     * array whose first entry fills the value field.
     */
    private var filterJson = JSONArray()
    /**
     * Field names for the field spinner; selecting index 0 is never reported to the listener.
     */
    var labels: List<String> = ArrayList()
    /**
     * Maps a field label to the interface-type code that loadOperators turns into an operator
     * list.
     */
    var interfaceTypes = HashMap<String, String>()
    /**
     * Maps a field label to the column name passed to onFilterSelected.
     */
    var columnNames = HashMap<String, String>()
    /**
     * Parallel to filterJson by index; onBindViewHolder indexes it directly for every row, so it
     * must be at least as long as the row array.
     */
    private var isEnable: List<Boolean> = ArrayList()


    /**
     * Keeps the watcher from the last bind so the next bind can detach it; the delete icon's click
     * reads adapterPosition when tapped, not when bound.
     */
    inner class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var valueWatcher: TextWatcher? = null

        init {
            itemView.imgFilterItem.setOnClickListener {
                listener.onFilterItemClick(adapterPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        // optJSONObject returns null for a missing or non-object entry; the value read below then
        // lands in the catch and blanks the field.
        val filterJson = filterJson.optJSONObject(position)
        // The previous bind's watcher goes before the text is set, so it neither fires for this
        // row nor stays attached.
        holder.valueWatcher?.let { holder.itemView.edtFilterValue.removeTextChangedListener(it) }

        // A null row, a missing "value" key or an empty array all end in the catch with an empty
        // field; {"value":["12"]} shows 12.
        try {
            holder.itemView.edtFilterValue.setText(
                filterJson!!.getJSONArray("value").get(0).toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            holder.itemView.edtFilterValue.setText("")
        }

        holder.itemView.edtFilterValue.isEnabled = isEnable[position]

        // Reports the whole current text on every keystroke, tagged with the position this bind
        // received.
        holder.valueWatcher = object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listener.onFilterValueChanged(s.toString(), position)
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        }
        // Attached only after setText, so loading the stored value does not echo back to the
        // listener.
        holder.itemView.edtFilterValue.addTextChangedListener(holder.valueWatcher)

        // Enabled rows get the full label list and live listeners; disabled rows get read-only
        // spinners that show only stored values.
        if (isEnable[position]) {

            val fieldsAdapter =
                ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, labels)
            holder.itemView.spinnerTaskAs.adapter = fieldsAdapter
            holder.itemView.spinnerTaskAs.isEnabled = true
            holder.itemView.spinnerTaskValue.isEnabled = true
            // Spinner also calls this for selections made in code, such as the setSelection below,
            // which is how a bound row's operator list gets loaded.
            holder.itemView.spinnerTaskAs.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        selectedPosition: Int,
                        id: Long
                    ) {
                        Timber.d("getLabels onItemSelected  $selectedPosition")
                        var field = ""
                        var colName = ""
                        // A label missing from columnNames makes the !! throw after field is
                        // already set, so only colName stays empty.
                        try {
                            field = labels[selectedPosition]
                            if (columnNames != null) {
                                colName = columnNames[labels[selectedPosition]]!!
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        var interFace = ""
                        // If the label has no interface type, the !! throws before loadOperators
                        // runs, and the operator spinner keeps whatever adapter it had.
                        try {
                            interFace = interfaceTypes[labels[selectedPosition]]!!
                            loadOperators(interFace, holder, position)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Index 0 is skipped, so the first label never reaches the listener even
                        // though its operators were loaded above.
                        if (selectedPosition != 0)
                            listener.onFilterSelected(field, colName, interFace, position)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        Timber.d("getLabels onNothingSelected  ")
                    }

                }

            // Looks up the stored label by text, so the row keeps its field even if the label list
            // has been reordered.
            holder.itemView.spinnerTaskAs.setSelection(
                labels.indexOf(
                    filterJson!!.getString(
                        "label"
                    )
                )
            )


        } else {
            // The two reads sit in separate try blocks, so a missing "operator" still leaves the
            // label spinner filled, and the reverse.
            try {
                val fieldsAdapter2 = ArrayAdapter(
                    context,
                    android.R.layout.simple_spinner_dropdown_item,
                    java.util.ArrayList<String>().apply {
                        add("" + filterJson!!.getString("label"))
                    }
                )
                holder.itemView.spinnerTaskAs.adapter = fieldsAdapter2
                holder.itemView.spinnerTaskAs.isEnabled =
                    false
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                val fieldsAdapter2 = ArrayAdapter(
                    context,
                    android.R.layout.simple_spinner_dropdown_item,
                    java.util.ArrayList<String>().apply {
                        add("" + filterJson!!.getString("operator"))
                    }
                )
                holder.itemView.spinnerTaskValue.adapter = fieldsAdapter2
                holder.itemView.spinnerTaskValue.isEnabled =
                    false
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun getItemCount(): Int {
        // The row count comes from the JSON array alone, not from isEnable.
        return filterJson.length()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {

        return FilterViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.custom_filters_new_task,
                parent, false
            )
        )
    }

    /**
     * Builds "Select" plus the operators for interface_type, then selects the operator stored in
     * row position. With type "4" the list is Select, then four comparisons, then "between" at
     * index 5, so a stored "between" selects index 5. Any failure, such as a row without
     * "operator", is caught and logged, and the adapter and listener set before it stay in place.
     */
    fun loadOperators(interface_type: String, holder: FilterViewHolder, position: Int) {
        try {
            val operandsList = ArrayList<String>()
            operandsList.add("Select")
            Timber.d("getLabels getOperandsList  interface_type  $interface_type")
            // The operators offered depend on the field's interface type
            if (

                interface_type.equals("1", true) ||
                interface_type.equals("43", true) ||
                interface_type.equals("42", true) ||
                interface_type.equals("78", true) ||
                interface_type.equals("79", true) ||
                interface_type.equals("89", true) ||
                interface_type.equals("5", true) ||
                interface_type.equals("6", true)
            ) {
                operandsList.add("contains")
                operandsList.add("does not contains")
                operandsList.add("is not empty")
                operandsList.add("is empty")
                operandsList.add("equal to")
                operandsList.add("not equal to")
            } else if (interface_type.equals("17", true)) {
                operandsList.add("today")
                operandsList.add("yesterday")
                operandsList.add("last 3 days")
                operandsList.add("last 7 days")
                operandsList.add("last 30 days")
                operandsList.add("is before")
                operandsList.add("is after")
                operandsList.add("is between")
            } else if (interface_type.equals("4", true) || interface_type.equals("47", true)) {
                operandsList.add("greater then")
                operandsList.add("greater than equal to")
                operandsList.add("less than")
                operandsList.add("less than equal to")
                operandsList.add("between")
            } else if (interface_type.equals("18", true)) {
                operandsList.add("equal to")
                operandsList.add("not equal to")
            } else {
                // Any code not listed above gets only the two emptiness checks.
                operandsList.add("is not empty")
                operandsList.add("is empty")
            }

            val operatorsAdapter =
                ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, operandsList)
            holder.itemView.spinnerTaskValue.adapter = operatorsAdapter

            // Replaced on every call; reports the chosen operator's text for index 1 and above,
            // and "Select" is never sent.
            holder.itemView.spinnerTaskValue.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, selectedPosition: Int, id: Long) {
                        Timber.d("getLabels operandsList  $selectedPosition")
                        val txt = operandsList[selectedPosition]
                        if (selectedPosition != 0)
                            listener.onOperatorSelected(txt, position)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        Timber.d("getLabels operandsList  ")
                    }
                }

            // Matches by operator text rather than by index, so the right entry is found whichever
            // list this type produced.
            holder.itemView.spinnerTaskValue.setSelection(
                operandsList.indexOf(
                    filterJson.getJSONObject(
                        position
                    ).getString("operator")
                )
            )
        } catch (ge: Exception) {
            ge.printStackTrace()
        }
    }

    /**
     * Rows and flags are replaced together and every row is rebound; isEnable must cover every
     * index of jsonArray.
     */
    fun setFilterData(jsonArray: JSONArray, isEnable: List<Boolean>) {
        this.filterJson = jsonArray
        this.isEnable = isEnable
        this.notifyDataSetChanged()

    }

    /**
     * Sends no notification, so these values only reach rows at their next bind; call this before
     * setFilterData.
     */
    fun setFields(
        fieldList: List<String>,
        mapInterface: HashMap<String, String>,
        mapColsList: HashMap<String, String>
    ) {
        this.labels = fieldList
        this.interfaceTypes = mapInterface
        this.columnNames = mapColsList
    }


    /**
     * Every position passed here is a row index into the array given to setFilterData.
     */
    interface FilterListener {
        fun onFilterSelected(field: String, colName: String, interFace: String, position: Int)
        fun onOperatorSelected(operator: String, position: Int)
        fun onFilterValueChanged(s: String, position: Int)
        fun onFilterItemClick(adapterPosition: Int)

    }
}
