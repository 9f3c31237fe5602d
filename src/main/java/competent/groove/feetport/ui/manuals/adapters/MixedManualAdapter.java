/*
 * Shows the folders and files of one manual location in a single card list, giving file cards an
 * icon by type, a thumbnail for images and a level label for quiz entries. getItemViewType splits
 * "dir" items (type 1, FolderHolder) from the rest (type 2, LevelFileHolder), both inflated from
 * gallery_file_row, and onBindViewHolder fills them and reports "folder", "open_file" and
 * selection actions to the DownloadListener with the bound position. Multi-select state lives in
 * selectionMode and selectedPositions: a long press on a file card turns the mode on and rebinds
 * all rows, after which each file card's circle toggles its position.
 */
package competent.groove.feetport.ui.manuals.adapters;

import android.app.Activity;
import android.net.Uri;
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
import java.util.Set;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;
import timber.log.Timber;

public class MixedManualAdapter extends RecyclerView.Adapter {
    ArrayList<ManualModel> items;
    Activity activity;
    DownloadListener listener;
    /**
     * Prefix for the file URLs of non-quiz entries; the constructor replaces this empty default
     * with its argument, so it is null if the caller passes null.
     */
    String currentPath = "";
    DataManager dataManager;
    /**
     * Starts false and is set to true by a long press on a file card; each file row reads it when
     * bound.
     */
    boolean selectionMode = false;
    /**
     * Positions of the file rows that are currently selected.
     */
    private final Set<Integer> selectedPositions = new HashSet<>();

    /**
     * Keeps the given list by reference, so the adapter reads the caller's current list on every
     * call.
     */
    public MixedManualAdapter(Activity activity, String parentPath, String currentPath, ArrayList<ManualModel> items, DataManager dataManager, DownloadListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.currentPath = currentPath;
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

        // A null item or null type throws on the switch and is given the file type 2; "dir" gives
        // 1 and any other string gives 2.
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
            // The same type field decides folder versus file and, for files, holds a MIME-like
            // value that picks the icon below.
            switch (data.getType()) {
                case "dir":
                    try {
                        // Folder cards show the name, clear the size/date text a recycled card may
                        // hold, and report "folder" on tap; their long press only logs and is
                        // consumed by returning true.
                        Timber.d("viewType " + "getType " + "dir" + " if " + this.items.get(position).getType());
                        ((FolderHolder) holder).titleView.setText(data.getName() + "");
                        ((FolderHolder) holder).sizeDateView.setText("");


                        ((FolderHolder) holder).cardView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    listener.onFileAction("folder", position);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        try {
                            ((FolderHolder) holder).cardView.setOnLongClickListener(new View.OnLongClickListener() {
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
                        Timber.d("viewType " + "getType " + "default" + " else " + this.items.get(position).getType());
                        String fileUrl = "";
                        // Chooses where the file lives: learning_quiz entries (any letter case)
                        // carry their own URL and show their level, while other entries get
                        // currentPath plus the URL-encoded file name, e.g. "manuals/" and "Safety
                        // Guide.pdf" give "manuals/Safety%20Guide.pdf".
                        try {
                            if (data.getCategory().equalsIgnoreCase("learning_quiz")) {
                                fileUrl = data.getFileUrl();
                                ((LevelFileHolder) holder).levelView.setVisibility(View.VISIBLE);
                                ((LevelFileHolder) holder).levelView.setText(data.getLevel() + "");
                            } else {
                                fileUrl = currentPath.concat(Uri.encode(data.getFileName()));
                                ((LevelFileHolder) holder).levelView.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A null category, file name or currentPath throws in this block, and
                            // the rest of the row's bind is skipped.
                            return;
                        }

                        try {
                            String fileType = data.getType();
                            // Takes the part of a MIME-style type before the first slash, e.g.
                            // "image/png" gives "image". A type without "/" is used as it is.
                            int slashIndex = fileType.indexOf("/");
                            String type = slashIndex >= 0 ? fileType.substring(0, slashIndex) : fileType;
                            Timber.d("file_type  " + type);

                            // Images first get the placeholder on the grey background, then a load
                            // of the URL resolved with the company from dataManager, after which
                            // the background is set to light grey.
                            if (type.equalsIgnoreCase("image")) {
                                try {
                                    ((LevelFileHolder) holder).imageView.setImageResource(R.drawable.placeholder_image);
                                    ((LevelFileHolder) holder).imageLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorGreyImageBG) );
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    Timber.d("image url  " + fileUrl);
                                    String url = AzureSasUtils.resolveFileUrl(fileUrl, dataManager.getCompany());
                                    PicassoHelper.loadImage(url + "", ((LevelFileHolder) holder).imageView, activity);
                                    ((LevelFileHolder) holder).imageLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorLightGrey) );
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if (type.equalsIgnoreCase("video")) {
                                // Video and, in the next branch, audio both use the video_box
                                // icon.
                                try {
                                    ((LevelFileHolder) holder).imageView.setImageResource(R.drawable.video_box);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (type.equalsIgnoreCase("audio")) {
                                try {
                                    ((LevelFileHolder) holder).imageView.setImageResource(R.drawable.video_box);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    // Other types pick an icon by a substring of the file name:
                                    // ".pdf" anywhere gives the pdf icon, ".xls" (which also
                                    // matches ".xlsx") the xls icon, anything else doc. Example:
                                    // "plan.xlsx" contains ".xls" and gets xls, "notes.txt" gets
                                    // doc. A null file name throws and leaves the icon as it was.
                                    if (data.getFileName().contains(".pdf")) {
                                        ((LevelFileHolder) holder).imageView.setImageResource(R.drawable.pdf);
                                    } else if (data.getFileName().contains(".xls") || data.getFileName().contains(".xlsx")) {
                                        ((LevelFileHolder) holder).imageView.setImageResource(R.drawable.xls);
                                    } else {
                                        ((LevelFileHolder) holder).imageView.setImageResource(R.drawable.doc);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            // File cards take their caption from getName, as folder cards do.
                            try {
                                ((LevelFileHolder) holder).titleView.setText(data.getName() + "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                ((LevelFileHolder) holder).cardView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            // Tapping a file card reports "open_file" with the
                                            // position captured when the row was bound.
                                            listener.onFileAction("open_file", position);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                ((LevelFileHolder) holder).cardView.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        try {
                                            Timber.d("onLong click " + "111");
                                            // A long press enters selection mode and rebinds every
                                            // row so all file cards show their selection control.
                                            selectionMode = true;
                                            notifyDataSetChanged();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }
                                });

                                if (selectionMode) {
                                    ((LevelFileHolder) holder).selectionLayout.setVisibility(View.VISIBLE);
                                }

                                // Writing the state into the view tag on each bind means the
                                // toggle below starts from this row's state even when the view was
                                // recycled from another row.
                                boolean rowSelected = selectedPositions.contains(position);
                                ((LevelFileHolder) holder).selectionLayout.setTag(rowSelected ? "selected" : "not_selected");
                                ((LevelFileHolder) holder).selectionIcon.setIcon(rowSelected ? MaterialDrawableBuilder.IconValue.CHECK_CIRCLE : MaterialDrawableBuilder.IconValue.CIRCLE_OUTLINE);

                                ((LevelFileHolder) holder).selectionLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Each tap flips the icon, tag and set entry together and
                                        // reports "long_click_file" on select or
                                        // "long_click_file_unselected" on unselect. Selection is
                                        // keyed by the bind-time position, so it follows the index
                                        // if items move.
                                        if (view.getTag().equals("not_selected")) {
                                            ((LevelFileHolder) holder).selectionIcon.setIcon(MaterialDrawableBuilder.IconValue.CHECK_CIRCLE);
                                            listener.onFileAction("long_click_file", position);
                                            view.setTag("selected");
                                            selectedPositions.add(position);
                                        } else if (view.getTag().equals("selected")) {
                                            ((LevelFileHolder) holder).selectionIcon.setIcon(MaterialDrawableBuilder.IconValue.CIRCLE_OUTLINE);
                                            listener.onFileAction("long_click_file_unselected", position);
                                            view.setTag("not_selected");
                                            selectedPositions.remove(position);
                                        }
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
        // Both view types inflate gallery_file_row; type 1 gets a FolderHolder and type 2 a
        // LevelFileHolder, and getItemViewType yields only these two, so the null return is not
        // reached through it.
        switch (viewType) {
            case 1:
                View v2 = LayoutInflater.from(activity).inflate(R.layout.gallery_file_row, parent, false);
                return new FolderHolder(v2);
            case 2:
                View v3 = LayoutInflater.from(activity).inflate(R.layout.gallery_file_row, parent, false);
                return new LevelFileHolder(v3);

        }
        return null;
    }

    //initializing views in viewholder
    class FolderHolder extends RecyclerView.ViewHolder {
        private TextView titleView, sizeDateView;
        private CardView cardView;

        /**
         * Keeps the title, the size/date text and the card that folder binds use.
         */
        FolderHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.text_title);
            cardView = v.findViewById(R.id.cardview);
            ImageView fileImageView = v.findViewById(R.id.file_image);
            sizeDateView = v.findViewById(R.id.text_size_date);
            RelativeLayout imageLayout = v.findViewById(R.id.imageLayout);
            MaterialIconView selectionIcon = v.findViewById(R.id.ic_selection);
            LinearLayout selectionLayout = v.findViewById(R.id.layout_selection);
        }
    }
}
