/*
 * Callbacks through which CardViewPresenter hands each parsed dashboard model to the screen, one
 * per response type, along with the save flag it used.
 */
package competent.groove.feetport.ui.homeBuilder.cardViewDynamic;

import competent.groove.feetport.data.db.model.accodian.Accordian;
import competent.groove.feetport.data.db.model.analatics.Analatics;
import competent.groove.feetport.data.db.model.card.Cards;
import competent.groove.feetport.ui.base.BaseView;

public interface CardViewView extends BaseView {

    void showCards(String position, String tag, Cards result, Boolean isSaveToDb);

    void showAnalytics(String position, String tag, Analatics result, Boolean isSaveToDb);

    /**
     * Parameters here run tag then type, while the presenter passes an empty string and then the
     * type.
     */
    void showAccordion(String tag, String type, Accordian result, Boolean isSaveToDb);

}
