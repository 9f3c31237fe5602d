/*
 * Shows one folder of link manuals as a list or a two-column grid, and handles taps and long
 * presses on its items. onCreateView injects its dependencies, attaches the fragment to
 * LinksPresenter and asks for the folder named by the autoId and moduleId arguments. The presenter
 * answers through showSharedManuals, which stores the models and raw JSON and rebuilds the adapter
 * with setupRecyclerView. Each adapter reports item actions through a DownloadListener to
 * handleItemAction. That method opens folders, tracks long-pressed file links in selectedFileUrls,
 * and shares, downloads or opens a link in a web view. The options menu switches the saved view
 * mode and runs download or share over the selected links.
 */
package competent.groove.feetport.ui.manuals.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.manuals.WebViewActivity;
import competent.groove.feetport.ui.manuals.adapters.GalleryManualAdapter;
import competent.groove.feetport.ui.manuals.adapters.LinksManualAdapter;
import competent.groove.feetport.ui.manuals.customer.ShareCustomer;
import competent.groove.feetport.ui.manuals.listeners.DownloadListener;
import competent.groove.feetport.ui.manuals.model.ManualModel;
import competent.groove.feetport.ui.manuals.model.ModelMetaData;
import competent.groove.feetport.ui.manuals.presenter.LinksPresenter;
import competent.groove.feetport.ui.manuals.views.ManualShareView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.bottomsheetDialog.FilesActionsDialog;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.TaskActionListener;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import org.json.JSONArray;

import timber.log.Timber;

/**
 * Implements ManualShareView so the presenter can push a folder's contents back through
 * showSharedManuals.
 */
public class LinksFragment extends BaseFragment implements ManualShareView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * setupRecyclerView replaces this on every call, with a span count of 1 in list mode or 2 in
     * grid mode.
     */
    GridLayoutManager layoutManager;
    @BindView(R.id.lnr_wrapper_empty_screens)
    LinearLayout lnr_empty_wrapper;
    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;
    @BindView(R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(R.id.text_empty_sub_title)
    TextView text_empty_subtitle;
    /**
     * Stays "" until onCreateView copies the folder ids from the arguments, and it also stays "" when there
     * are no arguments.
     */
    String autoId = "";
    /**
     * Pairs with autoId to name the folder loaded first. Folder taps in handleItemAction load
     * other folders without changing either field.
     */
    String moduleId = "";
    /**
     * Assigned in onCreateOptionsMenu and null before it runs. setupRecyclerView and
     * showActionItems only change their visibility.
     */
    MenuItem listViewMenuItem,
            gridViewMenuItem,
            downloadMenuItem,
            shareMenuItem;
    @Inject
    LinksPresenter mPresenter;
    /**
     * Items of the folder last delivered to showSharedManuals. Every position reported by the
     * adapters is used as an index into this list.
     */
    ArrayList<ManualModel> manualModels;
    /**
     * Raw JSON for the same items, in the same order. It is read by position only when a folder is
     * tapped, to get that folder's auto_id and module_id.
     */
    JSONArray manualsJson;
    String folderName;
    @Inject
    ModifyThemeColour modifyThemeColour;
    /**
     * Only the adapter for the current view mode is recreated; the other keeps whatever it was
     * last given.
     */
    LinksManualAdapter listAdapter;
    GalleryManualAdapter gridAdapter;
    /**
     * Links of the files currently long-pressed, with no duplicates. It is created in onCreateView, so it is
     * null before then.
     */
    ArrayList<String> selectedFileUrls;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    DataManager dataManager;
    /**
     * Read from the "meta_data" argument. Its string flags decide which menu actions and share
     * routes are offered, and it stays null when there are no arguments.
     */
    ModelMetaData metaData;

    /**
     * Asks the presenter to save each selected link in list order, passing "" as the type, whereas
     * a single-item download passes the model's type. An empty selection saves nothing, and an
     * exception stops the links that remain.
     */
    private void downloadSelectedFiles() {
        String url = "";
        try {
            for (int i = 0; i < selectedFileUrls.size(); i++) {
                Timber.d("url " + url);
                url = selectedFileUrls.get(i);
                mPresenter.saveManualFile("",url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter over the current manualModels, so it must run after showSharedManuals
     * has stored data and again after each change of view mode. Any saved mode other than "list",
     * ignoring case, gives the grid. The toggle item shown always offers the other mode.
     */
    private void setupRecyclerView() {
        try {
            if (prefsDataManager.getViewMode().equalsIgnoreCase("list")) {
                try {
                    // The menu items exist only after onCreateOptionsMenu has run, so this can fail on the first
                    // load. The inner try lets the adapter still be set up when that happens.
                    gridViewMenuItem.setVisible(true);
                    listViewMenuItem.setVisible(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A GridLayoutManager with one span lays items out as a single column, so list and
                // grid modes use the same manager type.
                layoutManager = new GridLayoutManager(getActivity(), 1);
                // Both adapters send item actions to handleItemAction, and this catch keeps an
                // exception from an action out of the adapter.
                listAdapter = new LinksManualAdapter(getActivity(),folderName, manualModels, dataManager,new DownloadListener() {
                    @Override
                    public void onFileAction(String action, int position) {
                        try {
                            handleItemAction(action, position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                recyclerview.setAdapter(listAdapter);
                recyclerview.setLayoutManager(layoutManager);
            } else {
                try {
                    gridViewMenuItem.setVisible(false);
                    listViewMenuItem.setVisible(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                layoutManager = new GridLayoutManager(getActivity(), 2);
                gridAdapter = new GalleryManualAdapter(getActivity(),folderName, manualModels, dataManager,new DownloadListener() {
                    @Override
                    public void onFileAction(String action, int position) {
                        try {
                            handleItemAction(action, position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                recyclerview.setAdapter(gridAdapter);
                recyclerview.setLayoutManager(layoutManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only shows the empty panel; showSharedManuals hides it again with GONE when a later folder
     * has items. The subtitle is INVISIBLE rather than GONE, so it still takes its space in the
     * layout.
     */
    private void showEmptyState() {
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.empty_link_icon);
            text_empty_title.setText(getResources().getString(R.string.empty_title_links_pending));
            text_empty_subtitle.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The folder contents come back through showSharedManuals, not as a return value.
     */
    private void loadContent() {
        try {
            // Requests the folder given by autoId and moduleId. Until onCreateView has read the arguments,
            // both are "".
            mPresenter.fetchLinks(autoId,moduleId);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception  ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Joins every selected link into one plain-text message, each link followed by a blank line,
     * and opens the system share chooser. For links a and b the text is "a\n\nb\n\n". With nothing
     * selected, the chooser still opens with empty text.
     */
    private void shareAllFiles() {
        try {
            String url = "";
            Timber.d("shareAllFilesurl shareFilesList "+selectedFileUrls);
            for (int i = 0; i < selectedFileUrls.size(); i++) {
                Timber.d("shareAllFilesurl "+url);
                url = url.concat(selectedFileUrls.get(i)).concat("\n\n");
            }
            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, ""+url);
                sendIntent.setType("text/plain");

                // A null title lets the system chooser use its default heading.
                Intent shareIntent = Intent.createChooser(sendIntent, null);
                startActivity(shareIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only ever makes the download and share items visible and never hides them again. The next onCreateOptionsMenu
     * resets them. A flag counts only when it is "true", ignoring case, so null or any other value
     * leaves the item hidden.
     */
    private void showActionItems() {
        if (metaData.getIsDownload() !=null && metaData.getIsDownload().equalsIgnoreCase("true")) {
            downloadMenuItem.setVisible(true);
        }

        if (metaData.getIsShare() !=null && metaData.getIsShare().equalsIgnoreCase("true")) {
            shareMenuItem.setVisible(true);
        }
    }

    /**
     * Dispatches an action string from the adapters, compared ignoring case, and an unknown action
     * does nothing. position indexes manualModels, and manualsJson for folder taps. Each branch
     * catches its own exceptions, so a failed action never reaches the adapter callback.
     */
    public void handleItemAction(String action,int position) {
        try {
            if (action.equalsIgnoreCase("folder")) {
                try {
                    // These locals shadow the fields, so the autoId and moduleId fields keep the
                    // first folder's ids after navigation.
                    String autoId = manualsJson.getJSONObject(position).getString("auto_id");
                    String moduleId = manualsJson.getJSONObject(position).getString("module_id");
                    // Clears the selection before loading the new folder, so links picked in the
                    // old folder are not shared or downloaded from the new one.
                    selectedFileUrls.clear();
                    mPresenter.fetchLinks(autoId,moduleId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (action.equalsIgnoreCase("long_click_folder")) {
                try {
                    Timber.d("onLong click folder");
                    showActionItems();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (action.equalsIgnoreCase("long_click_file")) {
                try {
                    Timber.d("onLong click file");
                    showActionItems();
                    // The link is added only once. A second long press on the same file leaves one
                    // entry, and two files with the same link share one entry.
                    String url = manualModels.get(position).getLink();
                    if (!selectedFileUrls.contains(url)) {
                        selectedFileUrls.add(url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (action.equalsIgnoreCase("long_click_file_unselected")) {
                try {
                    Timber.d("onLong click file unslected");
                    showActionItems();
                    String url = manualModels.get(position).getLink();
                    if (selectedFileUrls.contains(url)) {
                        // Because adds skip duplicates, there is at most one matching entry to
                        // remove.
                        selectedFileUrls.remove(url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (action.equalsIgnoreCase("long_click_folder_unselected")) {
                try {
                    Timber.d("onLong click folder unseleteced");
                    showActionItems();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (action.equalsIgnoreCase("share")) {
                try {
                    String url = manualModels.get(position).getLink();
                    // When internal sharing is "true" and the presenter returns at least one form,
                    // a dialog offers the forms. When it is not, or the form list is null or
                    // empty, the link goes straight to the chooser only if external sharing is
                    // "true"; otherwise nothing happens.
                    if (metaData.getIsInternalShare() != null && metaData.getIsInternalShare().equalsIgnoreCase("true")) {
                        ArrayList<FormsMetaData> formsNames = mPresenter.getFormsMetaData();
                        if (formsNames != null) {
                            if (formsNames.size() == 0) {
                                try {
                                    if (metaData.getIsExternalShare() !=null && metaData.getIsExternalShare().equalsIgnoreCase("true")) {
                                        Intent sendIntent = new Intent();
                                        sendIntent.setAction(Intent.ACTION_SEND);
                                        sendIntent.putExtra(Intent.EXTRA_TEXT, ""+url);
                                        sendIntent.setType("text/plain");

                                        Intent shareIntent = Intent.createChooser(sendIntent, null);
                                        startActivity(shareIntent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ArrayList<String> forms = new ArrayList<>();
                                for (int j = 0; j < formsNames.size(); j++) {
                                    forms.add(formsNames.get(j).getForm_name());
                                }
                                FilesActionsDialog dialog = new FilesActionsDialog();
                                // The external-share flag is passed as it stands, so the dialog
                                // decides whether to offer that choice.
                                dialog.displayFileActions(metaData.getIsExternalShare(),"",forms,getActivity(), new TaskActionListener() {
                                    // action is either "share_external" or the index of the chosen form
                                    @Override
                                    public void onTaskAction(String action) {
                                        if (action.equalsIgnoreCase("share_external")) {
                                            try {
                                                Intent sendIntent = new Intent();
                                                sendIntent.setAction(Intent.ACTION_SEND);
                                                sendIntent.putExtra(Intent.EXTRA_TEXT, ""+url);
                                                sendIntent.setType("text/plain");

                                                Intent shareIntent = Intent.createChooser(sendIntent, null);
                                                startActivity(shareIntent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            try {
                                                // An action that does not parse as an integer leaves
                                                // the index at 0, the first form. An index past the
                                                // end of the list throws and is caught below.
                                                int formIndex = 0;
                                                try {
                                                    formIndex = Integer.parseInt(action);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                Timber.d("index "+formIndex+" action "+action);
                                                String frm_name = formsNames.get(formIndex).getCanonical_name();
                                                Timber.d("index f_name "+frm_name+" name "+formsNames.get(formIndex).getForm_name());
                                                Timber.d("index id "+formsNames.get(formIndex).getForm_id());
                                                // Opens ShareCustomer with the chosen form's
                                                // canonical name and this fragment's metadata, so
                                                // the next screen gets the same share flags.
                                                Intent customerIntent = new Intent(getActivity(), ShareCustomer.class);
                                                customerIntent.putExtra(AppConstants.paramKey, frm_name);
                                                customerIntent.putExtra("meta_data",metaData);
                                                startActivity(customerIntent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            }
                        } else {
                            try {
                                if (metaData.getIsExternalShare() !=null && metaData.getIsExternalShare().equalsIgnoreCase("true")) {
                                    Intent sendIntent = new Intent();
                                    sendIntent.setAction(Intent.ACTION_SEND);
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, ""+url);
                                    sendIntent.setType("text/plain");

                                    Intent shareIntent = Intent.createChooser(sendIntent, null);
                                    startActivity(shareIntent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            if (metaData.getIsExternalShare() !=null && metaData.getIsExternalShare().equalsIgnoreCase("true")) {
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, ""+url);
                                sendIntent.setType("text/plain");

                                Intent shareIntent = Intent.createChooser(sendIntent, null);
                                startActivity(shareIntent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (action.equalsIgnoreCase("download")) {
                try {
                    // A single-item download passes the model's type along with its link, unlike
                    // the bulk download from the menu.
                    mPresenter.saveManualFile(manualModels.get(position).getType(),manualModels.get(position).getLink());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (action.equalsIgnoreCase("open_card")) {
                try {
                    // The link goes under AppConstants.paramKey and the item title under "title"
                    // for WebViewActivity to read.
                    Intent webIntent = new Intent(getActivity(), WebViewActivity.class);
                    webIntent.putExtra(AppConstants.paramKey,manualModels.get(position).getLink());
                    webIntent.putExtra("title",manualModels.get(position).getTitle());
                    startActivity(webIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Replaces the folder's data as a whole. The models, JSON and folder name are swapped before
     * the adapter is rebuilt, so positions from the new adapter index the new lists.
     */
    @Override
    public void showSharedManuals(ArrayList<ManualModel> manualModels,JSONArray manualJson,int count,String folderName) {
        try {
            this.manualModels = manualModels;
            manualsJson = manualJson;
            this.folderName = folderName;
            try {
                // An empty folder shows the empty panel, but the adapter is still rebuilt so items
                // from the previous folder disappear.
                if (manualModels.size() == 0) {
                    showEmptyState();
                } else {
                    lnr_empty_wrapper.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            setupRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_manual, container, false);
        // Injection must come before attachView because mPresenter is null until then. The views
        // are bound before loadContent, so an answer from the presenter finds them bound.
        activityComponent().inject(this);
        mPresenter.attachView(this);
        ButterKnife.bind(this, v);
        try {
            Bundle args = getArguments();
            if (args != null) {
                autoId = args.getString(AppConstants.param1Key);
                moduleId = args.getString(AppConstants.param2Key);
                args.getString(AppConstants.param3Key);
                metaData = args.getParcelable("meta_data");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            loadContent();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Created on each onCreateView, so a recreated view starts with no selection.
            selectedFileUrls = new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Inflates the menu with icons tinted in the theme's primary colour, then hides download and
     * share until a long press calls showActionItems. The toggles match setupRecyclerView: list
     * mode shows only the grid item, and any other or null mode shows the list item.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MaterialMenuInflater materialIcons = MaterialMenuInflater.with(getActivity());
        materialIcons.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
        materialIcons.inflate(R.menu.menu_manual, menu);
        listViewMenuItem = menu.findItem(R.id.view_list);
        gridViewMenuItem = menu.findItem(R.id.view_grid);
        downloadMenuItem = menu.findItem(R.id.download);
        shareMenuItem = menu.findItem(R.id.share);
        downloadMenuItem.setVisible(false);
        shareMenuItem.setVisible(false);
        boolean isListMode = "list".equalsIgnoreCase(prefsDataManager.getViewMode());
        gridViewMenuItem.setVisible(isListMode);
        listViewMenuItem.setVisible(!isListMode);
    }

    /**
     * Saves the chosen mode before rebuilding, because setupRecyclerView reads the mode back from
     * preferences. Every branch still returns the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.view_list) {
            try {
                prefsDataManager.setViewMode("list");
                setupRecyclerView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.view_grid) {
            try {
                prefsDataManager.setViewMode("grid");
                setupRecyclerView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.download) {
            try {
                downloadSelectedFiles();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.share) {
            try {
                shareAllFiles();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
