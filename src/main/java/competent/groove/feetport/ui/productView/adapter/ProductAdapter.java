/*
 * Declares a RecyclerView adapter with two holder types whose view fields are marked with
 * @BindView and filled by the matching ViewBinding classes against an item view. ViewHolderOne
 * holds the quantity controls for a chosen product: title, subtitle, price, a quantity text and
 * minus and plus icons. ViewHolderTwo holds a product row with title, subtitle, price and add
 * controls. Both holders bind a price container under the same lnr_price_layout id.
 */
package competent.groove.feetport.ui.productView.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.productView.model.ProductModel;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.List;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public void bindProducts(ModifyThemeColour modifyThemeColour,List<ProductModel> products) {
        throw new NullPointerException();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        throw new NullPointerException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        throw new NullPointerException();
    }

    @Override
    public int getItemCount() {
        throw new NullPointerException();
    }

    /**
     * Fields are package-private because ProductAdapter$ViewHolderOne_ViewBinding, in the same
     * package, assigns them directly; making them private would stop that class from compiling.
     */
    static class ViewHolderOne extends RecyclerView.ViewHolder {
        @BindView(R.id.selected_product_layout)
        LinearLayout selected_product_layout;
        @BindView(R.id.selected_product_title)
        TextView selected_product_title;
        @BindView(R.id.selected_product_sub_title)
        TextView selected_product_sub_title;
        @BindView(R.id.selected_product_price)
        TextView selected_product_price;
        @BindView(R.id.selected_product_price_unit)
        TextView selected_product_price_unit;
        /**
         * Shares its id with the fragment's quantity text, but the binding looks it up only within
         * this holder's item view.
         */
        @BindView(R.id.product_qty)
        TextView product_qty;
        @BindView(R.id.ic_minus)
        MaterialIconView ic_minus;
        @BindView(R.id.ic_plus)
        MaterialIconView ic_plus;
        @BindView(R.id.layout_add_qty)
        LinearLayout layout_add_qty;
        @BindView(R.id.lnr_price_layout)
        LinearLayout lnr_price_layout;

        protected ViewHolderOne() {
            super(null);
        }
    }

    /**
     * Its fields must also stay non-private, because ProductAdapter$ViewHolderTwo_ViewBinding
     * writes to each one by name.
     */
    static class ViewHolderTwo extends RecyclerView.ViewHolder {
        @BindView(R.id.parent_layout)
        LinearLayout parent_layout;
        @BindView(R.id.text_title)
        TextView text_title;
        @BindView(R.id.text_sub_title)
        TextView text_sub_title;
        @BindView(R.id.text_price)
        TextView text_price;
        @BindView(R.id.text_price_unit)
        TextView text_price_unit;
        @BindView(R.id.layout_add)
        LinearLayout layout_add;
        /**
         * Bound alongside layout_add under its own id, so the item layout must contain both.
         */
        @BindView(R.id.layout_add1)
        LinearLayout layout_add1;
        @BindView(R.id.text_add)
        TextView text_add;
        @BindView(R.id.icon_add)
        MaterialIconView icon_add;
        @BindView(R.id.lnr_price_layout)
        LinearLayout lnr_price_layout;

        protected ViewHolderTwo() {
            super(null);
        }
    }
}
