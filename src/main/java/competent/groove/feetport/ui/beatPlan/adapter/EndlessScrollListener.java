/*
 * Triggers onLoadMore as a RecyclerView scrolls near its end, at most once per rise in item count:
 * a total above previousTotal sets canLoadMore false, and reaching the end fires the load and sets
 * it true again.
 */
package competent.groove.feetport.ui.beatPlan.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {



        private int previousTotal=0;
        private boolean canLoadMore=true;


        public EndlessScrollListener() {



        }


        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = recyclerView.getChildCount();
            int totalItemCount = recyclerView.getLayoutManager().getItemCount();
            int firstVisibleItemPosition=0;

            try {
                // Stores the last visible position; a layout manager that is not a
                // LinearLayoutManager throws here and leaves it at 0.
                firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findLastVisibleItemPosition();
            }catch (Exception e){e.printStackTrace();}

            if (canLoadMore) {

                if (totalItemCount > previousTotal) {
                    canLoadMore = false;
                    previousTotal = totalItemCount;
                }
            }
            // Example: 20 items, 5 attached children and last visible position 14 give 15 <= 15,
            // so the load fires.
            if (!canLoadMore &&  (totalItemCount - visibleItemCount)
                    <= (firstVisibleItemPosition + 1)) {
                // End has been reached
                onLoadMore();
                canLoadMore = true;
            }
        }


        public abstract void onLoadMore();

}
