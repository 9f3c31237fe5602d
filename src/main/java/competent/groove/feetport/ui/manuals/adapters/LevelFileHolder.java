/*
 * Caches the views of a file card, including a level label, so MixedManualAdapter can bind file
 * rows without repeated lookups; that adapter builds it from gallery_file_row.
 */
package competent.groove.feetport.ui.manuals.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

class LevelFileHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    CardView cardView;
    TextView titleView;
    RelativeLayout imageLayout;
    MaterialIconView selectionIcon;
    LinearLayout selectionLayout;
    /**
     * MixedManualAdapter shows this with the item's level for learning_quiz entries and hides it
     * for other files.
     */
    TextView levelView;

    LevelFileHolder(View v) {
        super(v);
        imageView = v.findViewById(R.id.file_image);
        cardView = v.findViewById(R.id.cardview);
        TextView sizeDateView = v.findViewById(R.id.text_size_date);
        titleView = v.findViewById(R.id.text_title);
        imageLayout = v.findViewById(R.id.imageLayout);
        selectionIcon = v.findViewById(R.id.ic_selection);
        selectionLayout = v.findViewById(R.id.layout_selection);
        levelView = v.findViewById(R.id.text_level);
    }
}
