/*
 * Marker interface with no methods, so implementing it adds no obligations.
 */
package competent.groove.feetport.ui.homeBuilder;

public interface HomeBuilderCallback {
}
