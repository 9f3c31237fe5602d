/*
 * Receives the list position of a tapped learning item.
 */
package competent.groove.feetport.ui.Quiz.callback;

public interface  ItemClickListener{
    public void onItemClick(int pos);
}
