/*
 * Names the intent extra keys; getKey returns the string used with putExtra.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

public enum IntentExtraKey
{
	SELECTION("selection"), OPTIONS("options"), TITLE("title");
	
	String key;
	
	IntentExtraKey( String key ) { this.key = key; }
	
	public String getKey() { return key; }
}
