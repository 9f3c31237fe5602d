/*
 * Shows templates in a sticky-header list, with one section for each run of adjacent templates
 * that share a scanner type, and reports the tapped template to a listener. bindTemplates rebuilds
 * the sections from a list and stores the Activity whose resources the header binder reads, so it
 * must run before any header is bound. The SectioningAdapter callbacks then read section counts,
 * header text and items from the groups list, and each item's click passes its TemplateConfigModel
 * to the listener.
 */
package competent.groove.feetport.ui.dynamicform.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.dynamicform.activity.dialogs.TemplateSelectionListener;
import competent.groove.feetport.ui.dynamicform.activity.model.TemplateConfigModel;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

import org.zakariya.stickyheaders.SectioningAdapter;
import timber.log.Timber;

public class TemplateSelectionAdapter extends SectioningAdapter {

    TemplateSelectionListener listener;
    /**
     * Only bindTemplates sets this; onBindHeaderViewHolder needs it to load string resources.
     */
    Activity activity;

    /**
     * Holds the sections in display order, each with its header text and the templates under it.
     */
    ArrayList<SuggestionGroup> groups = new ArrayList<>();

    public TemplateSelectionAdapter(TemplateSelectionListener listener) {
        this.listener = listener;

    }

    @Override
    public SectioningAdapter.GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // A ghost header gets a blank full-width view with no layout or binding of its own.
        View view = new View(parent.getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        SectioningAdapter.GhostHeaderViewHolder sectionHeaderViewHolder = new SectioningAdapter.GhostHeaderViewHolder(view);
        return sectionHeaderViewHolder;

    }

    @Override
    public SectioningAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int sectionIndex) {


        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View headerView = inflater.inflate(R.layout.dialog_ocr_suggestions_header, parent, false);

        HeaderViewHolder holder = new HeaderViewHolder(headerView);
        return holder;

    }

    @Override

    public SectioningAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {


        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.dialog_ocr_suggestions, parent, false);

        ItemViewHolder ivh = new ItemViewHolder(view);

        return ivh;
    }

    public void bindTemplates(Activity activity, ArrayList<TemplateConfigModel> templateConfigModels) {
        this.activity = activity;

        // Old sections are dropped, so each call replaces the whole list rather than appending to
        // it.
        groups.clear();


        // consecutive templates with the same scanner type share one section
        SuggestionGroup suggestionGroup = null;
        String scanner_header = "";
        for (int k = 0; k < templateConfigModels.size(); k++) {

            try {


                // A new section starts at the first template and wherever the scanner differs from
                // the previous one, ignoring case; only adjacent runs merge, so scanners QR, qr,
                // OCR, QR give three sections of 2, 1 and 1 templates. A null scanner throws here,
                // and the catch below skips that template.
                if (!templateConfigModels.get(k).getTemplateScanner().equalsIgnoreCase(scanner_header) || suggestionGroup == null) {

                    if (suggestionGroup != null) {
                        // A finished section is saved only when the next one begins; the last one
                        // is added after the loop.
                        groups.add(suggestionGroup);
                    }


                    suggestionGroup = new SuggestionGroup();
                    scanner_header = templateConfigModels.get(k).getTemplateScanner();
                    // The header keeps the case of the first template in the run.
                    suggestionGroup.header = "" + scanner_header;
                }


                if (suggestionGroup != null)
                    suggestionGroup.templates.add(templateConfigModels.get(k));

            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (suggestionGroup != null) {
            groups.add(suggestionGroup);
        }

        // Makes the base adapter recompute every section after the rebuild.
        notifyAllSectionsDataSetChanged();
    }


    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        return groups.get(sectionIndex).templates.size();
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
        // Every section has a header and none has a footer.
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerIndex) {
        SuggestionGroup group = groups.get(sectionIndex);
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;

        String headerText = "" + group.header;
        Timber.d("headertext " + headerText);

        headerViewHolder.header_icon.setVisibility(View.VISIBLE);

        // Only "QR", in any case, gets the QR icon and text; every other scanner value falls
        // through to the OCR icon and text.
        if (headerText.equalsIgnoreCase("QR")) {
            headerViewHolder.header_icon.setIcon(MaterialDrawableBuilder.IconValue.QRCODE_SCAN);
            headerViewHolder.header_text.setText("" + activity.getResources().getString(R.string.qr_selection_template_header));

        } else {

            headerViewHolder.header_icon.setIcon(MaterialDrawableBuilder.IconValue.IMAGE_FILTER_CENTER_FOCUS);
            headerViewHolder.header_text.setText("" + activity.getResources().getString(R.string.ocr_selection_template_header));

        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int viewType) {
        try {
            SuggestionGroup group = groups.get(sectionIndex);

            ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
            final TemplateConfigModel templateConfigModel = group.templates.get(itemIndex);
            // The "" + prefix turns a null name into the text "null" instead of throwing.
            itemHolder.text_suggestion.setText("" + templateConfigModel.getTemplateName());
            // Each bind replaces the listener, so a recycled holder always reports its current
            // template.
            itemHolder.text_suggestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        listener.onTemplateSelected(templateConfigModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the listener throws on the template, it is called again with null; an
                        // exception from that second call is not caught here.
                        listener.onTemplateSelected(null);
                    }
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Represents one section: the scanner header text plus its templates in input order.
     */
    private class SuggestionGroup {

        String header;
        ArrayList<TemplateConfigModel> templates = new ArrayList<>();
    }


    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {

        @BindView(R.id.header_text)
        public TextView header_text;

        @BindView(R.id.header_icon)
        public MaterialIconView header_icon;

        public HeaderViewHolder(View view) {
            super(view);
            // Fills header_text and header_icon through the matching view binding class.
            ButterKnife.bind(this, view);
        }
    }


    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {

        @BindView(R.id.text_suggestion)
        public TextView text_suggestion;

        public ItemViewHolder(View view) {
            super(view);
            // Fills text_suggestion through the matching view binding class.
            ButterKnife.bind(this, view);
        }
    }
}
