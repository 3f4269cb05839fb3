/*
 * Remembers a row position; a tap stores it through the adapter's holder.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.view.View;

class SelectionItemClickListener implements View.OnClickListener
{
	final SelectionAdapter	adapter;
	final int				position;
	
	SelectionItemClickListener( SelectionAdapter adapter, int position )
	{
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick( View v )
	{
		// modify state via holder
		adapter.selectionHolder.setSelection( position );
		
		// Redrawing makes getView run again, so the check mark moves to the tapped row.
		adapter.notifyDataSetChanged();
	}
}
