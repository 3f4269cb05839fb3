package com.brinoren.lx_ic3_mobile.system_settings.reminders;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.cynebex.ic3.mobile.droid.R;

/**
 * Cell to represent an item in the reminders submenu
 *
 */
class PureAirOptionCell extends MenuCell {
    
    final PureAirSettingsFragment screen;
    ReminderOption option; //The option related to this view
    
	/**
	 * Header cell with no option, so getOption returns null.
	 */
	public PureAirOptionCell(PureAirSettingsFragment view) {
		super(R.layout.system_settings_cell_header, 0, null, null, null, 0, 0);
		screen = view;
	}
	
    /**
     * Constructor for reminder menu cells
     * @param view
     * @param option
     * @param layoutId
     * @param content
     * @param selected
     * @param extraFlags
     */
    public PureAirOptionCell(PureAirSettingsFragment view, ReminderOption option, int layoutId, String content, boolean selected, int extraFlags) {
        super(layoutId, 0, content, "", null, 0, R.drawable.checkmark);
        screen = view;
        setSelected(selected);
        this.extraFlags = extraFlags;
        this.option = option; 
    }

	/**
	 * Constructor for reminder header cells
	 * @param view
	 * @param header
     * @param selected
	 * @param extraFlags
	 */
	public PureAirOptionCell(PureAirSettingsFragment view, ReminderOption option, String header, boolean selected, int extraFlags) {
	    super(0, header, null, null, 0, R.drawable.checkmark);
        screen = view;
        setSelected(selected);
        this.extraFlags = extraFlags;
        this.option = option;
	}
	
	/**
	 * Binds the cell view
	 * @param view
	 */
	@Override
	public void bindView(View view) {
		super.bindView(view);
		
        if(getLayoutId() == R.layout.system_settings_date_picker_cell) { //It is the custom date picker view?
            TextView contentText = (TextView)view.findViewById(R.id.settings_menu_content);
            // The expiry text appears only while the custom cell is the selected one.
            contentText.setText(selected? screen.expiryText: "");
            // Listeners and picker setup are redone on every bind, so a reused view acts on the
            // cell bound last.
            ReminderTimeFragment.setupDatePicker((DatePicker)view.findViewById(R.id.settings_date_picker_id));
            
            //Adds the listeners to the buttons
            ((Button)view.findViewById(R.id.settings_date_picker_cancel)).setOnClickListener(new ReminderCancelClickListener(this, view));
            ((Button)view.findViewById(R.id.settings_date_picker_set)).setOnClickListener(new ReminderDateSetClickListener(this, view, contentText));
        } 
		// Header layouts have no accessory arrow.
		if(getLayoutId() != R.layout.system_settings_cell_header) {
			View accessoryArrow = view.findViewById(R.id.settings_menu_accessory_arrow);
	        if(isSelected()) {
	            accessoryArrow.setVisibility(View.VISIBLE);
				if(DeviceProfile.isNotificationsEnabled) {
					String contentDesc = "";
					if(accessoryArrow.getContentDescription() != null) {
						contentDesc = accessoryArrow.getContentDescription().toString();
					}
					// For accessibility the marker is swapped and any text after it is dropped.
					// For example "x_fwd_arr_1" becomes "x_chkbox#on".
					int index = contentDesc.indexOf("fwd_arr");
					if(index >= 0) {
						contentDesc = contentDesc.substring(0, index) + "chkbox#on";
						accessoryArrow.setContentDescription(contentDesc);
					}
				}
	        }
	        else {
				// INVISIBLE keeps the arrow's space, so selected and unselected rows share one
				// layout.
				accessoryArrow.setVisibility(View.INVISIBLE);
	        }
		}
	}
	
	/**
	 * Returns the option associated with this view
	 * @return
	 */
	public ReminderOption getOption() { return option; }

}
