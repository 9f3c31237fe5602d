/*
 * Wraps Picasso loads into an ImageView with different scaling choices and an optional progress
 * bar. Each method builds a request from Picasso.with(activity) and sets the target last. Every
 * exception thrown while starting a load is logged and swallowed, so a failed call leaves the view
 * unchanged without telling the caller.
 */
package competent.groove.feetport.utils.image;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import competent.groove.feetport.R;

public class PicassoHelper {
    public static void loadImage(String imageUrl, ImageView imageView, Activity activity){
        try {
            // Loads at the image's own size, with no fit or crop, and with Picasso's default fade.
            Picasso.with(activity).load(imageUrl).into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as loadImage, with fit() and centerCrop() applied before the target is set.
     */
    public static void loadImageNoFade(String imageUrl, ImageView imageView, Activity activity){
        try {
            RequestCreator m = Picasso.with(activity).load(imageUrl);
            // fit() scales the image to the view's measured size, so Picasso waits until the view
            // has been laid out.
            m.fit();
            m.centerCrop();
            m.into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The caller is expected to show the progress bar. This method only hides it when the load
     * finishes.
     */
    public static void loadImageWithProgress(String imageUrl, final ImageView imageView, final ProgressBar progressBar, Activity activity){
        try {
            RequestCreator m = Picasso.with(activity).load(imageUrl);
            // The placeholder shows in the view until the real image or an error arrives.
            m.placeholder(R.drawable.placeholder_image);
            m.fit();
            m.centerCrop();
            // The callback hides the bar whether the load succeeds or fails, so it never stays
            // spinning after the request ends.
            m.into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    try {
                        progressBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {
                    try {
                        // A failed load hides the bar too, and the placeholder stays in the view.
                        progressBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as loadImageNoFade, but the whole picture is kept inside the view (a landscape
     * capture is not cropped).
     */
    public static void loadLandscapeImage(String imageUrl, ImageView imageView, Activity activity){
        try {
            RequestCreator m = Picasso.with(activity).load(imageUrl);
            m.fit();
            // centerInside scales down to fit both dimensions, so the image may not fill the view.
            m.centerInside();
            m.into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
