package competent.groove.feetport.ui.routeplan.today.touch;

/**
 * Interface for the ViewHolder that implements when user is draging or swiping the Item
 */
public interface ItemTouchViewHolder
{

	/**
	 * Called when the item touch begins.
	 * state changes to {@link ItemTouchHelper#ACTION_STATE_DRAG} or {@link ItemTouchHelper#ACTION_STATE_SWIPE}
	 * You can change any view property visual like a item selected.
	 */
	void onItemSelected();

	/**
	 * Called when  item touch ends.
	 * Interacted view returns in its original state 
	 * You need clear any view Properties changes in {@link #onItemSelected()}
	 * You must call this method even if you do not modify any view Property.
	*/
	void onItemClear();
}
