/*
 * Shows a customer's reminders in a sticky-header list, split into consecutive runs labelled by
 * whether each reminder's date is after the current time. rebuildSections must run before rows
 * appear: it stores the theme colours and callback, rebuilds the section list and notifies the
 * library. The library then sizes the list through getNumberOfSections and
 * getNumberOfItemsInSection and fills headers and rows through the bind methods, all indexing the
 * same section list. Each tap on a row's icon, edit button, delete button or card is passed to the
 * ReminderCallback as an action string plus the reminder.
 */
package competent.groove.feetport.ui.collection.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.Reminders;
import competent.groove.feetport.ui.reminders.a.ReminderCallback;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.Date;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

import org.zakariya.stickyheaders.SectioningAdapter;
import timber.log.Timber;

// Reminders of a customer, grouped into "Upcoming" and "Elapsed" sections
public class CustomerRemindersAdapter extends SectioningAdapter
{

    /**
     * Filled only by rebuildSections; every count and bind method indexes it by section number.
     */
    ArrayList<Section> sections =new ArrayList<>();
    Context context;
    /**
     * Set by rebuildSections and read by every click handler, so rebuildSections has to run before
     * any row is tapped.
     */
    ReminderCallback actionListener;
    ModifyThemeColour themeColour;
    /**
     * Keeps the context, which header binding uses to resolve colour resources; the rows
     * themselves come from rebuildSections.
     */
    public CustomerRemindersAdapter(Context context, ArrayList<Reminders> dataList) {
        this.context=context;

    }

    @Override
    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerUserType) {
        return super.onCreateFooterViewHolder(parent, footerUserType);
    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // The ghost header is a plain empty View, full width with wrap-content height.
        View view =new View(parent.getContext());
        view.setLayoutParams(new
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(view);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        // Reuses the task list's sticky header layout and HeaderViewHolder; onBindHeaderViewHolder
        // casts back to that type.
        View view = (LayoutInflater.from(parent.getContext())).inflate(R.layout
                .task_single_sticky_header, parent, false);
        return new competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder(view);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        // Each reminder row uses the customer meetings row layout, whose views MyViewHolder binds.
        View view = (LayoutInflater.from(parent.getContext())).inflate(R.layout
                .layout_customer_meetings_row, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Groups the reminders in a single pass in input order, starting a new section whenever the
     * label changes. Example with now between the dates: [past, future, future, past] gives
     * Elapsed[1], Upcoming[2], Elapsed[1]. An unsorted list can therefore repeat a label.
     */
    public void rebuildSections(ModifyThemeColour colour,ArrayList<Reminders> dataList, ReminderCallback actionListener){
        try{
            this.actionListener=actionListener;
            themeColour=colour;

            sections.clear();
            Section section = null;
            // Starting from an empty label means the first reminder always opens a new section,
            // whichever label it gets.
            String lastSectionHeaderUserType = "";

            // Taken once, so every reminder is compared with the same instant. before() is strict,
            // so a date equal to this instant counts as Elapsed.
            Date currentDate=new Date();
            Timber.d("dataList add   " +dataList.size());

            for (int i = 0; i < dataList.size(); i++){


                if (currentDate.before(dataList.get(i).getDate())){
                    if (!lastSectionHeaderUserType.equalsIgnoreCase("Upcoming" )){
                        // The open section is appended only when the label switches, so
                        // consecutive reminders with the same label share one section.
                        if(section != null){
                            sections.add(section);
                        }
                        section = new Section();
                        section.label="Upcoming";
                        lastSectionHeaderUserType = "Upcoming";
                    }
                }
                else {
                    if (!lastSectionHeaderUserType.equalsIgnoreCase("Elapsed" )){
                        if(section != null){
                            sections.add(section);
                        }
                        section = new Section();
                        section.label="Elapsed";
                        lastSectionHeaderUserType = "Elapsed";
                    }

                }
                // Non-null from the first iteration on, because the first reminder always opens a
                // section.
                if(section != null){
                    section.reminders.add(dataList.get(i));
                }

            }
            // Appends the last open section. With an empty dataList nothing is added, and the list
            // shows zero sections.
            if(section != null){
                sections.add(section);
            }

            // Makes the library re-query every section count and rebind all headers and rows.
            notifyAllSectionsDataSetChanged();

        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();

    }
    @Override
    public int getNumberOfItemsInSection(int section) {
        Timber.d("sectionIndex "+section);
        // Never zero, because a section is only created for a reminder that is then added to it.
        return sections.get(section).reminders.size();
    }

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int section) {
        // Every section gets its label header; doesDectionHaveFooter below gives none.
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int section) {
        return false;
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int section, int headerUserType) {

        Section sect = sections.get(section);
        competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder holder =
                (competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder) viewHolder;


            // Header colours are fixed grey resources and do not follow the theme colours.
            holder.lnr_container_header.setBackgroundColor(context.getResources().getColor(R.color.colorGreyBg));
            holder.text_single_header.setTextColor(context.getResources().getColor(R.color.colorGreyTaskText));

        // Shows the section's label, either "Upcoming" or "Elapsed".
        holder.text_single_header.setText(""+sect.label);
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int section, int item, int viewType) {
        // Kept final so the delete handler can read the section again when it is clicked.
        final Section sect = sections.get(section);
        MyViewHolder holder = (MyViewHolder) viewHolder;
        final Reminders reminder=sect.reminders.get(item);

        try{
            // Tints the icon's circular background with the theme primary colour and the glyph
            // with the dark variant. If the background is not a GradientDrawable, the cast throws
            // and the catch skips both colours.
            GradientDrawable drawable = (GradientDrawable) holder.ic_action.getBackground();
            drawable.setColor(themeColour.getPrimaryColorInt());
            holder.ic_action.setColor(themeColour.getPrimaryDarkColorInt());
        }catch (Exception e){e.printStackTrace();}

        try{
            // Matches the action ignoring case, so "sms" and "SMS" both show MESSAGE_TEXT. Any
            // action outside the five known ones hides the icon.
            if(reminder.getAction().equalsIgnoreCase("Call")){
                holder.ic_action.setIcon(MaterialDrawableBuilder.IconValue.PHONE);
                holder.ic_action.setVisibility(View.VISIBLE);
            }else if (reminder.getAction().equalsIgnoreCase("SMS")){
                holder.ic_action.setIcon(MaterialDrawableBuilder.IconValue.MESSAGE_TEXT);
                holder.ic_action.setVisibility(View.VISIBLE);
            }
            else if (reminder.getAction().equalsIgnoreCase("WhatsApp")){
                holder.ic_action.setIcon(MaterialDrawableBuilder.IconValue.WHATSAPP);
                holder.ic_action.setVisibility(View.VISIBLE);
            }
            else if (reminder.getAction().equalsIgnoreCase("Navigate")){
                holder.ic_action.setIcon(MaterialDrawableBuilder.IconValue.MAP_MARKER);
                holder.ic_action.setVisibility(View.VISIBLE);
            }
            else if (reminder.getAction().equalsIgnoreCase("Email")){
                holder.ic_action.setIcon(MaterialDrawableBuilder.IconValue.EMAIL);
                holder.ic_action.setVisibility(View.VISIBLE);
            }
            else {
                holder.ic_action.setVisibility(View.GONE);
            }
        }
        catch (Exception e){e.printStackTrace();}

        // Passes the reminder's own action string, for example "Call", so the callback can run
        // that action for this reminder.
        holder.ic_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    actionListener.onReminderAction(reminder.getAction(),reminder);


                }catch (Exception e){e.printStackTrace();}
            }
        });

        // The edit button and the card tap further down both send "edit".
        holder.edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vi) {
                actionListener.onReminderAction("edit",reminder);
            }
        });

        holder.delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the reminder reports it is not valid, the item is fetched again from the
                // section list at the bound index, and that object is passed to the callback
                // instead.
                if(reminder.isValid()) {
                    actionListener.onReminderAction("delete", reminder);
                }
                else {
                    Reminders rm=sect.reminders.get(item);
                    actionListener.onReminderAction("delete", rm);
                }
            }
        });

        try{
            // A null title and an empty title both set empty text, so a recycled row never shows
            // the previous reminder's title.
            if (reminder.getTitle()!=null) {
                if (reminder.getTitle().length()==0){
                    holder.description.setText("");
                }
                else {
                    holder.description.setText(""+reminder.getTitle());
                }
            }
            else {
                holder.description.setText("");
            }
        }catch (Exception e){e.printStackTrace();}


        try{
            // Time and date are set only when present. If they are null, the view keeps whatever
            // text it already had.
            if (reminder.getTime()!=null) {
                String time= DateUtils.formatTime12h(reminder.getTime());
                holder.time.setText(""+time);
            }
        }catch (Exception e){e.printStackTrace();}

        try{
            if (reminder.getDate()!=null) {
                String date= DateUtils.formatDateLabel(reminder.getDate());
                holder.date.setText(""+date);
            }
        }catch (Exception e){e.printStackTrace();}

        try{
            holder.cardview1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onReminderAction("edit",reminder);
                }
            });
        }catch (Exception e){e.printStackTrace();}


        try{
            // Follows the same rule as the title: a null or empty description shows as empty text
            // in text2.
            if (reminder.getDescription()!=null) {
                if (reminder.getDescription().length()==0){
                    holder.text2.setText("");
                }
                else {
                    holder.text2.setText(""+reminder.getDescription());
                }
            }
            else {
                holder.text2.setText("");
            }
        }catch (Exception e){e.printStackTrace();}


    }

    public class MyViewHolder extends ItemViewHolder
    {
        @BindView(R.id.ic_action)
        public MaterialIconView ic_action;
        @BindView(R.id.edit_btn)
        public Button edit_btn;
        @BindView(R.id.delete_btn)
        public Button delete_btn;
        @BindView(R.id.text_description)
        public TextView description;
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.date)
        public TextView date;
        @BindView(R.id.text2)
        public TextView text2;
        @BindView(R.id.cardview1)
        public CardView cardview1;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * One header label with its reminders, in the order they appeared in dataList.
     */
    private class Section {
        String label;
        ArrayList<Reminders> reminders =new ArrayList<>();
    }
}
