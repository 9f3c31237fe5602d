/*
 * Shows a fixed list of cards in a 100-column RecyclerView grid, where each card spans as many
 * columns as its width value. onCreate runs buildSpanSizes first, then passes the same width list
 * to both the adapter and a span-size lookup, so their positions line up. Views are fetched
 * through a map-backed cache.
 */
package competent.groove.feetport.ui.homeBuilder.cardGridView

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import competent.groove.feetport.R

class CardViewGridActivity : AppCompatActivity() {

    private var viewCache: HashMap<Int, View?> = hashMapOf()

    private val spanSizes = ArrayList<Int>()

    private val spanIndex0 = 0

    private val spanIndex1 = 1

    private val spanIndex2 = 2

    private val spanIndex3 = 3

    /**
     * Each value is a card width out of 100, and consecutive entries fill whole rows: 100, then
     * 50+50, then four 25s. Each call builds a new list.
     */
    fun getCardSizes(): List<Int> {
        val cardSize = ArrayList<Int>()

        cardSize.add(100)
        cardSize.add(50)
        cardSize.add(50)
        cardSize.add(25)
        cardSize.add(25)
        cardSize.add(25)
        cardSize.add(25)
        cardSize.add(25)
        cardSize.add(25)
        cardSize.add(50)
        cardSize.add(50)
        cardSize.add(25)
        cardSize.add(25)
        cardSize.add(33)
        cardSize.add(33)
        cardSize.add(33)
        cardSize.add(33)
        cardSize.add(67)
        cardSize.add(67)
        cardSize.add(33)

        return cardSize
    }

    // Groups consecutive cards into rows whose widths add up to 96..100 and records a value per card of each row
    fun buildSpanSizes() {
        var itemSizes = ArrayList<Int>()
        var rowSize = 0

        // Cards at the end that never bring the total to 96 stay in itemSizes and add nothing.
        for (i in 0..(getCardSizes().size - 1)) {
            rowSize = rowSize + getCardSizes()[i]
            itemSizes.add(i)
            // The lower bound of 96 lets three 33-wide cards (99 in total) close a row.
            if (rowSize in 96..100) {
                for (m in 0..(itemSizes.size - 1)) {
                    // Every card in a row gets the same value, chosen by the row's card count. For
                    // example, the row 25,25,25,25 adds four copies of spanIndex2, and rows of
                    // more than four cards add nothing.
                    if (itemSizes.size == 1) {
                        this.spanSizes.add(this.spanIndex0)
                    } else if (itemSizes.size == 2) {
                        this.spanSizes.add(this.spanIndex1)
                    } else if (itemSizes.size == 3) {
                        this.spanSizes.add(this.spanIndex3)
                    } else if (itemSizes.size == 4) {
                        this.spanSizes.add(this.spanIndex2)
                    }

                }
                itemSizes.clear()
                rowSize = 0
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_card_view_grid)

        buildSpanSizes()

        val adapter = CardGridAdapter(this, getCardSizes())

        // Using 100 spans lets a card's width be used directly as its span count.
        val layoutManager = GridLayoutManager(this, 100)

        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {

                // Any width other than 100, 50, 25, 33 or 67 takes a full row. A 33 paired with a
                // 67 fills a row exactly.
                if (getCardSizes()[position] == 100) {
                    return 100
                } else if (getCardSizes()[position] == 50) {
                    return 50
                } else if (getCardSizes()[position] == 25) {
                    return 25
                } else if (getCardSizes()[position] == 33) {
                    return 33
                } else if (getCardSizes()[position] == 67) {
                    return 67
                } else return 100

            }
        }

        (getCachedView(R.id.rcyCardGrid) as RecyclerView).setLayoutManager(layoutManager)
        (getCachedView(R.id.rcyCardGrid) as RecyclerView).setAdapter(adapter)
    }

    /**
     * A null result is stored too, but it is looked up again on the next call.
     */
    fun getCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            viewCache.put(viewId, view)
        }

        return view
    }

}
