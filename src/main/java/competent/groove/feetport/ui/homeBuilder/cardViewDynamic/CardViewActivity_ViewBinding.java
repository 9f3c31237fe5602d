/*
 * Connects a CardViewActivity to the views of its inflated layout. The constructor looks up each
 * required view by id in source, casts it to the field's type and stores it on the target. Five of
 * those views are wired to the activity's single onClick handler. Fields are assigned in
 * constructor order, so they are only all usable once the constructor returns. A missing id or
 * wrong view type stops binding at that view.
 */
package competent.groove.feetport.ui.homeBuilder.cardViewDynamic;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;

public class CardViewActivity_ViewBinding implements Unbinder {

    public CardViewActivity_ViewBinding(final CardViewActivity target, View source) {


        // The description string names the field, so a failed lookup reports which binding broke.
        target.rcyCardView = Utils.findRequiredViewAsType(source, R.id.rcyHomeBuilderCardView, "field 'rcyCardView'", RecyclerView.class);
        // The view is looked up once as a plain View so the same object can be cast into the field
        // and also receive the click listener.
        View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        // The debouncing listener forwards taps with the clicked view. Because the back, filter,
        // close, apply and clear views all land in the one onClick, that method must tell them
        // apart, for example by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        // Same pattern as the back button: the floating filter button is stored on the target and
        // routed to onClick.
        View view1= Utils.findRequiredView(source, R.id.fabFilter, "field 'fabFilter' and method 'onClick'");
        target.fabFilter = Utils.castView(view1, R.id.fabFilter, "field 'fabFilter'", FloatingActionButton.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The drawer, filter list, both toolbars and header title need no listener and are bound
        // straight to their typed fields.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawerLayout'", DrawerLayout.class);
        target.rcyFilter = Utils.findRequiredViewAsType(source, R.id.rcyFilter, "field 'rcyFilter'", RecyclerView.class);
        target.filterToolbar = Utils.findRequiredViewAsType(source, R.id.filterToolbar, "field 'filterToolbar'", Toolbar.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtFilterHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtFilterHeaderTitle, "field 'txtFilterHeaderTitle'", TextView.class);
        View view2 =  Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view2, R.id.imgClose, "field 'imgClose'", ImageView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.btnFilterApply, "field 'btnFilterApply' and method 'onClick'");
        target.btnFilterApply = Utils.castView(view3, R.id.btnFilterApply, "field 'btnFilterApply'", Button.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.txtFilterClear, "field 'txtFilterClear' and method 'onClick'");
        target.txtFilterClear = Utils.castView(view4, R.id.txtFilterClear, "field 'txtFilterClear'", TextView.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txtLastUpdate=Utils.findRequiredViewAsType(source,R.id.txtLastUpdate,"field 'txtLastUpdate'",TextView.class);

        // Binding the table widget as AdaptiveTableLayout lets the activity call its table methods
        // without a cast.
        target.tableLayout= Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tableLayout'", AdaptiveTableLayout.class);

    }

    /**
     * Clears nothing; the listeners and field references set in the constructor stay on the target
     * after unbind.
     */
    @Override
    public void unbind() {

    }
}
