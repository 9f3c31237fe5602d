/*
 * Stores one route result as a Realm object keyed by route_md5. It holds the duration and distance
 * strings and the whole directions response as one string. The public getters and setters delegate
 * to the realmGet$ and realmSet$ accessors, which read and write the private fields.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_RoutePlanDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class RoutePlanData extends RealmObject
        implements competent_groove_feetport_data_db_model_RoutePlanDataRealmProxyInterface {
    /**
     * Duration and distance are kept as strings, so any arithmetic on them needs parsing by the
     * caller.
     */
    private String duration;
    private String distance;
    /**
     * The primary key, so at most one stored route exists per route_md5 value.
     */
    @PrimaryKey
    private String route_md5;
    /**
     * The full response is held as a single string, and any parsing happens outside this class.
     */
    private String directions_response;

    /**
     * If the instance is a RealmObjectProxy, its object context is injected on construction; a
     * plain instance skips this.
     */
    public RoutePlanData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDuration() {
        return realmGet$duration();
    }

    public void setDuration(String duration) {
        realmSet$duration(duration);
    }

    public String getDistance() {
        return realmGet$distance();
    }

    public void setDistance(String distance) {
        realmSet$distance(distance);
    }

    public String getRoute_md5() {
        return realmGet$route_md5();
    }

    public void setRoute_md5(String route_md5) {
        realmSet$route_md5(route_md5);
    }

    public String getDirections_response() {
        return realmGet$directions_response();
    }

    public void setDirections_response(String directions_response) {
        realmSet$directions_response(directions_response);
    }

    @Override
    public String realmGet$directions_response() {
        return this.directions_response;
    }

    @Override
    public String realmGet$distance() {
        return this.distance;
    }

    @Override
    public String realmGet$duration() {
        return this.duration;
    }

    @Override
    public String realmGet$route_md5() {
        return this.route_md5;
    }

    @Override
    public void realmSet$directions_response(String directions_response) {
        this.directions_response = directions_response;
    }

    @Override
    public void realmSet$distance(String distance) {
        this.distance = distance;
    }

    @Override
    public void realmSet$duration(String duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$route_md5(String route_md5) {
        this.route_md5 = route_md5;
    }
}
