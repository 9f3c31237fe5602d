/*
 * Looks up the toolbar, the PDF view and the count text by id in the given root view and assigns
 * them to the activity's fields. unbind does nothing.
 */
package competent.groove.feetport.ui.Quiz;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import competent.groove.feetport.R;

public class QuizPDFActivity_ViewBinding implements Unbinder {
    public QuizPDFActivity_ViewBinding(final QuizPDFActivity activity, View view) {
        // Fails with an error naming the field if the id is missing or the view is not of the
        // expected type.
        activity.pdfView = Utils.findRequiredViewAsType(view, R.id.pdfView, "field 'pdfView'", PDFView.class);
        activity.textview_counts = Utils.findRequiredViewAsType(view, R.id.textview_counts, "field 'textview_counts'", TextView.class);
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
    }
}
