/*
 * Shows one collapsed accordion row with a title. Tapping the title copies the item's title and
 * description into its ShareCustomer host as pending values, then moves the host's pager to page
 * 2. When the shared last status is "sms" this happens at once with the message "link". Otherwise
 * it waits until the user picks attachment or url_link in an action dialog. Factory inflates the
 * row and builds the holder.
 */
package competent.groove.feetport.ui.dashboard.analysis.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysdata.widget.accordion.CollapsedViewHolder;
import com.sysdata.widget.accordion.ExpandableItemHolder;
import com.sysdata.widget.accordion.ItemAdapter;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.manuals.customer.ShareCustomer;
import competent.groove.feetport.utils.bottomsheetDialog.CustomerActionDialog;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.TaskActionListener;
import timber.log.Timber;

public final class SampleCollapsedViewHolder extends CollapsedViewHolder {

    private TextView mTitleTextView;

    /**
     * Private, so holders are only made through Factory.
     */
    private SampleCollapsedViewHolder(View itemView) {
        super(itemView);
        mTitleTextView = itemView.findViewById(R.id.sample_layout_collapsed_title);
    }

    @Override
    protected void onBindItemView(ExpandableItemHolder itemHolder) {
        // The item must be a SampleItem, or this cast throws.
        mTitleTextView.setText(((SampleItem) itemHolder.item).getTitle());
        try {
            mTitleTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The host must be a ShareCustomer; if the cast fails, the outer catch
                        // absorbs it and the tap does nothing.
                        ShareCustomer activity = (ShareCustomer) ((SampleItem) itemHolder.item).getActivity();
                        // This inner catch lets navigation go ahead even if storing the pending
                        // title or subject fails.
                        try{
                            activity.pendingTitle = ((SampleItem) itemHolder.item).getTitle();
                            activity.pendingSubject = ((SampleItem) itemHolder.item).getDescription();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // lastStatus is a static value shared across the app and is compared
                        // ignoring case; if it is null, this throws and the outer catch ends the
                        // tap.
                        if (ShareCustomer.lastStatus.equalsIgnoreCase("sms")) {
                            // The pending message is stored before the page change, so it is
                            // already in place when page 2 becomes current.
                            activity.pendingMessage = "link";

                            activity.viewPager.setCurrentItem(2);
                        } else {
                            // The dialog is shown with the "templates" argument, and the pager
                            // only moves once the listener receives an action.
                            new CustomerActionDialog().displayCustomerActions("templates",((SampleItem) itemHolder.item).getActivity(), new TaskActionListener() {
                                @Override
                                public void onTaskAction(String action) {
                                    // Only "attachment" and "url_link" act. Any other action
                                    // changes no page, though the pending title and subject stay
                                    // set.
                                    if (action.equalsIgnoreCase("attachment")) {
                                        Timber.d("DashboardGraphs attachmntn");
                                        activity.pendingMessage = "file";
                                        activity.viewPager.setCurrentItem(2);
                                    } else if (action.equalsIgnoreCase("url_link")) {
                                        Timber.d("DashboardGraphs link");
                                        activity.pendingMessage = "link";
                                        activity.viewPager.setCurrentItem(2);

                                    }
                                }
                            });

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onRecycleItemView() {

    }

    /**
     * create stores a layout id that getItemViewLayoutId() returns. createViewHolder() inflates the id it is handed, not the stored
     * one.
     */
    public static class Factory implements ItemAdapter.ItemViewHolder.Factory {

        private final int mItemViewLayoutId;

        Factory(int itemViewLayoutId) {
            mItemViewLayoutId = itemViewLayoutId;
        }

        /**
         * Static entry point equivalent to calling the package-private constructor.
         */
        public static Factory create(int itemViewLayoutId) {
            return new Factory(itemViewLayoutId);
        }

        @Override
        public ItemAdapter.ItemViewHolder<?> createViewHolder(ViewGroup viewGroup, int itemViewLayoutId) {
            // attachToRoot is false because the adapter adds the row to the parent itself.
            View root = LayoutInflater.from(viewGroup.getContext()).inflate(itemViewLayoutId, viewGroup, false);
            return new SampleCollapsedViewHolder(root);
        }

        @Override
        public int getItemViewLayoutId() {
            return mItemViewLayoutId;
        }
    }
}
