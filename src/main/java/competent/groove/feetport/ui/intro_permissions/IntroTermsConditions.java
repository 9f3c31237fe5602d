/*
 * Terms-and-privacy intro slide. It inflates its layout, injects and attaches the
 * IntroSlidePresenter, and styles the link text and checkbox. Each time the box becomes checked,
 * it asks the presenter to sync user data. Unlike the battery slide, it reports itself as not
 * skippable.
 */
package competent.groove.feetport.ui.intro_permissions;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.base.BaseSlideFragment;
import competent.groove.feetport.utils.BrandConfig;

import javax.inject.Inject;

public class IntroTermsConditions extends BaseSlideFragment implements IntroSlideView {

    CheckBox checkBox;
    TextView privacyTermsText,titleText;
    @Inject
    IntroSlidePresenter introSlidePresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_terms_layout, container, false);
        // Injection has to come before attachView, because introSlidePresenter stays null until
        // the component fills it.
        getActivityComponent().inject(this);
        introSlidePresenter.attachView(this);
        checkBox = (CheckBox) rootView.findViewById(R.id.checkBox);
        privacyTermsText = (TextView) rootView.findViewById(R.id.text_privacy_terms);
        titleText = (TextView) rootView.findViewById(R.id.text_title);

        // LinkMovementMethod makes links in the text respond to taps; without it, tapping a link
        // does nothing.
        privacyTermsText.setMovementMethod(LinkMovementMethod.getInstance());
        privacyTermsText.setLinkTextColor(getResources().getColor(R.color.colorPrimaryDark));

        // setButtonTintList exists only from API 21 (Lollipop), so older devices keep the default
        // checkbox tint.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            checkBox.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryDark)));
        }
        if (BrandConfig.isLightTheme()) {
            titleText.setTextColor(getActivity().getResources().getColor(R.color.black));
            privacyTermsText.setTextColor(getActivity().getResources().getColor(R.color.grey_medium_primary));
            checkBox.setTextColor(getActivity().getResources().getColor(R.color.grey_medium_primary));
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only the change to checked starts a sync. Unchecking does nothing, and checking
                // again starts another sync.
                if (isChecked) {
                    introSlidePresenter.syncUserData();
                }

            }
        });
        return rootView;
    }

    @Override
    public boolean isSkippable() {
        // Returns false, unlike BatteryOptimizationFragment, which returns true.
        return false;
    }

    @Override
    public void onSuccess(String result) {


    }


}
