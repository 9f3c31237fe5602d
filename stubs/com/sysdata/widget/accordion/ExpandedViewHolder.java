/*
 * Stand-in for the FancyAccordionView library (not served by any registry): the row of an entry while it is expanded; a tap on it collapses the entry.
 */
package com.sysdata.widget.accordion;

import android.view.View;

public abstract class ExpandedViewHolder extends ItemAdapter.ItemViewHolder<ExpandableItemHolder> {
    protected ExpandedViewHolder(View itemView) {
        super(itemView);
    }
}
