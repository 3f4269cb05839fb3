/*
 * Builds one list row for each ModeItem. Each call inflates a new row, sets the icon and text, and
 * shows the checkmark only for checked items. When notifications are enabled, it also tags the
 * checkmark's content description with "#on" or "#off" and sets automation labels. Divider padding
 * and automation labels depend on the fragment's systemModeCount and fanModeStart boundaries, so
 * the fragment's loadModes must have filled them before any row is drawn.
 */
package com.brinoren.lx_ic3_mobile.select_mode;

import android.content.Context;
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

import java.util.List;

class ModeCellAdapter extends ArrayAdapter<ModeItem>
{
	private int itemLayoutRes;
	final SelectModeFragment fragment;

	public ModeCellAdapter(SelectModeFragment fragment, Context context, int resource, List list) {
		super(context, resource, list);
		this.fragment = fragment;
		itemLayoutRes = resource;
	}
	
	/**
	 * Scales a dp value by the display density, e.g. 40dp becomes 80px at density 2.0.
	 */
	private float dpToPixels(float dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getContext().getResources().getDisplayMetrics());
	}

	/**
	 * The row just before the first fan mode keeps the layout's own padding. The last system-mode
	 * row is inset by half the parent width minus 100dp, and every other row by half minus 40dp.
	 * For a 1080px parent at density 2.0, that gives 340px versus 460px.
	 */
	public void applyDividerPadding(View rootView, int index, ViewGroup parent) {
		if (index != this.fragment.fanModeStart - 1) {
			if (index == this.fragment.systemModeCount - 1) {
				rootView.findViewById(R.id.mode_cell_divider).setPadding(parent.getWidth() / 2 - (int)this.dpToPixels(100), 0, 0, 0);
			} else {
				rootView.findViewById(R.id.mode_cell_divider).setPadding(parent.getWidth() / 2 - (int)this.dpToPixels(40), 0, 0, 0);				
			}
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ModeItem modeItem = getItem(position);

		// convertView is ignored, so every row starts from the layout's defaults and keeps no
		// state from a recycled row.
		View modeCellView = LayoutInflater.from(getContext()).inflate(itemLayoutRes, null);

		ImageView icon = (ImageView) modeCellView.findViewById(R.id.mode_cell_image);
		TextView textLabel = (TextView) modeCellView.findViewById(R.id.mode_cell_text);
		ImageView check = (ImageView) modeCellView.findViewById(R.id.mode_cell_checkmark);

		icon.setImageResource(modeItem.getIconRes());
		textLabel.setText(modeItem.getText());
		
		// Starts from the description set in the freshly inflated layout, so tags added here never
		// pile up across calls.
		String checkContentDescription = "";
		
		if (DeviceProfile.isNotificationsEnabled) { 
			if (check.getContentDescription() != null) {
				checkContentDescription = check.getContentDescription().toString();
			}
		}

		if (modeItem.checked) {			
			check.setVisibility(View.VISIBLE);

			if (DeviceProfile.isNotificationsEnabled) { 
				// An existing "#off" is swapped in place, e.g. "check#off" becomes "check#on"; a
				// description with neither tag gets "#on" appended.
				if (checkContentDescription.contains("#off")) {
					checkContentDescription = checkContentDescription.replace("#off", "#on");
				} else if (!checkContentDescription.contains("#on")) {
					checkContentDescription += "#on";
				}
				
				check.setContentDescription(checkContentDescription);
			}		
		}
		else {				
			if (DeviceProfile.isNotificationsEnabled) { 
				if (checkContentDescription.contains("#on")) {
					checkContentDescription = checkContentDescription.replace("#on", "#off");
				} else if (!checkContentDescription.contains("#off")) {
					checkContentDescription += "#off";
				}
				
				check.setContentDescription(checkContentDescription);			
			}
						
			// INVISIBLE rather than GONE keeps the checkmark's space, so text stays aligned across
			// rows.
			check.setVisibility(View.INVISIBLE);
		}

		// Set the divider padding depending on the position of the cell in the list.
		applyDividerPadding(modeCellView, position, parent);
		
		// Set automation labels for the cell.
		if(DeviceProfile.isNotificationsEnabled) { 		
			// Schedule rows after the first one are labelled by their offset, e.g. systemModeCount
			// 3 and position 5 gives "schedule2". The first schedule row and every other row use
			// their text with dots removed.
			if (position > this.fragment.systemModeCount && position < this.fragment.fanModeStart) {
				AutomationUtil.setAutomationLabels(modeCellView, "schedule" + String.valueOf(position - this.fragment.systemModeCount));
			} else {
				AutomationUtil.setAutomationLabels(modeCellView, modeItem.getText().replace(".", ""));
			}
		}
		
		return modeCellView;		
	}	
}
