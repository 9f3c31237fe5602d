/*
 * Lists suggestions in a sticky-header list, with one section per run of same-type entries.
 * loadSuggestions splits the given JSON array into SuggestionGroup sections and refreshes the
 * list. The section adapter then asks for section and item counts and binds each header and item
 * from those groups. loadSuggestions must run before any header is bound, because headers read
 * their text through the activity it stores. Tapping a row passes its label text to the
 * SuggestionClickListener.
 */
package competent.groove.feetport.ui.OCR.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.OCR.callback.SuggestionClickListener;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.zakariya.stickyheaders.SectioningAdapter;
import timber.log.Timber;

public class SuggestionsDailogAdapter extends SectioningAdapter {
    Activity activity;
    /**
     * Sections in display order, cleared and rebuilt on each loadSuggestions call.
     */
    ArrayList<SuggestionGroup> groups=new ArrayList<>();
    JSONArray suggestions=new JSONArray();
    SuggestionClickListener listener;

    public SuggestionsDailogAdapter(SuggestionClickListener listener) {
        this.listener=listener;
    }
    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup source) {
        // The ghost header is an empty full-width view with no content.
        final View v = new View(source.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(v);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup source, int headerType) {
        View view=LayoutInflater.from(source.getContext()).inflate(R.layout.dialog_ocr_suggestions_header,source,false);
        return new HeaderViewHolder(view);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup source, int itemType) {
        View view=LayoutInflater.from(source.getContext()).inflate(R.layout.dialog_ocr_suggestions,source,false);
        return new ItemViewHolder(view);
    }

    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        @BindView(R.id.header_text)
        public TextView header_text;
        @BindView(R.id.header_icon)
        public MaterialIconView header_icon;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        @BindView(R.id.text_suggestion)
        public TextView text_suggestion;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    // Groups consecutive suggestions that share the same suggestion_type into one section.
    public void loadSuggestions(Activity activity, JSONArray suggestions) {
        // The activity is kept for the resource lookups in onBindHeaderViewHolder.
        this.activity=activity;
        this.suggestions=suggestions;
        groups.clear();
        String headertext="";
        SuggestionGroup group=null;
        for (int i=0;i<suggestions.length();i++){
            // If reading an element throws, that element is not added and the loop moves on to the
            // next one.
            try {
                // Types are compared ignoring case, and a new section starts whenever an element's
                // type differs from the one before it. For types ml, ml, other, ml this makes
                // three sections, holding two, one and one entries, so one type can appear in more
                // than one section. The first spelling met names each section.
                if(group==null || !suggestions.getJSONObject(i).getString("suggestion_type").equalsIgnoreCase(headertext)){
                    if(group!=null)
                        groups.add(group);
                    group=new SuggestionGroup();
                    headertext=suggestions.getJSONObject(i).getString("suggestion_type");
                    group.type=headertext;
                }
                if(group!=null)
                    group.suggestions.put(suggestions.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The last section is added here, because the loop stores a section only when the next one
        // begins.
        if(group!=null)
            groups.add(group);
        notifyAllSectionsDataSetChanged();
    }

    @Override
    public int getNumberOfItemsInSection(int groupIndex) {
        return groups.get(groupIndex).suggestions.length();
    }

    @Override
    public int getNumberOfSections() {
        return groups.size();
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // Every section shows a header, and none has a footer.
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int itemType) {
        SuggestionGroup group=groups.get(sectionIndex);
        HeaderViewHolder holder=(HeaderViewHolder)viewHolder;
        String headerText=group.type;
        Timber.d("headertext "+headerText);
        // "other" and "populated", in any letter case, show their own text and hide the icon.
        // Every other type shares the ML text and shows the icon.
        if(headerText.equalsIgnoreCase("other")){
            holder.header_icon.setVisibility(View.GONE);
            holder.header_text.setText(activity.getResources().getString(R.string.text_suggestions_others)+"");
        }else if(headerText.equalsIgnoreCase("populated")){
            holder.header_icon.setVisibility(View.GONE);
            holder.header_text.setText(activity.getResources().getString(R.string.text_suggestions_populated)+"");
        }else {
            holder.header_icon.setVisibility(View.VISIBLE);
            holder.header_text.setText(activity.getResources().getString(R.string.text_suggestions_ml)+"");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        try {
            SuggestionGroup group=groups.get(sectionIndex);
            ItemViewHolder holder=(ItemViewHolder) viewHolder;
            Timber.d("labelNames suggestions array  "+suggestions);
            Timber.d("labelNames suggestions itemIndex  "+itemIndex);
            JSONObject item=group.suggestions.getJSONObject(itemIndex);
            String label_name=item.getString("label_name")+"";
            holder.text_suggestion.setText(label_name+"");
            holder.text_suggestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The listener gets the row's shown label text, with a null view and
                        // position 0, so it cannot tell which row or section was tapped. If
                        // reading the text fails, an empty label is sent instead.
                        listener.onSuggestionSelected(((TextView)view).getText().toString(),null,0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onSuggestionSelected("",null,0);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * One section: the type taken from suggestion_type, and the JSON objects that fall in it, in
     * input order.
     */
    private class SuggestionGroup{
        String type;
        JSONArray suggestions=new JSONArray();
    }
}
