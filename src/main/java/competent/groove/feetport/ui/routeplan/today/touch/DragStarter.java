package competent.groove.feetport.ui.routeplan.today.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder calls this to ask for a drag to begin on itself.
 */
public interface DragStarter
{

	/**
	 * Called when a view is requesting a start of a drag.
	 *
	 * @param viewHolder The holder of the view to drag.
	 */
	void onStartDrag(RecyclerView.ViewHolder viewHolder);

}
