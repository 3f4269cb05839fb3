/*
 * Lets SelectionAdapter read and set the selected index without knowing where it is stored.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

@SuppressWarnings({ "rawtypes" })
public interface SelectionHolder
{
	public int getSelection();
	
	public void setSelection( int index );
}
