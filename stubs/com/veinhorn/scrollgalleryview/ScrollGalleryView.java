// Stand-in for ScrollGalleryView (not served by any registry): a gallery of images, the chosen
// one shown large above a scrolling strip of thumbnails (the strip can be hidden); tapping a
// thumbnail shows it.
package com.veinhorn.scrollgalleryview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

public class ScrollGalleryView extends LinearLayout {
    private final ImageView image;
    private final HorizontalScrollView strip;
    private final LinearLayout thumbnails;
    private int thumbnailSize = 100;
    private boolean zoom;
    private FragmentManager fragmentManager;

    public ScrollGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        strip = new HorizontalScrollView(context);
        thumbnails = new LinearLayout(context);
        strip.addView(thumbnails);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Thumbnail edge in pixels. */
    public ScrollGalleryView setThumbnailSize(int size) {
        thumbnailSize = size;
        for (int i = 0; i < thumbnails.getChildCount(); i++) {
            thumbnails.getChildAt(i).setLayoutParams(new LayoutParams(size, size));
        }
        return this;
    }

    /** Lets the shown image be scaled: it is then cropped to fill instead of fitted. */
    public ScrollGalleryView setZoom(boolean zoom) {
        this.zoom = zoom;
        image.setScaleType(zoom ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        return this;
    }

    public ScrollGalleryView withHiddenThumbnails(boolean hidden) {
        strip.setVisibility(hidden ? GONE : VISIBLE);
        return this;
    }

    public ScrollGalleryView setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public ScrollGalleryView addImage(Bitmap bitmap) {
        ImageView thumb = new ImageView(getContext());
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumb.setImageBitmap(bitmap);
        thumb.setOnClickListener(v -> image.setImageBitmap(bitmap));
        thumbnails.addView(thumb, new LayoutParams(thumbnailSize, thumbnailSize));
        if (thumbnails.getChildCount() == 1) image.setImageBitmap(bitmap);
        return this;
    }
}
