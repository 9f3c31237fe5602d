/*
 * Binds GalleryActivity's scrollGalleryView field to the view with id scroll_gallery_view under
 * the given root, and fails if that view is missing or has the wrong type. unbind does nothing.
 */
package competent.groove.feetport.ui.gallery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veinhorn.scrollgalleryview.ScrollGalleryView;

import competent.groove.feetport.R;

public class GalleryActivity_ViewBinding implements Unbinder {
  public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
    target.scrollGalleryView = Utils.findRequiredViewAsType(source, R.id.scroll_gallery_view, "field 'scrollGalleryView'", ScrollGalleryView.class);
  }

  @Override
  public void unbind() {
  }
}
