/*
 * Callbacks the profile presenter uses to display a name string and an email string.
 */
package competent.groove.feetport.ui.userprofile;

import competent.groove.feetport.ui.base.BaseView;

public interface UserProfileView extends BaseView {

    void showName(String Name);

    void showEmail(String Email);
}
