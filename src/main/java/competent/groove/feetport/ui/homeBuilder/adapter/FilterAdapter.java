/*
 * Drives a RecyclerView of filter rows, one per Filter, and draws each row as a slider, a chip set
 * or a dropdown according to the filter's type. The constructor turns a JSON array of arrays of
 * objects into per-row option strings taken from each object's "value" key. Binding uses those
 * options to fill the spinner, the chips or the slider's maximum. Each row holder records what the
 * user picks and writes it into filterSelections at its adapter position, and getFilterSelections
 * hands that list to the caller. Rows and options are matched only by index, so filters and
 * filterValues must be in the same order.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.ChipGroup;
import com.xw.repo.BubbleConfigBuilder;
import com.xw.repo.BubbleSeekBar;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.Filter;
import competent.groove.feetport.utils.chips.Chip;
import competent.groove.feetport.utils.chips.ChipListener;
import competent.groove.feetport.utils.chips.ChipsLayout;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okqapps.com.tagslayout.TagsLayout;
import okqapps.com.tagslayout.TagTheme;

import org.json.JSONArray;
import org.json.JSONException;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<Filter> filters;
    /**
     * Option strings for each row, in the same index order as filters; a row with no entry here
     * gets no options. Dropdown binding inserts a placeholder at index 0 of its row's list.
     */
    ArrayList<ArrayList<String>> options;
    /**
     * The latest selection keyed by adapter position, written in the same listener calls as
     * filterSelections.
     */
    HashMap<Integer, ArrayList<String>> selectedValuesByPosition;
    /**
     * One list per filter, created in the constructor so the listeners' set(position, ...) calls
     * always find an existing slot; every list starts empty.
     */
    ArrayList<ArrayList<String>> filterSelections;
    ModifyThemeColour themeColour;

    /**
     * filterValues may be null, which leaves every row without options. Each element must itself
     * be an array of objects. An element that fails to parse is logged and adds no entry to
     * options.
     */
    public FilterAdapter(Context context, List<Filter> filters, JSONArray filterValues, ModifyThemeColour themeColour) {
        this.context = context;
        this.filters = filters;
        this.options = new ArrayList<>();
        this.selectedValuesByPosition = new HashMap<>();
        this.filterSelections = new ArrayList<>();
        this.themeColour = themeColour;
        // Pre-fill one empty selection list per filter, so the holders can replace entries by
        // position instead of appending them.
        for (int i = 0; i < filters.size(); i++) {
            ArrayList<String> arrayList = new ArrayList<>();
            this.filterSelections.add(arrayList);
        }
        if (filterValues != null) {
            for (int i= 0; i < filterValues.length(); i++) {
                ArrayList<String> arrayList = new ArrayList<>();
                try {
                    JSONArray jsonArray = filterValues.getJSONArray(i);
                    for (int j = 0; j < jsonArray.length(); j ++) {
                        // For example, [[{"value":"A"},{"value":"B"}],[{"value":"100"}]] gives
                        // options [["A","B"],["100"]]; an object without the key still adds an
                        // entry, because optString does not throw.
                        arrayList.add(jsonArray.getJSONObject(j).optString("value"));
                    }
                    this.options.add(arrayList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the live list, not a copy, so later picks in the rows appear in it; each inner list
     * is the list currently held by that row's holder.
     */
    public ArrayList<ArrayList<String>> getFilterSelections() {
        return filterSelections;
    }

    @Override
    public int getItemViewType(int position) {
        // Type matching ignores case. "silder" gives 0, and so does any unrecognised type, so
        // unknown filters are drawn as sliders; a null type throws here.
        if (filters.get(position).realmGet$type().equalsIgnoreCase("silder")) {
            return 0;
        } else if (filters.get(position).realmGet$type().equalsIgnoreCase("chips")) {
            return 1;
        } else if (filters.get(position).realmGet$type().equalsIgnoreCase("dropdown")) {
            return 2;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // View type 2 inflates the dropdown layout and 1 the chips layout; anything else,
         // including 0, falls through to the slider layout, matching getItemViewType.
         if (viewType == 2) {
             View view = LayoutInflater.from(context).inflate(R.layout.list_home_builder_filter_dropdown_item, parent, false);
             return new FilterDropDownViewHolder(view);
         } else if (viewType == 1) {
             View view = LayoutInflater.from(context).inflate(R.layout.list_home_builder_filter_chips_item, parent, false);
             return new FilterChipViewHolder(view);
         } else {
             View view = LayoutInflater.from(context).inflate(R.layout.list_home_builder_filter_slider_item, parent, false);
             return new FilterSliderViewHolder(view);
         }
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by holder class, which follows from the view type given to
        // onCreateViewHolder.
        if (holder instanceof FilterDropDownViewHolder) {
            ((FilterDropDownViewHolder) holder).txtFilterTitle.setText(filters.get(position).realmGet$label());

            // When no filter values were supplied for this row, the spinner gets no adapter.
            if(position < options.size()) {
                // The placeholder is added only once, even when the row is bound again
                if (options.get(position).isEmpty() || !"Select an option".equals(options.get(position).get(0))) {
                    options.get(position).add(0, "Select an option");
                }
                // The spinner adapter wraps the options list itself, so the placeholder is item 0.
                // A spinner index of 0 therefore means no choice, which the holder's listener
                // turns into an empty selection.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, options.get(position));
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ((FilterDropDownViewHolder) holder).spinnerFilter.setAdapter(adapter);
            }

        } else if (holder instanceof FilterChipViewHolder) {
            ((FilterChipViewHolder) holder).txtFilterTitle.setText(filters.get(position).realmGet$label());
            // itemValues stays empty, so the tags layout always receives no tags and the options
            // appear only through chipLayout. Clearing the chips and the holder's selection first
            // keeps a recycled holder from showing the previous row's chips or carrying over its
            // picks.
            ArrayList<okqapps.com.tagslayout.TagItem> itemValues = new ArrayList<>();
            ((FilterChipViewHolder) holder).chipLayout.removeAllViews();
            ((FilterChipViewHolder) holder).selectedValues = new ArrayList<>();
            // The condition also tests position < options.size(), so a row without options gets no
            // chips instead of an index error.
            for (int i = 0; position < options.size() && i < options.get(position).size(); i++) {
                // Each chip's id is its index as text, so options [A, B] give chips "0" and "1",
                // each labelled with its option text and coloured from grey and the theme's
                // primary dark colour.
                Chip model = new Chip(String.valueOf(i), 0, options.get(position).get(i), context.getResources().getColor(R.color.grey_light_tertiary), themeColour.getPrimaryDarkColorInt(), themeColour.getPrimaryDarkColorInt(), context.getResources().getColor(R.color.grey_light_tertiary), true);
                 ((FilterChipViewHolder) holder).chipLayout.addChip(model);
            }
            ((FilterChipViewHolder) holder).tagsLayout.setTags(context, itemValues);
            ((FilterChipViewHolder) holder).tagsLayout.setUnSelectedTagTheme(TagTheme.LIGHT);

        } else if (holder instanceof FilterSliderViewHolder) {
            // For a null filter the row keeps whatever the recycled holder last showed.
            if (filters.get(position) != null) {
                ((FilterSliderViewHolder) holder).txtFilterTitle.setText(filters.get(position).realmGet$label());
                // The slider needs at least one option, and the first one is its maximum, shown as
                // text and parsed as a number: "250" sets max 250.0. A non-numeric first option
                // makes Double.parseDouble throw NumberFormatException.
                if(position < options.size() && !options.get(position).isEmpty()) {
                    ((FilterSliderViewHolder) holder).txtMaxValue.setText(options.get(position).get(0));
                    BubbleConfigBuilder configBuilder = ((FilterSliderViewHolder) holder).bubbleSeekbar.getConfigBuilder();
                    configBuilder.max((float) Double.parseDouble(options.get(position).get(0)));
                    configBuilder.trackColor(themeColour.getPrimaryColorInt());
                    configBuilder.secondTrackColor(themeColour.getPrimaryDarkColorInt());
                    configBuilder.thumbColor(themeColour.getPrimaryDarkColorInt());
                    configBuilder.sectionTextColor(themeColour.getPrimaryDarkColorInt());
                    configBuilder.sectionTextSize(18);
                    configBuilder.thumbTextColor(themeColour.getPrimaryColorInt());
                    configBuilder.thumbTextSize(18);
                    configBuilder.bubbleColor(themeColour.getPrimaryDarkColorInt());
                    configBuilder.bubbleTextSize(18);
                    // The settings above only change the builder; build() pushes them to the seek
                    // bar, so it must come after every setter.
                    configBuilder.build();
                }
            }
        }
    }

    /**
     * Keeps the current pick of one dropdown row and publishes it to the adapter at the holder's
     * current position each time the spinner selection changes.
     */
    protected class FilterDropDownViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.spinnerFilter)
        AppCompatSpinner spinnerFilter;

        @BindView(R.id.txtFilterTitle)
        TextView txtFilterTitle;

        ArrayList<String> selectedValues = new ArrayList<>();

        public FilterDropDownViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached once, when the holder is created, and reads
            // getAdapterPosition when the event fires, so a recycled holder writes into the row it
            // currently shows.
            spinnerFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int selectedPosition, long id) {
                    // Index 0 is the placeholder, so it clears the selection; any other index
                    // stores the chosen text as a one-item list. Picking "B" from [Select an
                    // option, A, B] stores [B].
                    if (selectedPosition == 0) {
                        selectedValues = new ArrayList<>();
                    } else {
                        selectedValues = new ArrayList<>();
                        selectedValues.add((String) spinnerFilter.getSelectedItem());
                    }
                    // The same list object is written to both the map and filterSelections, so
                    // both always hold the same selection for this row.
                    outerAdapter().selectedValuesByPosition.put(getAdapterPosition(), selectedValues);
                    outerAdapter().filterSelections.set(getAdapterPosition(), selectedValues);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        /**
         * Gives the anonymous listener a reference to the enclosing adapter's fields.
         */
        final FilterAdapter outerAdapter() {
            return FilterAdapter.this;
        }
    }

    /**
     * Keeps the running selection of one chip row, updated from chip add and remove events and
     * published to the adapter after each event.
     */
    protected class FilterChipViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tagsLayout)
        TagsLayout tagsLayout;

        @BindView(R.id.txtFilterTitle)
        TextView txtFilterTitle;

        @BindView(R.id.chipGroup)
        ChipGroup chipGroup;

        @BindView(R.id.chipLayout)
        ChipsLayout chipLayout;

        ArrayList<String> selectedValues = new ArrayList<>();

        public FilterChipViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            chipLayout.setChipListener(new ChipListener() {
                @Override
                public void onChipAdded(Chip chip) {
                    // On an add event the chip's text is taken out of the selection if it is
                    // there; otherwise the list is left unchanged.
                    if (selectedValues.contains(chip.getText().toString())) {
                        selectedValues.remove(selectedValues.indexOf(chip.getText().toString()));
                    }
                    outerAdapter().selectedValuesByPosition.put(getAdapterPosition(), selectedValues);
                    outerAdapter().filterSelections.set(getAdapterPosition(), selectedValues);
                }

                @Override
                public void onChipRemoved(Chip chip) {
                    // A remove event toggles the chip's text. With selection [A], removing chip B
                    // gives [A, B], and then removing A gives [B].
                    if (selectedValues.contains(chip.getText().toString())) {
                        selectedValues.remove(selectedValues.indexOf(chip.getText().toString()));
                    } else {
                        selectedValues.add(chip.getText().toString());
                    }
                    outerAdapter().selectedValuesByPosition.put(getAdapterPosition(), selectedValues);
                    outerAdapter().filterSelections.set(getAdapterPosition(), selectedValues);
                }
            });
        }

        final FilterAdapter outerAdapter() {
            return FilterAdapter.this;
        }
    }

    /**
     * Keeps the current value of one slider row, replaced on every progress change.
     */
    protected class FilterSliderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtFilterTitle)
        TextView txtFilterTitle;

        @BindView(R.id.bubbleSeekbar)
        BubbleSeekBar bubbleSeekbar;

        @BindView(R.id.txtMinValue)
        TextView txtMinValue;

        @BindView(R.id.txtMaxValue)
        TextView txtMaxValue;

        ArrayList<String> selectedValues = new ArrayList<>();

        public FilterSliderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            bubbleSeekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
                @Override
                public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
                    // A new one-item list holds the integer progress as text, so progress 42
                    // stores ["42"]; the list is then published like the other row types.
                    selectedValues = new ArrayList<>();
                    selectedValues.add(i + "");
                    outerAdapter().selectedValuesByPosition.put(getAdapterPosition(), selectedValues);
                    outerAdapter().filterSelections.set(getAdapterPosition(), selectedValues);
                }

                // This callback and the next do nothing, so only live progress changes update the
                // selection.
                @Override
                public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {

                }

                @Override
                public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {

                }
            });
        }

        final FilterAdapter outerAdapter() {
            return FilterAdapter.this;
        }
    }

}
