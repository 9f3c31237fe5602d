/*
 * Callback reporting which result row, by adapter position, was tapped.
 */
package competent.groove.feetport.ui.search.listener;

public interface ItemClickListener {
    void onItemClick(int position);
}
