/*
 * Callback contract through which home builder adapters report taps on cards, banners, menu items,
 * shortcuts and feed items. Each tap is identified by a section index, an item index and
 * item-specific strings. StickyDynamicHomeAdapter relays DynamicHomeAdapter's item callbacks here
 * and adds sectionOffset only for menu items.
 */
package competent.groove.feetport.ui.homeBuilder.adapter

import competent.groove.feetport.data.db.model.dynamicHomeScreen.ItemsShortcuts

interface HomeBuilderListener {
    fun onCardClicked(sectionIndex: Int, itemIndex: Int, text1: String, text2: String, text3: String?, text4: String?)
    fun onBannerClicked(sectionIndex: Int, itemIndex: Int, text1: String, text2: String, text3: String, text4: String, isListView: Boolean?, reqCount: Int?, text5: String)
    fun onMenuItemClicked(sectionIndex: Int, itemIndex: Int, menuOffset: Int, menuText: String?)
    fun onShortcutClicked(sectionIndex: Int, itemIndex: Int, menuText: String?, itemsShortcuts: ItemsShortcuts?)
    fun onFeedItemClicked(sectionIndex: Int, itemIndex: Int, text1: String, text2: String, text3: String)
}
