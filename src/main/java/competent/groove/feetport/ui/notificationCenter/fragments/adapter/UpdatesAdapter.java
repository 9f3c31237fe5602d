/*
 * Groups notification updates into date sections for a RecyclerView with sticky headers from the
 * SectioningAdapter library. setUpdates splits the list into sections by runs of equal dates and
 * triggers a full refresh, and the count and bind methods then read those sections by section and
 * item index. Every section has a header showing its date and no footer. Item rows show the time
 * and message, a link button when a link is present, and an image loaded through PicassoHelper
 * from a URL resolved with the company from DataManager. Link taps go to the LinkClickListener.
 */
package competent.groove.feetport.ui.notificationCenter.fragments.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.notificationCenter.fragments.listener.LinkClickListener;
import competent.groove.feetport.ui.notificationCenter.fragments.model.NotificationUpdates;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;

import java.util.ArrayList;

import org.zakariya.stickyheaders.SectioningAdapter;
import timber.log.Timber;

public class UpdatesAdapter extends SectioningAdapter {


    Activity activity;
    LinkClickListener listener;
    /**
     * Rebuilt by setUpdates and only read everywhere else, so its order is the order in which
     * sections appear on screen.
     */
    ArrayList<Section> sections = new ArrayList<>();

    DataManager dataManager;

    /**
     * An index outside the sections list is caught and counted as 0 items.
     */
    @Override
    public int getNumberOfItemsInSection(int section) {
        try {
            return sections.get(section).items.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int getNumberOfSections() {
        try {
            return sections.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean doesSectionHaveFooter(int section) {
        return false;
    }

    @Override
    public boolean doesSectionHaveHeader(int section) {
        return true;
    }

    public UpdatesAdapter(Activity activity, DataManager dataManager, LinkClickListener listener) {
        this.listener = listener;
        this.activity = activity;
        this.dataManager = dataManager;
    }



    /**
     * An empty View with match-parent width and wrap-content height serves as the ghost header, so
     * no layout is inflated for it.
     */
    @Override
    public SectioningAdapter.GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        View v = new View(parent.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SectioningAdapter.GhostHeaderViewHolder(v);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int headerUserType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.task_single_sticky_header, viewGroup, false);
        HeaderViewHolder vh = new HeaderViewHolder(view);
        return vh;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int itemUserType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notification_updates_row, viewGroup, false);
        ItemViewHolder vh = new ItemViewHolder(view);
        return vh;
    }


    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder headerViewHolder, final int sectionIndex, int headerType) {
        try {
            Section section = sections.get(sectionIndex);
            // The cast holds because onCreateHeaderViewHolder only ever returns this class's
            // HeaderViewHolder.
            HeaderViewHolder hh = (HeaderViewHolder) headerViewHolder;
            Timber.d("updateadapter " + section.title);
            // Appending an empty string turns a null title into the text "null" instead of passing
            // null to setText.
            hh.text_single_header.setText(section.title + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder holder, final int sectionIndex, int itemIndex, int itemType) {
        try {
            Section section = sections.get(sectionIndex);
            final ItemViewHolder vh = (ItemViewHolder) holder;
            final NotificationUpdates update = section.items.get(itemIndex);
            vh.text_time.setText(update.getTime());
            vh.text_description.setText(update.getMessage());
            Timber.d("updateadapter link " + update.getLink());
            Timber.d("updateadapter image " + update.getImage());
            Timber.d("updateadapter time " + update.getTime());
            Timber.d("updateadapter message " + update.getMessage());
            // A link counts as absent when it is null, the literal text "null", or only
            // whitespace, and in those cases the button is GONE and takes no space. Example: "a "
            // trims to length 1 and shows the button, while "  " trims to 0 and hides it.
            if (update.getLink() == null || update.getLink().equals("null")) {
                vh.btn_link.setVisibility(View.GONE);
            } else {
                Timber.d("updateadapter link length " + update.getLink().trim().length());
                if (update.getLink().trim().length() != 0) {
                    Timber.d("updateadapter link length if  " + update.getLink().trim().length());
                    vh.btn_link.setVisibility(View.VISIBLE);
                } else {
                    vh.btn_link.setVisibility(View.GONE);
                }
            }
            // The click listener is set on every bind, even when the button is hidden, and passes
            // the link of the update captured for this row.
            vh.btn_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onLinkClick(update.getLink());
                }
            });


            // The image and its wrapper are shown or hidden together. A null or empty image hides
            // both, so a recycled row does not keep a previous image's frame visible.
            if(update.getImage()!=null)
            {
                if(update.getImage().length()==0)
                {
                    vh.ic_image_view.setVisibility(View.GONE);
                    vh.rel_ic_wrapper.setVisibility(View.GONE);
                }
                else
                {
                    // The stored image value is combined with the company from DataManager to form
                    // a loadable URL before PicassoHelper loads it into the row.
                    String imageurl = AzureSasUtils.resolveFileUrl(update.getImage(),dataManager.getCompany());
                    PicassoHelper.loadImage(imageurl, vh.ic_image_view, activity);
                    vh.ic_image_view.setVisibility(View.VISIBLE);
                    vh.rel_ic_wrapper.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                vh.ic_image_view.setVisibility(View.GONE);
                vh.rel_ic_wrapper.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Holds one date title together with the updates that share it, in input order.
     */
    private class Section {
        String title;
        ArrayList<NotificationUpdates> items = new ArrayList<>();
    }


    /**
     * Sections form from runs of consecutive updates whose dates match ignoring case, so the input
     * must already be ordered by date. Example: dates A, A, B, A give three sections: A with two
     * items, B with one, and a second A with one.
     */
    public void setUpdates(ArrayList<NotificationUpdates> updates) {
        sections.clear();
        String sectiontitle = "";
        Section currentSection = null;
        for (int i = 0; i < updates.size(); i++) {
            if (!updates.get(i).getDate().equalsIgnoreCase(sectiontitle)) {
                // A section is added only when the next date starts; the last one is added after
                // the loop.
                if (currentSection != null) {
                    sections.add(currentSection);
                }
                currentSection = new Section();
                sectiontitle = updates.get(i).getDate();
                currentSection.title = sectiontitle;
            }
            if (currentSection != null)
                currentSection.items.add(updates.get(i));
        }
        if (currentSection != null)
            sections.add(currentSection);
        // One full refresh is made after all sections are rebuilt, rather than one per section.
        notifyAllSectionsDataSetChanged();
    }

    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        @BindView(R.id.text_sticky_header)
        TextView text_single_header;

        /**
         * ButterKnife.bind fills text_single_header from the inflated header view.
         */
        public HeaderViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        @BindView(R.id.text_time)
        TextView text_time;
        @BindView(R.id.text_description)
        TextView text_description;
        @BindView(R.id.btn_open_link)
        Button btn_link;
        @BindView(R.id.ic_image_view)
        ImageView ic_image_view;
        @BindView(R.id.rel_ic_wrapper)
        RelativeLayout rel_ic_wrapper;

        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }
    }
}
