/*
 * Wires the About screen's views into fields on the target object, finding each one by resource id
 * under the source View and casting it to the field's declared type. Views that react to taps also
 * get a DebouncingOnClickListener that forwards to the target's single onClick method, while the
 * toolbar, collapsing toolbar, icons and text views are only assigned. All work happens in the
 * constructor, in source order, so the layout must contain every listed id before binding. A
 * missing or wrongly typed view stops binding at that point, leaving any later fields unset.
 */
package competent.groove.feetport.ui.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class About_ViewBinding implements Unbinder {
    /**
     * The source is the root View to search, such as the inflated layout. Each target field and
     * listener is set here, so the target can use its views only after this constructor returns.
     */
    public About_ViewBinding(final About target, View source) {
        View view;
        // findRequiredView fails with an error rather than returning null when the id is absent.
        // The description string names the field and method only so that the failure message can
        // point to them.
        view = Utils.findRequiredView(source, R.id.ic_facebook, "field 'facebook' and method 'onClick'");
        // castView checks that the found view is an ImageView and fails with a message naming the
        // field if it is not. The same view reference is then reused for the listener below.
        target.facebook = Utils.castView(view, R.id.ic_facebook, "field 'facebook'", ImageView.class);
        // ButterKnife's debouncing listener drops a second click that arrives before the first one
        // has been dispatched. This stops a quick double tap from running onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view here routes to this same method and passes itself as v. The
                // handler can tell which view was pressed only by checking v, for example its id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_twitter, "field 'twitter' and method 'onClick'");
        target.twitter = Utils.castView(view, R.id.ic_twitter, "field 'twitter'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_linkedIn, "field 'linkedIn' and method 'onClick'");
        target.linkedIn = Utils.castView(view, R.id.ic_linkedIn, "field 'linkedIn'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_youTube, "field 'youTube' and method 'onClick'");
        target.youTube = Utils.castView(view, R.id.ic_youTube, "field 'youTube'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The toolbar is bound without a click listener, so taps on it never reach onClick.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The share button is the library's FloatingActionButton, not the Material one. The
        // field's type must match, or the cast fails.
        view = Utils.findRequiredView(source, R.id.fab_share, "field 'fab_share' and method 'onClick'");
        target.fab_share = Utils.castView(view, R.id.fab_share, "field 'fab_share'", FloatingActionButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The LinearLayout rows are bound as whole clickable areas, so a tap anywhere in the row
        // reaches onClick with the row itself as v, not its child icon or text.
        view = Utils.findRequiredView(source, R.id.lnr_review, "field 'lnr_review' and method 'onClick'");
        target.lnr_review = Utils.castView(view, R.id.lnr_review, "field 'lnr_review'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnr_blog, "field 'lnr_blog' and method 'onClick'");
        target.lnr_blog = Utils.castView(view, R.id.lnr_blog, "field 'lnr_blog'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnr_news, "field 'lnr_news' and method 'onClick'");
        target.lnr_news = Utils.castView(view, R.id.lnr_news, "field 'lnr_news'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnr_doc, "field 'lnr_doc' and method 'onClick'");
        target.lnr_doc = Utils.castView(view, R.id.lnr_doc, "field 'lnr_doc'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The layout id is lnr_dev_console but the field is lnr_console. Renaming either one means
        // updating both the id reference and the description string.
        view = Utils.findRequiredView(source, R.id.lnr_dev_console, "field 'lnr_console' and method 'onClick'");
        target.lnr_console = Utils.castView(view, R.id.lnr_dev_console, "field 'lnr_console'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnr_competent, "field 'lnr_competent' and method 'onClick'");
        target.lnr_competent = Utils.castView(view, R.id.lnr_competent, "field 'lnr_competent'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnr_android, "field 'lnr_android' and method 'onClick'");
        target.lnr_android = Utils.castView(view, R.id.lnr_android, "field 'lnr_android'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnr_terms, "field 'lnr_terms' and method 'onClick'");
        target.lnr_terms = Utils.castView(view, R.id.lnr_terms, "field 'lnr_terms'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnr_privacy, "field 'lnr_privacy' and method 'onClick'");
        target.lnr_privacy = Utils.castView(view, R.id.lnr_privacy, "field 'lnr_privacy'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnr_tour, "field 'lnr_tour' and method 'onClick'");
        target.lnr_tour = Utils.castView(view, R.id.lnr_tour, "field 'lnr_tour'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnr_partner, "field 'lnr_partner' and method 'onClick'");
        target.lnr_partner = Utils.castView(view, R.id.lnr_partner, "field 'lnr_partner'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on, the views are lookup-only with no listeners. They are bound after all the
        // clickable views, so a missing id here surfaces only once every click target is already
        // wired.
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        // The field ic_bolg is filled from the id ic_blog. The description string uses the field's
        // spelling, so error messages will show ic_bolg.
        target.ic_bolg = Utils.findRequiredViewAsType(source, R.id.ic_blog, "field 'ic_bolg'", MaterialIconView.class);
        // The field ic_document maps to the shorter id ic_doc.
        target.ic_document = Utils.findRequiredViewAsType(source, R.id.ic_doc, "field 'ic_document'", MaterialIconView.class);
        target.ic_news = Utils.findRequiredViewAsType(source, R.id.ic_news, "field 'ic_news'", MaterialIconView.class);
        target.ic_partner = Utils.findRequiredViewAsType(source, R.id.ic_partner, "field 'ic_partner'", MaterialIconView.class);
        target.ic_terms = Utils.findRequiredViewAsType(source, R.id.ic_terms, "field 'ic_terms'", MaterialIconView.class);
        target.ic_privacy = Utils.findRequiredViewAsType(source, R.id.ic_privacy, "field 'ic_privacy'", MaterialIconView.class);
        target.img_profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'img_profile'", ImageView.class);
        target.txtNewsDesc = Utils.findRequiredViewAsType(source, R.id.txtNewsDesc, "field 'txtNewsDesc'", TextView.class);
        target.txtDocumentationDesc = Utils.findRequiredViewAsType(source, R.id.txtDocumentationDesc, "field 'txtDocumentationDesc'", TextView.class);
        target.socialLayouts = Utils.findRequiredViewAsType(source, R.id.socialLayouts, "field 'socialLayouts'", LinearLayout.class);
        target.txtComapnyName = Utils.findRequiredViewAsType(source, R.id.txtComapnyName, "field 'txtComapnyName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
