/*
 * Requests more data in both directions as a list driven by a LinearLayoutManager scrolls, and
 * subclasses do the loading in loadNextPage and loadPreviousPage. Each direction has a busy flag
 * that is set when a request fires. The flag is cleared only after the adapter's item count rises
 * above the count last recorded for that direction. This limits each direction to one request per
 * increase in item count.
 */
package competent.groove.feetport.ui.newMeeting.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

abstract class PagingScrollListener : RecyclerView.OnScrollListener() {
    /**
     * Starts busy with a recorded count of 0, so the first scroll over a non-empty list clears it
     * and enables next-page requests.
     */
    private var mLoadingDown = true
    /**
     * Starts idle, so the first scroll near the top can request a previous page at once.
     */
    private var mLoadingUp = false
    private var lastDownItemCount = 0
    private var lastUpItemCount = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // childCount counts attached child views, which is used here as the number of visible
        // items.
        val visibleItemCount = recyclerView.childCount
        val totalItemCount = recyclerView.layoutManager!!.itemCount

        var firstVisibleItem = 0
        try {
            // If the layout manager is not a LinearLayoutManager, the cast throws and both
            // positions stay 0.
            firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
            Timber.d("First Visible Item : $firstVisibleItem")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var lastVisibleItem = 0
        try {
            lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
            Timber.d("last Visible Item : $lastVisibleItem")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (mLoadingDown) {
            // Cleared only on growth, e.g. the count going from 20 to 40 after a page arrives; an
            // unchanged count keeps the flag busy.
            if (totalItemCount > lastDownItemCount) {
                mLoadingDown = false
                Timber.d("mLoadingDown greater : $totalItemCount//$lastDownItemCount")
                lastDownItemCount = totalItemCount
            } else {
                Timber.d("mLoadingDown less : $totalItemCount//$lastDownItemCount")
            }
        } else {
            Timber.d("mLoadingDown false")
        }
        // With 40 items and 8 visible, a request fires once lastVisibleItem + 1 reaches 32 or
        // more, i.e. position 31.
        if (!mLoadingDown && totalItemCount - visibleItemCount <=
            lastVisibleItem + 1) {
            loadNextPage()
            mLoadingDown = true
        } else {
            Timber.d("mLoadingDown stop")
        }

        if (mLoadingUp) {
            if (totalItemCount > lastUpItemCount) {
                mLoadingUp = false
                Timber.d("mLoadingUp greater : $totalItemCount//$lastUpItemCount")
                lastUpItemCount = totalItemCount
            } else {
                Timber.d("mLoadingUp less : $totalItemCount//$lastUpItemCount")
            }
        } else {
            Timber.d("mLoadingUp false")

            Timber.d("mLoadingUp start2 $firstVisibleItem//0")
        }

        // Fires when position 0 or 1 is first visible. The current count is recorded here, so the
        // flag clears only after prepended items raise it.
        if (!mLoadingUp && firstVisibleItem <= 1) {
            Timber.d("mLoadingUp start $firstVisibleItem//0")
            loadPreviousPage()
            mLoadingUp = true
            lastUpItemCount = totalItemCount
        } else {
            Timber.d("mLoadingUp stop")
        }

    }

    abstract fun loadNextPage()
    abstract fun loadPreviousPage()

}
