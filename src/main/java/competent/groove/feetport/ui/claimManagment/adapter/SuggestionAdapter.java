/*
 * Supplies tag suggestions the same way the merchant autocomplete does: the filter passes the
 * typed text to presenter.fetchTags. The callback converts a non-empty JSON array into a string
 * list, which replaces the suggestions field and triggers a change notice. An empty array leaves
 * the previous suggestions in place. addSuggestions lets callers append entries directly, each
 * with a trailing space. getItem and getCount read only the suggestions field, and publishResults
 * is empty, so updates reach the view only through these notify calls.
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

public class SuggestionAdapter extends ArrayAdapter<String> implements Filterable {
    ClaimFormPresenter presenter;
    /**
     * Shared by addSuggestions, which appends, and the filter callback, which replaces the whole
     * list and drops anything appended before.
     */
    private ArrayList<String> suggestions = new ArrayList<>();

    public SuggestionAdapter(@NonNull Context context, int textViewResourceId, ClaimFormPresenter presenter) {
        super(context, textViewResourceId);
       this.presenter = presenter;
    }

    @Override
    public String getItem(int position) {
        return suggestions.get(position);
    }

    public void addSuggestions(String[] data) {
        try {
            for (int i = 0; i < data.length; i++) {
                // Each entry gets a trailing space, so {"food","fuel"} adds "food " and "fuel ". A
                // null array throws inside the try and adds nothing.
                suggestions.add(data[i] + " ");
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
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
                if (constraint != null) {
                    try {
                            presenter.fetchTags(constraint.toString(), new JsonArrayCallback() {
                                @Override
                                public void onArrayLoaded(JSONArray jsonArray) {

                                    // There is no else branch, so an empty result keeps the
                                    // current suggestions shown.
                                    if (jsonArray.length() != 0) {
                                        try {
                                            ArrayList<String> suggesstion = new ArrayList<>();

                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                suggesstion.add(jsonArray.getString(i));
                                            }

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
                                    }
                                }
                            });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // filterResults carries the tags only if the callback ran before this line.
                Timber.d("return results  " + filterResults);
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

            }
        };
    }

}
