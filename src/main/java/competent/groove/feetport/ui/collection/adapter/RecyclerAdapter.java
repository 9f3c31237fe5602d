/*
 * Shows a list of CollectionDetailModel rows, each with a category icon, a title from the label, a
 * subtitle from the value and an optional link icon. onBindViewHolder picks the link icon, its
 * colour and its visibility from the row's interface id and from whether the value is empty. It
 * formats the subtitle as a file name, a short date or the raw value, and attaches an
 * ItemClickListener that reads the same list when tapped. updateItems swaps the list and theme
 * colour together and redraws.
 */
package competent.groove.feetport.ui.collection.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.collection.model.CollectionDetailModel;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;
import timber.log.Timber;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> {
    /**
     * ItemClickListener and ActionSheetListener share this list and look rows up by position in it
     * on a tap, so replacing it changes what a later tap acts on.
     */
    ArrayList<CollectionDetailModel> collectionDetails;
    /**
     * The theme supplies the category icon tint through getPrimaryDarkColorInt; only updateItems
     * sets it.
     */
    ModifyThemeColour themeColour;
    /**
     * Used for colour resources and for starting intents; ItemClickListener casts it to Activity
     * to show the phone sheet.
     */
    Context context;

    /**
     * themeColour stays null here until updateItems runs, and the list may be null, which
     * getItemCount reports as zero rows.
     */
    public RecyclerAdapter(Context context,ArrayList<CollectionDetailModel> collectionDetails) {
        this.collectionDetails = collectionDetails;
        this.context =  context;
    }

    /**
     * This method stores the list reference itself, not a copy, and notifyDataSetChanged rebinds
     * every visible row with the new list and theme.
     */
    public void updateItems(ModifyThemeColour modifyThemeColour,ArrayList<CollectionDetailModel> collectionDetails) {
        try {
            this.collectionDetails = collectionDetails;
            themeColour = modifyThemeColour;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields from itemView in the
     * constructor, so they are set before onBindViewHolder uses them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lnr_text)
        public LinearLayout lnr_text;

        @BindView(R.id.ic_category)
        public MaterialIconView ic_category;

        @BindView(R.id.text_title)
        public TextView text_title;

        @BindView(R.id.text_sub_title)
        public TextView text_sub_title;

        @BindView(R.id.ic_link)
        MaterialIconView ic_link;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fills one row. An exception anywhere is caught and printed, and the views that would have
     * been set after that point keep what this recycled holder last showed.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            Timber.d("prepareModelList " + collectionDetails.get(position).getLabelName());
            try {
                // themeColour is null until updateItems runs. This inner catch keeps that from
                // stopping the rest of the bind.
                holder.ic_category.setColor(themeColour.getPrimaryDarkColorInt());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each matched interface id sets an icon and a colour, and shows the link icon only
            // when the value is non-null and non-empty. For example, a phone row with value ""
            // gets View.GONE, and one with "98765" gets View.VISIBLE.
            if(collectionDetails.get(position).getInterfaceId().equalsIgnoreCase(FormConstants.interfaceId4Alt) && collectionDetails.get(position).getSubType().equalsIgnoreCase("phone")) {
                try {
                    if (collectionDetails.get(position).getColValue() != null) {
                        if (collectionDetails.get(position).getColValue().length() != 0) {
                            holder.ic_link.setVisibility(View.VISIBLE);
                        } else {
                            holder.ic_link.setVisibility(View.GONE);
                        }
                    } else {
                        holder.ic_link.setVisibility(View.GONE);
                    }

                    holder.ic_link.setIcon(MaterialDrawableBuilder.IconValue.PHONE);
                    try {
                        holder.ic_link.setColor(context.getResources().getColor(R.color.completedGreenPrimary));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(collectionDetails.get(position).getInterfaceId().equalsIgnoreCase(FormConstants.interfaceId78)) {
                try {
                    holder.ic_link.setIcon(MaterialDrawableBuilder.IconValue.EMAIL);
                    if (collectionDetails.get(position).getColValue() != null) {
                        if (collectionDetails.get(position).getColValue().length() != 0) {
                            holder.ic_link.setVisibility(View.VISIBLE);
                        } else {
                            holder.ic_link.setVisibility(View.GONE);
                        }
                    } else {
                        holder.ic_link.setVisibility(View.GONE);
                    }
                    try {
                        holder.ic_link.setColor(context.getResources().getColor(R.color.colorPrimaryDark));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if(collectionDetails.get(position).getInterfaceId().equalsIgnoreCase(FormConstants.interfaceId43)) {
                try {
                    holder.ic_link.setIcon(MaterialDrawableBuilder.IconValue.MAP_MARKER);
                    if (collectionDetails.get(position).getColValue() != null) {
                        if (collectionDetails.get(position).getColValue().length() != 0) {
                            holder.ic_link.setVisibility(View.VISIBLE);
                        } else {
                            holder.ic_link.setVisibility(View.GONE);
                        }
                    } else {
                        holder.ic_link.setVisibility(View.GONE);
                    }
                    try {
                        holder.ic_link.setColor(context.getResources().getColor(R.color.scheduledRedPrimary));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }  else if(collectionDetails.get(position).getInterfaceId().equalsIgnoreCase(FormConstants.interfaceId17)) {
                try {
                    holder.ic_link.setIcon(MaterialDrawableBuilder.IconValue.CALENDAR_BLANK);
                    if (collectionDetails.get(position).getColValue() != null) {
                        if (collectionDetails.get(position).getColValue().length() != 0) {
                            holder.ic_link.setVisibility(View.VISIBLE);
                        } else {
                            holder.ic_link.setVisibility(View.GONE);
                        }
                    } else {
                        holder.ic_link.setVisibility(View.GONE);
                    }
                    try {
                        holder.ic_link.setColor(context.getResources().getColor(R.color.colorPrimaryDark));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if(collectionDetails.get(position).getInterfaceId().equalsIgnoreCase(FormConstants.interfaceId79)) {
                try {
                    holder.ic_link.setIcon(MaterialDrawableBuilder.IconValue.MAP_MARKER);
                    try {
                        holder.ic_link.setColor(context.getResources().getColor(R.color.scheduledRedPrimary));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (collectionDetails.get(position).getColValue() != null) {
                        if (collectionDetails.get(position).getColValue().length() != 0) {
                            holder.ic_link.setVisibility(View.VISIBLE);
                        } else {
                            holder.ic_link.setVisibility(View.GONE);
                        }
                    } else {
                        holder.ic_link.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }  else if(collectionDetails.get(position).getInterfaceId().equalsIgnoreCase(FormConstants.interfaceId89)) {
                try {
                    // The icon is hidden first and shown only for values ending in "pdf", "jpg" or
                    // "jpeg". The check is case-sensitive, so "scan.PDF" stays hidden. A null
                    // value throws on endsWith, and the catch leaves the icon hidden.
                    holder.ic_link.setVisibility(View.GONE);
                    if(collectionDetails.get(position).getColValue().endsWith(("pdf"))) {
                        holder.ic_link.setVisibility(View.VISIBLE);
                        holder.ic_link.setIcon(MaterialDrawableBuilder.IconValue.FILE_PDF);
                    } else if(collectionDetails.get(position).getColValue().endsWith(("jpg")) || collectionDetails.get(position).getColValue().endsWith(("jpeg"))){
                        holder.ic_link.setVisibility(View.VISIBLE);
                        holder.ic_link.setIcon(MaterialDrawableBuilder.IconValue.IMAGE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            else{
                // Any other interface id uses INVISIBLE rather than GONE, so the icon keeps its
                // space in the layout without being drawn.
                holder.ic_link.setVisibility(View.INVISIBLE);
            }

            // A new listener is attached on each bind, replacing the one left on the recycled
            // holder for its previous position.
            holder.lnr_text.setOnClickListener(new ItemClickListener(this, position));
            // A null label is shown as empty text, so the recycled holder does not keep its old
            // title.
            if(collectionDetails.get(position).getLabelName() != null) {
                holder.text_title.setText(collectionDetails.get(position).getLabelName());
            }else{
                holder.text_title.setText("");
            }

            if(collectionDetails.get(position).getColValue()!=null) {
                // For interfaceId89 the subtitle is the text after the last "/", so
                // "files/docs/a.pdf" gives "a.pdf". With no "/", lastIndexOf returns -1, the
                // substring starts at 0 and the whole value is shown.
                if (collectionDetails.get(position).getInterfaceId().equalsIgnoreCase(FormConstants.interfaceId89)) {
                    try {
                        String url = collectionDetails.get(position).getColValue();
                        if(url.length()!=0) {
                            String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
                            holder.text_sub_title.setText("" + fileName);
                            // The file name is coloured with colorPrimary to set it apart from
                            // plain values.
                            holder.text_sub_title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        } else {
                            holder.text_sub_title.setText("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if(collectionDetails.get(position).getInterfaceId().equalsIgnoreCase(FormConstants.interfaceId17)) {
                          // A value DateUtils cannot convert is caught here, and the subtitle
                          // shows the raw value.
                          try{
                              holder.text_sub_title.setText("" + DateUtils.convertUtcToShortLabel(collectionDetails.get(position).getColValue()));
                          }catch (Exception e){
                              e.printStackTrace();
                              holder.text_sub_title.setText(collectionDetails.get(position).getColValue());
                          }
                }
                else{
                    holder.text_sub_title.setText(collectionDetails.get(position).getColValue());
                }
                // The weight is reset to normal because this recycled holder may still carry the
                // italic placeholder style set below.
                holder.text_sub_title.setTypeface(null, Typeface.NORMAL);
            }else{
                // A null value shows a fixed placeholder in italics instead of an empty subtitle.
                holder.text_sub_title.setText("No data available");
                holder.text_sub_title.setTypeface(null, Typeface.ITALIC);
            }


            // A null icon name goes straight to the info icon. A non-null name goes through
            // iconForKey, which falls back to the same icon.
            if(collectionDetails.get(position).getIconName()!=null) {
                MaterialDrawableBuilder.IconValue typefaceIcon = iconForKey(collectionDetails.get(position).getIconName());
                holder.ic_category.setIcon(typefaceIcon);
            }else{
                holder.ic_category.setIcon(MaterialDrawableBuilder.IconValue.INFORMATION_OUTLINE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false so that RecyclerView adds it itself, while
        // the parent still supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_detail_text_view, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return collectionDetails == null ? 0 : collectionDetails.size();
    }

    // Maps a field key to its category icon; unknown keys fall back to the info icon.
    private MaterialDrawableBuilder.IconValue iconForKey(String key){
        MaterialDrawableBuilder.IconValue typefaceIcon = MaterialDrawableBuilder.IconValue.INFORMATION_OUTLINE;
        // Keys compare ignoring case, so "DOB" gives CAKE_VARIANT. Office and permanent addresses
        // share DOMAIN, landline and alt_number share PHONE, and both email keys share EMAIL.
        if (key.equalsIgnoreCase("dob")) {
            typefaceIcon  = MaterialDrawableBuilder.IconValue.CAKE_VARIANT;
        } else if (key.equalsIgnoreCase("doj")) {
            typefaceIcon  = MaterialDrawableBuilder.IconValue.CALENDAR_RANGE;
        } else if (key.equalsIgnoreCase("home_address")) {
            typefaceIcon  = MaterialDrawableBuilder.IconValue.HOME;
        } else if (key.equalsIgnoreCase("office_address")) {
            typefaceIcon  = MaterialDrawableBuilder.IconValue.DOMAIN;
        } else if (key.equalsIgnoreCase("permanent_address")) {
            typefaceIcon  = MaterialDrawableBuilder.IconValue.DOMAIN;
        }else if (key.equalsIgnoreCase("designation")) {
            typefaceIcon  = MaterialDrawableBuilder.IconValue.ACCOUNT_BOX;
        }else if (key.equalsIgnoreCase("emp_code")) {
            typefaceIcon  = MaterialDrawableBuilder.IconValue.CLIPBOARD_ACCOUNT;
        }else if (key.equalsIgnoreCase("mobile_number")) {
            typefaceIcon  = MaterialDrawableBuilder.IconValue.CELLPHONE_ANDROID;
        }else if (key.equalsIgnoreCase("landline")) {
            typefaceIcon  = MaterialDrawableBuilder.IconValue.PHONE;
        }else if (key.equalsIgnoreCase("alt_number")) {
            typefaceIcon  = MaterialDrawableBuilder.IconValue.PHONE;
        }else if (key.equalsIgnoreCase("personal_email")) {
            typefaceIcon  = MaterialDrawableBuilder.IconValue.EMAIL;
        }else if (key.equalsIgnoreCase("business_email")) {
            typefaceIcon  = MaterialDrawableBuilder.IconValue.EMAIL;
        }
        return  typefaceIcon;
    }
}
