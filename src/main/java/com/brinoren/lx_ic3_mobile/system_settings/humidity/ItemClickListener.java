/*
 * Handles taps on the humidity settings list. It first moves the check-mark within the tapped
 * cell's radio group, then applies the choice through the fragment's framework. Mode radios also
 * set the fragment's humidityMode and call buildItems, so the list is rebuilt for the new mode.
 * Humidification and dehumidification choices only send the setting, and the dehumidification ones
 * also record an analytics event.
 */
package com.brinoren.lx_ic3_mobile.system_settings.humidity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brinoren.lx_ic3_mobile.LMApplication;
import com.brinoren.lx_ic3_mobile.system_settings.MenuListHelper;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXDehumidificationMode;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXHumidificationMode;

class ItemClickListener implements AdapterView.OnItemClickListener {
    private final HumidityControlFragment fragment;

    ItemClickListener(HumidityControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The cast relies on every entry in menuCells being a HumidityCell, as buildItems creates
        // them.
        HumidityCell humidityCell = (HumidityCell) fragment.menuCells.get(position);
        int selectionLevels = humidityCell.getExtraFlags();
        // Follows the same group rule as the fragment's selectItem. Cells without a group are not
        // marked, and the group's previous selection is replaced by what MenuListHelper returns.
        if (selectionLevels > 0) {
            fragment.selectedPositions[selectionLevels - 1] =
                    MenuListHelper.selectItem((ListView) parent, view, position, fragment.menuCells,
                            fragment.selectedPositions[selectionLevels - 1]);
        }

        switch (humidityCell.getCellType()) {
            case CONTROL_OFF:
                // humidityMode is set before buildItems, so the rebuild uses the new mode instead
                // of reloading it from the schedule. The rebuild also resets selectedPositions.
                fragment.humidityMode = LXPeriod.LXHumidityMode.HUMIDITYMODEOFF;
                fragment.framework.setHumidityControlMode(fragment.systemId, fragment.humidityMode);
                fragment.buildItems();
                break;
            case CONTROL_HUMIDIFY:
                fragment.humidityMode = LXPeriod.LXHumidityMode.HUMIDITYMODEHUMIDIFY;
                fragment.framework.setHumidityControlMode(fragment.systemId, fragment.humidityMode);
                fragment.buildItems();
                break;
            case CONTROL_DEHUMIDIFY:
                fragment.humidityMode = LXPeriod.LXHumidityMode.HUMIDITYMODEDEHUMIDIFY;
                fragment.framework.setHumidityControlMode(fragment.systemId, fragment.humidityMode);
                fragment.buildItems();
                break;
            case CONTROL_HUMIDIFY_DEHUMIDIFY:
                fragment.humidityMode = LXPeriod.LXHumidityMode.HUMIDITYMODEBOTH;
                fragment.framework.setHumidityControlMode(fragment.systemId, fragment.humidityMode);
                fragment.buildItems();
                break;
            case HUMIDIFICATION_NORMAL:
                // Only the basic and precision modes are sent from here, never their dew point
                // variants.
                fragment.framework.setHumidificationMode(fragment.systemId, LXHumidificationMode.HUMIDIFICATIONMODEBASIC);
                break;
            case HUMIDIFICATION_MAX:
                fragment.framework.setHumidificationMode(fragment.systemId, LXHumidificationMode.HUMIDIFICATIONMODEPRECISION);
                break;
            case DEHUMIDIFICATION_NORMAL:
                fragment.framework.setDehumidificationMode(fragment.systemId, LXDehumidificationMode.DEHUMIDIFICATIONMODEMEDIUM);
                // getString needs the fragment to be attached, so tracking is skipped when it is
                // not. The mode is sent either way.
                if (fragment.isAdded()) {
                    LMApplication.getInstance().trackEvent(
                            fragment.getString(R.string.c_enhanced_dehumidification),
                            fragment.getString(R.string.a1_selected_normal),
                            fragment.getString(R.string.l1_enhanced_dehumidification_selected_normal)
                    );
                }
                break;
            case DEHUMIDIFICATION_MAX:
                fragment.framework.setDehumidificationMode(fragment.systemId, LXDehumidificationMode.DEHUMIDIFICATIONMODEHIGH);
                if (fragment.isAdded()) {
                    LMApplication.getInstance().trackEvent(
                            fragment.getString(R.string.c_enhanced_dehumidification),
                            fragment.getString(R.string.a2_selected_max),
                            fragment.getString(R.string.l2_enhanced_dehumidification_selected_max)
                    );
                }
                break;
            case DEHUMIDIFICATION_CLIMATE_IQ:
                fragment.framework.setDehumidificationMode(fragment.systemId, LXDehumidificationMode.DEHUMIDIFICATIONMODEAUTO);
                if (fragment.isAdded()) {
                    LMApplication.getInstance().trackEvent(
                            fragment.getString(R.string.c_enhanced_dehumidification),
                            fragment.getString(R.string.a3_selected_climate_iq),
                            fragment.getString(R.string.l3_enhanced_dehumidification_selected_auto)
                    );
                }
                break;
            // Headers, the note, sliders, the dew point toggle and spacer cells take no action
            // here.
            default:
                break;
        }
    }
}
