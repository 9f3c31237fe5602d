/*
 * Text view with only the XML-inflation constructor. Unlike its sibling font classes, it sets no
 * typeface and keeps whatever its attributes give.
 */
package competent.groove.feetport.utils.fonts;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RobotoMediumTextview extends androidx.appcompat.widget.AppCompatTextView {

    public RobotoMediumTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
