package com.brinoren.lx_ic3_mobile.reusable_ui;

/**
 * Enumeration used to identify the type of an entry.
 */
enum EntryType {

    /**
     * The enum is package-private, so only this package can name these two types.
     */
    NORMAL_TYPE,

    TEMP_TYPE

}
