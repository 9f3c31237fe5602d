/*
 * Looks up SignatureImage's views in the inflated layout and assigns them to its fields, failing
 * if a required id is missing or has the wrong type. The brush and fab views are also wired to the
 * activity's single onClick method through debouncing listeners. unbind does nothing, so the
 * fields keep their view references.
 */
package competent.groove.feetport.ui.signature;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.williamww.silkysignature.views.SignaturePad;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.camera.zoom.ZoomImageView;
import competent.groove.feetport.ui.signature.colorselector.VerticalSlideColorPicker;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class SignatureImage_ViewBinding implements Unbinder {
    public SignatureImage_ViewBinding(final SignatureImage target, View source) {
        target.image_preview = Utils.findRequiredViewAsType(source, R.id.image_preview, "field 'image_preview'", ZoomImageView.class);
        target.colorPicker = Utils.findRequiredViewAsType(source, R.id.color_picker, "field 'colorPicker'", VerticalSlideColorPicker.class);
        target.signature_pad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signature_pad'", SignaturePad.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        View view;
        
        view = Utils.findRequiredView(source, R.id.color_brush, "field 'brush' and method 'onClick'");
        target.brush = Utils.castView(view, R.id.color_brush, "field 'brush'", MaterialIconView.class);
        // DebouncingOnClickListener drops a click that arrives right after one it has just
        // handled, so a rapid second tap does not reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.ic_fab, "field 'ic_fab' and method 'onClick'");
        target.ic_fab = Utils.castView(view, R.id.ic_fab, "field 'ic_fab'", MaterialIconView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    public void unbind() {}
}
