package com.brinoren.lx_ic3_mobile.system_settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.cynebex.ic3.mobile.droid.R;

/**
 *
 * A menu cell is an element in a menu (ListView) composed of various elements where each element
 * indicates what should be show for the current state of a system.
 */
public class MenuCell {

    /**
     * 0 means unset; MenuCellAdapter.getView replaces it with the adapter's default cell layout.
     */
    private int layoutId;

    private int iconResId;
    private String title;
    private String content;
    private String detail;
    private int switchResId;
    private int arrowResId;

    protected int extraFlags;
    protected boolean selected;

    /**
     * Create a new Menu Cell.
     *
     * @param layoutId Layout ID for the Menu Cell.
     * @param iconResId Resource ID for the icon.
     * @param title Title for this Menu Cell.
     * @param content Content/Configuration for this Menu Cell.
	 * @param desc Description for this Menu Cell.
	 * @param switchResrc Resource for the switch for this Menu Cell.
     * @param arrowResId Resource ID for the arrow (or disclosure indicator).
     */
    public MenuCell(int layoutId, int iconResId, String title, String content, String desc, int switchResrc, int arrowResId) {
        // A resource ID of 0 for the icon, switch or arrow hides that view; a null content or
        // detail hides its text view.
        this.layoutId = layoutId;

        this.iconResId = iconResId;
        this.title = title;
        this.content = content;
        this.detail = desc;
        this.switchResId = switchResrc;
        this.arrowResId = arrowResId;
    }

    public MenuCell(int iconResId, String title, String content, String desc, int switchResrc, int arrowResId) {
        // Layout 0 here is filled in later by MenuCellAdapter.getView.
        this(0, iconResId, title, content, desc, switchResrc, arrowResId);
    }

    /**
     * Get the icon resource id.
     *
     * @return Icon Resource ID.
     */
    public int getIconResId() {
        return iconResId;
    }

    /**
     * Set the switch resource id.
     */
    public void setSwitchResId(int switchResrc) {
        switchResId = switchResrc;
    }

    /**
     * Prepare a view according to the state of the Menu Cell.
     *
     * @param view View to be bound.
     */
    public void bindView(View view) {

        if (DeviceProfile.isNotificationsEnabled) {
            AutomationUtil.setAutomationLabels(view, title);
        }

        // Cells with an arrow are tappable and get a selector background. On tablets, header cells
        // keep the plain divider and the other cells get a border.
        if (DeviceProfile.isTablet()) {
            if (arrowResId != 0) {
                view.setBackgroundResource(R.drawable.system_settings_border_cell_selector);
            } else if (layoutId != R.layout.system_settings_cell_header) {
                view.setBackgroundResource(R.drawable.system_settings_border_cell);
            } else {
                view.setBackgroundResource(R.drawable.system_settings_divider_cell);
            }
        } else {
            if (arrowResId != 0) {
                view.setBackgroundResource(R.drawable.system_settings_divider_cell_selector);
            } else {
                view.setBackgroundResource(R.drawable.system_settings_divider_cell);
            }
        }

        ImageView iconImageView = (ImageView) view.findViewById(R.id.settings_menu_title_image_name);
        TextView titleTextView = (TextView) view.findViewById(R.id.settings_menu_title);
        TextView toptextTextView = (TextView) view.findViewById(R.id.settings_menu_content);
		TextView desctextTextView = (TextView) view.findViewById(R.id.settings_menu_detail_description);
        ImageView switchImageView = (ImageView) view.findViewById(R.id.settings_menu_accessory_switch);
        ImageView arrowImageView = (ImageView) view.findViewById(R.id.settings_menu_accessory_arrow);

        // Views that are missing from a layout are skipped, except the title, which every cell
        // layout must contain.
        if (iconImageView != null) {
            if (iconResId == 0) {
                iconImageView.setVisibility(View.GONE);
            } else {
                iconImageView.setImageResource(iconResId);
                iconImageView.setVisibility(View.VISIBLE);
            }
        }
        titleTextView.setText(title);
        titleTextView.setVisibility(View.VISIBLE);

        if (toptextTextView != null) {
            if (content == null ) {
                toptextTextView.setVisibility(View.GONE);
            } else {
                toptextTextView.setText(content);
                toptextTextView.setVisibility(View.VISIBLE);
            }
        }

		if (desctextTextView != null) {
            if (detail == null ) {
                desctextTextView.setVisibility(View.GONE);
            } else {
                desctextTextView.setText(detail);
                desctextTextView.setVisibility(View.VISIBLE);
            }
        }

        if (switchImageView != null) {
            // The switch's content description keeps one "#on" or "#off" tag that follows its
            // state. For example, "wifi" becomes "wifi#on" when the switch is on, then "wifi#off"
            // once it is off.
            String contentDescription = "";
            if (DeviceProfile.isNotificationsEnabled) {
                CharSequence contDesc = switchImageView.getContentDescription();

                if (contDesc != null) {
                    contentDescription = contDesc.toString();
                }
            }

            // Only settings_switch_on counts as on; any other non-zero drawable is tagged "#off".
            if (switchResId == 0) {
                switchImageView.setVisibility(View.GONE);
            } else {
                switchImageView.setImageResource(switchResId);
                switchImageView.setVisibility(View.VISIBLE);

                if (DeviceProfile.isNotificationsEnabled) {
                    if (switchResId == R.drawable.settings_switch_on) {
                        if (contentDescription.contains("#off")) {
                            contentDescription = contentDescription.replace("#off", "#on");
                        } else if (!contentDescription.contains("#on")) {
                            contentDescription += "#on";
                        }
                    } else {
                        if (contentDescription.contains("#on")) {
                            contentDescription = contentDescription.replace("#on", "#off");
                        } else if (!contentDescription.contains("#off")) {
                            contentDescription += "#off";
                        }
                    }

                    switchImageView.setContentDescription(contentDescription);
                }
            }
        }
        if (arrowImageView != null) {
            if (arrowResId == 0) {
                arrowImageView.setVisibility(View.GONE);
            } else {
                arrowImageView.setImageResource(arrowResId);
                arrowImageView.setVisibility(View.VISIBLE);
            }
        }

        // Editable cells mirror content into their edit field, which must exist in that layout.
        if (layoutId == R.layout.system_settings_editable_cell) {
            TextView editText = (TextView) view.findViewById(R.id.settings_menu_edittext);
            editText.setText(content);
        }
    }

	/*
	 * Set content.
	 */

    public void setContent(String strContnt){
		// The change is not shown until bindView runs again for this cell.
		content = strContnt;
	}  
    /**
     * Mark the current Menu Cell as selected.
     *
     * @param selected
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Get the title for the Menu Cell.
     *
     * @return Title for the Menu Cell.
     */
    public String getTitle() {
        return title;
    }

    /**
     * MenuCellAdapter view types are counted from layout IDs when the adapter is built, so a
     * change made after that may give a cell no view type.
     */
    public void setLayoutId(int i) {
        layoutId = i;
    }

	/*
	 * Get content.
	 */
    public String getContent(){
		return content;
	}
	
    public int getSwitchResId() {
        return switchResId;
    }

    public int getArrowResId() {
        return arrowResId;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getExtraFlags() {
        return extraFlags;
    }

    public int getLayoutId() {
        return layoutId;
    }
}
