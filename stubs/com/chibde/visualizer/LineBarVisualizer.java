// Stand-in for AudioVisualizer's LineBarVisualizer (not served by any registry): draws the
// waveform of an audio session (android.media.audiofx.Visualizer) as vertical bars across a
// centre line, in its colour and bar density.
package com.chibde.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class LineBarVisualizer extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint midLine = new Paint();
    private float density = 50;
    private byte[] bytes;
    private Visualizer visualizer;

    public LineBarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLUE);
        midLine.setColor(Color.BLUE);
    }

    public void setColor(int color) {
        paint.setColor(color);
        midLine.setColor(color);
        invalidate();
    }

    /** Number of bars across the width, from 10 to 256. */
    public void setDensity(float density) {
        this.density = Math.max(10, Math.min(256, density));
        invalidate();
    }

    public void setPlayer(MediaPlayer player) {
        setPlayer(player.getAudioSessionId());
    }

    public void setPlayer(int audioSessionId) {
        release();
        try {
            visualizer = new Visualizer(audioSessionId);
            visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
            visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
                @Override
                public void onWaveFormDataCapture(Visualizer v, byte[] waveform, int samplingRate) {
                    bytes = waveform;
                    postInvalidate();
                }

                @Override
                public void onFftDataCapture(Visualizer v, byte[] fft, int samplingRate) {
                }
            }, Visualizer.getMaxCaptureRate() / 2, true, false);
            visualizer.setEnabled(true);
        } catch (Throwable e) {
            // No capture without RECORD_AUDIO or an audio effect service: the centre line stays.
            Log.w("LineBarVisualizer", "no capture for session " + audioSessionId, e);
            visualizer = null;
        }
    }

    public void release() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mid = getHeight() / 2f;
        canvas.drawLine(0, mid, getWidth(), mid, midLine);
        if (bytes == null || bytes.length == 0) return;
        int bars = (int) density;
        float barWidth = getWidth() / (float) bars;
        paint.setStrokeWidth(Math.max(1f, barWidth * 0.6f));
        for (int i = 0; i < bars; i++) {
            int sample = bytes[i * bytes.length / bars] & 0xff;
            float amplitude = Math.abs(sample - 128) / 128f * mid;
            float x = i * barWidth + barWidth / 2;
            canvas.drawLine(x, mid - amplitude, x, mid + amplitude, paint);
        }
    }
}
