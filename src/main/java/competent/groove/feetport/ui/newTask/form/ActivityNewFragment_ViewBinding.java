/*
 * Binds the views of an ActivityNewFragment layout to the fragment's fields. Each view is looked
 * up by id in the source view and cast to the field's type with ButterKnife's Utils helpers. The
 * constructor does all the work in one pass. The string passed with each lookup only names the
 * field in the error raised when a required view is missing or of the wrong type. Five views, the
 * next and previous page buttons, pause, stop and fabNext, also get a debouncing click listener
 * that forwards to the fragment's single onClick method, which has to tell them apart by the view
 * passed in.
 */
package competent.groove.feetport.ui.newTask.form;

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

/**
 * Implements ButterKnife's Unbinder so the fragment can hold this object and release the binding
 * through unbind().
 */
public class ActivityNewFragment_ViewBinding implements Unbinder {
    /**
     * Must run after the layout containing all these ids is inflated into source. The first id
     * that is absent, or bound to a view of another type, stops binding at that lookup and leaves
     * every later field unset.
     */
    public ActivityNewFragment_ViewBinding(final ActivityNewFragment target, View source) {
        //noinspection ConstantConditions
        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.lnr_layout_main_container, "field 'containerLayout'", LinearLayout.class);
        // Each field name matches its id here, so a renamed id must be changed both in the layout
        // and in this lookup.
        target.layout_header = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layout_header'", LinearLayout.class);
        target.ic_icon = Utils.findRequiredViewAsType(source, R.id.ic_icon, "field 'ic_icon'", MaterialIconView.class);
        target.text_taskid = Utils.findRequiredViewAsType(source, R.id.text_taskid, "field 'text_taskid'", TextView.class);
        target.loading_wrapper = Utils.findRequiredViewAsType(source, R.id.loading_wrapper, "field 'loading_wrapper'", RelativeLayout.class);
        target.card_validations = Utils.findRequiredViewAsType(source, R.id.card_validations, "field 'card_validations'", CardView.class);
        target.bottom_page_layout = Utils.findRequiredViewAsType(source, R.id.bottom_page_layout, "field 'bottom_page_layout'", LinearLayout.class);
        target.lnr_validations_data = Utils.findRequiredViewAsType(source, R.id.lnr_validations_data, "field 'lnr_validations_data'", LinearLayout.class);
        //noinspection ConstantConditions
        View view  =Utils.findRequiredView(source, R.id.btn_next_page, "field 'btn_next_page' and method 'onClick'");
        target.btn_next_page = Utils.castView(view, R.id.btn_next_page, "field 'btn_next_page'", Button.class);
        // The debouncing listener drops a second click that arrives while a previous one is still
        // pending, so a fast double tap on the next-page button produces one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The doClick parameter shadows the outer view variable, so onClick receives the
                // view that was actually clicked.
                target.onClick(view);
            }
        });
        //noinspection ConstantConditions
        view  =Utils.findRequiredView(source, R.id.btn_previous_page, "field 'btn_previous_page' and method 'onClick'");
        target.btn_previous_page = Utils.castView(view, R.id.btn_previous_page, "field 'btn_previous_page'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.nested_scroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nested_scroll'", NestedScrollView.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
        // The sliding panel type comes from the SlidingUpPanelLayout library, so the layout
        // element with this id must be that class or a subclass.
        target.sliding_layout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'sliding_layout'",SlidingUpPanelLayout.class);
        target.fabEdit = Utils.findRequiredViewAsType(source, R.id.fabEdit, "field 'fabEdit'", FloatingActionButton.class);
        target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
        target.visualizer = Utils.findRequiredViewAsType(source, R.id.visualizer, "field 'visualizer'", LineBarVisualizer.class);
        target.audio_visualizer = Utils.findRequiredViewAsType(source, R.id.audio_visualizer, "field 'audio_visualizer'", AudioVisualizerView.class);
        // The id play_seekBar is bound to the field play_seekBar_layout as a LinearLayout, so the
        // view with that id must be a layout container, not a SeekBar. The actual SeekBar is bound
        // separately under the id seekbar.
        target.play_seekBar_layout = Utils.findRequiredViewAsType(source, R.id.play_seekBar, "field 'play_seekBar_layout'", LinearLayout.class);
        //noinspection ConstantConditions
        view  =Utils.findRequiredView(source, R.id.btn_pause, "field 'btn_pause' and method 'onClick'");
        target.btn_pause = Utils.castView(view, R.id.btn_pause, "field 'btn_pause'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        //noinspection ConstantConditions
        view  =Utils.findRequiredView(source, R.id.btn_stop, "field 'btn_stop' and method 'onClick'");
        target.btn_stop = Utils.castView(view, R.id.btn_stop, "field 'btn_stop'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        target.current_progress_text_view = Utils.findRequiredViewAsType(source, R.id.current_progress_text_view, "field 'current_progress_text_view'", TextView.class);
        target.file_length_text_view = Utils.findRequiredViewAsType(source, R.id.file_length_text_view, "field 'file_length_text_view'", TextView.class);
        target.recordProgressBar = Utils.findRequiredViewAsType(source, R.id.recordProgressBar, "field 'recordProgressBar'", ProgressBar.class);
        target.maximum_validation_text = Utils.findRequiredViewAsType(source, R.id.maximum_validation_text, "field 'maximum_validation_text'", TextView.class);
        target.layout_audio_sliding_view = Utils.findRequiredViewAsType(source, R.id.layout_audio_sliding_view, "field 'layout_audio_sliding_view'", LinearLayout.class);
        target.submit_layout = Utils.findRequiredViewAsType(source, R.id.submit_layout, "field 'submit_layout'", LinearLayout.class);
        // Bound as a field only; it gets no click listener in this binding, unlike the page and
        // audio buttons.
        target.btn_submits = Utils.findRequiredViewAsType(source, R.id.btn_submits, "field 'btn_submits'", Button.class);
        target.lnrOnlyViewContainer = Utils.findRequiredViewAsType(source, R.id.lnrOnlyViewContainer, "field 'lnrOnlyViewContainer'",  LinearLayout.class);
        //noinspection ConstantConditions
        view  =Utils.findRequiredView(source, R.id.fabNext, "field 'fabNext' and method 'onClick'");
        // fabNext uses the floating button class from the clans fab library, not the Material one,
        // and shares onClick with the four plain buttons.
        target.fabNext = Utils.castView(view, R.id.fabNext, "field 'fabNext'", FloatingActionButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Clears nothing: bound fields and attached listeners stay in place after unbind() returns.
     */
    @Override
    public void unbind() {
    }
}
