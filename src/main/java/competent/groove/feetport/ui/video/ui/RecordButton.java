package competent.groove.feetport.ui.video.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The video screen's shutter button. A tap while idle starts recording and a tap while recording
 * stops it; the screen is told through RecordStateListener. Idle shows a white disc in a ring,
 * recording a red square; without sound the ring is light grey.
 */
public class RecordButton extends View {

    public static final int STATE_IDLE = 1;
    public static final int STATE_RECORDING = 2;

    public interface RecordStateListener {
        void onStartRecording();

        void onStopRecording();

        void onTakePhoto();
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecordStateListener listener;
    private int recordState = STATE_IDLE;
    private int sizeDp = 72;
    private boolean is_sound = true;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    /** Size of the button in dp, and who hears about recording starting and stopping. */
    public void setUp(int sizeDp, RecordStateListener listener) {
        this.sizeDp = sizeDp;
        this.listener = listener;
        requestLayout();
    }

    public void setIs_sound(boolean isSound) {
        this.is_sound = isSound;
        invalidate();
    }

    /** STATE_IDLE (1) or STATE_RECORDING (2); only redraws, the listener is not called. */
    public void setRecordState(int state) {
        this.recordState = state;
        invalidate();
    }

    private void toggle() {
        if (recordState == STATE_RECORDING) {
            setRecordState(STATE_IDLE);
            if (listener != null) listener.onStopRecording();
        } else {
            setRecordState(STATE_RECORDING);
            if (listener != null) listener.onStartRecording();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(sizeDp * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float stroke = radius * 0.1f;
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(is_sound ? Color.WHITE : Color.LTGRAY);
        canvas.drawCircle(cx, cy, radius - stroke / 2f, ringPaint);
        if (recordState == STATE_RECORDING) {
            fillPaint.setColor(Color.RED);
            float half = radius * 0.4f;
            canvas.drawRoundRect(new RectF(cx - half, cy - half, cx + half, cy + half), half * 0.2f, half * 0.2f, fillPaint);
        } else {
            fillPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * 0.75f, fillPaint);
        }
    }
}
