/*
 * Landscape variant of the homes list, with the same behaviour as its parent.
 */
package com.brinoren.lx_ic3_mobile.my_homes;

public class LMLandscapeMyHomesActivity extends LMMyHomesActivity{}
