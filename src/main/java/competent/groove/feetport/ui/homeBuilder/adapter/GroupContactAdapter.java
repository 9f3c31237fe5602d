/*
 * Shows each home-screen entry as a styled card with a "show all" button, and turns a press on
 * that button into one ItemActionListener call. The list is empty until setItems swaps in a new
 * one and refreshes every row. onBindViewHolder paints the gradient, icon, title and button from
 * the entry's card_layout, with colours parsed through themeModifier. The click handler is set
 * once per holder. It looks up the entry at the holder's current position, serialises the entry's
 * data_provider configuration to JSON with the entry's uuid added, and picks the request type from
 * module_type before calling the listener.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.DynamicHomeScreenBody;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.HomeConfiguration;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONObject;

public class GroupContactAdapter extends RecyclerView.Adapter<GroupContactAdapter.GroupContactViewHolder> {

    private Context context;
    private List<DynamicHomeScreenBody> items;
    /**
     * Called without a null check in the click handler, so it must be non-null.
     */
    private ItemActionListener listener;
    private ModifyThemeColour themeModifier;

    public GroupContactAdapter(Context context, ModifyThemeColour themeModifier, ItemActionListener listener) {
        this.context = context;
        this.themeModifier = themeModifier;
        // Starts empty, so getItemCount is 0 until setItems is called.
        this.items = new ArrayList<>();
        this.listener = listener;
    }

    @NonNull
    @Override
    public GroupContactAdapter.GroupContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_dynamic_home_card_layout, parent,false);
        GroupContactAdapter.GroupContactViewHolder viewHolder = new GroupContactAdapter.GroupContactViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull GroupContactAdapter.GroupContactViewHolder holder, int position) {
        GradientDrawable gd;

        // Rows whose entry has no card_layout are left untouched; the styling below reads
        // card_layout many times, and this guard keeps those reads off null.
        if (items.get(position).realmGet$card_layout() != null){
            // Two-stop gradient running from bottom-left (grad_1) to top-right (grad_2).
            gd = new GradientDrawable(
                    GradientDrawable.Orientation.BL_TR,
                    new int[] {
                            themeModifier.parseColorOrDefault(items.get(position).realmGet$card_layout().realmGet$bg_color_grad_1()),
                            themeModifier.parseColorOrDefault(items.get(position).realmGet$card_layout().realmGet$bg_color_grad_2())
                    });
            holder.lnrBg.setBackground(gd);
            
            // The icon name is upper-cased and matched to an IconValue constant, e.g. "account"
            // becomes ACCOUNT. A name with no matching constant makes valueOf throw, and a null
            // icon throws on toUpperCase.
            holder.icon.setIcon(MaterialDrawableBuilder.IconValue.valueOf(items.get(position).realmGet$icon().toUpperCase()));
            holder.txtTitle.setText(items.get(position).realmGet$card_layout().realmGet$label());
            holder.txtTitle.setTextColor(themeModifier.parseColorOrDefault(items.get(position).realmGet$card_layout().realmGet$header_text_color()));
            holder.btnShowAll.setText(items.get(position).realmGet$card_layout().realmGet$more_button_label());
            // The existing background is wrapped so DrawableCompat can tint it on older API levels
            // too. Because wrap may return a new drawable, it is set back on the button.
            Drawable background = holder.btnShowAll.getBackground();
            background = DrawableCompat.wrap(background);
            DrawableCompat.setTint(background, themeModifier.parseColorOrDefault(items.get(position).realmGet$card_layout().realmGet$button_bg_color()));
            holder.btnShowAll.setBackground(background);
            holder.btnShowAll.setTextColor(themeModifier.parseColorOrDefault(items.get(position).realmGet$card_layout().realmGet$button_text_color()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy. A null list would make getItemCount
     * throw.
     */
    public void setItems(List<DynamicHomeScreenBody> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * As filled by the click handler, the arguments are: the holder's position; the card label,
     * which is null without card_layout; a request type; a request body or link; and open_in for
     * links, or an empty string otherwise.
     */
    public interface ItemActionListener {
        void onItemAction(int position, String toolbarTitle, String typeOFRequest, String requestBody, String dataList);
    }

    public class GroupContactViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lnrBg)
        LinearLayout lnrBg;
        @BindView(R.id.cardHomeBuilderCustomer)
        CardView cardView;
        @BindView(R.id.icon)
        MaterialIconView icon;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.btnShowAll)
        Button btnShowAll;

        public GroupContactViewHolder(@NonNull View itemView) {
            super(itemView);

            // Must run before the listener setup below, which dereferences btnShowAll.
            ButterKnife.bind(this,itemView);

            btnShowAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the holder's item was removed or the data changed before
                    // layout caught up; indexing items with it would fail.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }

                    // Nothing happens unless the entry has a data_provider with a configuration.
                    if (items.get(getAdapterPosition()).realmGet$data_provider() != null
                    && items.get(getAdapterPosition()).realmGet$data_provider().realmGet$configuration() != null) {

                            HomeConfiguration homeConfiguration = items.get(getAdapterPosition()).realmGet$data_provider().realmGet$configuration();

                        if (homeConfiguration != null) {
                            // Realm objects read from the database are live proxies, so a detached
                            // copy is made for Gson to serialise. The instance is closed in
                            // finally once copying ends, even if it throws.
                            Realm realm = Realm.getDefaultInstance();
                            String realmToJson;
                            try {
                                realmToJson = new Gson().toJson(realm.copyFromRealm(homeConfiguration));
                            } finally {
                                realm.close();
                            }

                            // If the JSON cannot be parsed, searchBody stays null and the calls
                            // below pass the text "null" as the body. If only the put fails, the
                            // body goes out without uuid.
                            JSONObject searchBody = null;
                            try {
                                searchBody = new JSONObject(realmToJson);
                                searchBody.put("uuid", items.get(getAdapterPosition()).realmGet$uuid());
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }

                            String label = items.get(getAdapterPosition()).realmGet$card_layout() != null
                                    ? items.get(getAdapterPosition()).realmGet$card_layout().realmGet$label() : null;

                            // Dispatch on module_type, case-insensitive. Null or any unlisted
                            // value sends the configuration's type with the JSON body. "link"
                            // sends the module type, the configuration's link and its open_in.
                            // "offers" sends the fixed type "offers". For example, module_type
                            // "LINK" takes the second branch.
                            if(items.get(getAdapterPosition()).realmGet$module_type() == null){
                                listener.onItemAction(getAdapterPosition(), label, items.get(getAdapterPosition()).realmGet$data_provider().realmGet$configuration().realmGet$type(), "" + searchBody, "");
                            } else if (items.get(getAdapterPosition()).realmGet$module_type().equalsIgnoreCase("link")) {
                                listener.onItemAction(getAdapterPosition(), label, items.get(getAdapterPosition()).realmGet$module_type(), items.get(getAdapterPosition()).realmGet$data_provider().realmGet$configuration().realmGet$link(), items.get(getAdapterPosition()).realmGet$data_provider().realmGet$configuration().realmGet$open_in());
                            } else if (items.get(getAdapterPosition()).realmGet$module_type().equalsIgnoreCase("offers")){
                                listener.onItemAction(getAdapterPosition(), label, "offers", "" + searchBody, "");
                            } else if (!items.get(getAdapterPosition()).realmGet$module_type().equalsIgnoreCase("shortcut")){
                                listener.onItemAction(getAdapterPosition(), label, items.get(getAdapterPosition()).realmGet$data_provider().realmGet$configuration().realmGet$type(), "" + searchBody, "");
                            }
                        }
                    }
                }
            });
        }
    }

}
