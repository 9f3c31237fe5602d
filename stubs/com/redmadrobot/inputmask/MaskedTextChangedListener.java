// Stand-in for input-mask-android's MaskedTextChangedListener (not served by any registry): formats
// an EditText's text to a mask as the user types and reports whether the mask is filled and the
// value without the mask's fixed characters.
// Mask syntax: characters inside [] are slots (0 digit, 9 optional digit, A letter, a optional
// letter, _ letter or digit, - optional letter or digit); characters outside [] are fixed and are
// inserted by the mask; characters inside {} are fixed and also kept in the extracted value.
// Example: "+7 ([000]) [000]-[00]" turns "9161234567" into "+7 (916) 123-45".
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MaskedTextChangedListener implements TextWatcher {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue);
    }

    private final String format;
    private final EditText field;
    private final ValueListener valueListener;
    private boolean formatting;

    public MaskedTextChangedListener(String format, EditText field, ValueListener valueListener) {
        this.format = format;
        this.field = field;
        this.valueListener = valueListener;
    }

    /** Attaches a new listener to the field and returns it. */
    public static MaskedTextChangedListener installOn(EditText field, String format, ValueListener valueListener) {
        MaskedTextChangedListener listener = new MaskedTextChangedListener(format, field, valueListener);
        field.addTextChangedListener(listener);
        return listener;
    }

    /** The mask without its brackets, e.g. "[000]-[00]" gives "000-00": the shape of a full value. */
    public String placeholder() {
        StringBuilder out = new StringBuilder();
        for (char c : format.toCharArray()) {
            if (c != '[' && c != ']' && c != '{' && c != '}') out.append(c);
        }
        return out.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (formatting) return;
        StringBuilder formatted = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        boolean filled = apply(editable.toString(), formatted, extracted);
        if (!formatted.toString().equals(editable.toString())) {
            formatting = true;
            field.setText(formatted);
            field.setSelection(formatted.length());
            formatting = false;
        }
        if (valueListener != null) valueListener.onTextChanged(filled, extracted.toString());
    }

    /** Lays text over the mask; returns true when every required slot got a character. */
    boolean apply(String text, StringBuilder formatted, StringBuilder extracted) {
        int i = 0;
        boolean inSlots = false;
        boolean inKept = false;
        for (int k = 0; k < format.length(); k++) {
            char m = format.charAt(k);
            if (m == '[' || m == ']') {
                inSlots = m == '[';
                continue;
            }
            if (m == '{' || m == '}') {
                inKept = m == '{';
                continue;
            }
            if (!inSlots) {
                if (i >= text.length()) return !requiredSlotFrom(k, false);
                formatted.append(m);
                if (inKept) extracted.append(m);
                if (text.charAt(i) == m) i++;
                continue;
            }
            boolean optional = m == '9' || m == 'a' || m == '-';
            while (!optional && i < text.length() && !fits(m, text.charAt(i))) i++;
            if (i < text.length() && fits(m, text.charAt(i))) {
                formatted.append(text.charAt(i));
                extracted.append(text.charAt(i));
                i++;
            } else if (!optional) {
                return false;
            }
        }
        return true;
    }

    /** True when the mask has a required slot at or after index {@code k}. */
    private boolean requiredSlotFrom(int k, boolean inSlots) {
        for (; k < format.length(); k++) {
            char m = format.charAt(k);
            if (m == '[' || m == ']') {
                inSlots = m == '[';
            } else if (inSlots && (m == '0' || m == 'A' || m == '_')) {
                return true;
            }
        }
        return false;
    }

    private static boolean fits(char slot, char c) {
        switch (slot) {
            case '0':
            case '9':
                return Character.isDigit(c);
            case 'A':
            case 'a':
                return Character.isLetter(c);
            default:
                return Character.isLetterOrDigit(c);
        }
    }
}
