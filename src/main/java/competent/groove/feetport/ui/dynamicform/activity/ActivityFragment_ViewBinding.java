/*
 * Binds the views of an ActivityFragment's inflated layout into the fragment's fields, wires four
 * buttons to the fragment's onClick, and undoes both in unbind. The constructor looks up each view
 * by resource id in source and writes it straight into the fragment, so it must run once the
 * layout exists and before the fragment reads any of these fields. The only state kept is the
 * target reference, which unbind clears before doing anything else. Call order is therefore
 * construct first and unbind later, with any further unbind doing nothing.
 */
package competent.groove.feetport.ui.dynamicform.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chibde.visualizer.LineBarVisualizer;
import com.github.clans.fab.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.utils.audio.AudioVisualizerView;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class ActivityFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the fragment's fields; it becomes null on the first unbind.
     */
    private ActivityFragment target;
    /**
     * source must be the root that contains every id below, because each required lookup fails
     * with an error naming the field as soon as an id is absent or has the wrong view type.
     */
    public ActivityFragment_ViewBinding(final ActivityFragment target, View source) {
        this.target = target;

        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.lnr_layout_main_container, "field 'containerLayout'", LinearLayout.class);
        target.layout_header = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layout_header'", LinearLayout.class);
        target.ic_icon = Utils.findRequiredViewAsType(source, R.id.ic_icon, "field 'ic_icon'", MaterialIconView.class);
        target.text_taskid = Utils.findRequiredViewAsType(source, R.id.text_taskid, "field 'text_taskid'", TextView.class);
        target.loading_wrapper = Utils.findRequiredViewAsType(source, R.id.loading_wrapper, "field 'loading_wrapper'", RelativeLayout.class);
        target.card_validations = Utils.findRequiredViewAsType(source, R.id.card_validations, "field 'card_validations'", CardView.class);
        target.bottom_page_layout = Utils.findRequiredViewAsType(source, R.id.bottom_page_layout, "field 'bottom_page_layout'", LinearLayout.class);
        target.lnr_validations_data = Utils.findRequiredViewAsType(source, R.id.lnr_validations_data, "field 'lnr_validations_data'", LinearLayout.class);

        // The lookup and the cast are separate steps because the untyped view is needed to attach
        // the listener, and the description names both the field and the method for error
        // messages.
        View btn_next_page = Utils.findRequiredView(source, R.id.btn_next_page, "field 'btn_next_page' and method 'onClick'");
        target.btn_next_page = Utils.castView(btn_next_page, R.id.btn_next_page, "field 'btn_next_page'", Button.class);
        // ButterKnife's debouncing listener filters rapid repeat taps, so one quick double tap
        // does not run the handler twice.
        btn_next_page.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // All four wired buttons route to the same onClick, so the fragment must tell them
                // apart by the clicked view's id.
                target.onClick(source);
            }
        });

        View btn_previous_page = Utils.findRequiredView(source, R.id.btn_previous_page, "field 'btn_previous_page' and method 'onClick'");
        target.btn_previous_page = Utils.castView(btn_previous_page, R.id.btn_previous_page, "field 'btn_previous_page'", Button.class);
        btn_previous_page.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });

        target.nested_scroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nested_scroll'", NestedScrollView.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
        target.sliding_layout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'sliding_layout'", SlidingUpPanelLayout.class);


        target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
        target.visualizer = Utils.findRequiredViewAsType(source, R.id.visualizer, "field 'visualizer'", LineBarVisualizer.class);
        target.audio_visualizer = Utils.findRequiredViewAsType(source, R.id.audio_visualizer, "field 'audio_visualizer'", AudioVisualizerView.class);
        // The field name differs from the id it reads, and the view is taken as a LinearLayout, so
        // the layout element with this id must be that type.
        target.play_seekBar_layout = Utils.findRequiredViewAsType(source, R.id.play_seekBar, "field 'play_seekBar_layout'", LinearLayout.class);


        View btn_pause = Utils.findRequiredView(source, R.id.btn_pause, "field 'btn_pause' and method 'onClick'");
        target.btn_pause = Utils.castView(btn_pause, R.id.btn_pause, "field 'btn_pause'", Button.class);
        btn_pause.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });

        View btn_stop = Utils.findRequiredView(source, R.id.btn_stop, "field 'btn_stop' and method 'onClick'");
        target.btn_stop = Utils.castView(btn_stop, R.id.btn_stop, "field 'btn_stop'", Button.class);
        btn_stop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        target.current_progress_text_view = Utils.findRequiredViewAsType(source, R.id.current_progress_text_view, "field 'current_progress_text_view'", TextView.class);
        target.file_length_text_view = Utils.findRequiredViewAsType(source, R.id.file_length_text_view, "field 'file_length_text_view'", TextView.class);
        target.recordProgressBar = Utils.findRequiredViewAsType(source, R.id.recordProgressBar, "field 'recordProgressBar'", ProgressBar.class);
        target.maximum_validation_text = Utils.findRequiredViewAsType(source, R.id.maximum_validation_text, "field 'maximum_validation_text'", TextView.class);

        target.layout_audio_sliding_view = Utils.findRequiredViewAsType(source, R.id.layout_audio_sliding_view, "field 'layout_audio_sliding_view'", LinearLayout.class);
        target.submit_layout = Utils.findRequiredViewAsType(source, R.id.submit_layout, "field 'submit_layout'", LinearLayout.class);

        // btn_submits and fabEdit get no click listener from this binding, unlike the four buttons
        // above, and unbind does not clear a listener on them.
        target.btn_submits = Utils.findRequiredViewAsType(source, R.id.btn_submits, "field 'btn_submits'", Button.class);
        target.lnrOnlyViewContainer = Utils.findRequiredViewAsType(source, R.id.lnrOnlyViewContainer, "field 'lnrOnlyViewContainer'", LinearLayout.class);

        target.fabEdit = Utils.findRequiredViewAsType(source, R.id.fabEdit, "field 'fabEdit'", FloatingActionButton.class);

    }

    /**
     * unbind removes the click listeners and clears the bound fields, so after it is called the
     * fragment no longer holds the views bound above.
     */
    @Override
    public void unbind() {
        // The target is copied and the field cleared first, so a second unbind sees null and
        // returns at once instead of touching the fragment again.
        ActivityFragment target = this.target;
        if (target == null) return;
        this.target = null;

        // Listeners are removed before the fields are nulled because they are reached through
        // those fields; doing it after would dereference null.
        target.btn_next_page.setOnClickListener(null);
        target.btn_previous_page.setOnClickListener(null);
        target.btn_pause.setOnClickListener(null);
        target.btn_stop.setOnClickListener(null);

        // Once these are nulled the fragment no longer holds the view hierarchy, and any fragment
        // code that reads them afterwards gets null.
        target.containerLayout = null;
        target.layout_header = null;
        target.ic_icon = null;
        target.text_taskid = null;
        target.loading_wrapper = null;
        target.card_validations = null;
        target.bottom_page_layout = null;
        target.lnr_validations_data = null;
        target.btn_next_page = null;
        target.btn_previous_page = null;
        target.nested_scroll = null;
        target.scroll_view = null;
        target.sliding_layout = null;
        target.chronometer = null;
        target.visualizer = null;
        target.audio_visualizer = null;
        target.play_seekBar_layout = null;
        target.btn_pause = null;
        target.btn_stop = null;
        target.seekbar = null;
        target.current_progress_text_view = null;
        target.file_length_text_view = null;
        target.recordProgressBar = null;
        target.maximum_validation_text = null;
        target.layout_audio_sliding_view = null;
        target.submit_layout = null;
        target.btn_submits = null;
        target.lnrOnlyViewContainer = null;
        target.fabEdit = null;
    }
}
