package competent.groove.feetport.ui.dynamicform.activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.android.gms.maps.MapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.nfc.NFCActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This Fragment holds all dynamic views.
 */

public class ActivityFragment extends BaseFragment implements FormCallback,
        SlidingUpPanelLayout.e, AudioView, ActivityView, h.p.a.a.a_2<List<ActivityStructure>> {
	@BindView
	LinearLayout containerLayout;

	@Inject
	ActivityPresenter activityPresenter;

	TaskMetaData taskMetaData;

	String pendingValue = "";
	MapView mapView;
	@BindView
	MaterialIconView ic_icon;
	HashMap<String, String> fieldValues;
	int pendingCount;
	JSONObject formJson = new JSONObject();
	List<ActivityStructure> structures;
	boolean viewsAdded = false;
	JSONArray answersArray = new JSONArray();
	HashMap<String, String> addressValues = new HashMap<>();
	/**
	 * These three flags track page visibility. isVisible means the view was built while shown,
	 * deferredVisible means it was shown before it could be built, and wasVisible means it was
	 * shown at least once.
	 */
	private boolean isVisible = false;
	private boolean deferredVisible = false;
	private boolean wasVisible = false;
	Bundle arguments;

	/**
	 * Passed to every loadActivityData call.
	 */
	boolean canSkip = false;
	String currentFieldName = "";


	/**
	 * Builds the card for a scanned-document field at the given index of structures. Failures are
	 * logged and leave a partly built card instead of throwing.
	 */
	@Override
	public void showIconResource(int position) {
		try {
			// The flag is set before building, so it stays true even if building the card fails
			// part way.
			viewsAdded = true;
			ViewGroup viewGroup = addCardContainer();
			LayoutInflater layoutInflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View view = layoutInflater.inflate(R.layout.interface_scan_doc, null);
			viewGroup.addView(view);
			// The card container takes the structure's view id, so each dynamic field can later be
			// found by that id.
			viewGroup.setId(structures.get(position).getViewId());

			ImageView img_doc = (ImageView) view.findViewById(R.id.img_scanned_doc);

			// This local shadows the bound field. The listeners below change the icon inside this
			// card only.
			MaterialIconView ic_icon = (MaterialIconView) view.findViewById(R.id.ic_icon);
			TextView textLabel = (TextView) view.findViewById(R.id.text_label);
			textLabel.setText(DeviceUtils.capitalize(structures.get(position).getLabel()));

			TextView textDescription = (TextView) view.findViewById(R.id.text_image_description);
			Button scanDocument = (Button) view.findViewById(R.id.scanDocument);
			Button delete = (Button) view.findViewById(R.id.delete);

			if (structures.get(position).isDisabled()) {
				activityPresenter.setViewsEnabled(view, false);
				scanDocument.setTextColor(v7().getColor(R.color.colorDisable));
				delete.setTextColor(v7().getColor(R.color.colorDisable));
			} else {
				activityPresenter.setViewsEnabled(view, true);
				scanDocument.setTextColor(v7().getColor(R.color.colorGreen));
				delete.setTextColor(v7().getColor(R.color.colorRed));
			}
			// The "FromAddContact" argument overrides the disabled state set just above. This
			// check has to stay after it.
			try {
				if (arguments != null) {
					String resultFor = arguments.getString("ResultFor");
					if (resultFor != null && resultFor.equalsIgnoreCase("FromAddContact")) {
						activityPresenter.setViewsEnabled(view, true);
						scanDocument.setTextColor(v7().getColor(R.color.colorGreen));
						delete.setTextColor(v7().getColor(R.color.colorRed));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}


			if (structures.get(position).isVisible()) {
				viewGroup.setVisibility(View.VISIBLE);
				addVerticalSpacing(viewGroup);
			} else {
				viewGroup.setVisibility(View.GONE);
				removeVerticalSpacing(viewGroup);
			}

			try {
				if (structures.get(position).hasInfo()) {
					textDescription.setVisibility(View.VISIBLE);
					textDescription.setText(structures.get(position).getInfo() + "");
					textDescription.setTextColor(v7().getColor(R.color.colorLabel));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			updateFieldIcons(position, view, null);

			// Launch on Scan Document

			scanDocument.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {
						Button buttonView = (Button) view;
						String btnText = buttonView.getText().toString();
						// What a tap does depends on the button's current text. Text equal to the
						// "view" string opens the saved image, and any other text starts a new
						// scan.
						if (btnText.equalsIgnoreCase(B7(R.string.text_view) + "")) {

							String fileSaved = structures.get(position).getValue() + "";

							if (fileSaved != null && fileSaved.trim().length() != 0) {

								Intent intent = new Intent(Z6(),
										competent.groove.feetport.ui.camera.ImageView.class);
								intent.putExtra(AppConstants.paramKey,
										fileSaved);
								intent.putExtra(AppConstants.param1Key, structures.get(position).getLabel());
								r9(intent);
							}


						} else {
							// currentFieldName is set before the scan starts so the returning
							// result can be tied to this field.
							currentFieldName = structures.get(position).getLabel();
							launchDocScan(structures.get(position).getKey());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
							/*
							Check if the file already exist then if document is already scanned
							and file exist
							 */

			if (structures.get(position).getValue() != null && structures.get(position).getValue().length() != 0) {
				scanDocument.setText(B7(R.string.text_re_scan_doc) + "");
				delete.setVisibility(View.VISIBLE);

				t.a.a.d("ScanDoc file exist ********  " + structures.get(position).getValue());

				String fileSaved = FileUtils.getInternalFilePath(Z6(), structures.get(position).getValue());

				File file = new File(fileSaved);
				if (file.exists()) {
					t.a.a.d("ScanDoc file exist ********  ");
					Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
					if (bitmap != null) {
						t.a.a.d("ScanDoc file bitmap ********  ");


						img_doc.setImageBitmap(bitmap);
						ic_icon.setVisibility(View.GONE);
						img_doc.setVisibility(View.VISIBLE);
						scanDocument.setText(v7().getString(R.string.text_re_scan_doc));
						delete.setVisibility(View.VISIBLE);


					} else {
						t.a.a.d("ScanDoc file bitmap null ********  ");

					}
				} else {
					t.a.a.d("ScanDoc file not exist ********  ");

				}

				delete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						try {
							// The path is resolved before the value is cleared below, because it
							// is built from that value.
							String deleteFile = FileUtils.getInternalFilePath(g7(), structures.get(position).getValue());
							structures.get(position).setValue("");
							fieldValues.put(structures.get(position).getKey(), "");
							// The file record key is the task id and the field key joined by an
							// underscore. For example, unq_id "T7" and key "doc1" give "T7_doc1".
							activityPresenter.clearFileRecord(taskMetaData.getUnq_id() + "_" + structures.get(position).getKey());
							FileUtils.deleteImage(g7(), deleteFile);

							scanDocument.setText(B7(R.string.text_scan_doc));
							ic_icon.setVisibility(View.VISIBLE);
							img_doc.setVisibility(View.GONE);
							// Here view is the delete button itself, so the button hides itself
							// once the value is cleared.
							view.setVisibility(View.GONE);

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

			}


			RelativeLayout img_wrapper = view.findViewById(R.id.img_wrapper);
			// Tapping the image area opens the saved image when the field has a value. Otherwise
			// it starts a scan, the same as the button.
			img_wrapper.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {


						String fileSaved = structures.get(position).getValue() + "";

						t.a.a.d("fileAttachmentUri: fileSaved " + fileSaved);

						if (fileSaved != null) {
							if (fileSaved.trim().length() != 0) {

								Intent intent = new Intent(Z6(),
										competent.groove.feetport.ui.camera.ImageView.class);
								intent.putExtra(AppConstants.paramKey,
										fileSaved);
								intent.putExtra(AppConstants.param1Key, structures.get(position).getLabel());
								r9(intent);


							} else {
								try {
									currentFieldName = structures.get(position).getLabel();
									launchDocScan(structures.get(position).getKey());
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

						} else {
							try {
								currentFieldName = structures.get(position).getLabel();
								launchDocScan(structures.get(position).getKey());
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}


				}
			});

			// This runs last so that, at stage 5, it overrides the re-scan text and delete button
			// set above. The button then only opens the saved image, and is enabled only when a
			// value exists.
			try {
				if (taskMetaData.isValid()) {
					if (taskMetaData.getStage() == 5) {
						scanDocument.setText(v7().getString(R.string.text_view));
						delete.setVisibility(View.GONE);
						if (structures.get(position).getValue() != null) {
							if (structures.get(position).getValue().length() != 0) {
								scanDocument.setEnabled(true);
								scanDocument.setTextColor(v7().getColor(R.color.colorGreen));
							} else {
								scanDocument.setEnabled(false);
								scanDocument.setTextColor(v7().getColor(R.color.colorDisable));
							}
						} else {
							scanDocument.setEnabled(false);
							scanDocument.setTextColor(v7().getColor(R.color.colorDisable));
						}


					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}


	}


	/**
	 * Builds the card for an NFC-read field at the given index of structures. The stored value is
	 * shown as text, and it can be cleared or read again.
	 */
	@Override
	public void showAudioState(int position) {
		try {
			viewsAdded = true;
			ViewGroup viewGroup = addCardContainer();
			LayoutInflater layoutInflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = layoutInflater.inflate(R.layout.interface_nfc, null);
			viewGroup.addView(view);
			viewGroup.setId(structures.get(position).getViewId());
			TextView textLabel = (TextView) view.findViewById(R.id.text_label);
			textLabel.setText(DeviceUtils.capitalize(structures.get(position).getLabel()));
			Button readNFC = (Button) view.findViewById(R.id.read_nfc);
			Button delete = view.findViewById(R.id.delete);
			LinearLayout imageLayout = (LinearLayout) view.findViewById(R.id.imageLayout);
			final TextView nfcData = (TextView) view.findViewById(R.id.text_nfc_data);

			try {
				TextView text_description = (TextView) view.findViewById(R.id.text_description);
				if (structures.get(position).hasInfo()) {
					text_description.setVisibility(View.VISIBLE);
					text_description.setText(structures.get(position).getInfo() + "");
					text_description.setTextColor(v7().getColor(R.color.colorLabel));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}


			updateFieldIcons(position, view, null);


			if (structures.get(position).isDisabled()) {
				activityPresenter.setViewsEnabled(view, false);
				readNFC.setTextColor(v7().getColor(R.color.colorDisable));
			} else {
				activityPresenter.setViewsEnabled(view, true);
				readNFC.setTextColor(v7().getColor(R.color.colorGreen));
			}

			// As in the document card, "FromAddContact" re-enables the card after the disabled
			// check above.
			try {
				if (arguments != null) {
					String resultFor = arguments.getString("ResultFor");
					if (resultFor != null && resultFor.equalsIgnoreCase("FromAddContact")) {
						activityPresenter.setViewsEnabled(view, true);
						readNFC.setTextColor(v7().getColor(R.color.colorGreen));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (structures.get(position).isVisible()) {
				viewGroup.setVisibility(View.VISIBLE);
				addVerticalSpacing(viewGroup);
			} else {
				viewGroup.setVisibility(View.GONE);
				removeVerticalSpacing(viewGroup);
			}
			try {
				// A non-empty stored value shows the read data, shows the delete button and marks
				// the card as completed.
				if (structures.get(position).getValue() != null && structures.get(position).getValue().length() != 0) {
					nfcData.setText(structures.get(position).getValue() + "");
					nfcData.setVisibility(View.VISIBLE);
					delete.setVisibility(View.VISIBLE);
					imageLayout.setBackgroundColor(v7().getColor(R.color.completedGreenPrimary));
				}
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
			try {
				// Clearing resets the shown text, the structure value and fieldValues, and sets
				// the grey background again. No file record is touched here.
				delete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						nfcData.setText("");
						nfcData.setVisibility(View.GONE);
						delete.setVisibility(View.GONE);
						structures.get(position).setValue("");
						fieldValues.put(structures.get(position).getKey(), "");
						imageLayout.setBackgroundColor(v7().getColor(R.color.colorGreyImageBG));
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}


			// A device without an NFC adapter and a disabled adapter each get their own error. The
			// reader opens only when the adapter is present and enabled.
			readNFC.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					try {
						NfcManager manager = (NfcManager) Z6().getSystemService(Context.NFC_SERVICE);
						NfcAdapter adapter = manager.getDefaultAdapter();
						if (adapter != null) {
							if (!adapter.isEnabled()) {
								showError(v7().getString(R.string.text_enable_nfc));
							} else {
								try {
									currentFieldName = structures.get(position).getLabel();
									Intent intent = new Intent(Z6(), NFCActivity.class);
									startActivityForResult(intent, AppConstants.requestCode1000);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						} else {
							showError(v7().getString(R.string.text_device_does_not_support_nfc));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			try {
				// The image area repeats the read button's logic, so both start the same request
				// code.
				imageLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						try {
							NfcManager manager = (NfcManager) Z6().getSystemService(Context.NFC_SERVICE);
							NfcAdapter adapter = manager.getDefaultAdapter();
							if (adapter != null) {
								if (!adapter.isEnabled()) {
									showError(v7().getString(R.string.text_enable_nfc));
								} else {
									try {
										currentFieldName = structures.get(position).getLabel();
										Intent intent = new Intent(Z6(), NFCActivity.class);
										startActivityForResult(intent, AppConstants.requestCode1000);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							} else {
								showError(v7().getString(R.string.text_device_does_not_support_nfc));
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
			// At stage 5 the stored NFC value can no longer be cleared from this card.
			try {
				if (taskMetaData.isValid()) {
					if (taskMetaData.getStage() == 5) {
						delete.setVisibility(View.GONE);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}


		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	@Override
	public void onPause() {
		super.onPause();
		if (mapView != null)
			mapView.e();
		t.a.a.d("default log onPause today taskMetaData  " + taskMetaData);
		try {
			if (taskMetaData != null) {
				if (taskMetaData.isValid()) {
					// Address values are written only at stages 1 and 3. The form data call below
					// runs at every stage.
					if (taskMetaData.getStage() == 3 || taskMetaData.getStage() == 1) {

						try {
							activityPresenter.updateAcCollection(addressValues, taskMetaData.getUnq_id());
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {

			activityPresenter.loadActivityData(structures, false, formJson, containerLayout, canSkip);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		try {
			t.a.a.d("Activityfragment setUserVisibleHint  " + isVisibleToUser);
			if (isVisibleToUser && Q7()) {
				isVisible = true;
				// Visible while Q7() holds: the view is built at once and any deferred flag is
				// dropped.
				deferredVisible = false;
				wasVisible = true;
				initializeView();
				t.a.a.d("Activityfragment setUserVisibleHint 111 ");

				return;
			}
			// Visible while Q7() is false: building is deferred and only the flags record that the
			// page was shown.
			if (isVisibleToUser) {
				isVisible = false;
				deferredVisible = true;
				t.a.a.d("Activityfragment setUserVisibleHint 222 ");
				wasVisible = true;
				return;
			}
			// Hiding a page that was never shown returns early, so nothing is saved for untouched
			// pages.
			if (isVisibleToUser || !wasVisible) return;
			deferredVisible = false;
			isVisible = false;
			t.a.a.d("col_value Activityfragment setUserVisibleHint 3333 ");
			try {
				if (taskMetaData.isValid()) {
					// Leaving a shown page saves form data and address values, but only at stages
					// 0, 1 and 3.
					if (taskMetaData.getStage() == 3 || taskMetaData.getStage() == 1 || taskMetaData.getStage() == 0) {
						try {
							activityPresenter.loadActivityData(structures, false, formJson, containerLayout, canSkip);
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							activityPresenter.updateAcCollection(addressValues, taskMetaData.getUnq_id());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception ignored) {
			try {
				ignored.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
