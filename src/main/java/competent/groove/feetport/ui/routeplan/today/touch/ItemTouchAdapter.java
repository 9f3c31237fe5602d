/*
 * Receives one drag move as source and destination adapter positions.
 */
package competent.groove.feetport.ui.routeplan.today.touch;

public interface ItemTouchAdapter
{

	boolean onItemMove(int fromPosition, int toPosition);

}
