/*
 * Binds a list of ManualModel entries into gallery cards, where entries whose type is "dir" act as
 * folders and the rest as files with a thumbnail. getItemViewType sorts each position into view
 * type 1 or 2, onCreateViewHolder inflates the same card layout into a FileHolder for both, and
 * onBindViewHolder fills that holder and wires clicks that report a string action plus the bound
 * position to the DownloadListener. The fields selectionMode and selectedPositions carry the
 * multi-select state across binds: a long press on a file card turns selection mode on and rebinds
 * every row, and the selection circle on each file card toggles that card's position.
 */
package competent.groove.feetport.ui.manuals.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.manuals.listeners.DownloadListener;
import competent.groove.feetport.ui.manuals.model.ManualModel;
import competent.groove.feetport.utils.image.PicassoHelper;
import competent.groove.feetport.utils.image.AzureSasUtils;

import java.util.ArrayList;
import java.util.HashSet;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;
import timber.log.Timber;

/**
 * Extends the raw RecyclerView.Adapter, so each bind casts the holder to FileHolder; the cast
 * holds because onCreateViewHolder builds a FileHolder for both view types.
 */
public class GalleryManualAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list, kept by reference and read on every call; its size is the row count and
     * each position indexes into it, so changes show only after the adapter is notified.
     */
    ArrayList<ManualModel> items;
    Activity activity;
    DownloadListener listener;
    /**
     * Starts false, and after construction only the file long-press handler writes it, setting it
     * to true; file rows bound while it is true show their selection control.
     */
    boolean selectionMode = false;
    /**
     * Positions of the file rows the user has ticked; each bind reads it to restore a recycled
     * row's tick, and the selection click handler adds or removes the row's position, so entries
     * follow the index rather than the item if the list changes.
     */
    private final HashSet<Integer> selectedPositions = new HashSet<>();
    /**
     * Supplies the company value passed to AzureSasUtils.resolveFileUrl when an image link is
     * turned into a loadable URL.
     */
    DataManager dataManager;

    /**
     * Keeps the activity for inflation, resources and image loading, and the listener that
     * receives every card action.
     */
    public GalleryManualAdapter(Activity activity, String parentPath, ArrayList<ManualModel> items, DataManager dataManager, DownloadListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.dataManager = dataManager;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //override method to display single view item you are creating two view
    //types and in getItemViewType() you are choosing which view type to show
    @Override
    public int getItemViewType(int position) {

        // Switching on a null String throws NullPointerException, so a null item or null type
        // falls into the catch and gets the file type 2; for example "dir" gives 1 and "image/png"
        // gives 2.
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
        // The outer catch keeps any bind failure from reaching RecyclerView; a null item returns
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
                    // Folder cards show the item's name, clear the size/date text a recycled card
                    // may still hold, and report "folder" with the position captured when the row
                    // was bound.
                    try {
                        ((FileHolder) holder).titleView.setText(data.getName() + "");
                        ((FileHolder) holder).sizeDateView.setText("");


                        ((FileHolder) holder).cardView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    listener.onFileAction("folder", position);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        // A long press on a folder only logs; returning true consumes it, so no
                        // further long-click handling runs.
                        try {
                            ((FileHolder) holder).cardView.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View view) {
                                    try {
                                        Timber.d("onLong click " + "111");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return true;
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    try {
                        // File cards take their caption from getTitle, while folder cards above
                        // use getName.
                        Timber.d("viewType " + "getType " + "default" + " else " + this.items.get(position).getTitle());
                        try {
                            ((FileHolder) holder).titleView.setText(data.getTitle() + "");
                            try {
                                ((FileHolder) holder).sizeDateView.setText("");

                                ((FileHolder) holder).cardView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            listener.onFileAction("open_card", position);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                                try {
                                    ((FileHolder) holder).cardView.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            try {
                                                Timber.d("onLong click " + "111112222");
                                                // Entering selection mode needs every visible row
                                                // bound again so each file card shows its selection
                                                // control; notifyDataSetChanged triggers those
                                                // binds.
                                                selectionMode = true;
                                                notifyDataSetChanged();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return true;
                                        }
                                    });

                                    // While selection mode is on, each file card bound shows its
                                    // selection control.
                                    if (selectionMode) {
                                        ((FileHolder) holder).selectionLayout.setVisibility(View.VISIBLE);
                                    }
                                    // The tag keeps the row's selected state on the view itself so
                                    // the click handler below can toggle from it; setting it on
                                    // every bind stops a recycled view from carrying another row's
                                    // state.
                                    boolean isSelected = selectedPositions.contains(position);
                                    ((FileHolder) holder).selectionLayout.setTag(isSelected ? "selected" : "not_selected");
                                    ((FileHolder) holder).selectionIcon.setIcon(isSelected ? MaterialDrawableBuilder.IconValue.CHECK_CIRCLE : MaterialDrawableBuilder.IconValue.CIRCLE_OUTLINE);

                                    ((FileHolder) holder).selectionLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Selecting sets the check icon, reports
                                            // "long_click_file", records the position and flips
                                            // the tag; unselecting does the reverse with
                                            // "long_click_file_unselected". Example: tapping row 3
                                            // twice adds 3 to selectedPositions and then removes
                                            // it.
                                            if (view.getTag().equals("not_selected")) {
                                                ((FileHolder) holder).selectionIcon.setIcon(MaterialDrawableBuilder.IconValue.CHECK_CIRCLE);
                                                listener.onFileAction("long_click_file", position);
                                                selectedPositions.add(position);
                                                view.setTag("selected");
                                            } else if (view.getTag().equals("selected")) {
                                                ((FileHolder) holder).selectionIcon.setIcon(MaterialDrawableBuilder.IconValue.CIRCLE_OUTLINE);
                                                listener.onFileAction("long_click_file_unselected", position);
                                                selectedPositions.remove(position);
                                                view.setTag("not_selected");
                                            }
                                        }
                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                // A failure while clearing the size text or wiring the listeners
                                // ends the bind here, before the image step.
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failure setting the caption also ends the bind before the image
                            // step.
                            return;
                        }


                        try {
                            // A non-empty link is resolved against the company from dataManager
                            // and loaded by PicassoHelper over a white background; a null or empty
                            // link shows the placeholder on the grey image background, so each
                            // branch sets both the image and the background.
                            String linkUrl = data.getImageUrl();
                            Timber.d("link url  " + linkUrl);

                            if (linkUrl != null) {
                                if (linkUrl.length() != 0) {
                                    String url = AzureSasUtils.resolveFileUrl(linkUrl, dataManager.getCompany());
                                    PicassoHelper.loadImage(url + "", ((FileHolder) holder).imageView, activity);
                                    ((FileHolder) holder).imageLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));

                                } else {
                                    ((FileHolder) holder).imageView.setImageResource(R.drawable.placeholder_image);
                                    ((FileHolder) holder).imageLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorGreyImageBG));

                                }
                            } else {
                                ((FileHolder) holder).imageView.setImageResource(R.drawable.placeholder_image);
                                ((FileHolder) holder).imageLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorGreyImageBG));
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
        // Both view types inflate gallery_file_row into a FileHolder; folders and files differ
        // only in how onBindViewHolder fills them. getItemViewType returns only 1 or 2, so the
        // null fallback is not reached through this adapter's own types.
        switch (viewType) {
            case 1:
                View v2 = LayoutInflater.from(activity).inflate(R.layout.gallery_file_row, parent, false);
                return new FileHolder(v2);
            case 2:
                View v3 = LayoutInflater.from(activity).inflate(R.layout.gallery_file_row, parent, false);
                return new FileHolder(v3);

        }
        return null;
    }

    //initializing views in viewholder
    class FileHolder extends RecyclerView.ViewHolder {
        TextView titleView, sizeDateView;
        ImageView imageView;
        CardView cardView;
        RelativeLayout imageLayout;
        MaterialIconView selectionIcon;
        LinearLayout selectionLayout;

        /**
         * Finds each view once when the row is inflated so later binds reuse the references
         * instead of searching the view tree.
         */
        FileHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.file_image);
            cardView = v.findViewById(R.id.cardview);
            sizeDateView = v.findViewById(R.id.text_size_date);
            titleView = v.findViewById(R.id.text_title);
            imageLayout = v.findViewById(R.id.imageLayout);
            selectionIcon = v.findViewById(R.id.ic_selection);
            selectionLayout = v.findViewById(R.id.layout_selection);
        }
    }

}
