/*
 * Marks one row of a settings list as selected. It shows the row's arrow accessory and flags its
 * MenuCell, after hiding the arrow and clearing the flag on the previously selected row.
 * selectItem returns the new position so the caller can keep it and pass it back as lastSeleted
 * next time; a negative value means no earlier selection.
 */
package com.brinoren.lx_ic3_mobile.system_settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.cynebex.ic3.mobile.droid.R;

import java.util.List;

public class MenuListHelper {
	public static  int selectItem(ListView listView, View view, int position, List<MenuCell> menuCells, int lastSeleted) {
		if (view == null) {
			// getRowView returns the on-screen child when the position is visible, and otherwise a
			// freshly built, detached row from the adapter. For example, with the first visible
			// position at 5 and 4 children, positions 5 to 8 map to children 0 to 3.
			view = getRowView(position, listView);
		}
		
		if (lastSeleted >= 0) {
			ImageView imageView = (ImageView) getRowView(lastSeleted, listView).findViewById(R.id.settings_menu_accessory_arrow);
			imageView.setVisibility(View.INVISIBLE);
			menuCells.get(lastSeleted).setSelected(false);
		}
		ImageView imageView = (ImageView) view.findViewById(R.id.settings_menu_accessory_arrow);
		imageView.setVisibility(View.VISIBLE);
		menuCells.get(position).setSelected(true);
		
		if (DeviceProfile.isNotificationsEnabled) {
			String contentDescription = "";
			if (imageView.getContentDescription() != null) {
				contentDescription = imageView.getContentDescription().toString();
			}
			// With automation labels on, the arrow's description text from "fwd_arr" onward is
			// replaced with "chkbox#on", and the text before it is kept.
			int chPos = contentDescription.indexOf("fwd_arr");
			if (chPos >= 0) {
				contentDescription = contentDescription.substring(0, chPos) + "chkbox#on";
				imageView.setContentDescription(contentDescription);
			}
		}
		return position;
	}
	
	/**
	 * Get the view for a particular item in the ListView.
	 *
	 * @param pos int. Position/ID of the ListView item.
	 * @param listView ListView with all the items.
	 * @return Desired view.
	 */
	private static View getRowView(int pos, ListView listView) {
		int firstPosition = listView.getFirstVisiblePosition();
		int lastPosition = firstPosition + listView.getChildCount() - 1;
		
		if ((pos >= firstPosition) && (pos <= lastPosition))
			return listView.getChildAt(pos - firstPosition);
		
		return listView.getAdapter().getView(pos, null, listView);
	}
}
