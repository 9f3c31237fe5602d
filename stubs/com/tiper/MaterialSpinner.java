// Stand-in for the tiper MaterialSpinner (not served by any registry): a drop-down list
// (android.widget.Spinner inside) over its adapter, reporting picks to its OnItemSelectedListener.
package com.tiper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

public class MaterialSpinner extends FrameLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(MaterialSpinner parent, View view, int position, long id);

        void onNothingSelected(MaterialSpinner parent);
    }

    private final Spinner spinner;

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = new Spinner(context);
        addView(spinner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Setting an adapter with items makes the inner Spinner select its first item and report it to
     * the listener; the real MaterialSpinner starts with no selection until one is picked or set.
     */
    public void setAdapter(SpinnerAdapter adapter) {
        spinner.setAdapter(adapter);
    }

    public SpinnerAdapter getAdapter() {
        return spinner.getAdapter();
    }

    public void setSelection(int position) {
        spinner.setSelection(position);
    }

    public int getSelection() {
        return spinner.getSelectedItemPosition();
    }

    public Object getSelectedItem() {
        return spinner.getSelectedItem();
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        spinner.setOnItemSelectedListener(listener == null ? null : new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemSelected(MaterialSpinner.this, view, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(MaterialSpinner.this);
            }
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        spinner.setEnabled(enabled);
    }
}
