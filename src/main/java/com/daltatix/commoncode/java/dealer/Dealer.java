package com.daltatix.commoncode.java.dealer;

/**
 * One dealer of a dealer search result, filled by Gson from the search response. Every field is
 * a string as the response gives it, and stays null when the response lacks it.
 */
public class Dealer {
    private String number;
    private String name;
    private String address;
    private String city;
    private String state;
    private String zip;
    private String phone;
    /**
     * The distance from the searched place, as a decimal string such as "4.2".
     */
    private String distance;

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getPhone() {
        return phone;
    }

    public String getDistance() {
        return distance;
    }
}
