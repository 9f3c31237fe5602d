/*
 * Token-entry text field whose tokens are plain strings. Typed text becomes a token object
 * unchanged, and each token is drawn by inflating the contact_token layout and setting the string
 * as its text.
 */
package competent.groove.feetport.ui.dynamicform.form_fragment.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tokenautocomplete.TokenCompleteTextView;

import competent.groove.feetport.R;

public class TagInterfaceView extends TokenCompleteTextView{
    public TagInterfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getViewForObject(Object object) {
        // Every token object must be a String; any other type throws ClassCastException here.
        return buildTokenView((String) object);
    }

    protected View buildTokenView(String string) {
        final LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The root of the contact_token layout must be a TokenTextView or this cast fails. The
        // parent only supplies layout params; passing false keeps the view detached.
        TokenTextView view = (TokenTextView) l.inflate(R.layout.contact_token, (ViewGroup) getParent(), false);
        view.setText(string);
        return view;
    }

    @Override
    protected Object defaultObject(String s) {
        normalizeToken(s);
        return s;
    }

    protected String normalizeToken(String str) {
        return str;
    }
}
