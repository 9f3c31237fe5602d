/*
 * Looks up the toolbar and the bottom navigation bar inside the given view and stores them in the
 * activity's fields through ButterKnife.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import competent.groove.feetport.R;

public class NewLearningActivity_ViewBinding implements Unbinder {
    /**
     * findRequiredViewAsType throws if an id is missing or holds another view type, and names the
     * quoted field in the message.
     */
    public NewLearningActivity_ViewBinding(NewLearningActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    }

    @Override
    public void unbind() {
    }
}
