/*
 * Holds a home-address form: it binds its views from an inflated layout, fills them, snapshots
 * them and reports taps to an AddressFormListener. The form object outlives its dialogs:
 * captureValues copies the inputs into private fields before a pick-one list opens, and
 * resetFields followed by populateFields restores them in a newly inflated layout. countryIndex
 * picks from a fixed country list, and stateIndex picks from a state list reloaded from
 * RegionHelper for that country. The country cell sets saveRequested true and the state cell sets
 * it false, each before capturing values and notifying the listener.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.model.LXAddress.LXCountry;
import com.daltatix.commoncode.java.region.Region;
import com.daltatix.commoncode.java.region.RegionHelper;
import com.daltatix.commoncode.java.region.StateCode;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressWarnings( "rawtypes" )
public class AddressFormView {

	/**
	 * countryIndex indexes countries and must agree with getCountry's mapping of 0 to US, 1 to
	 * Australia and anything else to Canada; stateIndex indexes states.
	 */
	public int				countryIndex, stateIndex;
	public AddressFormListener	listener;
	
	/**
	 * The order is tied to getCountry, so reordering or inserting names changes which country each
	 * index maps to.
	 */
	public ArrayList<String> countries = new ArrayList<String>(Arrays.asList("United States", "Australia", "Canada"));
	/**
	 * Filled with US names by the constructor, then cleared and refilled in place by
	 * populateFields with the selected country's list.
	 */
	public ArrayList<String> states = new ArrayList<String>() ;
	
	private Button doneButton;
	private TextView headerLabel, homeNameLabel, countryLabel, address1Label, address2Label, cityLabel, stateLabel,
					 zipLabel;
	private ImageView backButton, closeButton;
	private EditText homeNameInput, address1Input, address2Input, cityInput, zipInput;
	private TextView	countryValue, stateValue;
	private View countryCell, stateCell;
	
	/**
	 * Snapshot written by captureValues and read back by populateFields; these stay null until the
	 * first capture.
	 */
	private String homeName, address1, address2, city, zip;
	ImageButton agreeToggle;
	private boolean agreed;
	
	private Resources resources;
	
	/**
	 * hideBackButton is read only in bindViews, so it must be set before binding; saveRequested
	 * records whether the last cell tap was on the country cell (true) or the state cell (false).
	 */
	public boolean hideBackButton, saveRequested;
		
	/**
	 * Starts with the US state list, so states is not empty before populateFields loads the list
	 * for the chosen region.
	 */
	public AddressFormView(AddressFormListener l, Resources r) {
		super();
		
		listener = l;
		resources = r;
		ArrayList<StateCode> usStates = RegionHelper.getStatesForRegion( Region.LX_REGION_US);
		states.clear();
		for (StateCode s : usStates )
		{
			states.add(s.getName());
		}
	}
		
	/**
	 * Copies the current inputs and toggle state into fields so they outlive the views they came
	 * from.
	 */
	final void captureValues() {
		
		homeName = getHomeName();
		address1 = getAddress1();
		address2 = getAddress2();
		city     = getCity();
		zip      = getZip();
		agreed   = isAgreed();
		
	}
	
	/**
	 * Requires bindViews first, since every view used here is found there.
	 */
	public void bindListeners() {
		
		backButton.setOnClickListener( new BackClickListener(this));
		closeButton.setOnClickListener( new CloseClickListener(this));
		doneButton.setOnClickListener( new DoneClickListener(this));
		
		agreeToggle.setOnClickListener( new AgreeToggleListener(this));
		
		countryCell.setOnClickListener( new SubmitClickListener(this));
		
		stateCell.setOnClickListener( new SkipClickListener(this));
		
	} // public void bindListeners()
	
	public void bindViews(View v) {
		
		backButton   = (ImageView) v.findViewById(R.id.back_button);
		if( hideBackButton)
			backButton.setVisibility(View.INVISIBLE);
		
		closeButton  = (ImageView) v.findViewById(R.id.close_button);
		
		// Cells share the child ids button, label and value, so each view is found inside its own
		// cell container.
		doneButton   = (Button) v.findViewById(R.id.done_button_cell).findViewById(R.id.button);
		agreeToggle = (ImageButton) v.findViewById(R.id.agree_cell).findViewById(R.id.checkbox_toggle);
		
		countryCell  = v.findViewById(R.id.country_cell);
		stateCell    = v.findViewById(R.id.state_cell);
		
		headerLabel  = (TextView) v.findViewById(R.id.label_cell).findViewById(R.id.label);
		
		homeNameLabel  = (TextView) v.findViewById(R.id.home_name_cell).findViewById(R.id.label);
		homeNameInput  = (EditText) v.findViewById(R.id.home_name_cell).findViewById(R.id.value);
		
		countryLabel = (TextView) countryCell.findViewById(R.id.label);
		
		address1Label = (TextView) v.findViewById(R.id.address_1_cell).findViewById(R.id.label);
		address1Input = (EditText) v.findViewById(R.id.address_1_cell).findViewById(R.id.value);
		
		address2Label = (TextView) v.findViewById(R.id.address_2_cell).findViewById(R.id.label);
		address2Input = (EditText) v.findViewById(R.id.address_2_cell).findViewById(R.id.value);
		
		cityLabel = (TextView) v.findViewById(R.id.city_cell).findViewById(R.id.label);
		cityInput = (EditText) v.findViewById(R.id.city_cell).findViewById(R.id.value);
		
		stateLabel = (TextView) stateCell.findViewById(R.id.label);
		
		zipLabel = (TextView) v.findViewById(R.id.zip_cell).findViewById(R.id.label);
		zipInput = (EditText) v.findViewById(R.id.zip_cell).findViewById(R.id.value);
		
		countryValue = (TextView) countryCell.findViewById(R.id.value);
		stateValue   = (TextView) stateCell.findViewById(R.id.value);
		
		if (DeviceProfile.isNotificationsEnabled) {
			AutomationUtil.setAutomationLabels(stateValue.getRootView(), "create home");
		}
		
	} // public void bindViews()

	@SuppressLint("SetTextI18n")
	public void resetFields() {
		headerLabel.setText("Please verify your home address.");
		
		homeNameLabel.setText("home name");
		countryLabel.setText("country/region");
		address1Label.setText("address 1");
		address2Label.setText("address 2");
		cityLabel.setText("city");
		stateLabel.setText("state");
		zipLabel.setText("zip/postal code");
		
		homeNameInput.setText("");
		address1Input.setText("");
		address2Input.setText("");
		cityInput.setText("");
		zipInput.setText("");
		countryValue.setText("");
		stateValue.setText("");
		
	} // public void resetFields()
	
	/**
	 * Writes the captured values back, then reloads the state list for the current country and
	 * shows the selected state.
	 */
	public void populateFields() {
		
		countryValue.setText( countries.get(countryIndex));
		
		homeNameInput.setText(homeName);
		address1Input.setText(address1);
		address2Input.setText(address2);
		cityInput.setText(city);
		zipInput.setText(zip);
		
		agreeToggle.setSelected(agreed);
		// The region defaults to US, so any country other than Canada or Australia loads the US
		// list.
		Region region = Region.LX_REGION_US;
		switch( getCountry() )
		{
			case COUNTRYCA:
				region =Region.LX_REGION_CANADA;
				break;
			case COUNTRYAU:
				region =Region.LX_REGION_AUSTRALIA;
				break;
		}
		ArrayList<StateCode> retrievedStates = RegionHelper.getStatesForRegion( region);
		// A copy is needed because states is cleared and refilled in place, and a pick-one adapter
		// holds that same list.
		ArrayList<String> previousStates = new ArrayList<String>(states);
		states.clear();
		for (StateCode s:retrievedStates){
			states.add(s.getName());
		}
		// A country change brings a new state list, so the state picked from the old one is dropped.
		if (!states.equals(previousStates)) stateIndex = 0;
		// Example: on the first show with countryIndex 0, both lists are the US list, so a picked
		// stateIndex is kept; choosing Canada, index 2, loads a different list and stateIndex
		// falls back to 0.
		stateValue.setText(states.get(stateIndex));
	} // public void populateFields()
	
	/**
	 * Returns true when any required field is empty, so true means invalid; address 2 is never
	 * checked. Each empty field's label turns light red, and nothing in this class sets the colour
	 * back.
	 */
	public boolean validate() {
		
		boolean invalid = false;
		
		if (homeNameInput.getText().toString().equals("")) {
			invalid = true;
			homeNameLabel.setTextColor(resources.getColor(R.color.light_red));
		}// if (homeNameInput.getText().toString().equals(""))
		
		if (address1Input.getText().toString().equals("")) {
			invalid = true;
			address1Label.setTextColor(resources.getColor(R.color.light_red));
		}// if (address1Input.getText().toString().equals(""))
		
		if (cityInput.getText().toString().equals("")) {
			invalid = true;
			cityLabel.setTextColor(resources.getColor(R.color.light_red));
		}// if (cityInput.getText().toString().equals(""))
		
		if (zipInput.getText().toString().equals("")) {
			invalid = true;
			zipLabel.setTextColor(resources.getColor(R.color.light_red));
		}// if (zipInput.getText().toString().equals(""))
		
		return invalid;
		
	} // public boolean validate()
	
	public String getHomeName() {
		return homeNameInput.getText().toString();
	}
	
	/**
	 * Maps by index alone: 0 gives US, 1 Australia, and every other value, including 2, Canada.
	 */
	public LXCountry getCountry(){
		return (countryIndex == 0)?LXCountry.COUNTRYUS:(countryIndex == 1)? LXCountry.COUNTRYAU : LXCountry.COUNTRYCA;
	}
	
	public String getAddress1() {
		return address1Input.getText().toString();
	}
	
	public String getAddress2() {
		return address2Input.getText().toString();
	}
	
	public String getCity() {		
		return cityInput.getText().toString();
	}
	
	/**
	 * Reads the shown state text rather than stateIndex, so it returns whatever populateFields
	 * last displayed.
	 */
	public String getState() {
		return stateValue.getText().toString();
	}
	
	public String getZip() {
		return zipInput.getText().toString();
	}
	
	/**
	 * Reads the toggle directly; AgreeToggleListener flips its selected state on each tap.
	 */
	public boolean isAgreed() {
		return agreeToggle.isSelected();
	}
	
}
