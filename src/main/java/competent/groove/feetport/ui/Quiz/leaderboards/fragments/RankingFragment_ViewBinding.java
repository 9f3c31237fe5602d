/*
 * Binds the RecyclerView with id recyclerview from a root view into a RankingFragment and clears
 * that field again on unbind. findRequiredViewAsType throws if the view is missing or of another
 * type, so the layout must provide it.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class RankingFragment_ViewBinding implements Unbinder {
    private RankingFragment target;

    public RankingFragment_ViewBinding(RankingFragment target, View view) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    public void unbind() {
        // Releases the bound view reference
        RankingFragment target = this.target;
        // The target is cleared before the field, so a second unbind call finds null and does
        // nothing.
        this.target = null;
        if (target != null) {
            target.recyclerview = null;
        }
    }
}
