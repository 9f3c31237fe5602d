/*
 * Holds the parts of a structured form field as a Realm object. These are name parts (first,
 * middle, last) and address parts (address1, address2, city, state, pincode, country, area_code),
 * each paired with a companion _column String. Every field is public and also has a plain getter
 * and setter, so values can be read or written either way with no checks. The constructor gives
 * area_code an empty-string default; all other fields start as null.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

public class FormFieldsSubTypes extends RealmObject {

	/**
	 * Each name or address part is stored next to its _column companion, giving ten
	 * value-and-column pairs that all follow this layout.
	 */
	public String first;
	public String first_column;
	public String last;
	public String last_column;
	public String middle;
	public String middle_column;
	public String address1;
	public String address1_column;
	public String address2;
	public String address2_column;
	public String city;
	public String city_column;
	public String state;
	public String state_column;
	public String pincode;
	public String pincode_column;
	public String country;
	public String country_column;
	public String area_code;
	public String area_code_column;

	public String getAddress1() {
		return address1;
	}

	public String getAddress1_column() {
		return address1_column;
	}

	public String getAddress2() {
		return address2;
	}

	public String getAddress2_column() {
		return address2_column;
	}

	public String getArea_code() {
		return area_code;
	}

	public String getArea_code_column() {
		return area_code_column;
	}

	public String getCity() {
		return city;
	}

	public String getCity_column() {
		return city_column;
	}

	public String getCountry() {
		return country;
	}

	public String getCountry_column() {
		return country_column;
	}

	public String getFirst() {
		return first;
	}

	public String getFirst_column() {
		return first_column;
	}

	public String getLast() {
		return last;
	}

	public String getLast_column() {
		return last_column;
	}

	public String getMiddle() {
		return middle;
	}

	/**
	 * Reads middle_column; this getter and setMidle_column are spelled with one d, so callers must
	 * use that spelling to reach the field.
	 */
	public String getMidle_column() {
		return middle_column;
	}

	public String getPincode() {
		return pincode;
	}

	public String getPincode_column() {
		return pincode_column;
	}

	public String getState() {
		return state;
	}

	public String getState_column() {
		return state_column;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public void setAddress1_column(String address1_column) {
		this.address1_column = address1_column;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public void setAddress2_column(String address2_column) {
		this.address2_column = address2_column;
	}

	public void setArea_code(String area_code) {
		this.area_code = area_code;
	}

	public void setArea_code_column(String area_code_column) {
		this.area_code_column = area_code_column;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCity_column(String city_column) {
		this.city_column = city_column;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setCountry_column(String country_column) {
		this.country_column = country_column;
	}

	public void setFirst(String first) {
		this.first = first;
	}

	public void setFirst_column(String first_column) {
		this.first_column = first_column;
	}

	public void setLast(String last) {
		this.last = last;
	}

	public void setLast_column(String last_column) {
		this.last_column = last_column;
	}

	public void setMiddle(String middle) {
		this.middle = middle;
	}

	public void setMidle_column(String middle_column) {
		this.middle_column = middle_column;
	}

	public void setPincode(String pincode) {
		this.pincode = pincode;
	}

	public void setPincode_column(String pincode_column) {
		this.pincode_column = pincode_column;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setState_column(String state_column) {
		this.state_column = state_column;
	}

    /**
     * area_code starts as an empty string, so a new object reads "" rather than null from it
     * before any setter runs. A later set to null still replaces it.
     */
    public FormFieldsSubTypes() {
        area_code = "";
    }

    /**
     * Returns first_column exactly as getFirst_column does.
     */
    public String realmGet$first_column() {
        return first_column;
    }
}
