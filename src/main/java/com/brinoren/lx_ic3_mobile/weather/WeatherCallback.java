/*
 * Declares no methods, so implementing it adds only the type.
 */
package com.brinoren.lx_ic3_mobile.weather;

public interface WeatherCallback {
}
