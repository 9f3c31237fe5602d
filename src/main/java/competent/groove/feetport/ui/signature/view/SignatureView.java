/*
 * Callbacks the signature screen receives: a saved image name and a finished signature bitmap.
 */
package competent.groove.feetport.ui.signature.view;

import android.graphics.Bitmap;

import competent.groove.feetport.ui.base.BaseView;

public interface SignatureView  extends BaseView {
    void onImageNameSaved(String image_name);
    void onSignatureReady(Bitmap bitmap);
}
