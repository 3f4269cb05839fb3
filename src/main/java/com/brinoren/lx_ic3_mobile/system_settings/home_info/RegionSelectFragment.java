/*
 * Shows a single-choice list of either countries or one region's states, taking the mode from
 * sharedValues "ScreenType" and the starting choice from "selectedCountry" and "selectedState".
 * onCreateView sets region and selectedIndex through setCountry, then fills itemNames through
 * onConfirm or loadStates. It builds one RegionItem per name and writes the preselected choice to
 * the shared "LXCountryNew" and "LXCCStateNew" keys. Later taps go to RegionItemClickListener,
 * which reads and writes these package-visible fields.
 */
package com.brinoren.lx_ic3_mobile.system_settings.home_info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsBaseFragment;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.model.LXAddress.LXCountry;
import com.daltatix.commoncode.java.region.Region;
import com.daltatix.commoncode.java.region.RegionHelper;
import com.daltatix.commoncode.java.region.StateCode;

import java.util.ArrayList;

public class RegionSelectFragment extends SettingsBaseFragment implements RegionSelector
{
    private ArrayList<String> itemNames;
    /**
     * On the state screen entry i is the StateCode shown in item i, so it must stay in the same
     * order as itemNames.
     */
    ArrayList<StateCode> stateItems;
    /**
     * Index of the checked item; unshifted while the list is built, then raised by one on a
     * tablet.
     */
    int selectedIndex;
    RegionSelectType screenType;
    private Region region;

    /**
     * Fills itemNames with the region's state names in the order RegionHelper returns them and
     * sets selectedIndex to the position whose name equals sharedValues "selectedState". With
     * several equal names the last match wins; with none, selectedIndex keeps its earlier value.
     */
    private ArrayList<StateCode> loadStates(final Region region)
    {
        itemNames = new ArrayList<String>();
        ArrayList<StateCode> stateItems = com.daltatix.commoncode.java.region.RegionHelper.getStatesForRegion( region );

        String selectedState = (String) SettingsStrings.sharedValues.get( "selectedState" );

        int index = 0;

        for ( StateCode stateCode : stateItems )
        {
            if ( stateCode.getName().equals( selectedState ) )
            {
                selectedIndex = index;
            }

            itemNames.add( stateCode.getName() );
            ++index;
        }

        return stateItems;
    }

    /**
     * Fills itemNames with every region's name in the inherited language; rows 0, 1 and 2 are
     * later mapped to US, Canada and Australia by setCountry and applySelection.
     */
    private void onConfirm()
    {
        itemNames = new ArrayList<String>();

        for ( Region region : RegionHelper.getAllRegions() )
        {
            itemNames.add( RegionHelper.getRegionName( region, language ) );
        }
    }

    /**
     * Does nothing unless flags is 0, and onCreateView passes 0 only for the preselected row.
     * Example: selectedCountry COUNTRYCA gives selectedIndex 1, so applySelection(1, 0) stores
     * COUNTRYCA and clears "LXCCStateNew".
     */
    private void applySelection(int recordId, int flags)
    {
        if (flags != 0) return;

        // A state was selected
        if (screenType == RegionSelectType.STATESELECT)
        {
            SettingsStrings.sharedValues.put( "LXCCStateNew", stateItems.get(recordId) );
            SettingsStrings.sharedValues.put( "LXCountryNew", (LXCountry) SettingsStrings.sharedValues.get( "selectedCountry" ) );

        }
        // A country was selected
        else if (screenType == RegionSelectType.COUNTRYSELECT)
        {
            if (recordId == 0)
            {
                RegionSelectFragment.this.setCountry(LXCountry.COUNTRYUS);
                SettingsStrings.sharedValues.put( "LXCountryNew", LXCountry.COUNTRYUS );
            }
            else if (recordId == 1)
            {
                RegionSelectFragment.this.setCountry(LXCountry.COUNTRYCA);
                SettingsStrings.sharedValues.put( "LXCountryNew", LXCountry.COUNTRYCA );
            }
            else if (recordId == 2)
            {
                RegionSelectFragment.this.setCountry(LXCountry.COUNTRYAU);
                SettingsStrings.sharedValues.put( "LXCountryNew", LXCountry.COUNTRYAU );
            }

            SettingsStrings.sharedValues.put( "LXCCStateNew", null );

        }
    }

    /**
     * Maps a country to its Region and, on the country screen only, to row 0, 1 or 2, so
     * screenType must already be set; with any other screenType nothing changes. A null country
     * leaves region and selectedIndex as they were, and an unlisted one falls back to the US.
     */
    public void setCountry(LXCountry country)
    {
        if (country == null)
        {
            return;
        }

        if (screenType == RegionSelectType.COUNTRYSELECT)
        {
            switch (country)
            {
                case COUNTRYUS:
                {
                    selectedIndex = 0;
                    region = Region.LX_REGION_US;

                    break;
                }
                case COUNTRYCA:
                {
                    selectedIndex = 1;
                    region = Region.LX_REGION_CANADA;

                    break;
                }
                case COUNTRYAU:
                {
                    selectedIndex = 2;
                    region = Region.LX_REGION_AUSTRALIA;

                    break;
                }
                default:
                {
                    selectedIndex = 0;
                    region = Region.LX_REGION_US;

                    break;
                }
            }
        }
        else if (screenType == RegionSelectType.STATESELECT)
        {
            switch (country)
            {
                case COUNTRYUS:
                {
                    region = Region.LX_REGION_US;
                    break;
                }
                case COUNTRYCA:
                {
                    region = Region.LX_REGION_CANADA;
                    break;
                }
                case COUNTRYAU:
                {
                    region = Region.LX_REGION_AUSTRALIA;
                    break;
                }
                default:
                {
                    region = Region.LX_REGION_US;
                    break;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState)
    {
        // Inflate the layout for all instances of this screen
        View view = inflater.inflate(R.layout.system_settings_fragment, container, false);

        // Determine which screen to show
        screenType = (RegionSelectType) SettingsStrings.sharedValues.get( "ScreenType" );

        // Country Select
        if ( screenType == RegionSelectType.COUNTRYSELECT )
        {
            // Set Country from Selected Region
            setCountry( (LXCountry) SettingsStrings.sharedValues.get( "selectedCountry" ) );

            // Show Country Screen
            screenTitle = SettingsStrings.countryScreenTitle;

            // Get Countries List
            onConfirm();

        }
        // State Select
        else if ( screenType == RegionSelectType.STATESELECT )
        {
            // Set Country from Selected Region
            setCountry( (LXCountry) SettingsStrings.sharedValues.get( "selectedCountry" ) );

            // Show State Select Screen
            screenTitle = SettingsStrings.stateScreenTitle;

            // Get States List
            stateItems = loadStates(region);

        }

        // Load List Items
        menuCells = new ArrayList<MenuCell>();
        // Rows are compared with the unshifted selectedIndex; because the tablet shift comes after
        // the loop, moving it earlier would check the row after the chosen one.
        int index = 0;
        for (String itemName : itemNames)
        {
            if (index == selectedIndex)
            {
                menuCells.add(new RegionItem(itemName, true));
                applySelection(index, 0);
            }
            else
            {
                menuCells.add(new RegionItem(itemName, false));
                applySelection(index, 1);
            }
            ++index;
        }

        // Show "Back" on a Tablet
        if (DeviceProfile.isTablet())
        {
            // On a tablet the click listener subtracts one from selectedIndex to get the item
            // index, so the increment below keeps both in step; item 1 becomes row 2.
            showBack = true;

            // Shift the selected index by one on a tablet
            ++selectedIndex;
        }
        // Display the screen
        setupView(view);

        // Set the AdapterView listener for item clicks
        listView.setOnItemClickListener(new RegionItemClickListener(this));

        return view;
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }
}
