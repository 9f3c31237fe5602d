/*
 * Token label that shows the close_x icon at its right edge while it is selected, and no icon
 * otherwise.
 */
package competent.groove.feetport.ui.dynamicform.form_fragment.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import competent.groove.feetport.R;

public class TokenTextView extends TextView {
    public TokenTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        // The arguments are left, top, right and bottom; a resource id of 0 means no drawable, so
        // deselecting removes the icon.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, selected?R.drawable.close_x:0, 0);
    }
}
