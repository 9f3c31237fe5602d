/*
 * Plain container, not a Realm object, that groups an icon, parameters, an item count, home links,
 * a ref and a card layout.
 */
package competent.groove.feetport.data.db.model;

import competent.groove.feetport.data.db.model.dynamicHomeScreen.HomeLink;

import io.realm.RealmList;

public class Body {

    public String icon;

    public ParaMeter para_meter;

    public Integer item_count;

    public RealmList<HomeLink> link = null;

    public String ref;

    public CardLayout card_layout;
}
