package competent.groove.feetport.ui.Quiz;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.b.c;

import com.github.barteksc.pdfviewer.PDFView;

import competent.groove.feetport.R;

/**
 * Assigns the activity's pdfView, counter text and toolbar from the inflated layout by id.
 */
public class QuizPDFActivity_ViewBinding implements Unbinder {
    public QuizPDFActivity_ViewBinding(final QuizPDFActivity activity, View view) {
        activity.pdfView = c.c(view, R.id.pdfView, "field 'pdfView'", PDFView.class);
        activity.textview_counts = c.c(view, R.id.textview_counts, "field 'textview_counts'", TextView.class);
        activity.toolbar = c.c(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }
}
