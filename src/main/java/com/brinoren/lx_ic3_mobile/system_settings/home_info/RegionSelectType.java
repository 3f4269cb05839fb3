/*
 * Names the region picker's two modes: choosing a country or a state.
 */
package com.brinoren.lx_ic3_mobile.system_settings.home_info;

public enum RegionSelectType { COUNTRYSELECT, STATESELECT }
