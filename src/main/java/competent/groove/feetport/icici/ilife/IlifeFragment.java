/*
 * Builds a screen with a horizontally paged carousel of four cards, a dot indicator tied to the
 * pager, and a vertical list fed by NewsAdapter. onCreateView inflates the layout and binds the
 * view fields. It then wires the list and refills the shared cards list. Only after that does it
 * hand the pager an adapter that reads that list, so the card views exist before the pager asks
 * for pages.
 */
package competent.groove.feetport.icici.ilife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class IlifeFragment extends BaseFragment {
    View rootView;
    @BindView(R.id.slider)
    ViewPager slider;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.newsRv)
    RecyclerView newsRv;

    /**
     * Views served as pager pages. onCreateView clears and refills this list each time, so a
     * recreated view still ends up with exactly four cards rather than piling on more.
     */
    List<CardView> cards = new ArrayList<>();
    List<Object> newsItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_ilife,container,false);
        // The bound fields stay null until this runs, so every use of the pager, indicator and
        // list must come after it.
        ButterKnife.bind(this,rootView);

        newsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsRv.setAdapter(new NewsAdapter(getActivity(),newsItems));

        cards.clear();
        for (int i = 0; i < 4; i++) {
            // Inflated with no parent, so the card gets its layout params only when the pager adds
            // it in instantiateItem.
            CardView card = (CardView) LayoutInflater.from(getActivity()).inflate(R.layout.icicislide, null);
            card.setBackgroundResource(R.drawable.slider);
            cards.add(card);
        }

        slider.setAdapter(new SliderAdapter());
        // Turning clipping off and padding the sides by 60 px lets the neighbouring pages show at
        // the edges; the 20 px page margin keeps them apart.
        slider.setClipToPadding(false);
        slider.setPadding(60, 0, 60, 0);
        slider.setPageMargin(20);
        // The indicator reads the pager's adapter when attached, so this call has to follow
        // setAdapter.
        indicator.setViewPager(slider);
        return rootView;
    }

    /**
     * Serves the prebuilt card views directly as pages; the page object is the view itself, which
     * is why isViewFromObject compares by identity.
     */
    class SliderAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return IlifeFragment.this.cards.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same card instance is reused each time. A view cannot have two parents, so
            // destroyItem must remove it before the pager instantiates that position again.
            View view = IlifeFragment.this.cards.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }


}
