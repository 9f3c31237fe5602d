/*
 * RecyclerView row holder with a card and a name label. Its constructor binds both through
 * ButterKnife, which finds the matching _ViewBinding class at runtime and fills the annotated
 * fields.
 */
package competent.groove.feetport.ui.dashboard.analysis.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;

    public class AnalysisRecyclerAdapter$MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_view)
        CardView card_view;
        @BindView(R.id.text_name)
        TextView text_name;

        protected AnalysisRecyclerAdapter$MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
