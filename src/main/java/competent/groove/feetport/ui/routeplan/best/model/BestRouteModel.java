/*
 * Declares an empty model class with no fields or methods.
 */
package competent.groove.feetport.ui.routeplan.best.model;

public class BestRouteModel {
}
