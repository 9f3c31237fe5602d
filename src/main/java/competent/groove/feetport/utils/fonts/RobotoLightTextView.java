/*
 * Text view that, after construction, sets its typeface to the light asset font, overriding any
 * XML typeface. Only the XML-inflation constructor exists.
 */
package competent.groove.feetport.utils.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RobotoLightTextView extends androidx.appcompat.widget.AppCompatTextView {

    public RobotoLightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    private void applyFont(Context context) {
        Typeface typeface = RobotoTypefaces.createLight(context);
        setTypeface(typeface);
    }
}
