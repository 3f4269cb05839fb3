package com.brinoren.lx_ic3_mobile.account_settings;

/**
 * Which account field AccountSettingsFragment.saveUserField sends to the account API.
 */
enum AccountSettingField {
    FIRSTNAME, LASTNAME, PHONE
}
