/*
 * Shows a list of strings in a RecyclerView, capitalized per row, and passes the tapped row's raw
 * string to an AutoCompleteCallback. Filtering goes through ListFilter: performFiltering builds a
 * new list of the items whose lowercase form starts with the trimmed, lowercased query.
 * publishResults then stores that list in filteredItems and refreshes. items stays the full source
 * list, while rows and the item count read filteredItems. setItems points both fields at the same
 * new list, which drops any active filter.
 */
package competent.groove.feetport.utils.dialogs.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.dialogs.AutoCompleteCallback;

import java.util.ArrayList;
import java.util.List;

public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.MyViewHolder> implements Filterable {

    /**
     * Full source list that every filter pass reads from.
     */
    ArrayList<String> items;
    AutoCompleteCallback callback;
    private ListFilter filter;
    /**
     * List actually displayed; starts as the same instance as items and is replaced by a new list
     * after each filter pass.
     */
    ArrayList<String> filteredItems;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text1)
        public TextView text1;

        public String item;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    public DialogAdapter(ArrayList<String> items, AutoCompleteCallback callback) {
        this.items = items;
        this.filteredItems = items;
        this.callback = callback;
        filter = new ListFilter(this);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Any exception while binding a row is printed and swallowed.
        try {
            // Capitalization is for display only; the callback and holder.item get the string
            // unchanged.
            holder.text1.setText("" + DeviceUtils.capitalize(filteredItems.get(position)));
            holder.text1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads filteredItems when the click happens, at the position given at bind
                    // time; the second argument passed is always empty.
                    callback.onValueSelected("" + filteredItems.get(position), "");
                }
            });
            holder.item = filteredItems.get(position);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.spinner_search_text, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Both references point at the new list, so a previously applied filter no longer shows until
     * the filter runs again.
     */
    public void setItems(ArrayList<String> items) {
        this.items = items;
        this.filteredItems = items;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }


    public class ListFilter extends Filter {
        private DialogAdapter owner;


        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            final ArrayList<String> result = new ArrayList<>();

            final FilterResults results = new FilterResults();

            // The length test is on the raw query, so a query of only spaces trims to empty in the
            // else branch, and startsWith of an empty string matches every item.
            if (constraint.length() == 0) {
                result.addAll(items);
            } else {
                // Example: the query " Ap" becomes "ap", which keeps "Apple" and "apricot" but not
                // "Grape".
                final String filterPattern = constraint.toString().toLowerCase().trim();

                for (final String pp : items) {
                    if (pp.toLowerCase().startsWith(filterPattern)) {
                        result.add(pp);
                    }
                }
            }

            System.out.println("Count Number " + result.size());

            // values always holds a new ArrayList, possibly empty, and count is its size.
            results.values = result;
            results.count = result.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            System.out.println("Count Number 2 " + ((List<String>) results.values).size());

            // performFiltering always stores an ArrayList in values, so this cast matches it.
            filteredItems = (ArrayList<String>) results.values;
            owner.notifyDataSetChanged();
        }

        private ListFilter(DialogAdapter owner) {
            this.owner = owner;
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed to the constructor or setItems.
        return filteredItems == null ? 0 : filteredItems.size();
    }
}
