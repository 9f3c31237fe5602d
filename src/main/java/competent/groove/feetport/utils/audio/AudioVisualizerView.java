/*
 * Draws a scrolling strip of vertical lines, one per audio sample and one pixel apart.
 * onSizeChanged sizes the sample list to the view width and must run before addSample or clear,
 * since the list is created only there; a resize discards every stored sample.
 */
package competent.groove.feetport.utils.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AudioVisualizerView extends View {

    private List<Float> samples;

    private Paint paint = new Paint();

    private int viewWidth;
    private int viewHeight;

    private final static int SAMPLE_MAX = 75;
    private final static int RECT_WIDTH = 1;

    public AudioVisualizerView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);

        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(RECT_WIDTH);
    }

    public void addSample( float sample){
        // After adding, the oldest sample is dropped once the count reaches the width, so a
        // 300-pixel view keeps at most 299 samples; addSample does not invalidate, so the view
        // redraws only when something else asks for it.
        samples.add(sample);

        //Now limit the number of samples to fit in the view

        if(samples.size()*RECT_WIDTH>=viewWidth){
            samples.remove(0);
        }
    }

    public void clear(){
        samples.clear();
    }

    @Override
    public void onDraw(Canvas canvas){

        //We now have a list of samples so just draw them!

        int maxHeight = viewHeight/2;
        float x = 0;

        for(float sample : samples){
            float percent = sample/SAMPLE_MAX;

            x+=RECT_WIDTH;

            canvas.drawLine(x,maxHeight + (percent/2),x,maxHeight - (percent/2),paint);
        }
    }

    @Override
    protected void onSizeChanged(int width,int height,int oldWidth,int oldHeight){
        viewWidth = width;
        viewHeight = height;

        samples = new ArrayList<Float>(viewWidth/RECT_WIDTH);
    }

    public void setColor(int color){
        paint.setColor(color);
    }
}
