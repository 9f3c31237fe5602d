/*
 * Fills a DoubleHeaderHolder's seven text fields from a row view by id; ButterKnife.bind finds
 * this class by adding _ViewBinding to the holder's class name and calls this constructor.
 */
package competent.groove.feetport.ui.tasklist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import competent.groove.feetport.R;
import butterknife.internal.Utils;

public class DoubleHeaderHolder_ViewBinding implements Unbinder {
    public DoubleHeaderHolder_ViewBinding(DoubleHeaderHolder doubleHeaderHolder, View view) {
        // Each lookup throws IllegalStateException if the id is missing from the view or is not a
        // TextView, and the quoted text names the field in that message; a holder that is built
        // therefore has every field set.
        doubleHeaderHolder.text_audio = Utils.findRequiredViewAsType(view, R.id.audio, "field 'text_audio'", TextView.class);
        doubleHeaderHolder.text_image = Utils.findRequiredViewAsType(view, R.id.image, "field 'text_image'", TextView.class);
        doubleHeaderHolder.text_signature = Utils.findRequiredViewAsType(view, R.id.signature, "field 'text_signature'", TextView.class);
        doubleHeaderHolder.text_collection = Utils.findRequiredViewAsType(view, R.id.collection, "field 'text_collection'", TextView.class);
        doubleHeaderHolder.text_complex = Utils.findRequiredViewAsType(view, R.id.complex, "field 'text_complex'", TextView.class);
        doubleHeaderHolder.text_video = Utils.findRequiredViewAsType(view, R.id.video, "field 'text_video'", TextView.class);
        doubleHeaderHolder.text_textall = Utils.findRequiredViewAsType(view, R.id.text, "field 'text_textall'", TextView.class);
    }

    /**
     * Unbinding clears nothing, so the holder keeps its views after this call.
     */
    @Override
    public void unbind() {
    }
}
