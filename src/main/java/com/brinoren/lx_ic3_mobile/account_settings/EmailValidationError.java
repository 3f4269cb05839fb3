/*
 * Names the email form fields, or field pair, that can fail validation.
 */
package com.brinoren.lx_ic3_mobile.account_settings;

enum EmailValidationError {
    NEW_AND_VERIFY_NEW_EMAIL_NOT_EQUAL, VERIFY_NEW_EMAIL, NEW_EMAIL, CURRENT_EMAIL, CURRENT_PASSWORD
}
