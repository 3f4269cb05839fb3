/*
 * Holds a postal address and phone number as plain strings. Every field starts as null. Getters
 * exist only for street and city; state, zip, country and phone are set through setters here.
 */
package com.daltatix.commoncode.java.deviceparam;

public class AddressInfo {
    private String street;
    private String city;
    private String state;
    private String zip;
    private String country;
    private String phone;

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
