/*
 * Row that displays and steps a geofence radius. The radius lives on a bound participants item,
 * or, when no item is bound, in the geofence manager's stored setting for the session's system.
 * The minus and plus buttons read the radius, step and clamp it, and write it back through
 * setRadius, which refreshes the label and notifies the listener. getDescription converts the
 * stored value to the display unit for both the inherited value text and the radius label.
 */
package com.brinoren.lx_ic3_mobile.schedules.rows;

import android.view.View;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMTextView;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.SystemApi;
import com.cynebex.ic3.mobile.framework.smartaway.SmartAwayGeofenceManager;
import com.cynebex.ic3.mobile.model.LXSmartAwayParticipants;

public class RadiusRow extends DescriptionRow<LXSmartAwayParticipants> {    

	private LMTextView radiusText;
	/**
	 * These are static, so every RadiusRow shares the values set by the most recently constructed
	 * one.
	 */
	private static SystemApi smartAwayManager;
	private static String systemId;
    private RadiusListener radiusListener;
    
	public RadiusRow(RadiusListener radiusListener, View view) {
        super(view);
        
        smartAwayManager = LXFrameworkApplication.getInstance().getSystemApi();
        systemId = AppSession.getInstance().getSystemId();
        this.radiusListener = radiusListener;

    	//Radius controls
        radiusText = (LMTextView) view.findViewById(R.id.radius_text_view);
        view.findViewById(R.id.radius_minus_button).setOnClickListener(this);
        view.findViewById(R.id.radius_plus_button).setOnClickListener(this);
    }
    
    /**
     * Writes to the same place getRadius reads from, so the next click steps from the new value.
     */
    private void setRadius(double m) {
    	if (getItem() == null) {
    		SmartAwayGeofenceManager.storeRadius((float) m, AppSession.getInstance().getSystemId());
    	}
        if (getItem() != null) {
            getItem().setR1(m);
        }
    	radiusText.setText(getDescription());
        if (null != radiusListener) {
            radiusListener.onRadiusChanged(m);
        }
    }
    
    private double getRadius() {
    	double result = 0.0;
    	if (getItem() == null) {
    		result = LXFrameworkApplication.getInstance().getSystemApi().getSmartAwayRadius(AppSession.getInstance().getSystemId());
    	} else {
    		result = getItem().getR1();
    	}
    	return result;
    }
    
    @Override
    public void bind(LXSmartAwayParticipants item, boolean selected) {
        super.bind(item, selected);
        
        //Control Visibility
        int visibility = (selected) ? View.GONE : View.VISIBLE;
        valueTextView.setVisibility(visibility);
        radiusText.setText(valueTextView.getText());
    }

    @Override
    public String getDescription() {
    	double radiusValue = getRadius();

    	// Convert radius to current distance unit
    	float displayRadius = smartAwayManager.adjustSmartAwayRadius(systemId, (float)radiusValue);
    	// A converted radius of 1.5 gives "1.50 " followed by the unit text.
    	return String.format("%.2f " + smartAwayManager.getDistanceUnit(systemId), displayRadius);
    }
    
	@Override
	public void onClick(View view) {
        float displayRadius, newRadius;

		boolean isMetric = smartAwayManager.isMetric(systemId);

		switch (view.getId()) {

        case R.id.radius_minus_button:
        	// Non-metric systems step the stored radius itself by 0.25 and clamp it.
        	if (!isMetric) {
        		setRadius(SmartAwayGeofenceManager.clampRadius((float)getRadius() - 0.25f));
        	} else {
        		// Metric systems step in display units instead: convert to the display value, move
        		// it by 0.5, clamp it to the band, then convert back. A display value of 2.0
        		// becomes 1.5 before conversion.
        		displayRadius = smartAwayManager.adjustSmartAwayRadius(systemId, (float)getRadius());
        		newRadius = SmartAwayGeofenceManager.clampBandRadius(displayRadius - 0.5f);
        		setRadius(smartAwayManager.toSmartAwayRadius(newRadius));
        	}
        	break;

        case R.id.radius_plus_button:
        	if (!isMetric) {
        		setRadius(SmartAwayGeofenceManager.clampRadius((float)getRadius() + 0.25f));
        	} else {
        		displayRadius = smartAwayManager.adjustSmartAwayRadius(systemId, (float)getRadius());
        		newRadius = SmartAwayGeofenceManager.clampBandRadius(displayRadius + 0.5f);
        		setRadius(smartAwayManager.toSmartAwayRadius(newRadius));
        	}
            break;

		default:
            // Clicks on any other view go to the inherited click handling.
            super.onClick(view);
            break;
		}

	}
}
