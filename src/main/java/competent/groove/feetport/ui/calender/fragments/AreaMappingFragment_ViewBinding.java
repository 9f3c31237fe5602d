package competent.groove.feetport.ui.calender.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import competent.groove.feetport.R;

public class AreaMappingFragment_ViewBinding implements Unbinder {
   public AreaMappingFragment_ViewBinding(AreaMappingFragment target, View source) {
      target.lnr_checkbox_container = c.c(source, R.id.lnr_checkbox_container, "field 'lnr_checkbox_container'", LinearLayout.class);
      target.et_date = c.c(source, R.id.et_date, "field 'et_date'", TextView.class);
      View view;
      // cancel and submit are bound as fields and also wired to onCLick.
      view = c.b(source, R.id.cancel, "field 'cancel' and method 'onCLick'");
      target.cancel = c.a(view, R.id.cancel, "field 'cancel'", TextView.class);
      view.setOnClickListener(new b() {
         @Override
         public void a(View p0) {
            // All three listeners call the same onCLick, which chooses its action by view id.
            target.onCLick(p0);
         }
      });
      view = c.b(source, R.id.submit, "field 'submit' and method 'onCLick'");
      target.submit = c.a(view, R.id.submit, "field 'submit'", TextView.class);
      view.setOnClickListener(new b() {
         @Override
         public void a(View p0) {
            target.onCLick(p0);
         }
      });
      // select_date is only wired to the click handler; the fragment has no field for it.
      view = c.b(source, R.id.select_date, "method 'onCLick'");
      view.setOnClickListener(new b() {
         @Override
         public void a(View p0) {
            target.onCLick(p0);
         }
      });
   }
}
