/*
 * A mutable holder for one fix and its address. Every text field starts as "", and clear() brings
 * it back to that state, so getters return "" rather than null until a setter stores something
 * else. The mock flag is set with setMockLocation and read back only through getGridMode.
 */
package competent.groove.feetport.smartlocation.model;

/**
 * A location fix as the trackers hand it to their callers: coordinates and speed as text, the
 * geocoded address parts, and whether the fix came from a mock provider. Unset parts are "".
 */
public class LocationTrackingRequest {

    /**
     * Coordinates and speed are kept as text and never parsed or range-checked here.
     */
    private String latitude = "";
    private String longitude = "";
    private String speed = "";
    private String address = "";
    private String city = "";
    private String sector = "";
    private String pincode = "";
    private String street = "";
    private String country = "";
    private String state = "";
    private String locationName = "";
    private String houseNumber = "";
    private String zipcode = "";
    private String fullAddress = "";
    /**
     * False until setMockLocation(true), and false again after clear().
     */
    private boolean mockLocation;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getSpeed() {
        return speed;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getSector() {
        return sector;
    }

    public String getPincode() {
        return pincode;
    }

    public String getStreet() {
        return street;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    /**
     * Setters store exactly what they get, null included, which overrides the "" default.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setMockLocation(boolean mockLocation) {
        this.mockLocation = mockLocation;
    }

    /**
     * The only getter for the mockLocation flag.
     */
    public boolean getGridMode() {
        return mockLocation;
    }

    /** Forgets the fix: every part back to "" and the flag to false. */
    public void clear() {
        // These must match the field initializers so that a cleared object reads like a new one. A
        // field added to the class needs a reset line here too, or a stale value survives clear().
        latitude = "";
        longitude = "";
        speed = "";
        address = "";
        city = "";
        sector = "";
        pincode = "";
        street = "";
        country = "";
        state = "";
        locationName = "";
        houseNumber = "";
        zipcode = "";
        fullAddress = "";
        mockLocation = false;
    }
}
