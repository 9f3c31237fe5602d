/*
 * Accordion factory that inflates the layout id it is given and wraps it in an ExpandedView,
 * together with the two graph metadata objects and the context stored on this factory.
 */
package competent.groove.feetport.ui.dashboard.analysis.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysdata.widget.accordion.ItemAdapter;

import competent.groove.feetport.data.db.model.DashBoardLineGraphsMetaData;
import competent.groove.feetport.data.db.model.DashboardGraphsMetaData;

public class ExpandedItemView implements ItemAdapter.ItemViewHolder.Factory {
    @Override
    public ItemAdapter.ItemViewHolder<?> createViewHolder(ViewGroup viewGroup, int i) {
        // The int argument is used as the layout resource id, so it must be a valid layout and not
        // a position.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);
        // Receives whatever the three fields hold at call time.
        return new ExpandedView(view, dashBoardLineGraphsMetaData, graphsMetaData, context);
    }

    Context context;
    private int mItemViewLayoutId;
    DashboardGraphsMetaData graphsMetaData;
    DashBoardLineGraphsMetaData dashBoardLineGraphsMetaData;

    @Override
    public int getItemViewLayoutId() {
        return mItemViewLayoutId;
    }
}
