/*
 * Shows one onboarding page. newInstance stores the page position in the arguments, and
 * onCreateView inflates the layout, binds the views with ButterKnife and fills the image and text
 * from the SceneData arrays at that position. The brand check chooses between the branch set,
 * which also shows a header title, and the feature set, which hides it.
 */
package competent.groove.feetport.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.utils.BrandConfig;

public class SceneOneFragment extends PositionTagFragment {

    @BindView(R.id.sharedImage) ImageView sharedImage;
    @BindView(R.id.deviceText) TextView deviceText;
    @BindView(R.id.headerText) TextView headerText;

    /**
     * Position must be 0 to 4 for the current SceneData tables; a larger value makes onCreateView
     * throw when it indexes the arrays.
     */
    public static SceneOneFragment newInstance(int position) {
        SceneOneFragment sceneOneFragment = new SceneOneFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_POSITION", position);
        sceneOneFragment.setArguments(args);
        return sceneOneFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scene_one, container, false);
        // Binding must happen before the fields below are used, otherwise they are null.
        ButterKnife.bind(this, view);
        getResources();
        Bundle args = getArguments();
        int position=args.getInt("KEY_POSITION");
        if(BrandConfig.isBmOnMove()){
            deviceText.setText(SceneData.branchDescriptions[position]);
            sharedImage.setImageResource(SceneData.branchIcons[position]);
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(SceneData.branchTitles[position]);
            deviceText.setTextColor(Color.BLACK);
            deviceText.setGravity(Gravity.START);
        }
        else {
            deviceText.setText(SceneData.featureDescriptions[position]);
            sharedImage.setImageResource(SceneData.featureIcons[position]);
            // GONE rather than INVISIBLE, so the header takes no space on feature pages.
            headerText.setVisibility(View.GONE);
            deviceText.setGravity(Gravity.CENTER);
        }
        // Runs after either branch, so the brand primary color is the text color both variants end
        // up showing.
        deviceText.setTextColor(Color.parseColor(BrandConfig.getPrimaryColorHex()));
        return view;
    }
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
