/*
 * Stand-in for the FancyAccordionView library (not served by any registry): an accordion entry with the view type whose collapsed and expanded rows show it.
 */
package com.sysdata.widget.accordion;

public class ExpandableItemHolder extends ItemAdapter.ItemHolder {
    public ExpandableItemHolder(Item item, int itemViewType) {
        super(item, itemViewType);
    }
}
