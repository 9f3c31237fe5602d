package competent.groove.feetport.utils.image;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.picasso.e;
import com.squareup.picasso.u_2;
import com.squareup.picasso.y;

import competent.groove.feetport.R;

public class PicassoHelper {
    /**
     * Any exception is caught and printed, so callers never see a load failure.
     */
    public static void loadImage(String imageUrl, ImageView imageView, Activity activity){
        try {
            u_2.o(activity).j(imageUrl).i(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as loadImage, with f() and a() applied before the target is set.
     */
    public static void loadImageNoFade(String imageUrl, ImageView imageView, Activity activity){
        try {
            y m = u_2.o(activity).j(imageUrl);
            m.f();
            m.a();
            m.i(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The progress bar should already be visible when this is called. Both callbacks hide it, and
     * each hide is guarded so a failing view can't escape the callback.
     */
    public static void loadImageWithProgress(String imageUrl, final ImageView imageView, final ProgressBar progressBar, Activity activity){
        try {
            y m = u_2.o(activity).j(imageUrl);
            m.k(R.drawable.placeholder_image);
            m.f();
            m.a();
            // Unlike the other loaders, this call takes a callback.
            m.j(imageView, new e() {
                @Override
                public void onSuccess() {
                    try {
                        progressBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void b0() {
                    try {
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
}
