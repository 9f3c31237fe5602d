package competent.groove.feetport.ui.homeBuilder.callbacks;

/**
 * Lets a home screen page set the title of the screen that hosts it.
 */
public interface HomeBuilderListener {
    void setActionBarTitle(String title);
}
