/*
 * Finds the text field by id and assigns it to editText; the lookup throws if the id is missing or
 * has another type. unbind clears nothing.
 */
package competent.groove.feetport.ui.dynamicform.order;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class OrderSearchFragment_ViewBinding implements Unbinder {


    public OrderSearchFragment_ViewBinding(OrderSearchFragment target, View source) {

         target.editText = Utils.findRequiredViewAsType(source, R.id.text_label, "field 'editText'", EditText.class);


    }

    @Override
    public void unbind() {
    }
}
