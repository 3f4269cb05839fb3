/*
 * Lists strings as rows and shows a check mark on the index its SelectionHolder reports; tapping a
 * row stores that index and redraws the list.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.cynebex.ic3.mobile.droid.R;

import java.util.ArrayList;

@SuppressWarnings( { "rawtypes", "unchecked" } )
public class SelectionAdapter extends ArrayAdapter<String>
{
	// Both resources and selectionHolder are assigned after construction and used by getView, so
	// they must be set before the list is drawn.
	Resources	resources;
	
	SelectionHolder selectionHolder;
	
	public SelectionAdapter( Context context, int resource, ArrayList<String> objects )
	{
		super( context, resource, objects );
	}
	
	@Override
	public View getView( int position, View convertView, ViewGroup parent )
	{	
		String cellName = (String) getItem( position );
		
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		
		View v = inflater.inflate( R.layout.cell_selection, parent, false );
		
		((TextView) v.findViewById( R.id.label )).setText( cellName );

		
		ImageView check = (ImageView) v.findViewById( R.id.check );
		
		// One row shows the check when the selection is within range; an index outside the list
		// shows none.
		if( selectionHolder.getSelection() != position ) check.setVisibility( View.INVISIBLE );
		else check.setVisibility( View.VISIBLE );
		
		v.setOnClickListener( new SelectionItemClickListener( this, position ));
		
		ViewGroup.LayoutParams p = v.getLayoutParams();
		
		// Row height is fixed at 44dp, e.g. 132 px at a density of 3.0.
		p.height = (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 44, resources.getDisplayMetrics() );
		
		v.setLayoutParams( p );
		
		if( DeviceProfile.isNotificationsEnabled )
		{
			// Automation labels use the row position, so row 0 is labelled "0".
			String id = String.valueOf( position );
			
			AutomationUtil.setAutomationLabels( v, id );
		}
		
		return v;
	}
}
