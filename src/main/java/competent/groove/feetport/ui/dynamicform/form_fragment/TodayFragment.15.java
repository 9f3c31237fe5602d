package competent.groove.feetport.ui.dynamicform.form_fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tokenautocomplete.TokenCompleteTextView;

import competent.groove.feetport.R;
import competent.groove.feetport.R2;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.MastersSelectionOptions;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.form_fragment.view.FormView;
import competent.groove.feetport.ui.dynamicform.form_fragment.prsenter.FormPresenter;
import competent.groove.feetport.ui.dynamicform.form_fragment.utils.TagInterfaceView;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;
import competent.groove.feetport.utils.shake.ShakeDetector;

import io.realm.RealmList;
import java.util.HashMap;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a card for each form field inside containerLayout and records the generated view ids by
 * column and by label. This lets the entered values and required flags be looked up again after
 * the views are created.
 */
public class TodayFragment extends BaseFragment implements FormView, FormCallback {

    @BindView(R2.id.container)
    LinearLayout containerLayout;

    /**
     * Passed as the form id when a cleared scanned document is saved. It stays "" unless it is
     * assigned elsewhere.
     */
    String formId2 = "";
    /**
     * Maps a column name to a JSON object of five view ids: street, sector, city, pincode and
     * location. Each location card adds one entry.
     */
    JSONObject addressFieldIds = new JSONObject();
    @Inject
    DataManager mDataManager;

    /**
     * The label-keyed maps below use the label as key. A second field with the same label
     * overwrites the first field's entries.
     */
    HashMap<String, Integer> columnViewIds = new HashMap<>();
    HashMap<String, Integer> fieldIds = new HashMap<>();
    HashMap<String, Integer> labelViewIds2 = new HashMap<>();
    HashMap<String, String> accessByLabel = new HashMap<>();
    HashMap<String, String> columnByLabel = new HashMap<>();
    HashMap<String, String> requiredByLabel = new HashMap<>();
    HashMap<String, Boolean> filledByLabel = new HashMap<>();

    Button actionButton;

    /**
     * Only assigned in v8(). Until then it is 0, which matches none of the mode branches, so the
     * cards keep their inflated enabled state.
     */
    int formMode;

    @Inject
    FormPresenter mFormPresenter;
    MapView mapView;


    @Inject
    TaskData taskSettings;

    boolean needsNewGroup = false;

    @Override
    public void focusField(final FormsStructureData data) {

        try {
			needsNewGroup = true;
            ViewGroup cardLayout = createCardLayout();
            LayoutInflater layoutInflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = layoutInflater.inflate(R.layout.interface_location_with_address, null);
            cardLayout.addView(view);
            final TextView interface_title = view.findViewById(R.id.text_label);
            interface_title.setText(DeviceUtils.formatLabel(data.getLabel_name()) + "");

            try {
                updateFieldIcons(data, view);
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                final TextView description = view.findViewById(R.id.text_error);
                if (data.getInfo() != null && !data.getInfo().isEmpty()) {
                    description.setText(data.getInfo() + "");
                    description.setTextColor(v7().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Every inflation of a layout gives the same resource ids, so each card gets a fresh
            // id. Its id then stays unique among several fields of the same type.
            view.setId(View.generateViewId());
            columnViewIds.put(data.getColumn_name(), view.getId());
			labelViewIds2.put(data.realmGet$label_name(), view.getId());
            requiredByLabel.put(data.realmGet$label_name(), data.getIs_required());
            columnByLabel.put(data.realmGet$label_name(), data.getColumn_name());
            filledByLabel.put(data.realmGet$label_name(), false);

            accessByLabel.put(data.getLabel_name(), data.getAccess());

            final FrameLayout relMapLayout = (FrameLayout) view.findViewById(R.id.rel_map_layout);
            final MapView map = (MapView) view.findViewById(R.id.mapView);
            final FloatingActionButton fabLocation = (FloatingActionButton) view.findViewById(R.id.fab_location);

            // The JSON keys below follow the layout ids, not these variable names. For example,
            // "city" holds the id of the view found by R.id.et_city, which is stored in
            // et_landmark.
            final EditText et_plot_No = (EditText) view.findViewById(R.id.et_street);
            final EditText et_address = (EditText) view.findViewById(R.id.et_sector);
            final EditText et_landmark = (EditText) view.findViewById(R.id.et_city);
            final EditText et_city = (EditText) view.findViewById(R.id.et_pincode);
            final EditText et_pincode = (EditText) view.findViewById(R.id.et_location);

            // The inner fields get fresh ids too, because two location cards would otherwise share
            // the same EditText ids. The ids must be set before they are read into addressIds
            // below.
            et_plot_No.setId(View.generateViewId());
            et_address.setId(View.generateViewId());
            et_landmark.setId(View.generateViewId());
            et_city.setId(View.generateViewId());
            et_pincode.setId(View.generateViewId());

            try {
                JSONObject addressIds = new JSONObject();
                addressIds.put("street", et_plot_No.getId());
                addressIds.put("sector", et_address.getId());
                addressIds.put("city", et_landmark.getId());
                addressIds.put("pincode", et_city.getId());
                addressIds.put("location", et_pincode.getId());

                // A second location field with the same column name replaces the earlier id set.
                addressFieldIds.put(data.getColumn_name(), addressIds);
				t.a.a.d("default log for location_array  "+addressFieldIds);
				hideLoading();
            } catch (JSONException e) {
                e.printStackTrace();
                hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
                hideLoading();
            }

			String  setAddres;
            // The stored value must be a JSON object holding all five keys. getString throws on
            // the first missing key, and the catch then leaves that field and the ones after it
            // unset.
            setAddres= getColumnValue(data.getColumn_name())+"";
			t.a.a.d("location col valie "+setAddres);
            if (setAddres != null) {
                try {
                    if (!setAddres.isEmpty()) {
                        JSONObject address = new JSONObject(setAddres);
                        et_plot_No.setText(address.getString("street") + "");
                        et_address.setText(address.getString("sector") + "");
                        et_landmark.setText(address.getString("city") + "");
                        et_city.setText(address.getString("pincode") + "");
                        et_pincode.setText(address.getString("location") + "");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            final View rootView = view;
            // Tapping the map area with GPS off only shows a message. The floating button below
            // instead opens the system location settings.
            relMapLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, Z6().getApplicationContext())) {
                        initMap(map, rootView, data.getColumn_name());
                    } else {
                        try {
                            showGpsAction(v7().getString(R.string.enable_gps));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }
            });

            fabLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    t.a.a.d("map init fab_location");
                    if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, Z6().getApplicationContext())) {
                        initMap(map, rootView, data.getColumn_name());
                    } else {
                        try {
                            r9(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            });


            // Mode 5 or 2 disables the whole card. In mode 3 the card is enabled only when
            // location is enabled, the task is not locked and isFieldVisible2 passes. Any other
            // mode leaves the card as inflated.
            if (formMode == 5 || formMode == 2) {
                setViewEnabledRecursive(cardLayout, false);
            } else if (formMode == 3) {
                if (taskSettings.isLocationEnabled() &&
                        !taskSettings.isLocked()) {
                    if (isFieldVisible2(data)) {
						setViewEnabledRecursive(cardLayout, true);
				} else {
							setViewEnabledRecursive(cardLayout, false);
					}

                } else {
					setViewEnabledRecursive(cardLayout, false);
                }

            }
            // Visibility is decided apart from the enabled state, so a hidden card may still be
            // enabled.
            if (isFieldVisible(data)) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void validateField(final FormsStructureData data) {
        try {
			needsNewGroup = true;
            ViewGroup cardLayout = createCardLayout();
            LayoutInflater layoutInflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = layoutInflater.inflate(R.layout.interface_bio_bommunication, null);
            t.a.a.d("add Interface image view " + data.getInterface_id());
            cardLayout.addView(view);
			
			
            view.setId(View.generateViewId());
            columnViewIds.put(data.getColumn_name(), view.getId());
			labelViewIds2.put(data.realmGet$label_name(), view.getId());
            requiredByLabel.put(data.realmGet$label_name(), data.getIs_required());
            columnByLabel.put(data.realmGet$label_name(), data.getColumn_name());
            filledByLabel.put(data.realmGet$label_name(), false);

            accessByLabel.put(data.getLabel_name(), data.getAccess());


            final TextView interfaceLabel = view.findViewById(R.id.text_image_label);
            interfaceLabel.setText(DeviceUtils.formatLabel(data.getLabel_name()) + "");
            final TextView description = view.findViewById(R.id.text_image_description);

            updateFieldIcons(data, view);


            try {
                if (data.getInfo() != null && !data.getInfo().isEmpty()) {
                    description.setText(data.getInfo() + "");
                    description.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            final Button buttonauth = (Button) view.findViewById(R.id.authenticate);
            final LinearLayout img_fingure = (LinearLayout) view.findViewById(R.id.lnr_ic_bio);

            buttonauth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startBioAuth(data);
                }
            });
            img_fingure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        startBioAuth(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            // Unlike the location and tag cards, mode 2 does not disable this card here. Only mode
            // 5 does.
            if (formMode == 5) {
                setViewEnabledRecursive(cardLayout, false);
            } else if (formMode == 3) {
                if (taskSettings.isLocationEnabled() &&
                        !taskSettings.isLocked()) {
                    if (isFieldVisible2(data)) {
				setViewEnabledRecursive(cardLayout, true);
			} else {
			setViewEnabledRecursive(cardLayout, false);
					}

                } else {
					setViewEnabledRecursive(cardLayout, false);
                }

            }
            if (isFieldVisible(data)) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void v8() {
        super.v8();
        try {
            if (mapView != null) {
                mapView.f();
            }
			t.a.a.d("default log onResume today");
        } catch (Exception e) {
            e.printStackTrace();
        }

		try {
            t.a.a.d("default log onResumeFragment today");
            // formMode is refreshed before the checks below, so later cards use the current mode.
            // Cards built before this call saw the earlier value.
            formMode = taskSettings.getFormMode();
            t.a.a.d("onReusme " + formMode + " location enble  " + taskSettings.isLocationEnabled());
            // Mode 3 asks for location only when the task enables it, while mode 1 always asks.
            if (formMode == 3) {

                if (taskSettings.isLocationEnabled()) {
                    mFormPresenter.requestLocation();
                }
				// A locked task disables every card already in the container. Cards added
				// afterwards get their state from their own builder.
				if (taskSettings.isLocked()) {
                    setViewEnabledRecursive(containerLayout, false);
                }
            } else if (formMode == 1) {
                mFormPresenter.requestLocation();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Paired with ShakeDetector.stop() in y8().
            ShakeDetector.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    @Override
    public void removeField(final FormsStructureData data) {
        try {

            // A Realm object that was deleted, or whose Realm was closed, throws
            // IllegalStateException from its getters. The method therefore returns before reading
            // any field.
            if (!data.isValid()) {
                return;
            }
			needsNewGroup = true;

            ViewGroup cardLayout =createCardLayout();

            LayoutInflater layoutInflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = layoutInflater.inflate(R.layout.interface_tags, null);
            cardLayout.addView(view);
            view.setId(View.generateViewId());
            columnViewIds.put(data.getColumn_name(), view.getId());
			labelViewIds2.put(data.realmGet$label_name(), view.getId());
            requiredByLabel.put(data.realmGet$label_name(), data.getIs_required());
            columnByLabel.put(data.realmGet$label_name(), data.getColumn_name());
            filledByLabel.put(data.realmGet$label_name(), false);

            accessByLabel.put(data.getLabel_name(), data.getAccess());

            TextView interface_text = view.findViewById(R.id.text_label);
            interface_text.setText(DeviceUtils.formatLabel(data.getLabel_name()) + "");
            try {
                // Any is_required value other than null or "false" (in any case) adds the marker.
                // So "true", "yes" and "" all mark the field as required.
                String required = FormMediaCounts.formatMarker(" \u20f0 ");
                if (data.getIs_required() != null && !data.getIs_required().equalsIgnoreCase("false")) {
                    interface_text.setText(DeviceUtils.formatLabel(data.getLabel_name()).concat(required) + "");
                } else {
                    interface_text.setText(DeviceUtils.formatLabel(data.getLabel_name()) + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            TagInterfaceView tagInterfaceView = (TagInterfaceView) view.findViewById(R.id.tag_group);
            RealmList<MastersSelectionOptions> options = data.getOptions();
            // The suggestions keep the order of the options. With no options the adapter is empty,
            // and tokens can still be typed.
            String[] list = new String[options.size()];
            for (int i = 0; i < options.size(); i++) {
                list[i] = options.get(i).getLabel();
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(Z6(), android.R.layout.simple_dropdown_item_1line, list);
            tagInterfaceView.setAdapter(adapter);
            tagInterfaceView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);

            // Only the tag view is switched here. The later setViewEnabledRecursive call covers
            // the whole card.
            if (formMode == 5 || formMode == 2) {
                tagInterfaceView.setEnabled(false);
            } else if (formMode == 3) {
                if (taskSettings.isLocationEnabled() &&
                        !taskSettings.isLocked()) {
                    if (isFieldVisible2(data)) {
                        tagInterfaceView.setEnabled(true);
                    }else {
						tagInterfaceView.setEnabled(false);
					}

                } else {
					tagInterfaceView.setEnabled(false);
                }

            }


            tagInterfaceView.setText(getColumnValue(data.getColumn_name()) + "");
            tagInterfaceView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Runs on both gaining and losing focus, and hasFocus is passed on so the
                    // callee can tell the two apart.
                    validateAndSaveField(data.getColumn_name(), data, null, v, hasFocus, true);
                }
            });
            try {
                // fieldIds maps the column to the tag view's own id, while columnViewIds holds the
                // card's id.
                int id = View.generateViewId();
                tagInterfaceView.setId(id);
                t.a.a.d("tagInterfaceView text id " + id);
                fieldIds.put(data.getColumn_name(), id);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (isFieldVisible2(data)) {
                setViewEnabledRecursive(cardLayout, true);
            } else {
				   setViewEnabledRecursive(cardLayout, false);
            }

            if (isFieldVisible(data)) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

            // Reached only if nothing above threw, so a field whose card failed to build is never
            // added.
            addCollectionItem(data);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFieldSummary(final FormsStructureData data) {

        try {
			needsNewGroup = true;
            ViewGroup cardLayout = createCardLayout();
            LayoutInflater layoutInflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = layoutInflater.inflate(R.layout.interface_scan_doc, null);
            t.a.a.d("add Interface image view " + data.getInterface_id());
            cardLayout.addView(view);

            view.setId(View.generateViewId());
            columnViewIds.put(data.getColumn_name(), view.getId());
            labelViewIds2.put(data.realmGet$label_name(), view.getId());
            requiredByLabel.put(data.realmGet$label_name(), data.getIs_required());
            columnByLabel.put(data.realmGet$label_name(), data.getColumn_name());
            filledByLabel.put(data.realmGet$label_name(), false);


            final TextView interfaceLabel = view.findViewById(R.id.text_image_label);
            interfaceLabel.setText(DeviceUtils.formatLabel(data.getLabel_name()) + "");
            final TextView description = view.findViewById(R.id.text_image_description);

            updateFieldIcons(data, view);
            try {
                if (data.getInfo() != null && !data.getInfo().isEmpty()) {
                    description.setText(data.getInfo() + "");
                    description.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            final Button scanDocument =   view.findViewById(R.id.scanDocument);
            final Button deleteDoc =   view.findViewById(R.id.delete);

            final RelativeLayout imageLayout =   view.findViewById(R.id.img_wrapper);
            final ImageView img_scanned_doc =   view.findViewById(R.id.img_scanned_doc);
            final MaterialIconView ic_icon =   view.findViewById(R.id.ic_icon);
            // The value is read once when the card is built. The click handlers below use this
            // same string even after the document is deleted or rescanned.
            final String value = getColumnValue(data.getColumn_name().trim())+"";


            scanDocument.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startDocumentScan(data.getColumn_name());
                }
            });

            imageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (null == value || value.trim().length() == 0) {
                            startDocumentScan(data.getColumn_name());
                        } else {
                            Intent imageIntent = new Intent(Z6(), competent.groove.feetport.ui.camera.ImageView.class);
                            imageIntent.putExtra(AppConstants.paramKey, value);
                            imageIntent.putExtra(AppConstants.param1Key, data.getLabel_name());
                            r9(imageIntent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            deleteDoc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    t.a.a.d("delete scanned doc");
                    ic_icon.setVisibility(View.VISIBLE);
                    img_scanned_doc.setVisibility(View.GONE);
                    scanDocument.setText(v7().getString(R.string.text_scan_doc)+"");
                    deleteDoc.setVisibility(View.GONE);
                    // Clearing saves an empty string rather than removing the column.
                    mFormPresenter.saveColumnValue(formId2, data.getColumn_name(), "");
                }
            });

            if (null != value && value.trim().length() != 0) {
                try {
                    if (value.startsWith("http://") || value.startsWith("https://")) {
                        PicassoHelper.loadImage(
                                "" + AzureSasUtils.appendSasToken(value, mDataManager.getSasToken()),
                                img_scanned_doc, Z6());
                    } else {
                        try {
                            Bitmap bitmap = decodeBitmap(FileUtils.getLocalPath(Z6(), value));
                            img_scanned_doc.setImageBitmap(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A failed local decode is caught above, so the card still switches to the
                    // rescan state without an image.
                    scanDocument.setText(v7().getString(R.string.text_re_scan_doc)+"");
                    deleteDoc.setVisibility(View.VISIBLE);
                    ic_icon.setVisibility(View.GONE);
                    img_scanned_doc.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // As in validateField, mode 2 does not disable this card.
            if (formMode == 5) {
                setViewEnabledRecursive(cardLayout, false);
            } else if (formMode == 3) {
                if (taskSettings.isLocationEnabled() &&
                        !taskSettings.isLocked()) {
                    if (isFieldVisible2(data)) {
					setViewEnabledRecursive(cardLayout, true);
				} else {
							setViewEnabledRecursive(cardLayout, false);
								}

                } else {
					setViewEnabledRecursive(cardLayout, false);
                }

            }
            if (isFieldVisible(data)) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void y8() {
        super.y8();
        try {
            // Stops the detector started in v8().
            ShakeDetector.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
