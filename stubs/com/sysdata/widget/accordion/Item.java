/*
 * Stand-in for the FancyAccordionView library (not served by any registry): one entry of the accordion, known by its unique id.
 */
package com.sysdata.widget.accordion;

public abstract class Item {
    public abstract int getUniqueId();
}
