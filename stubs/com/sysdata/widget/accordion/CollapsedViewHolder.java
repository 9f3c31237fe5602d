/*
 * Stand-in for the FancyAccordionView library (not served by any registry): the row of an entry while it is collapsed; a tap on it expands the entry.
 */
package com.sysdata.widget.accordion;

import android.view.View;

public abstract class CollapsedViewHolder extends ItemAdapter.ItemViewHolder<ExpandableItemHolder> {
    protected CollapsedViewHolder(View itemView) {
        super(itemView);
    }
}
