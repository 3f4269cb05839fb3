/*
 * Declares an empty interface that RegionSelectFragment implements.
 */
package com.brinoren.lx_ic3_mobile.system_settings.home_info;

public interface RegionSelector
{
}
