/*
 * Callbacks SignUpPresenter uses to hand the screen industry lists, validation results and server
 * sign-up messages.
 */
package competent.groove.feetport.ui.signup.view;

import competent.groove.feetport.ui.base.BaseView;

import java.util.ArrayList;

public interface SignUpView extends BaseView {

    void showIndustryTypes(ArrayList<String> list, ArrayList<String> idList);

    void showValidationResult(boolean visible);

    void showSignUpMessage(String message);

}
