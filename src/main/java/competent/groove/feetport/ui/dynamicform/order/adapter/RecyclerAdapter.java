/*
 * Shows a list of dispatch items as rows with a name, an ordered quantity, a price and an editable
 * dispatch quantity, plus a collapsible panel of label and value rows that ends in a Total row.
 * setOrderItems must run before any row binds, because it supplies the list and creates the two
 * maps that binding writes into; until then getItemCount reports 0. Each bind records the row's
 * total and dispatch quantity in those maps. Each edit of the dispatch field then updates the item
 * and the maps and reports both maps through the DispatchCallback, or clears the field and reports
 * that the quantity was exceeded.
 */
package competent.groove.feetport.ui.dynamicform.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.dynamicform.order.callback.DispatchCallback;
import competent.groove.feetport.ui.dynamicform.order.model.OrderDisptachItem;
import competent.groove.feetport.utils.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONObject;
import timber.log.Timber;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

/**
 * Holds one total and one quantity per item, keyed by the item's getItemId() value. Items that share a getItemId()
 * value therefore share one entry in each map.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> {

    Activity activity;
    ArrayList<OrderDisptachItem> dispatchItems;
    /**
     * Stays null until setOrderItems creates it, so every put made while binding depends on that
     * call having happened first.
     */
    HashMap<String, Double> dispatchTotals;
    /**
     * Values are the raw field text, which can be an empty string when the field is empty or has
     * been cleared.
     */
    HashMap<String, String> dispatchQuantities;
    DispatchCallback callback;
    /**
     * Applied only when a row binds; the toggle click changes one row's panel without touching
     * this flag, so a later rebind puts that row back to this state.
     */
    private boolean expanded = false;

    public RecyclerAdapter(Activity activity, DispatchCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which is what applies the new flag to rows
     * already on screen.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            holder.edit_text_search.setText(dispatchItems.get(holder.getAdapterPosition()).getName());

            // The dispatch field accepts input only when the item's isDisable() returns true.
            if (dispatchItems.get(holder.getAdapterPosition()).isDisable()) {
                holder.et_dispatch_quantity.setEnabled(true);
            } else {
                holder.et_dispatch_quantity.setEnabled(false);
            }

            holder.et_quantity.setText(dispatchItems.get(holder.getAdapterPosition()).getQty());
            holder.et_dispatch_quantity.setText(dispatchItems.get(holder.getAdapterPosition()).getDispatchQty());

            try {
                if (expanded) {
                    holder.expandable_menu.setVisibility(View.VISIBLE);
                    holder.ic_toggle.setIcon(MaterialDrawableBuilder.IconValue.MENU_UP);
                } else {
                    holder.expandable_menu.setVisibility(View.GONE);
                    holder.ic_toggle.setIcon(MaterialDrawableBuilder.IconValue.MENU_DOWN);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Flips this row's panel according to its current visibility, so one row can be open
            // or closed regardless of the adapter-wide expanded flag.
            holder.ic_toggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Timber.d("view cliked");
                    if (holder.expandable_menu.getVisibility() == View.VISIBLE) {
                        holder.expandable_menu.setVisibility(View.GONE);
                        ((MaterialIconView) view).setIcon(MaterialDrawableBuilder.IconValue.MENU_DOWN);
                    } else {
                        holder.expandable_menu.setVisibility(View.VISIBLE);
                        ((MaterialIconView) view).setIcon(MaterialDrawableBuilder.IconValue.MENU_UP);
                    }
                }
            });

            try {
                // If this block throws, the bind returns early, and the row gets no map entries,
                // no new watcher and no panel rows.
                holder.qty_value.setText(dispatchItems.get(holder.getAdapterPosition()).getQty());
                holder.price_value.setText(AppConstants.currencySymbol + " " + dispatchItems.get(holder.getAdapterPosition()).getPrice());
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }

            try {
                double tot = 0;
                // Computes a row's total at bind time so the maps hold an entry even for items the
                // user never edits. For example, getPrice() "12.5" and getDispatchQty() "4" give 50.0. An empty getPrice() or
                // getDispatchQty() records 0.
                if (dispatchItems.get(holder.getAdapterPosition()).getPrice().length() != 0) {
                    double price = Double.parseDouble(dispatchItems.get(holder.getAdapterPosition()).getPrice());
                    if (dispatchItems.get(holder.getAdapterPosition()).getDispatchQty() != null && dispatchItems.get(holder.getAdapterPosition()).getDispatchQty().length() != 0) {
                        double dispachQty = Double.parseDouble(dispatchItems.get(holder.getAdapterPosition()).getDispatchQty());
                        tot = price * dispachQty;
                    }
                }
                dispatchTotals.put(dispatchItems.get(holder.getAdapterPosition()).getItemId(), tot);
                dispatchQuantities.put(dispatchItems.get(holder.getAdapterPosition()).getItemId(), dispatchItems.get(holder.getAdapterPosition()).getDispatchQty());

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // A recycled holder still carries the watcher from its previous bind. Detaching it
            // first stops several watchers from firing on one edit, each writing to the maps.
            if (holder.quantityWatcher != null) {
                holder.et_dispatch_quantity.removeTextChangedListener(holder.quantityWatcher);
            }
            holder.quantityWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        // The item's getQty() value is the upper bound. If either text is not a plain
                        // integer, the parse throws, and nothing is stored or reported.
                        int maxQuantity = Integer.parseInt(dispatchItems.get(holder.getAdapterPosition()).getQty());
                        // Empty text counts as 0, so clearing the field always passes the check
                        // and records a total of 0 with an empty quantity.
                        int enteredQuantity = editable.toString().length() != 0 ? Integer.parseInt(editable.toString()) : 0;
                        // For example, with getQty() "10", typing "12" clears the field. That
                        // setText("") fires this watcher again with empty text, which records 0
                        // and "" and calls updateDispatchTotals before onDispatchQuantityExceeded
                        // runs.
                        if (enteredQuantity > maxQuantity) {
                            holder.et_dispatch_quantity.setText("");
                            dispatchItems.get(holder.getAdapterPosition()).setDispatchQty("");
                            callback.onDispatchQuantityExceeded();
                        } else {
                            double tot = 0;
                            try {
                                dispatchItems.get(holder.getAdapterPosition()).setDispatchQty(editable.toString());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // For example, getPrice() "12.5" with typed text "3" gives 37.5. An
                            // empty price or empty text leaves the total at 0.
                            if (dispatchItems.get(holder.getAdapterPosition()).getPrice().length() != 0) {
                                double price = Double.parseDouble(dispatchItems.get(holder.getAdapterPosition()).getPrice());
                                if (editable.toString().length() != 0) {
                                    double dispachQty = Double.parseDouble(editable.toString());
                                    tot = price * dispachQty;
                                }
                            }

                            dispatchTotals.put(dispatchItems.get(holder.getAdapterPosition()).getItemId(), tot);
                            dispatchQuantities.put(dispatchItems.get(holder.getAdapterPosition()).getItemId(), editable.toString());

                            Timber.d("calculateDispatchTotal  " + holder.getAdapterPosition());
                            Timber.d("calculateDispatchTotal dispatchTotal  " + dispatchTotals);
                            Timber.d("calculateDispatchTotal  dispatchQuantity " + dispatchQuantities);
                            // Passes the adapter's own map objects, so the receiver holds the same
                            // maps that later binds and edits keep updating.
                            callback.updateDispatchTotals(dispatchTotals, dispatchQuantities);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };
            holder.et_dispatch_quantity.addTextChangedListener(holder.quantityWatcher);

            try {
                // A recycled row still holds the panel rows of its previous item; without this
                // clear they would pile up on every bind.
                if (holder.expandable_menu.getChildCount() > 0) {
                    holder.expandable_menu.removeAllViews();
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // Only entries whose is_visible string equals "true", ignoring case, get a row,
                // with label_name as the label and col_value as the value. A key that is absent
                // leaves the layout's default text. An exception stops any further rows from being
                // added, but the Total row below is still appended.
                for (int i = 0; i < dispatchItems.get(holder.getAdapterPosition()).getItemsArray().length(); i++) {
                    JSONObject obj = dispatchItems.get(holder.getAdapterPosition()).getItemsArray().getJSONObject(i);
                    Timber.d("orderDisptachItems obj pos " + holder.getAdapterPosition() + " obj  " + obj + " i " + i);
                    if ((obj.has("is_visible") && obj.getString("is_visible") != null && obj.getString("is_visible").length() != 0 && obj.getString("is_visible").equalsIgnoreCase("true"))) {
                        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Inflating with a null parent drops the row root's layout_* attributes,
                        // so the panel lays the row out with default parameters.
                        View addView = layoutInflater.inflate(R.layout.order_expandable_view_row, null);
                        TextView item_label = (TextView) addView.findViewById(R.id.item_label);
                        TextView item_value = (TextView) addView.findViewById(R.id.item_value);
                        if (obj.has("col_value") && obj.getString("col_value") != null) {
                            item_value.setText(obj.getString("col_value"));
                        }
                        if (obj.has("label_name") && obj.getString("label_name") != null) {
                            item_label.setText(obj.getString("label_name"));
                        }

                        holder.expandable_menu.addView(addView);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The Total row is always added last. It shows the item's getTotal(), not the
            // dispatchTotals value computed earlier in this bind.
            LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = layoutInflater.inflate(R.layout.order_expandable_view_row, null);
            TextView item_label = (TextView) addView.findViewById(R.id.item_label);
            TextView item_value = (TextView) addView.findViewById(R.id.item_value);
            item_value.setText(AppConstants.currencySymbol + " " + dispatchItems.get(holder.getAdapterPosition()).getTotal());
            item_label.setText("Total");
            holder.expandable_menu.addView(addView);

        } catch (Exception ex) {
            try {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row correct layout parameters
        // while leaving it to RecyclerView to attach the row.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_dispatch_row, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Keeps the caller's list by reference, so setDispatchQty calls made from the watcher change
     * the caller's items. Fresh maps drop every total and quantity recorded for a previous list.
     */
    public void setOrderItems(ArrayList<OrderDisptachItem> orderItems) {
        this.dispatchItems = orderItems;
        ArrayList<OrderDisptachItem> filterArray = new ArrayList<>();
        dispatchTotals = new HashMap<>();
        dispatchQuantities = new HashMap<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list throws inside the try, and the count stays 0.
        int count = 0;
        try {
            Timber.d("getItemCount orderDisptachItems " + dispatchItems.size());
            count = dispatchItems.size();
        } catch (Exception ex) {
        }
        return count;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.edit_text_search)
        EditText edit_text_search;
        @BindView(R.id.et_dispatch_quantity)
        EditText et_dispatch_quantity;
        @BindView(R.id.et_quantity)
        TextView et_quantity;
        @BindView(R.id.qty_value)
        TextView qty_value;
        @BindView(R.id.price_value)
        TextView price_value;
        @BindView(R.id.ic_toggle)
        MaterialIconView ic_toggle;
        @BindView(R.id.expandable_menu)
        LinearLayout expandable_menu;
        /**
         * Stored so the next bind of this holder can detach it before attaching a new one.
         */
        TextWatcher quantityWatcher;

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view that was passed to super, which is
            // available here as itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
