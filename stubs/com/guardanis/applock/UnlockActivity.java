// Stand-in for guardanis AppLock's UnlockActivity (not served by any registry): asks for the
// enrolled PIN and finishes with RESULT_OK once it matches; back leaves it with RESULT_CANCELED.
package com.guardanis.applock;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UnlockActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView prompt = new TextView(this);
        prompt.setText("Enter your PIN");
        EditText pin = new EditText(this);
        pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        Button unlock = new Button(this);
        unlock.setText("Unlock");
        unlock.setOnClickListener(v -> {
            if (AppLock.matches(this, pin.getText().toString())) {
                setResult(RESULT_OK);
                finish();
            } else {
                pin.setText("");
                pin.setError("Wrong PIN");
            }
        });
        layout.addView(prompt);
        layout.addView(pin);
        layout.addView(unlock);
        setContentView(layout);
        setResult(RESULT_CANCELED);
        if (!AppLock.isEnrolled(this)) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
