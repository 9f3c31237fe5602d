// Stand-in for MaterialIntroView (not served by any registry): dims the screen over the activity,
// leaves a circle clear around the target view, shows the info text beside it and waits for a
// tap. Each usage id is shown once: a dismissed id is kept in SharedPreferences and its later
// show() calls do nothing. Dismissing tells the listener the usage id.
package co.mobiwise.materialintro.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.mobiwise.materialintro.animation.MaterialIntroListener;
import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;

public class MaterialIntroView extends FrameLayout {
    private static final String PREFS = "material_intro_preferences";

    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dimPath = new Path();
    private View target;
    private CharSequence infoText;
    private String usageId;
    private MaterialIntroListener listener;
    private boolean dismissOnTouch;
    private boolean performClick;
    private boolean fadeAnimation;
    private boolean dotAnimation;
    private boolean iconEnabled;
    private int delayMillis;
    private float centerX;
    private float centerY;
    private float radius;
    private float dotRadius;
    private ValueAnimator dotAnimator;
    private boolean dismissed;

    public MaterialIntroView(Context context) {
        super(context);
        setWillNotDraw(false);
        dimPaint.setColor(0xCC000000);
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dotPaint.setColor(Color.WHITE);
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private void showOn(final Activity activity) {
        if (target == null || (usageId != null && prefs().getBoolean(usageId, false))) return;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (activity.isFinishing()) return;
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            int[] at = new int[2];
            int[] origin = new int[2];
            target.getLocationInWindow(at);
            decor.getLocationInWindow(origin);
            // FocusGravity.CENTER and Focus.MINIMUM: centred on the target, as wide as its shorter side.
            centerX = at[0] - origin[0] + target.getWidth() / 2f;
            centerY = at[1] - origin[1] + target.getHeight() / 2f;
            radius = Math.min(target.getWidth(), target.getHeight()) / 2f + dp(10);
            addInfo(decor.getHeight());
            decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (fadeAnimation) {
                setAlpha(0f);
                animate().alpha(1f).setDuration(300).start();
            }
            if (dotAnimation) {
                dotAnimator = ValueAnimator.ofFloat(dp(4), dp(10));
                dotAnimator.setDuration(800);
                dotAnimator.setRepeatMode(ValueAnimator.REVERSE);
                dotAnimator.setRepeatCount(ValueAnimator.INFINITE);
                dotAnimator.addUpdateListener(a -> {
                    dotRadius = (float) a.getAnimatedValue();
                    invalidate();
                });
                dotAnimator.start();
            }
        }, delayMillis);
    }

    /** The info text goes below the circle when the target is in the upper half, else above it. */
    private void addInfo(int screenHeight) {
        LinearLayout info = new LinearLayout(getContext());
        info.setGravity(Gravity.CENTER_VERTICAL);
        info.setPadding(dp(24), 0, dp(24), 0);
        if (iconEnabled) {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(android.R.drawable.ic_dialog_info);
            info.addView(icon, new LinearLayout.LayoutParams(dp(32), dp(32)));
        }
        TextView text = new TextView(getContext());
        text.setText(infoText);
        text.setTextColor(Color.WHITE);
        text.setTextSize(16);
        text.setPadding(dp(8), 0, 0, 0);
        info.addView(text);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (centerY < screenHeight / 2f) {
            params.gravity = Gravity.TOP;
            params.topMargin = Math.round(centerY + radius) + dp(16);
        } else {
            params.gravity = Gravity.BOTTOM;
            params.bottomMargin = Math.round(screenHeight - centerY + radius) + dp(16);
        }
        addView(info, params);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        dimPath.reset();
        dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        dimPath.addCircle(centerX, centerY, radius, Path.Direction.CW);
        canvas.drawPath(dimPath, dimPaint);
        if (dotAnimation) canvas.drawCircle(centerX, centerY, dotRadius, dotPaint);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - centerX;
            float dy = event.getY() - centerY;
            boolean onTarget = dx * dx + dy * dy <= radius * radius;
            if (dismissOnTouch || onTarget) {
                dismiss();
                if (performClick && onTarget) target.performClick();
            }
        }
        return true;
    }

    private void dismiss() {
        if (dismissed) return;
        dismissed = true;
        if (usageId != null) prefs().edit().putBoolean(usageId, true).apply();
        if (dotAnimator != null) dotAnimator.cancel();
        Runnable remove = () -> {
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        };
        if (fadeAnimation) {
            animate().alpha(0f).setDuration(300).withEndAction(remove).start();
        } else {
            remove.run();
        }
        if (listener != null) listener.onUserClicked(usageId);
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialIntroView view;

        public Builder(Activity activity) {
            this.activity = activity;
            this.view = new MaterialIntroView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setInfoText(CharSequence infoText) {
            view.infoText = infoText;
            return this;
        }

        public Builder setUsageId(String usageId) {
            view.usageId = usageId;
            return this;
        }

        public Builder setListener(MaterialIntroListener listener) {
            view.listener = listener;
            return this;
        }

        public Builder setDelayMillis(int delayMillis) {
            view.delayMillis = delayMillis;
            return this;
        }

        public Builder dismissOnTouch(boolean dismissOnTouch) {
            view.dismissOnTouch = dismissOnTouch;
            return this;
        }

        /** Whether a tap on the highlighted circle also clicks the target. */
        public Builder performClick(boolean performClick) {
            view.performClick = performClick;
            return this;
        }

        public Builder enableFadeAnimation(boolean enable) {
            view.fadeAnimation = enable;
            return this;
        }

        /** A pulsing dot in the centre of the highlight. */
        public Builder enableDotAnimation(boolean enable) {
            view.dotAnimation = enable;
            return this;
        }

        public Builder enableIcon(boolean enable) {
            view.iconEnabled = enable;
            return this;
        }

        /** Only CENTER exists. */
        public Builder setFocusGravity(FocusGravity focusGravity) {
            return this;
        }

        /** Only MINIMUM exists. */
        public Builder setFocusType(Focus focus) {
            return this;
        }

        /** Only CIRCLE exists. */
        public Builder setShape(ShapeType shapeType) {
            return this;
        }

        /** Shows the intro after the delay, unless its usage id was dismissed before. */
        public MaterialIntroView show() {
            view.showOn(activity);
            return view;
        }
    }
}
