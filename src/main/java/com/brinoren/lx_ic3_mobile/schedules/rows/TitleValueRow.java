package com.brinoren.lx_ic3_mobile.schedules.rows;

import android.view.View;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMImageViewButton;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMTextView;
import com.brinoren.lx_ic3_mobile.schedules.viewholders.PeriodHolder;
import com.cynebex.ic3.mobile.droid.R;

/**
 * Row with a title and a value, each shown as text and an optional image. Subclasses override
 * bindViews to find their own views.
 */
public class TitleValueRow extends PeriodHolder {

    // Text view holding the row title
    private LMTextView titleTextView;
    // Image view holding the row title image
    private LMImageViewButton titleImageView;
    // Text view holding the value
    protected LMTextView valueTextView;
    // Image view holding the value image
    protected LMImageViewButton valueImageView;
    
    /**
     * Construct a title value row within the provided view
     * @param view the view to contain the row
     */
    public TitleValueRow(View view) {
        // bindViews runs inside this constructor, so subclass overrides run before the subclass
        // constructor body and before subclass field initializers.
        super(view);
        bindViews(view);
    }
    
    /**
     * Bind views within the view
     * @param view the view containing the UI
     */
    protected void bindViews(View view) {
        titleTextView = (LMTextView)view.findViewById(R.id.title_textview);
        titleImageView = (LMImageViewButton)view.findViewById(R.id.title_image_view);
        valueTextView = (LMTextView)view.findViewById(R.id.value_textview);
        valueImageView = (LMImageViewButton)view.findViewById(R.id.value_image_view);
    }
    
    /**
     * Sets the title for the title text view
     * @param title the title text
     */
    public void setTitle(String title) {
        titleTextView.setText(title);
    }
    
    /**
     * Set the image for the title image view
     * @param resId the resource id of the drawable to use as the image
     * To clear the image, pass a resId of -1
     */
    public void setTitleImage(int resId) {
        // -1 means no image. GONE also frees the image's layout space.
        if (resId == -1) {
            titleImageView.setVisibility(View.GONE);
        } else {
            titleImageView.setVisibility(View.VISIBLE);
            titleImageView.setImageResource(resId);
        }
    }
    
    /**
     * Set the value for the value text view
     * @param value the value text
     */
    public void setValue(String value) {
        valueTextView.setText(value);
    }
    
    /**
     * Set the image for the value image view
     * @param resId the resource id of the drawable to use as the image
     * To clear the image, pass a resId of -1
     */
	public void setValueImage(int resId) {
		// -1 hides the image. Only a real resource id shows it again.
		if (resId == -1) {
			valueImageView.setVisibility(View.GONE);
		} else {
			valueImageView.setVisibility(View.VISIBLE);
			// When notifications are enabled, the "fwd_arr" marker and everything after it becomes
			// "chkbox#on". For example, "row1 fwd_arr" becomes "row1 chkbox#on". Hiding the image
			// never undoes this.
			if (DeviceProfile.isNotificationsEnabled) {
				String contentDesc = "";
				if (valueImageView.getContentDescription() != null) {
					contentDesc = valueImageView.getContentDescription().toString();
				}
				int index = contentDesc.indexOf("fwd_arr");
				if (index >= 0) {
					contentDesc = contentDesc.substring(0, index) + "chkbox#on";
					valueImageView.setContentDescription(contentDesc);
				}
			}
			valueImageView.setImageResource(resId);
		}
	}
}
