/*
 * Extends BaseView with one call that shows a card from its string fields and one that hides
 * progress.
 */
package competent.groove.feetport.ui.homeBuilder;

import competent.groove.feetport.ui.base.BaseView;

public interface HomeBuilderView extends BaseView {
    void showHomeCard(String id, String type, String heading, String description, String cardColour);
    void hideProgress();
}
