/*
 * Shows one template card in an expandable accordion list and turns a click on the card into the
 * next step of a share flow. The constructor looks up the title, description and card views.
 * onBindItemView fills them from the bound SampleItem and installs a click listener. A click
 * copies the template's title and description into the ShareCustomer activity's pending fields. It
 * then either moves the pager to page 2 with a "link" message, or first asks through a
 * CustomerActionDialog whether to send a file or a link. The nested factory inflates the item
 * layout and builds holders.
 */
package competent.groove.feetport.ui.manuals.customer.accordion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.sysdata.widget.accordion.ExpandableItemHolder;
import com.sysdata.widget.accordion.ExpandedViewHolder;
import com.sysdata.widget.accordion.ItemAdapter;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.dashboard.analysis.model.SampleItem;
import competent.groove.feetport.ui.manuals.customer.ShareCustomer;
import competent.groove.feetport.utils.bottomsheetDialog.CustomerActionDialog;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.TaskActionListener;
import timber.log.Timber;

/**
 * Binds a template's title and description and opens the share options when the card is clicked.
 */
public class SampleViewHolder extends ExpandedViewHolder {
    /**
     * The three views are looked up once in the constructor and reused for every item this holder
     * is bound to.
     */
    private TextView titleView;
    private CardView cardView;
    private TextView descView;
    @Override
    protected void onBindItemView(final ExpandableItemHolder item) {
        try {
            // item.item is cast to SampleItem; any other item type throws ClassCastException,
            // which is only logged, and the views keep whatever text they showed before.
            titleView.setText(
                    ((SampleItem) item.item).getTitle());
            descView.setText(
                    ((SampleItem) item.item).getDescription());
        } catch (final Exception e) {
            e.printStackTrace();
        }
        try{
            // Each bind installs a new listener that replaces the previous one, so a recycled
            // holder acts on the item it was bound to last.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The SampleItem carries its hosting activity. The cast assumes it is a
                        // ShareCustomer; otherwise the outer catch logs and the click does
                        // nothing.
                        final ShareCustomer shareCustomer = (ShareCustomer)((SampleItem) item.item).getActivity();

                        try {
                            // FinalizeFragment later reads these pending fields into its title and
                            // body views.
                            shareCustomer.pendingTitle = ((SampleItem) item.item).getTitle();
                            shareCustomer.pendingSubject = ((SampleItem) item.item).getDescription();
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // lastStatus is the static channel set by CustomersFragment. The
                        // comparison ignores case, so "SMS" also matches. For sms no attachment
                        // choice is offered: the message kind is fixed to "link" and the pager
                        // goes straight to page 2.
                        if (ShareCustomer.lastStatus.equalsIgnoreCase("sms")) {
                            shareCustomer.pendingMessage = "link";
                            shareCustomer.viewPager.setCurrentItem(2);
                        }else{
                            // For any other channel the dialog opens in "templates" mode.
                            // "attachment" sets pendingMessage to "file", and "url_link" sets it
                            // to "link"; both then move to page 2. Any other status leaves the
                            // state and the page unchanged.
                            CustomerActionDialog dialog = new CustomerActionDialog();
                            dialog.displayCustomerActions("templates",((SampleItem) item.item).getActivity(), new TaskActionListener() {
                                @Override
                                public void onTaskAction(String status) {
                                    if (status.equalsIgnoreCase("attachment")) {
                                        Timber.d("DashboardGraphs attachmntn");
                                        shareCustomer.pendingMessage = "file";
                                        shareCustomer.viewPager.setCurrentItem(2);
                                    } else if (status.equalsIgnoreCase("url_link")) {
                                        Timber.d("DashboardGraphs link");
                                        shareCustomer.pendingMessage = "link";
                                        shareCustomer.viewPager.setCurrentItem(2);
                                    }
                                }
                            });
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }catch (final Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onRecycleItemView() {
    }

    /**
     * Private, so holders are built only through SampleViewHolderFactory.createViewHolder.
     */
    private SampleViewHolder(final View itemView) {
        super(itemView);
        try {
            titleView = itemView.findViewById(R.id.sample_layout_expanded_title);
            descView = itemView.findViewById(R.id.template_desc);
            cardView = itemView.findViewById(R.id.card_layout);

        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Creates {@link SampleViewHolder} instances for the given view type.
     */
    public static class SampleViewHolderFactory
            implements ItemAdapter.ItemViewHolder.Factory {
        /**
         * Returned as the item layout id, so the value passed in must be a layout resource id.
         */
        private final int viewType;
        public SampleViewHolderFactory(final int viewType) {
            this.viewType = viewType;

            Timber.d("graphsMetaData onSuccess 22 ");

        }
        public static SampleViewHolderFactory create(final int viewType, final Context context) {
            return new SampleViewHolderFactory(viewType);
        }
        @Override
        public ItemAdapter.ItemViewHolder<?> createViewHolder(final ViewGroup itemParent,
                                                          final int itemViewType) {
            // Inflating with attachToRoot false leaves attaching to the RecyclerView, while the
            // parent still resolves the root's layout parameters.
            final View itemView = LayoutInflater.from(itemParent.getContext())
                    .inflate(itemViewType, itemParent, false);
            Timber.d("graphsMetaData onSuccess 333 ");
            return new SampleViewHolder(itemView);
        }
        @Override
        public int getItemViewLayoutId() {
            return viewType;
        }
    }
}
