/*
 * Shows notifications stored in Realm as rows of a RecyclerView. A caller hands in RealmResults
 * through setItems, which redraws the whole list, and getItemCount and onBindViewHolder then read
 * from that collection by position. Each row shows the title, the body, a formatted time and a
 * short name taken from the title, plus link and image icons whose visibility follows whether
 * those values are present. Tapping a row reports to the LinkClickListener given at construction.
 */
package competent.groove.feetport.ui.notificationCenter.fragments.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.NotificationData;
import competent.groove.feetport.ui.notificationCenter.fragments.listener.LinkClickListener;
import competent.groove.feetport.utils.AppUtils;
import competent.groove.feetport.utils.DateUtils;

import io.realm.RealmResults;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MyViewHolder> {

    /**
     * Null until setItems is called; getItemCount treats that state as zero rows.
     */
    LinkClickListener listener;
    RealmResults<NotificationData> items;

    public MessagesAdapter(Activity activity, LinkClickListener listener) {
        this.listener = listener;

    }

    /**
     * Each field is set inside its own try block, so an error in one leaves the other fields still
     * bound.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            try {
                if (items.get(position).getLink() != null) {
                    // A link made only of whitespace counts as absent, because trim leaves length
                    // 0 and the icon is hidden. INVISIBLE rather than GONE keeps the icon's space
                    // in the layout.
                    if (items.get(position).getLink().trim().length() == 0) {
                        holder.ic_link.setVisibility(View.INVISIBLE);
                    } else {
                        holder.ic_link.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.ic_link.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (items.get(position).getImage() != null) {
                    // Unlike the link, the image value is not trimmed, so a string of spaces still
                    // shows the icon.
                    if (items.get(position).getImage().length() == 0) {
                        holder.ic_image.setVisibility(View.INVISIBLE);
                    } else {
                        holder.ic_image.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.ic_image.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Texts are cleared before being set because holders are reused; without this, a
                // recycled row would keep the previous notification's text whenever the new value
                // is null.
                holder.text_heading.setText("");
                if (items.get(position).getBody() != null) {
                    holder.text_heading.setText(items.get(position).getBody());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                holder.text_title.setText("");
                if (items.get(position).getTitle() != null) {
                    holder.text_title.setText("" + items.get(position).getTitle());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                holder.text_sub_heading.setText("");
                if (items.get(position).getDatetime() != null) {
                    if (items.get(position).getDatetime().length() != 0) {
                        // Empty datetime strings are skipped before formatting. A formatting
                        // failure leaves this text empty.
                        String lastupdatedate = DateUtils.formatMillisAsTimeDate(items.get(position).getDatetime());
                        holder.text_sub_heading.setText("" + lastupdatedate);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The listener captures the position passed to this bind, so a click reads
                // whatever item is at that index when it fires.
                holder.lnr_layot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onLinkClick(items.get(position).getTitle());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.text_name.setText("");
            if (items.get(position).getTitle() != null) {
                // The name label shows only what getFirstTwoWords returns for the title.
                holder.text_name.setText("" + AppUtils.getFirstTwoWords(items.get(position).getTitle()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_messages_row, parent, false);
        return new MyViewHolder(itemView);
    }


    /**
     * notifyDataSetChanged redraws every row, since no per-item change information is tracked.
     */
    public void setItems(RealmResults<NotificationData> notifications) {
        this.items = notifications;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Any exception, including items still being null, yields 0, so the list renders empty
        // instead of failing.
        try {
            return items.size();
        } catch (Exception e) {
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_name)
        TextView text_name;
        @BindView(R.id.text_heading)
        TextView text_heading;
        @BindView(R.id.text_sub_heading)
        TextView text_sub_heading;
        @BindView(R.id.ic_image)
        MaterialIconView ic_image;
        @BindView(R.id.ic_link)
        MaterialIconView ic_link;
        @BindView(R.id.text_title)
        TextView text_title;
        @BindView(R.id.lnr_layot)
        LinearLayout lnr_layot;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
