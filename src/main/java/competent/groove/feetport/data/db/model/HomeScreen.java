/*
 * Plain holder with public fields, not a RealmObject, so Realm cannot store it directly; menu
 * starts null.
 */
package competent.groove.feetport.data.db.model;

import competent.groove.feetport.data.db.model.dynamicHomeScreen.DynamicHomeScreenMenu;

import io.realm.RealmList;

public class HomeScreen {

    public Integer id;
    public String label;
    public String color;
    public String icon;
    public String layout;
    public RealmList<DynamicHomeScreenMenu> menu = null;
    public String type;

}
