/*
 * Shows four buttons, each of which starts CardViewActivity with an integer extra "index" from 0
 * to 3 that tells which button was pressed. Binding happens in onCreate and routes the clicks to
 * onClick.
 */
package competent.groove.feetport.ui.homeBuilder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardViewActivity;

public class HomeBuilderActivity extends BaseActivity {

    /**
     * The ids of all four buttons are given here, so the view binding routes each of them to this method.
     */
    @OnClick({R.id.btnCardView, R.id.btnAnalyatics, R.id.btnAccordion, R.id.btnListView})
    void onClick(View v) {
        Intent intent = new Intent(this, CardViewActivity.class);
        // Example: tapping btnAccordion puts index 2. A view id matching no case adds no extra,
        // and CardViewActivity is still started.
        switch (v.getId()) {
            case R.id.btnCardView:
                    intent.putExtra("index", 0);
                break;
            case R.id.btnAnalyatics:
                intent.putExtra("index", 1);
                break;
            case R.id.btnAccordion:
                intent.putExtra("index", 2);
                break;
            case R.id.btnListView:
                intent.putExtra("index", 3);
                 break;

        }

        startActivity(intent);
    }
    @BindView(R.id.btnCardView)
    Button btnCardView;
    @BindView(R.id.btnAnalyatics)
    Button btnAnalyatics;
    @BindView(R.id.btnAccordion)
    Button btnAccordion;
    @BindView(R.id.btnListView)
    Button btnListView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_builder);
        // Without this call the four fields stay null and no button reaches onClick.
        ButterKnife.bind(this);

    }
}
