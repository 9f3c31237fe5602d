/*
 * Holds the views of one link-style row in a RecyclerView list: image, header, title, description,
 * URL text, card and image area. Binding code reaches them through package-private fields.
 */
package competent.groove.feetport.ui.manuals.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import competent.groove.feetport.R;

class ManualViewHolder extends RecyclerView.ViewHolder {

    ImageView linkImage;
    TextView headerTitle, title, description, linkUrl;
    CardView cardView;
    RelativeLayout imageLayout;

    /**
     * Lookups run once per holder. A field whose id is absent from the row layout stays null.
     */
    ManualViewHolder(View itemView) {
        super(itemView);
        linkImage = itemView.findViewById(R.id.link_image);
        headerTitle = itemView.findViewById(R.id.files_header_title);
        title = itemView.findViewById(R.id.title);
        TextView date = itemView.findViewById(R.id.title_date);
        description = itemView.findViewById(R.id.title_desc);
        linkUrl = itemView.findViewById(R.id.title_link_url);
        cardView = itemView.findViewById(R.id.cardview);
        imageLayout = itemView.findViewById(R.id.imageLayout);
    }
}
