/*
 * Holds a dealer's identity and contact details together with three home-level flags.
 * DealerInfoBuilder.buildDealerContact fills it from dealer and home records, and the permission
 * and notify flags are read back through getters.
 */
package com.daltatix.commoncode.java.deviceparam;

import com.daltatix.commoncode.java.help.TextRecord;

public class DealerContact {
    private String number;
    private String name;
    /**
     * The address is held as a TextRecord produced by AddressMapper.toPostalAddress, not as the
     * AddressInfo type.
     */
    private TextRecord address;
    private String email;
    private String tel;
    private String web;
    /**
     * The flags are Boolean wrappers, so they can be null. buildDealerContact sets the update and
     * notify flags to true or false whenever it runs, but the view flag stays null if home info is
     * present and reports no value.
     */
    private Boolean dealerPermissionToUpdate;
    private Boolean dealerPermissionToView;
    private Boolean notifyDealer;

    public Boolean getDealerPermissionToView() {
        return dealerPermissionToView;
    }

    public void setAddress(TextRecord address) {
        this.address = address;
    }

    public void setDealerPermissionToView(Boolean dealerPermissionToView) {
        this.dealerPermissionToView = dealerPermissionToView;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Boolean getDealerPermissionToUpdate() {
        return dealerPermissionToUpdate;
    }

    public void setDealerPermissionToUpdate(Boolean dealerPermissionToUpdate) {
        this.dealerPermissionToUpdate = dealerPermissionToUpdate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public Boolean getNotifyDealer() {
        return notifyDealer;
    }

    public void setNotifyDealer(Boolean notifyDealer) {
        this.notifyDealer = notifyDealer;
    }

}
