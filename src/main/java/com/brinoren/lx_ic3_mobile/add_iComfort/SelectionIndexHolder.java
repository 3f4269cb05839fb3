/*
 * Stores the selected index in the pick-one activity's selection field, which PickOneDoneListener
 * returns as the result.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

@SuppressWarnings( { "rawtypes" } )
class SelectionIndexHolder implements SelectionHolder
{
	final LMPickOneActivity	activity;
	
	SelectionIndexHolder( LMPickOneActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public int getSelection()
	{
		return activity.selection;
	}
	
	@Override
	public void setSelection( int index )
	{
		activity.selection = index;
	}

}
