/*
 * View contract for the intro slide presenter: a BaseView plus a callback that carries a String
 * result on success.
 */
package competent.groove.feetport.ui.intro_permissions;

import competent.groove.feetport.ui.base.BaseView;

public interface IntroSlideView extends BaseView {

    void onSuccess(String result);
}
