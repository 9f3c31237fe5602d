/*
 * Fills a list view with VoiceTextItem rows, each showing the item's text on a background and icon
 * tinted by its color name. setItems swaps in a new list and asks the list view to redraw. getView
 * reuses recycled rows through a ViewHolder stored in each row's tag.
 */
package competent.groove.feetport.ui.video.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.voiceText.VoiceTextItem;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialIconView;
import timber.log.Timber;

public class VoiceInputAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<VoiceTextItem> items;
    /**
     * Holder of the row most recently bound by getView. It is reassigned on every call, so it is
     * only meaningful inside that call.
     */
    ViewHolder holder;

    public VoiceInputAdapter(Context context, ArrayList<VoiceTextItem> items) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }


    /**
     * Keeps the passed list itself rather than a copy, so later changes to that list appear at the
     * next redraw.
     */
    public void setItems(ArrayList<VoiceTextItem> adapterItems) {
        try {
            Timber.d("notifyAdapter  value  ");
            this.items = adapterItems;
            this.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the item; callers that need the VoiceTextItem
        // must index the list.
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        View v = convertView;

       // A new row is inflated and its child views are looked up once, then cached in the tag. A
       // recycled row reuses the cached holder instead.
       if (v == null) {
            holder = new ViewHolder();
           v = inflater.inflate(R.layout.voice_input_fields, container, false);
           holder.nameView = v.findViewById(R.id.text_name);
           holder.container = v.findViewById(R.id.layout);
           holder.iconView = v.findViewById(R.id.icon);
           v.setTag(holder);
        }
        else{
            holder = (ViewHolder) v.getTag();
        }

        Timber.d("notifyAdapter  value  getView value  ");
        holder.nameView.setText(items.get(position).getVoiceText());

        // Color names match in any letter case. Any other name leaves the background and icon
        // unchanged, and a null color throws into the outer catch.
        try {
            if (items.get(position).getColor().equalsIgnoreCase("blue")) {
                // mutate gives this row's background its own drawable state, so tinting it does
                // not recolor other views that share the same background resource.
                try {
                    ((GradientDrawable) holder.container.getBackground().mutate()).setColor(context.getResources().getColor(R.color.lightBlue));
                    holder.iconView.setColor(context.getResources().getColor(R.color.lightBlue));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (items.get(position).getColor().equalsIgnoreCase("green")) {
                try {
                    ((GradientDrawable) holder.container.getBackground().mutate()).setColor(context.getResources().getColor(R.color.completedGreenPrimaryDark));
                    holder.iconView.setColor(context.getResources().getColor(R.color.completedGreenPrimaryDark));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (items.get(position).getColor().equalsIgnoreCase("dark_blue")) {
                try {
                    ((GradientDrawable) holder.container.getBackground().mutate()).setColor(context.getResources().getColor(R.color.colorPrimaryDark));
                    holder.iconView.setColor(context.getResources().getColor(R.color.colorPrimaryDark));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Caches a row's three child views so getView skips findViewById when the row is reused.
     */
    static class ViewHolder
    {
        TextView nameView;
        LinearLayout container;
        MaterialIconView iconView;
    }
}
