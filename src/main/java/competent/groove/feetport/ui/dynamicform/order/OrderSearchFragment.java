/*
 * Shows a single text field; tapping it makes the host TaskDynamicForm's pager and tab bar
 * visible. Injection runs before view binding in onCreateView.
 */
package competent.groove.feetport.ui.dynamicform.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;

import timber.log.Timber;

public class OrderSearchFragment extends BaseFragment {

    @BindView(R.id.text_label)
    EditText editText;


    /**
     * Public no-argument constructor so the framework can recreate the fragment.
     */
    public OrderSearchFragment () {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.order_search_fragment, container, false);
        activityComponent().inject(this);
        ButterKnife.bind(this, rootView);

        try {
            Timber.d("OrderSearchFragment fragment on create");
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View view) {
                    // Assumes the host activity is a TaskDynamicForm; otherwise the cast throws
                    // inside the click handler, outside the surrounding try.
                    TaskDynamicForm dynamicForm = (TaskDynamicForm)getActivity();
                    dynamicForm.viewPager.setVisibility(View.VISIBLE);
                    dynamicForm.tabLayout.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }
}
