/*
 * Button that, after construction, sets its typeface to the medium asset font, overriding any XML
 * typeface. Only the XML-inflation constructor exists.
 */
package competent.groove.feetport.utils.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class RobotoMediumButton extends androidx.appcompat.widget.AppCompatButton {

    public RobotoMediumButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    private void applyFont(Context context) {
        Typeface typeface = RobotoTypefaces.createMedium(context);
        setTypeface(typeface);
    }
}
