/*
 * Binds OpenPDFActivity's toolbar and pdfView fields to views found by id under the given root.
 * findRequiredViewAsType throws if an id is absent or the view has another type. unbind does
 * nothing, so the fields keep their references.
 */
package competent.groove.feetport.ui.dynamicform;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import competent.groove.feetport.R;

public class OpenPDFActivity_ViewBinding implements Unbinder {
    public OpenPDFActivity_ViewBinding(OpenPDFActivity target, View view) {
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.pdfView = Utils.findRequiredViewAsType(view, R.id.pdfView, "field 'pdfView'", PDFView.class);
    }

    @Override
    public void unbind() {
    }
}
