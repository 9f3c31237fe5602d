/*
 * Callback contract that receives each finished location result as a LocationTrackingRequest.
 */
package competent.groove.feetport.callback;

import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;

public interface LocationCallback {
    public void onLocationResult(LocationTrackingRequest request);

}
