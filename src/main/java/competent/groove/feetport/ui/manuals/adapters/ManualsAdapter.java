/*
 * Lists manual entries in a RecyclerView as folder rows and file rows, choosing the layout from
 * each model's type. Binding a file row builds the file's address and matches it against the
 * downloaded-file list. A match greys out the download button and stores a local path on the
 * model. The row then picks an icon or a remote thumbnail from the type. Each tap passes an action
 * string and the row position to the DownloadListener. setDownloads swaps in a new download list
 * and rebinds every row.
 */
package competent.groove.feetport.ui.manuals.adapters;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.ManualFilesDownload;
import competent.groove.feetport.ui.manuals.listeners.DownloadListener;
import competent.groove.feetport.ui.manuals.model.ManualModel;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;

import java.util.ArrayList;
import timber.log.Timber;

public class ManualsAdapter extends RecyclerView.Adapter{
    Activity context;
    ArrayList<ManualModel> models;
    /**
     * Files already saved on the device. A row counts as downloaded when one entry's file URL
     * equals the row's address, ignoring case.
     */
    ArrayList<ManualFilesDownload> downloads;
    DownloadListener listener;
    /**
     * Prefix joined with the URI-encoded key to form the address of every entry that is not a
     * learning quiz.
     */
    String baseUrl = "";
    DataManager dataManager;

    public ManualsAdapter(Activity context, ArrayList<ManualFilesDownload> downloads, String appPath, String baseUrl,
                          ArrayList<ManualModel> models, DataManager dataManager, DownloadListener listener) {
        this.context = context;
        this.models = models;
        this.listener = listener;
        this.baseUrl = baseUrl;
        this.downloads = downloads;
        this.dataManager = dataManager;
    }

    /**
     * Scans downloads in order. The first entry whose URL matches, ignoring case, copies its local
     * path onto the model, and the method returns true. If nothing matches it returns false and
     * leaves the model untouched.
     */
    private boolean applyLocalPath(String file_url,ManualModel model) {
        for (ManualFilesDownload files:downloads) {
            if (files.getFile_url().equalsIgnoreCase(file_url)) {
                model.setLocalPath(files.getLocal_path());
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index of the first non-null model whose "dir" status equals dir, or -1 if there
     * is none. For the types [dir, dir, pdf, image], true gives 0 and false gives 2. A null type
     * counts as a file, since "dir".equals(null) is false. The list is scanned again on every
     * bind.
     */
    private int firstRowOfKind(boolean dir) {
        for (int i = 0; i < models.size(); i++) {
            ManualModel model = models.get(i);
            if (model != null && "dir".equals(model.getType()) == dir) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Rebinds every row, so each file row's download button state is worked out again against the
     * new list.
     */
    public void setDownloads(ArrayList<ManualFilesDownload> downloads) {
        this.downloads = downloads;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    // 1 = folder row, 2 = file row
    @Override
    public int getItemViewType(int position) {
        int type;
        try {
            // A switch on a null String throws a NullPointerException. The catch below turns that
            // case into a file row.
            switch (models.get(position).getType()) {
                case "dir":
                    type = 1;
                    break;
                default:
                    type = 2;
            }
        }catch (Exception e){
            e.printStackTrace();
            type = 2;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Stays null for any viewType other than 1 or 2, but getItemViewType only returns those
        // two values.
        RecyclerView.ViewHolder holder = null;
        switch(viewType) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.folder_row,parent,false);
                holder = new FolderViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.doce_file_row,parent,false);
                holder = new ManualDocViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            ManualModel manualModel = models.get(position);
            // A null model binds nothing, so a recycled holder keeps whatever it showed before.
            if (manualModel == null)
                return;
            // A null type is bound as a file row, as getItemViewType treats it.
            switch (String.valueOf(manualModel.getType())) {
                case "dir":
                    try {
                        // The header shows on the first folder row in the list. Every other
                        // folder row hides it.
                        if (position == firstRowOfKind(true)) {
                            ((FolderViewHolder) holder).folderHeader.setText("Folders");
                            ((FolderViewHolder) holder).folderHeader.setVisibility(View.VISIBLE);
                        } else {
                            ((FolderViewHolder) holder).folderHeader.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Concatenating with "" turns a null label into the text "null".
                    try {
                        ((FolderViewHolder) holder).folderName.setText(""+manualModel.getLabel());
                        ((FolderViewHolder) holder).folderCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // The position is captured when the row is bound, and is
                                    // reported with the "folder" action.
                                    listener.onFileAction("folder",position);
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
                    try {
                        // The file header shows on the first file row in the list and is hidden on
                        // every other one.
                        if (position == firstRowOfKind(false)) {
                            ((ManualDocViewHolder) holder).headerTitle.setVisibility(View.VISIBLE);
                        } else {
                            ((ManualDocViewHolder) holder).headerTitle.setVisibility(View.GONE);
                        }
                        try {
                            // The download button shows only when isDownload equals "true",
                            // ignoring case, so "TRUE" shows it. Null or any other value hides it.
                            if (manualModel.getIsDownload() != null) {
                                if (manualModel.getIsDownload().equalsIgnoreCase("true")) {
                                    ((ManualDocViewHolder) holder).download.setVisibility(View.VISIBLE);
                                } else {
                                    ((ManualDocViewHolder) holder).download.setVisibility(View.GONE);
                                }
                            } else {
                                ((ManualDocViewHolder) holder).download.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Same rule for the share button: it shows only for "true", ignoring
                            // case, and null hides it.
                            if (manualModel.getIsShare() != null) {
                                if (manualModel.getIsShare().equalsIgnoreCase("true")) {
                                    ((ManualDocViewHolder) holder).share.setVisibility(View.VISIBLE);
                                } else {
                                    ((ManualDocViewHolder) holder).share.setVisibility(View.GONE);
                                }
                            } else {
                                ((ManualDocViewHolder) holder).share.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String imgUrl = "";
                        // Learning quizzes use the model's own URL and show their level. Other
                        // entries join baseUrl with the encoded key, so the key "a b.pdf" adds
                        // "a%20b.pdf". A null model type throws here, which ends the binding
                        // through the outer catch.
                        if (manualModel.getModelType().equalsIgnoreCase("learning_quiz")) {
                            imgUrl = manualModel.getUrl();
                            ((ManualDocViewHolder) holder).level.setVisibility(View.VISIBLE);
                            ((ManualDocViewHolder) holder).level.setText(""+manualModel.getLevelsName());
                        } else {
                            imgUrl = baseUrl.concat(Uri.encode(manualModel.getKey()));
                            ((ManualDocViewHolder) holder).level.setVisibility(View.GONE);
                        }
                        try {
                            // An empty download list skips the scan and leaves the button enabled
                            // and green. Otherwise a match disables it and greys its text. The
                            // address built above must equal the stored file URL exactly, apart
                            // from letter case.
                            if (downloads.size() != 0) {
                                boolean isAvailable = applyLocalPath(imgUrl, manualModel);
                                if (isAvailable) {
                                    ((ManualDocViewHolder) holder).download.setEnabled(false);
                                    ((ManualDocViewHolder) holder).download.setTextColor(context.getResources().getColor(R.color.colorDisable));
                                } else {
                                    ((ManualDocViewHolder) holder).download.setEnabled(true);
                                    ((ManualDocViewHolder) holder).download.setTextColor(context.getResources().getColor(R.color.colorGreen));
                                }
                            } else {
                                ((ManualDocViewHolder) holder).download.setEnabled(true);
                                ((ManualDocViewHolder) holder).download.setTextColor(context.getResources().getColor(R.color.colorGreen));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // The text before the first "/" picks the icon; for example,
                            // "image/png" gives "image". A type without "/" is used whole.
                            String key = String.valueOf(manualModel.getType());
                            int slash = key.indexOf("/");
                            String file_type = slash < 0 ? key : key.substring(0, slash);
                            Timber.d("file_type  " + file_type);
                            if (file_type.equalsIgnoreCase("image")) {
                                try {
                                    ((ManualDocViewHolder) holder).capturedImage.setImageResource(R.drawable.placeholder_image);
                                    ((ManualDocViewHolder) holder).imageLayout.setBackgroundColor(context.getResources().getColor(R.color.colorGreyImageBG));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    Timber.d("image url  " + imgUrl);
                                    // The address is resolved against the current company before
                                    // Picasso loads it. A null result becomes the text "null"
                                    // through the concatenation.
                                    PicassoHelper.loadImage("" + AzureSasUtils.resolveFileUrl(imgUrl, dataManager.getCompany()), ((ManualDocViewHolder) holder).capturedImage, context);
                                    ((ManualDocViewHolder) holder).imageLayout.setBackgroundColor(context.getResources().getColor(R.color.colorLightGrey));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (file_type.equalsIgnoreCase("video")) {
                                try {
                                    ((ManualDocViewHolder) holder).capturedImage.setImageResource(R.drawable.video_box);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (file_type.equalsIgnoreCase("audio")) {
                                // Audio entries reuse the same video_box drawable as video
                                // entries.
                                try {
                                    ((ManualDocViewHolder) holder).capturedImage.setImageResource(R.drawable.video_box);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    // Other types pick their icon from the extension in the key. A
                                    // key matching neither shows no icon.
                                    if (manualModel.getKey().contains(".pdf")) {
                                        ((ManualDocViewHolder) holder).capturedImage.setImageResource(R.drawable.pdf);
                                    } else if (manualModel.getKey().contains(".xls") || manualModel.getKey().contains(".xlsx")) {
                                        ((ManualDocViewHolder) holder).capturedImage.setImageResource(R.drawable.xls);
                                    } else {
                                        ((ManualDocViewHolder) holder).capturedImage.setImageDrawable(null);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            // A failure while choosing the icon ends the binding here. The title,
                            // description and every click listener are then not set for this
                            // position.
                            e.printStackTrace();
                            return;
                        }
                        // The size and date line is always cleared, so a recycled holder never
                        // shows old text there.
                        try {
                            ((ManualDocViewHolder) holder).title.setText(""+manualModel.getLabel());
                            ((ManualDocViewHolder) holder).description.setText(""+manualModel.getDescription());
                            ((ManualDocViewHolder) holder).sizeDate.setText("");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            ((ManualDocViewHolder) holder).cardView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        // A tap anywhere on the card reports "open_file" with the
                                        // position captured at bind time.
                                        listener.onFileAction("open_file",position);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        // An exception anywhere in the file block returns before the download and
                        // share listeners below are set for this position.
                        e.printStackTrace();
                        return;
                    }
                    ((ManualDocViewHolder) holder).download.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // The listener receives only the action and the position; it must
                                // look up the model itself.
                                listener.onFileAction("download",position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    ((ManualDocViewHolder) holder).share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Share taps report "share"; the button only shows when isShare
                                // equals "true".
                                listener.onFileAction("share",position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
            }
        } catch (Exception e) {
            // Any other exception during binding is only printed, and the row is left partly
            // bound.
            e.printStackTrace();
        }
    }


    /**
     * Looks up the folder row's three views once, when the row is inflated, so that later binds do
     * not search the layout again.
     */
    class FolderViewHolder extends RecyclerView.ViewHolder{
        private TextView folderName,folderHeader;
        private CardView folderCard;
        FolderViewHolder(View view) {
            super(view);
            folderName = view.findViewById(R.id.folder_name);
            folderHeader = view.findViewById(R.id.folder_header_title);
            folderCard = view.findViewById(R.id.cardview);
        }
    }

}
