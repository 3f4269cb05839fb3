/*
 * Tags each dealer info row; header rows carry NULL, and clicks act only on FIND_A_DEALER and
 * DEALER_ACCESS.
 */
package com.brinoren.lx_ic3_mobile.system_settings.dealer_info;

enum DealerField {
    NAME,
    COUNTRY_REGION,
    ADDRESS_1,
    ADDRESS_2,
    CITY,
    STATE,
    ZIP_CODE,
    PHONE,
    EMAIL,
    WEBISTE,
    FIND_A_DEALER,
    DEALER_ACCESS,
    NULL,
}
