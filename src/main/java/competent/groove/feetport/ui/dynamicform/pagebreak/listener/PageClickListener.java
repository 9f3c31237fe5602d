/*
 * Callback a page list uses to report which page the user selected.
 */
package competent.groove.feetport.ui.dynamicform.pagebreak.listener;

public interface PageClickListener {
 void onPageSelected(String labelName,int startIndex,int pageId);
}
