package com.brinoren.lx_ic3_mobile.account_settings;

/**
 * Which change-password field or field pair failed validation.
 */
enum ChangePasswordField {
    NEW_PASSWORD_AND_VERIFY_NEW_PASSWORD_NOT_EQUAL, CURRENT_PASSWORD, NEW_PASSWORD, VERIFY_NEW_PASSWORD
}
