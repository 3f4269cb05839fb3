/*
 * Selects which add-home request's events a HomeEventSubscriber reacts to.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

public enum AddHomeStep
{
	PIN, CHOOSE, CREATE;
}
