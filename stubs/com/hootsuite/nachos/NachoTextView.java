// Stand-in for Nachos' NachoTextView (not served by any registry): a text field whose entries,
// separated by commas, are its chips.
package com.hootsuite.nachos;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

public class NachoTextView extends MultiAutoCompleteTextView {

    public NachoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTokenizer(new CommaTokenizer());
    }

    /** The text of each chip, trimmed, empty entries left out. */
    public List<String> getChipValues() {
        List<String> values = new ArrayList<>();
        for (String part : getText().toString().split(",")) {
            if (!part.trim().isEmpty()) values.add(part.trim());
        }
        return values;
    }
}
