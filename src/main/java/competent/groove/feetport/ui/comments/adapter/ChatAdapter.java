/*
 * Shows chat messages as a sticky-header list grouped by date label, built on SectioningAdapter.
 * The caller's message list is the source: prependMessage and appendMessage change it, then
 * rebuildSections regroups it into Section objects, each holding a header, its messages and a
 * parallel list of names. The library reads the section and item counts from those groups and
 * binds headers and rows from them. Each row holds both an own half and an others half; binding
 * shows one of them, fills in text or an image, and tints the others' text bubble by the order in
 * which senders were first seen.
 */
package competent.groove.feetport.ui.comments.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.camera.ImageView;
import competent.groove.feetport.ui.comments.model.ChatMessage;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.image.PicassoHelper;

import java.util.ArrayList;
import java.util.List;

import me.himanshusoni.chatmessageview.ChatMessageView;

import org.zakariya.stickyheaders.SectioningAdapter;

import timber.log.Timber;

/**
 * 聊天的Adapter
 * Adapter for chat view
 *
 */

public class ChatAdapter extends SectioningAdapter {

    /**
     * These groups are rebuilt from messages by rebuildSections. The count and bind methods index
     * only into this list, so it must be rebuilt after any change to messages.
     */
    ArrayList<Section> sections = new ArrayList<>();
    private Context context;
    /**
     * The field keeps the caller's list by reference, so prependMessage and appendMessage also
     * change the list the caller holds.
     */
    private List<ChatMessage> messages;
    /**
     * The position of a name in this list picks its palette color. Only onBindItemViewHolder adds
     * to it, so it fills in the order rows are bound on screen, not in list order.
     */
    private ArrayList<String> userNames = new ArrayList<>();
    /**
     * The ten colors are added once, in the constructor. Their order maps first-seen sender
     * positions to colors.
     */
    private ArrayList<Integer> colorPalette = new ArrayList<>();
    /**
     * This is scratch state that each image bind overwrites. It holds the last bound image's URL
     * or file name, not anything per row.
     */
    String imagePath = "";
    /**
     * This is set to the sender of the last others' row that was tinted, and it is used only to
     * look up that sender's palette index.
     */
    String previousUserName = "";

    /**
     * The context is cast to Activity for image loading, so image rows need an Activity here.
     * sections starts empty, so nothing shows until rebuildSections or one of the add methods
     * runs.
     */
    public ChatAdapter(Context ctx, List<ChatMessage> messages) {
        this.context = ctx;
        this.messages = messages;

        initColors();

    }


    /**
     * The order of these adds fixes which sender position gets which color.
     */
    private void initColors(){

        colorPalette.add(context.getResources().getColor(R.color.comment_green));
        colorPalette.add(context.getResources().getColor(R.color.comment_indigo));
        colorPalette.add(context.getResources().getColor(R.color.comment_blue));
        colorPalette.add(context.getResources().getColor(R.color.comment_cyan));
        colorPalette.add(context.getResources().getColor(R.color.comment_teal));
        colorPalette.add(context.getResources().getColor(R.color.comment_orange));
        colorPalette.add(context.getResources().getColor(R.color.comment_brown));
        colorPalette.add(context.getResources().getColor(R.color.comment_red));
        colorPalette.add(context.getResources().getColor(R.color.comment_pink));
        colorPalette.add(context.getResources().getColor(R.color.comment_purple));

    }


    /**
     * Starts the app's own ImageView activity, not the Android widget, passing the path under
     * paramKey and an empty string under param1Key. Any exception from building or starting the
     * intent is printed and swallowed, so a failed launch leaves the chat on screen.
     */
    private void openImageViewer(String img_path){

        try {

            Intent intent = new Intent(context, ImageView.class);
            // Prepending "" turns a null path into the text null instead of passing null.
            intent.putExtra(AppConstants.paramKey, "" + img_path);
            intent.putExtra(AppConstants.param1Key, "");
            context.startActivity(intent);



        } catch (Exception e) {
            try {
                e.printStackTrace();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }


    }

    /**
     * The library puts this ghost view in the list where a section's header would sit. An empty
     * View fills that slot with no content of its own.
     */
    @Override
    public SectioningAdapter.GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // Adding space between the sections
        View sectionSpacer = new View(parent.getContext());
        sectionSpacer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return new SectioningAdapter.GhostHeaderViewHolder(sectionSpacer);
    }


    /**
     * Inserts at the front of the shared list and regroups everything. rebuildSections has already
     * sent a full-change notice before notifyItemInserted(0) runs. If the add throws, for example
     * on a list that cannot be changed, the exception is printed and no rebuild happens.
     */
    public void prependMessage(ChatMessage message) {

        try {
            messages.add(0, message);
            rebuildSections();
            notifyItemInserted(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds at the end and regroups; the only notice sent is the full one from rebuildSections. If
     * the list is in time order, the new message joins the last section, or opens a new one when
     * its date label differs.
     */
    public void appendMessage(ChatMessage message) {
        try {

            messages.add(message);
            rebuildSections();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * headerUserType is ignored, so every header uses the same date layout.
     */
    @Override
    public HeaderViewHolder2 onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.chat_message_view_header, parent, false);
        HeaderViewHolder2 vh = new HeaderViewHolder2(v);
        return vh;
    }

    /**
     * Every row inflates the combined layout that holds both halves; which half and which bubble
     * show is decided at bind time.
     */
    @Override
    public MessageViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new MessageViewHolder(inflater.inflate(R.layout.chat_message_view, parent, false));
    }

    /**
     * Walks messages once in list order and starts a new Section whenever the date label differs,
     * ignoring case, from the previous one. Equal labels therefore merge only when they are next
     * to each other: labels A, A, B, A give three sections, A with 2 messages, B with 1 and A with
     * 1.
     */
    public void rebuildSections() {

        sections.clear();
        Section section = null;
        String currentHeader = "";
        String currentUserName = "";
        for (int i = 0; i < messages.size(); i++) {
            // Prepending "" passes the text null when there is no timestamp. The derived label,
            // not the raw time, decides grouping, so different times that give the same label
            // share a section.
            String newHeader = DateUtils.convertUtcToShortLabel("" + messages.get(i).getCommentsData().getCreatedAt());

            if (!newHeader.equalsIgnoreCase(currentHeader)) {
                currentHeader = newHeader;
                if (section != null) {
                    sections.add(section);
                }
                section = new Section();
                section.header = currentHeader;
            }

            // Each message adds exactly one entry to names, so names stays index-aligned with
            // messages. Example: senders P, P, Q, q give names P, empty, Q, empty, because the
            // check ignores case. currentUserName is not reset at a new section, so a run that
            // crosses a date boundary gets an empty name at the top of the new section.
            if (!messages.get(i).getCommentsData().getUserName().equalsIgnoreCase(currentUserName)) {
                currentUserName = messages.get(i).getCommentsData().getUserName();
                section.names.add(currentUserName);
            } else {
                section.names.add("");
            }

            if (section != null) {
                section.messages.add(messages.get(i));
            }
        }
        // Cue up the last section
        if (section != null) {
            // Sections are only pushed when a later label differs, so without this the final group
            // would be lost.
            sections.add(section);
        }

        // Notify of change to underlying data set
        notifyAllSectionsDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Every section, even one with a single message, gets a date header.
     */
    @Override
    public boolean doesSectionHaveHeader(int section) {
        return true;
    }

    // Use the sectionIndex to determine the number of rows in that section
    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        Timber.d("sectionIndex " + sectionIndex);
        // The count is the size of the section's messages list, which equals its names list
        // because rebuildSections adds to both for each message.
        return messages != null ? sections.get(sectionIndex).messages.size() : 0;
    }

    // Using the size of the sections array for the number of sections
    @Override
    public int getNumberOfSections() {
        Timber.d("sectionIndex size " + sections.size());
        // This is zero until the first rebuild, so a freshly constructed adapter shows nothing.
        if (sections != null) {
            return sections.size();
        } else {
            return 0;
        }
    }

    /**
     * A label matching today's or yesterday's label, ignoring case, shows a fixed uppercase word;
     * any other label is shown as stored. If that comparison throws, the raw label is still shown.
     * Any other failure is printed and leaves the recycled header text unchanged.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder vh, int sectionIndex, int headerIndex) {

        try {

            Section s = sections.get(sectionIndex);
            Timber.d("header text " + s.header);
            HeaderViewHolder2 holder = (HeaderViewHolder2) vh;
            try{
                if (s.header.equalsIgnoreCase(DateUtils.getTodayLabel())) {
                    holder.dateText.setText("TODAY");
                } else if (s.header.equalsIgnoreCase(DateUtils.getYesterdayLabel())) {
                    holder.dateText.setText("YESTERDAY");
                }
                else{
                    holder.dateText.setText("" + s.header);
                }


            }
            catch (Exception e){
                e.printStackTrace();
                holder.dateText.setText("" + s.header);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds one row from the section's messages and names at relativePos. An empty names entry
     * hides the name line, so only the first message of a run by one sender shows it. The own or
     * others half is chosen by isMine, then the image or text bubble within that half. Holders are
     * recycled, so each switch sets both the shown and the hidden view. A failure part way is
     * printed and leaves the rest of the row as it was last bound.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder vh, int sectionIndex, int relativePos, int absolutePos) {
        // This lookup is outside the try, so an out-of-range sectionIndex throws to the caller
        // instead of being printed.
        Section s = sections.get(sectionIndex);
        MessageViewHolder holder = (MessageViewHolder) vh;
        String timeString = "";

        try {

            ChatMessage chatMessage = s.messages.get(relativePos);
            String userName = s.names.get(relativePos);
            Timber.d("onvieww usertype" + chatMessage.getCommentsData().getUserType());
            Timber.d("onvieww usernames " + s.names);
            Timber.d("onvieww usernames name " + userName);
            try {
                if (chatMessage.isMine()) {
                    try {

                        holder.mineWrapper.setVisibility(View.VISIBLE);
                        holder.othersWrapper.setVisibility(View.GONE);

                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                } else {
                    holder.mineWrapper.setVisibility(View.GONE);
                    holder.othersWrapper.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
              e.printStackTrace();
            }
            try {
                if (chatMessage.isMine()) {
                    // Own rows show the fixed word Me, not the stored name, and only on the first
                    // message of a run.
                    if (userName.length() == 0) {
                        holder.userNameMeText.setVisibility(View.GONE);

                    } else {
                        holder.userNameMeText.setVisibility(View.VISIBLE);
                        holder.userNameMeText.setText("Me");
                    }

                } else {
                    if (userName.length() == 0) {
                        holder.userNameText.setVisibility(View.GONE);
                    } else {
                        holder.userNameText.setVisibility(View.VISIBLE);
                        holder.userNameText.setText("" + userName);
                    }

                    Timber.d("onviewwcolorss chat mine  " + chatMessage.isMine());
                    Timber.d("onviewwcolorss usernames name " + userName + " prev name " + previousUserName + "  length  " + userName.length() + " userColors  " + userNames);
                    try {
                        // Blank entries are skipped, so only the first row of a run registers its
                        // sender. Tinting below needs at least two known names; while only one
                        // other sender has been seen, bubbles are not tinted here.
                        if (userName.trim().length() != 0 && !userNames.contains(userName)) {
                            userNames.add(userName);
                        }
                        Timber.d("onviewwcolorss usernames name22222 " + userName + " userColors222  " + userNames);
                        if (userNames.size() > 1){

                            // The name is read from the message rather than from userName, so rows
                            // later in a run, whose names entry is empty, still find their sender.
                            // If that sender is not in userNames yet, indexOf gives -1,
                            // colorPalette.get throws, and the catch below leaves the bubble
                            // untinted.
                            previousUserName = chatMessage.getCommentsData().getUserName();

                            Timber.d("onviewwcolorss usernames name1111 " + previousUserName + " userColors111  " + userNames);
                            // Colors follow the first-seen order of names in userNames, which
                            // grows across binds and is never cleared. The first name gets palette
                            // entry 0 and the tenth gets 9. Past the palette's end the entries
                            // repeat, so the eleventh name gets entry 0 again.
                            int index = userNames.indexOf(previousUserName);
                            if(index >= colorPalette.size()){
                                index = index % colorPalette.size();
                            }
                            Timber.d("onviewwcolorss usernames name " + previousUserName + " index  " + index);
                            GradientDrawable gradientToChange;
                            GradientDrawable gradientToChange1;
                            int currentColor = colorPalette.get(index);


                            // mutate() gives this row's background its own state, so setColor does
                            // not recolor other rows built from the same resource. Both layers,
                            // one inside a RotateDrawable, get the same color so the two parts of
                            // the bubble match. Only the others' text bubble is tinted this way.
                            LayerDrawable layerDrawable = (LayerDrawable) holder.chatMessageLayout.getBackground().mutate();
                            gradientToChange = (GradientDrawable) ((RotateDrawable)layerDrawable.findDrawableByLayerId(R.id.drawable)).getDrawable();
                            gradientToChange1 = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.drawable1);
                            gradientToChange.setColor(currentColor);
                            gradientToChange1.setColor(currentColor);

                        }

                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                }
            } catch (Exception e) {
              e.printStackTrace();
            }

            Timber.d("getItemViewType chatImageView " + chatMessage.isImage());
            if (chatMessage.isImage()) {
                Timber.d("imagemessage content " + chatMessage.getCommentsData().getTitle());
                String img_path = "" + chatMessage.getCommentsData().getContent();

                // When FileUtils.checkUrlExists reports true, Picasso loads the path into the
                // matching half with that half's progress bar; otherwise the path is treated as a
                // local file.
                boolean urlExist = FileUtils.checkUrlExists(img_path);

                if (urlExist) {
                    Timber.d("urlExist");

                    imagePath = img_path;
                    if (chatMessage.isMine()) {
                        PicassoHelper.loadImageWithProgress(img_path, holder.imageMeView, holder.progressMine, (Activity) context);
                    } else {
                        PicassoHelper.loadImageWithProgress(img_path, holder.imageView, holder.progressOthers, (Activity) context);
                    }


                } else {
                    Timber.d("urlExist false");
                    // Keeps everything from the last slash on, slash included: a/b/c.jpg gives
                    // /c.jpg. A path with no slash makes lastIndexOf return -1, so substring
                    // throws and the outer catch prints it, leaving the row partly bound.
                    imagePath = img_path.substring(img_path.lastIndexOf("/"), img_path.length());
                    Timber.d("img_path  " + img_path + "  name " + imagePath);

                    String file_path = FileUtils.getInternalFilePath(context, "" + imagePath);
                    Bitmap thumbnailBit = FileUtils.decodeBitmapFile("" + file_path);
                    // Both progress bars are hidden because no remote load runs for a local file.
                    holder.progressOthers.setVisibility(View.GONE);
                    holder.progressMine.setVisibility(View.GONE);
                    if (chatMessage.isMine()) {
                        holder.imageMeView.setImageBitmap(thumbnailBit);
                    } else {
                        holder.imageView.setImageBitmap(thumbnailBit);
                    }
                }

                String messageTime = DateUtils.convertUtcToTime12h(chatMessage.getCommentsData().getCreatedAt());
                if (chatMessage.isMine()) {
                    holder.imageTimeMeText.setText("" + messageTime);

                    holder.chatImageMeView.setVisibility(View.VISIBLE);
                    holder.chatMessageMeLayout.setVisibility(View.GONE);
                } else {
                    holder.imageTimeText.setText("" + messageTime);
                    holder.chatImageView.setVisibility(View.VISIBLE);
                    holder.chatMessageLayout.setVisibility(View.GONE);
                }


            } else {
                Timber.d("getItemViewType chatImageView textview");
                try{

                    String basicMessage = "";
                    // For the titles Task state updated, optional, an empty title, Comment and
                    // COMMENT ON CLAIM, all matched ignoring case, the bubble shows the content;
                    // any other title is shown instead of the content. Example: title Comment with
                    // content x shows x, while title Photo shows Photo. A null title throws here,
                    // and the catch leaves the text as it was last bound.
                    if(chatMessage.getCommentsData().getTitle().equalsIgnoreCase("Task state updated") || chatMessage.getCommentsData().getTitle().equalsIgnoreCase("optional") || chatMessage.getCommentsData().getTitle().equalsIgnoreCase("")){
                        basicMessage = "" + chatMessage.getCommentsData().getContent();
                    }
                    else if(chatMessage.getCommentsData().getTitle().equalsIgnoreCase("Comment") ){
                        basicMessage = "" + chatMessage.getCommentsData().getContent();
                    }
                    else if(chatMessage.getCommentsData().getTitle().equalsIgnoreCase("COMMENT ON CLAIM") ){
                        basicMessage = "" + chatMessage.getCommentsData().getContent();
                    }
                    else{
                        basicMessage = "" + chatMessage.getCommentsData().getTitle();
                    }
                    if(chatMessage.isMine()){
                        holder.messageMeText.setText("" + basicMessage);
                    }
                    else{
                        holder.messageText.setText("" + basicMessage);
                    }
                }
                catch (Exception e){
                    e.printStackTrace();

                }
                try{
                    // If conversion fails, timeString stays empty, so the time field is cleared
                    // rather than keeping a recycled value.
                    timeString = DateUtils.convertUtcToTime12h(chatMessage.getCommentsData().getCreatedAt());
                }
                catch (Exception e){
                    e.printStackTrace();
                }

                try {
                    if (chatMessage.isMine()) {
                        holder.timeMeText.setText(timeString);
                        holder.chatImageMeView.setVisibility(View.GONE);
                        holder.chatMessageMeLayout.setVisibility(View.VISIBLE);
                    }
                    else{
                        holder.timeText.setText(timeString);
                        holder.chatImageView.setVisibility(View.GONE);
                        holder.chatMessageLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try{
                // Both image bubbles get listeners on every bind, whatever the row type. Each
                // listener reads this row's chatMessage content when clicked, not the shared
                // imagePath field, so it opens the image of the message last bound to the holder.
                holder.chatImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        try {


                            String img_path = "" + chatMessage.getCommentsData().getContent();
                            Timber.d("openImageView img_path  " + img_path);
                            openImageViewer(img_path);



                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                holder.chatImageMeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        try {


                            String img_path = "" + chatMessage.getCommentsData().getContent();
                            Timber.d("openImageView img_path  " + img_path);
                            openImageViewer(img_path);



                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            catch (Exception e){
                e.printStackTrace();
            }


        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Don't need a footer
    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    /**
     * Holds the single date TextView from the header layout; onBindHeaderViewHolder casts to this
     * type.
     */
    class HeaderViewHolder2 extends SectioningAdapter.HeaderViewHolder {
        TextView dateText;

        HeaderViewHolder2(View v) {

            super(v);
            this.dateText = (TextView) v.findViewById(R.id.tv_date);
        }
    }

    /**
     * Holds both halves of a row: fields without Me belong to the others half and fields with Me
     * to the own half. Each half has a text bubble with message and time, an image bubble with
     * image, time and progress bar, and a name line.
     */
    class MessageViewHolder extends SectioningAdapter.ItemViewHolder {

        LinearLayout chatMessageLayout;
        TextView messageText;
        TextView timeText;
        android.widget.ImageView imageView;
        ChatMessageView chatImageView;
        TextView userNameText;
        TextView imageTimeText;
        LinearLayout mineWrapper;
        LinearLayout othersWrapper;
        ProgressBar progressOthers;
        ProgressBar progressMine;
        LinearLayout chatMessageMeLayout;
        TextView messageMeText;
        TextView timeMeText;
        android.widget.ImageView imageMeView;
        ChatMessageView chatImageMeView;
        TextView userNameMeText;
        TextView imageTimeMeText;

        MessageViewHolder(View v) {

            super(v);
            chatMessageLayout = (LinearLayout) v.findViewById(R.id.chatMessageView);
            chatImageView = (ChatMessageView) v.findViewById(R.id.chatImageView);
            messageText = (TextView) v.findViewById(R.id.tv_message);
            timeText = (TextView) v.findViewById(R.id.tv_time);
            imageView = (android.widget.ImageView) v.findViewById(R.id.iv_image);
            userNameText = (TextView) v.findViewById(R.id.tv_userName);
            imageTimeText = (TextView) v.findViewById(R.id.iv_image_time);
            mineWrapper = (LinearLayout) v.findViewById(R.id.lnr_wrapper_mine);
            othersWrapper = (LinearLayout) v.findViewById(R.id.lnr_wrapper_others);
            progressOthers = (ProgressBar) v.findViewById(R.id.loding_img_progress);
            progressMine = (ProgressBar) v.findViewById(R.id.loding_img_progress_me);

            chatMessageMeLayout = (LinearLayout) v.findViewById(R.id.chatMessageView_me);
            chatImageMeView = (ChatMessageView) v.findViewById(R.id.chatImageView_me);
            messageMeText = (TextView) v.findViewById(R.id.tv_message_me);
            timeMeText = (TextView) v.findViewById(R.id.tv_time_me);
            imageMeView = (android.widget.ImageView) v.findViewById(R.id.iv_image_me);
            userNameMeText = (TextView) v.findViewById(R.id.tv_userName_me);
            imageTimeMeText = (TextView) v.findViewById(R.id.iv_image_time_me);

        }
    }

    /**
     * One group of adjacent messages sharing a date label. names has one entry per message at the
     * same index: either the sender's name or an empty string for a row that continues a run.
     */
    private class Section {

        String header;
        List<String> names = new ArrayList<>();
        List<ChatMessage> messages = new ArrayList<>();

    }

}
