/*
 * Landscape variant of the schedules screen, with all behavior inherited from LMSchedulesActivity.
 */
package com.brinoren.lx_ic3_mobile.schedules.activities;

public class LMLandscapeSchedulesActivity extends LMSchedulesActivity
{
}
