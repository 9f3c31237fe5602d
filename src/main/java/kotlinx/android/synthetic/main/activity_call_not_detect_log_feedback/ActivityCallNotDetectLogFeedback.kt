package kotlinx.android.synthetic.main.activity_call_not_detect_log_feedback

import android.app.Activity
import competent.groove.feetport.R

// Stand-in for the synthetic view properties of layout/activity_call_not_detect_log_feedback.xml (their compiler plugin is gone):
// each id of the layout as a property of the Activity, looked up with findViewById.
val Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val Activity.btnSend: android.widget.Button get() = findViewById(R.id.btnSend)
val Activity.lvlVlayouId: android.widget.LinearLayout get() = findViewById(R.id.lvlVlayouId)
val Activity.seekCallDuration: android.widget.SeekBar get() = findViewById(R.id.seekCallDuration)
val Activity.spinnerCallStatus: android.widget.Spinner get() = findViewById(R.id.spinnerCallStatus)
val Activity.txtCallDuration: android.widget.TextView get() = findViewById(R.id.txtCallDuration)
val Activity.txtCustomerName: android.widget.TextView get() = findViewById(R.id.txtCustomerName)
