/*
 * Holds the child views of one document row in a RecyclerView list, so that binding code can fill
 * text, images and buttons through fields instead of repeated lookups. The fields are
 * package-private, which lets an adapter in this package write to them directly.
 */
package competent.groove.feetport.ui.manuals.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

class ManualDocViewHolder extends RecyclerView.ViewHolder {

    Button download, share;
    TextView headerTitle, title, description, level, sizeDate;
    CardView cardView;
    RelativeLayout imageLayout;
    ImageView capturedImage;

    /**
     * Each view is found once by id under itemView. An id that is missing from the inflated layout
     * leaves its field null.
     */
    ManualDocViewHolder(View itemView) {
        super(itemView);
        LinearLayout containerImage = itemView.findViewById(R.id.lnr_image_content_layout);
        LinearLayout containerActions = itemView.findViewById(R.id.layout_actions);
        headerTitle = itemView.findViewById(R.id.files_header_title);
        title = itemView.findViewById(R.id.text_title);

        description = itemView.findViewById(R.id.text_description);
        sizeDate = itemView.findViewById(R.id.text_size_date);
        cardView = itemView.findViewById(R.id.cardview);
        download = itemView.findViewById(R.id.download);
        share = itemView.findViewById(R.id.share);
        MaterialIconView action = itemView.findViewById(R.id.ic_action);
        imageLayout = itemView.findViewById(R.id.imageLayout);
        capturedImage = itemView.findViewById(R.id.ic_captured_image);
        LinearLayout docContainer = itemView.findViewById(R.id.container_doc);
        level = itemView.findViewById(R.id.text_level);
    }
}
