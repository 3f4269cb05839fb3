/*
 * Callback that receives the new radius value each time a radius row changes it.
 */
package com.brinoren.lx_ic3_mobile.schedules.rows;

public interface RadiusListener {
    public void onRadiusChanged(double m);
}
