/*
 * Handles taps in the region picker by making the tapped row the selection and writing the choice
 * into SettingsStrings.sharedValues. It reads and updates RegionSelectFragment's menuCells,
 * selectedIndex, screenType and stateItems fields, and is created at the end of onCreateView after
 * those are set. A state tap stores the StateCode and clears the new country; a country tap stores
 * the country and clears the new state.
 */
package com.brinoren.lx_ic3_mobile.system_settings.home_info;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.brinoren.lx_ic3_mobile.system_settings.MenuListHelper;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.model.LXAddress.LXCountry;

class RegionItemClickListener implements AdapterView.OnItemClickListener
{
    final RegionSelectFragment owner;

    RegionItemClickListener(final RegionSelectFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Item is selectable
        MenuCell record = owner.menuCells.get(position);
        // Rows built as RegionItem have extraFlags 1; a cell whose flags are 0 or less ignores the
        // tap.
        if (record.getExtraFlags() > 0)
        {
            // selectItem returns the new selected row. On a tablet row 0 is the header, so the
            // item index into stateItems or the country order is one less.
            owner.selectedIndex = MenuListHelper.selectItem( (ListView) parent, view, position, owner.menuCells, owner.selectedIndex );
            // Example: on a tablet, if the new selected row is 3, item is 2, which is the third
            // state or COUNTRYAU.
            int item = owner.selectedIndex - (DeviceProfile.isTablet() ? 1 : 0);

            if (owner.screenType == RegionSelectType.STATESELECT)
            {
                SettingsStrings.sharedValues.put( "LXCCStateNew", owner.stateItems.get( item ) );
                SettingsStrings.sharedValues.put( "LXCountryNew", null );
            }
            // A country was selected
            else if (owner.screenType == RegionSelectType.COUNTRYSELECT)
            {
                // An item beyond 2 changes no country, but the new state is still cleared below.
                if ( item == 0 )
                {
                    owner.setCountry( LXCountry.COUNTRYUS );
                    SettingsStrings.sharedValues.put( "LXCountryNew", LXCountry.COUNTRYUS );
                }
                else if ( item == 1 )
                {
                    owner.setCountry(LXCountry.COUNTRYCA);
                    SettingsStrings.sharedValues.put( "LXCountryNew", LXCountry.COUNTRYCA );
                }
                else if ( item == 2 )
                {
                    owner.setCountry(LXCountry.COUNTRYAU);
                    SettingsStrings.sharedValues.put( "LXCountryNew", LXCountry.COUNTRYAU );
                }
                // setCountry leaves the unshifted index; the next tap clears the checkmark of this row.
                owner.selectedIndex = position;

                SettingsStrings.sharedValues.put( "LXCCStateNew", null );
            }
        }
    }
}
