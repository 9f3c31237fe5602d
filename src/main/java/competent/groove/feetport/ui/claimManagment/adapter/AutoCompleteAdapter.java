/*
 * Supplies merchant-name autocomplete suggestions by asking the presenter for matches each time
 * the filter runs. The filter passes the typed text to fetchMerchants, and the callback turns the
 * returned JSON array into a list of strings. That list replaces the suggestions field and
 * triggers a change or invalidation notice. getItem and getCount read only that field, so the
 * ArrayAdapter base list, which the constructor leaves empty, is never consulted. publishResults
 * does nothing, so the shown list changes only through the callback's notify calls.
 */
package competent.groove.feetport.ui.claimManagment.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;

import competent.groove.feetport.ui.claimManagment.presenter.ClaimFormPresenter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import timber.log.Timber;

public class AutoCompleteAdapter  extends ArrayAdapter<String> implements Filterable {
        /**
         * Source of merchant matches; the filter hands it the typed text together with a callback.
         */
        ClaimFormPresenter presenter;
        /**
         * Current suggestions; each fetched result replaces the whole list rather than editing it
         * in place.
         */
        private ArrayList<String> suggestions = new ArrayList<>();

        public AutoCompleteAdapter(@NonNull Context context, int textViewResourceId, ClaimFormPresenter presenter) {
            super(context, textViewResourceId);
         this.presenter = presenter;
        }

        @Override
        public String getItem(int position) {
            return suggestions.get(position);
        }

        @Override
        public int getCount() {
            return suggestions.size();
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    // A null constraint skips the fetch and returns results with count 0 and null
                    // values.
                    if (constraint != null) {
                        try {
                                presenter.fetchMerchants(constraint.toString(), new JsonArrayCallback() {
                                    @Override
                                    public void onArrayLoaded(JSONArray jsonArray) {

                                        // An empty result array clears the previous suggestions.
                                        if (jsonArray.length() != 0) {
                                            try {
                                                // Copies the elements in order, so a two-element
                                                // array yields a two-item list in the same order.
                                                ArrayList<String> suggesstion = new ArrayList<>();

                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    suggesstion.add(jsonArray.getString(i));
                                                }

                                                // filterResults is filled as well, but the displayed
                                                // list comes from the suggestions field assigned
                                                // below.
                                                filterResults.values = suggesstion;
                                                filterResults.count = suggesstion.size();

                                                suggestions = suggesstion;
                                                if (filterResults != null && filterResults.count > 0) {
                                                    notifyDataSetChanged();
                                                } else {
                                                    notifyDataSetInvalidated();
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            // A fresh empty list, followed by invalidation, clears
                                            // the dropdown's entries.
                                            suggestions = new ArrayList<>();
                                            notifyDataSetInvalidated();
                                        }
                                    }
                                });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The returned results hold the fetched list only if the callback has already
                    // run by this point.
                    Timber.d("return results  " + filterResults);
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {

                }
            };
        }

    }
