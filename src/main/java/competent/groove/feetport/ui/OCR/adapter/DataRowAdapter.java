/*
 * Shows one editable row per DisplayData: a value field, plus a label that opens suggestions when
 * tapped. Typing writes the new value straight into the row's DisplayData. A tap on the label area
 * hands the row's type, the tapped view and the row position to the SuggestionClickListener. The
 * caller can then set a chosen label through updateLabel and read all edits back through getItems.
 */
package competent.groove.feetport.ui.OCR.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.OCR.callback.SuggestionClickListener;
import competent.groove.feetport.ui.OCR.model.DisplayData;

import java.util.ArrayList;
import timber.log.Timber;

public class DataRowAdapter extends RecyclerView.Adapter<DataRowAdapter.DataRowViewHolder> {
    /**
     * The constructor replaces this with the caller's own list, so getItems and the caller share
     * the same DisplayData objects and their edits.
     */
    ArrayList<DisplayData> items =new ArrayList<>();
    SuggestionClickListener listener;
    public DataRowAdapter(Activity activity,ArrayList<DisplayData> dispalyDataArrayList, ArrayList<String> searchable_spinner_data,SuggestionClickListener listener){
        items=dispalyDataArrayList;
        this.listener=listener;

    }
    public ArrayList<DisplayData> getItems(){
        return items;
    }

    @Override
    public void onBindViewHolder(DataRowViewHolder holder, int position) {
        try {
            // The row is found through getAdapterPosition. If the holder has no position, get
            // throws and the outer catch skips the rest of this bind.
            Timber.d("holderdatavalue  "+ items.get(holder.getAdapterPosition()).getValue());
            Timber.d("holderdatavalue labelnme  "+ items.get(holder.getAdapterPosition()).getLabelName());
            // The tag links this EditText to its DisplayData, so the watcher below edits whichever
            // row was bound last.
            holder.editText.setTag(R.id.et_data, items.get(holder.getAdapterPosition()));
            // Concatenating with the empty string turns a null value or label into the text "null"
            // instead of failing.
            holder.editText.setText(""+ items.get(holder.getAdapterPosition()).getValue());
            holder.searchableSpinner.setText(""+ items.get(holder.getAdapterPosition()).getLabelName());
            try {
                // Each bind replaces the holder's watcher. The text is set above, before this
                // bind's watcher is attached.
                if (holder.textWatcher != null)
                    holder.editText.removeTextChangedListener(holder.textWatcher);
                holder.textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        try {
                            // The row bound to this holder is read from the EditText's tag when
                            // the text changes, so the edit is stored even with no position.
                            ((DisplayData) holder.editText.getTag(R.id.et_data)).setValue(""+charSequence.toString());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                };
                holder.editText.addTextChangedListener(holder.textWatcher);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Timber.d("labelNames suggestionsDialog on holder position "+holder.getAdapterPosition());
            // The position and type are read when the label area is tapped, not at bind time, so a
            // row that has since moved reports its current place.
            holder.spinnerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        listener.onSuggestionSelected(items.get(holder.getAdapterPosition()).getType(),view,holder.getAdapterPosition());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public DataRowViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v= LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_template_data_row,viewGroup,false);
        return new DataRowViewHolder(v);
    }



    /**
     * Sets the label on the row at pos and redraws every row. A pos outside the list is caught and
     * logged, and the list is left unchanged.
     */
    public void updateLabel(int pos, String label_name) {
        try {
            Timber.d("labelNames suggestionsDialog on click listener setData pos "+pos);
            Timber.d("labelNames suggestionsDialog on click listener setData label_name "+label_name);
            items.get(pos).setLabelName(""+label_name);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public int getItemCount() {
        try {
            // A null list makes size throw, which is caught, so the adapter reports zero rows.
            return items.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    /**
     * Looks up the row's views once, when the row view is created. textWatcher keeps the watcher
     * from the last bind so the next bind can detach it.
     */
    public static class DataRowViewHolder extends RecyclerView.ViewHolder {

        public EditText editText;
        public TextView searchableSpinner;
        public LinearLayout spinnerLayout;
        public TextWatcher textWatcher;
        public DataRowViewHolder(View view) {
            super(view);
            editText=(EditText)view.findViewById(R.id.et_data);
            spinnerLayout=(LinearLayout) view.findViewById(R.id.spinner_layout);
            searchableSpinner=(TextView) view.findViewById(R.id.searchable_spinner);

        }
    }

}
