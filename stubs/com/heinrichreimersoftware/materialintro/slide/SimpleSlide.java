// Stand-in for material-intro's SimpleSlide (not served by any registry): a slide with an image, a
// title and a description. A slide with permissions shows a button asking for them, and the user
// may page on past it only once all of them are granted.
package com.heinrichreimersoftware.materialintro.slide;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.heinrichreimersoftware.materialintro.app.SlideFragment;

public class SimpleSlide implements Slide {
    private Fragment fragment;
    private final int background;
    private final int backgroundDark;
    private final String[] permissions;

    private SimpleSlide(Builder builder) {
        background = builder.background;
        backgroundDark = builder.backgroundDark;
        permissions = builder.permissions;
        Bundle args = new Bundle();
        args.putCharSequence("title", builder.title);
        args.putCharSequence("description", builder.description);
        args.putInt("image", builder.image);
        args.putInt("background", builder.background);
        args.putBoolean("scrollable", builder.scrollable);
        args.putStringArray("permissions", builder.permissions);
        fragment = new SimpleSlideFragment();
        fragment.setArguments(args);
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getBackground() {
        return background;
    }

    @Override
    public int getBackgroundDark() {
        return backgroundDark;
    }

    @Override
    public boolean canGoForward(Context context) {
        return allGranted(context, permissions);
    }

    static boolean allGranted(Context context, String[] permissions) {
        if (permissions == null) return true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static class Builder {
        private CharSequence title;
        private CharSequence description;
        private int image;
        private int background;
        private int backgroundDark;
        private boolean scrollable;
        private String[] permissions;

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder description(CharSequence description) {
            this.description = description;
            return this;
        }

        public Builder image(int drawableRes) {
            this.image = drawableRes;
            return this;
        }

        public Builder background(int colorRes) {
            this.background = colorRes;
            return this;
        }

        public Builder backgroundDark(int colorRes) {
            this.backgroundDark = colorRes;
            return this;
        }

        /** Whether the content scrolls when it is taller than the screen. */
        public Builder scrollable(boolean scrollable) {
            this.scrollable = scrollable;
            return this;
        }

        public Builder permissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public SimpleSlide build() {
            return new SimpleSlide(this);
        }
    }

    /** The page of a SimpleSlide, built from its arguments. */
    public static class SimpleSlideFragment extends SlideFragment {
        private Button grant;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Bundle args = requireArguments();
            Context context = requireContext();
            int padding = Math.round(24 * getResources().getDisplayMetrics().density);
            int textColor = Color.WHITE;
            if (args.getInt("background") != 0
                    && ColorUtils.calculateLuminance(ContextCompat.getColor(context, args.getInt("background"))) > 0.5) {
                textColor = Color.BLACK;
            }
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER_HORIZONTAL);
            content.setPadding(padding, padding, padding, padding);
            if (args.getInt("image") != 0) {
                ImageView image = new ImageView(context);
                image.setImageResource(args.getInt("image"));
                image.setAdjustViewBounds(true);
                content.addView(image, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            TextView title = new TextView(context);
            title.setText(args.getCharSequence("title"));
            title.setTextSize(24);
            title.setTextColor(textColor);
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, padding, 0, padding / 2);
            content.addView(title);
            TextView description = new TextView(context);
            description.setText(args.getCharSequence("description"));
            description.setTextSize(16);
            description.setTextColor(textColor);
            description.setGravity(Gravity.CENTER);
            content.addView(description);
            final String[] permissions = args.getStringArray("permissions");
            if (permissions != null) {
                grant = new Button(context);
                grant.setText("Grant permission");
                grant.setOnClickListener(v -> requestPermissions(permissions, 1));
                content.addView(grant);
                updateGrant();
            }
            if (!args.getBoolean("scrollable")) return content;
            ScrollView scroll = new ScrollView(context);
            scroll.addView(content);
            return scroll;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            updateGrant();
        }

        private void updateGrant() {
            if (grant == null) return;
            boolean granted = allGranted(requireContext(), requireArguments().getStringArray("permissions"));
            grant.setVisibility(granted ? View.GONE : View.VISIBLE);
        }
    }
}
