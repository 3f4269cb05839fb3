/*
 * Callbacks a host gives account settings pages for switching page and setting the title.
 */
package com.brinoren.lx_ic3_mobile.account_settings;

public interface AccountSettingsCallbacks {

    void navigateToPage(final int index);

    void setTitle(String titleForChangePassPage);

}
