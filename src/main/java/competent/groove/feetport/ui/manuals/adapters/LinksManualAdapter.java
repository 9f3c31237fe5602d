/*
 * Shows a list of ManualModel entries as folder cards and link cards, with a section header above
 * the first row of each kind. getItemViewType maps "dir" to type 1 and everything else to type 2,
 * onCreateViewHolder inflates folder_row or links_file_row for them, and onBindViewHolder fills
 * the matching holder and reports taps to the DownloadListener as "folder" or "open_card" with the
 * bound position. firstRowOfKind is scanned on each bind to decide whether that row carries its
 * group's header, so headers follow the current list contents.
 */
package competent.groove.feetport.ui.manuals.adapters;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.manuals.listeners.DownloadListener;
import competent.groove.feetport.ui.manuals.model.ManualModel;
import competent.groove.feetport.utils.image.PicassoHelper;
import competent.groove.feetport.utils.image.AzureSasUtils;

import java.util.ArrayList;
import timber.log.Timber;

/**
 * Uses the raw adapter type; each bind casts the holder by the item's type, which matches the
 * holder onCreateViewHolder built for that view type.
 */
public class LinksManualAdapter extends RecyclerView.Adapter {
    ArrayList<ManualModel> items;
    DownloadListener listener;
    Activity activity;
    DataManager dataManager;
    /**
     * Read only by the folder section header in this adapter; it plays no part in building link or
     * image URLs.
     */
    String currentPath;

    public LinksManualAdapter(Activity activity, String currentPath, ArrayList<ManualModel> items, DataManager dataManager, DownloadListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.currentPath = currentPath;
        this.dataManager = dataManager;
    }

    /**
     * Scans from index 0 for the first non-null item that is a "dir" entry (dir true) or is not
     * one (dir false), returning -1 when none matches. Null items are skipped, and an item with a
     * null type counts as a non-folder. Example: for [dir, link, dir, link], true gives 0 and
     * false gives 1, so only rows 0 and 1 show headers. Each bind runs the scan, so its cost grows
     * with the list length.
     */
    private int firstRowOfKind(boolean dir) {
        for (int i = 0; i < items.size(); i++) {
            ManualModel model = items.get(i);
            if (model != null && "dir".equals(model.getType()) == dir) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //override method to display single view item you are creating two view
    //types and in getItemViewType() you are choosing which view type to show
    @Override
    public int getItemViewType(int position) {
        // A null item or null type throws on the switch and is given the link type 2; for example
        // "dir" gives 1 and any other string gives 2.
        try {
            switch (this.items.get(position).getType()) {
                case "dir":
                    return 1;
                default:
                    return 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 2;
        }
    }

    //bind view to data
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The outer catch keeps bind failures from reaching RecyclerView; a null item returns
        // before any view is touched.
        try {
            final ManualModel data = items.get(position);
            if (data == null) {
                return;
            }
            // A null type throws on this switch and is caught by the outer catch, so that row is
            // not filled.
            switch (data.getType()) {
                case "dir":
                    try {
                        // Folder cards show the item's label and report "folder" with the position
                        // captured when the row was bound; the header is settled first.
                        Timber.d("viewType " + "getType " + "dir" + " if " + this.items.get(position).getType());

                        try {
                            // The first folder row in the list shows the header. It reads currentPath
                            // when that is non-null and non-empty, otherwise "Folders". Other
                            // folder rows hide it.
                            if (position == firstRowOfKind(true)) {
                                if (this.currentPath != null) {
                                    if (this.currentPath.length() != 0) {
                                        ((FolderHeaderHolder) holder).headerTitleView.setText(this.currentPath + "");
                                    } else {
                                        ((FolderHeaderHolder) holder).headerTitleView.setText("Folders");
                                    }
                                } else {
                                    ((FolderHeaderHolder) holder).headerTitleView.setText("Folders");
                                }
                                ((FolderHeaderHolder) holder).headerTitleView.setVisibility(View.VISIBLE);
                            } else {
                                ((FolderHeaderHolder) holder).headerTitleView.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If the header step fails, the folder name and click listener are
                            // skipped as well.
                            return;
                        }


                        ((FolderHeaderHolder) holder).folderNameView.setText(data.getLabel() + "");
                        ((FolderHeaderHolder) holder).cardView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    listener.onFileAction("folder", position);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    // The header visibility is set on every bind because the holder may have been
                    // recycled from a row that showed it.
                    try {
                        // Only the first link row in the list shows the section header. Every other
                        // link row hides it.
                        if (position == firstRowOfKind(false)) {
                            ((ManualViewHolder) holder).headerTitle.setVisibility(View.VISIBLE);
                        } else {
                            ((ManualViewHolder) holder).headerTitle.setVisibility(View.GONE);
                        }

                        try {
                            // Appending "" turns a null title, description or link into the text
                            // "null" instead of passing null to setText.
                            Timber.d("viewType " + "getType " + "default" + " else " + this.items.get(position).getTitle());
                            ((ManualViewHolder) holder).title.setText(data.getTitle() + "");
                            ((ManualViewHolder) holder).description.setText(data.getDescription() + "");
                            ((ManualViewHolder) holder).linkUrl.setText(data.getLink() + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failure filling the text ends the bind before the image and click
                            // steps.
                            return;
                        }

                        try {

                            String imageUrl = data.getImageUrl();

                            // A reused row drops the load of its earlier link and gets the layout's
                            // link icon back, which a null or empty imageUrl keeps, tinted grey
                            // with SRC_IN on a grey background.
                            Picasso.with(activity).cancelRequest(((ManualViewHolder) holder).linkImage);
                            ((ManualViewHolder) holder).linkImage.setImageResource(R.drawable.ic_link);
                            // A non-empty imageUrl is resolved against the company from
                            // dataManager and loaded by PicassoHelper over a white background.
                            if (imageUrl != null) {
                                if (imageUrl.length() != 0) {
                                    String completeUrl = imageUrl;
                                    completeUrl = AzureSasUtils.resolveFileUrl(completeUrl, dataManager.getCompany());
                                    PicassoHelper.loadImage(completeUrl + "", ((ManualViewHolder) holder).linkImage, activity);
                                    ((ManualViewHolder) holder).imageLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
                                } else {
                                    ((ManualViewHolder) holder).linkImage.getDrawable().setColorFilter(activity.getResources().getColor(R.color.colorGreyBg), PorterDuff.Mode.SRC_IN);
                                    ((ManualViewHolder) holder).imageLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorGreyImageBG));
                                }
                            } else {
                                ((ManualViewHolder) holder).linkImage.getDrawable().setColorFilter(activity.getResources().getColor(R.color.colorGreyBg), PorterDuff.Mode.SRC_IN);
                                ((ManualViewHolder) holder).imageLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorGreyImageBG));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Tapping the card reports "open_card" with the position captured when the
                        // row was bound.
                        try {
                            ((ManualViewHolder) holder).linkUrl.setText(data.getLink() + "");
                            try {
                                ((ManualViewHolder) holder).cardView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        listener.onFileAction("open_card", position);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //inflating view to recyclerview according to type of item
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 builds a folder card with its header view and type 2 a link card; getItemViewType
        // yields only these two, so the null return is not reached through it.
        switch (viewType) {
            case 1:
                View v2 = LayoutInflater.from(activity).inflate(R.layout.folder_row, parent, false);
                return new FolderHeaderHolder(v2);
            case 2:
                View v3 = LayoutInflater.from(activity).inflate(R.layout.links_file_row, parent, false);
                return new ManualViewHolder(v3);

        }
        return null;
    }

    //initializing views in viewholder
    class FolderHeaderHolder extends RecyclerView.ViewHolder {
        private TextView folderNameView, headerTitleView;
        private CardView cardView;

        /**
         * Holds the folder name, the section header text that onBindViewHolder shows or hides, and
         * the tappable card, all from folder_row.
         */
        FolderHeaderHolder(View v) {
            super(v);
            folderNameView = v.findViewById(R.id.folder_name);
            headerTitleView = v.findViewById(R.id.folder_header_title);
            cardView = v.findViewById(R.id.cardview);
        }
    }
}
