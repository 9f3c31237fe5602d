/*
 * Shows a full-screen image gallery. onCreate inflates the layout and binds the gallery view, then
 * setupGallery sets a thumbnail size of 100, turns zoom on, hides the thumbnails and gives the
 * gallery the support fragment manager.
 */
package competent.groove.feetport.ui.gallery;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veinhorn.scrollgalleryview.ScrollGalleryView;

import competent.groove.feetport.R;
import competent.groove.feetport.utils.AppConstants;

import java.util.HashMap;

public class GalleryActivity extends FragmentActivity {

    @BindView(R.id.scroll_gallery_view)
    ScrollGalleryView scrollGalleryView;

    private void setupGallery() {

        // The extra must have been put as a HashMap under AppConstants.paramKey, because an extra
        // of any other type makes this cast throw a ClassCastException inside onCreate.
        HashMap<String, String> map = (HashMap<String, String>) getIntent().getSerializableExtra(AppConstants.paramKey);

        scrollGalleryView = findViewById(R.id.scroll_gallery_view);
        int size = 100;
        scrollGalleryView.setThumbnailSize(size);
        scrollGalleryView.setZoom(true);
        scrollGalleryView.withHiddenThumbnails(true);
        scrollGalleryView.setFragmentManager(getSupportFragmentManager());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);
        // This must run after setContentView and bind so that the gallery view already exists.
        setupGallery();

    }
}
