/*
 * Landscape form of the home activity; it adds no members and takes all of its behaviour from
 * LMHomeActivity.
 */
package com.brinoren.lx_ic3_mobile.home;

public class LMLandscapeHomeActivity extends LMHomeActivity {
}
