/*
 * Builds the rows of the humidity settings list and binds each row to its view according to its
 * HumidityCellType: checkmark rows for the humidify and dehumidify choices, a dew point row with
 * an on/off switch and slider, a set point header and range slider, and an overcooling slider.
 * Each constructor records the cell's list position in the fragment's itemPositions. bindView
 * reads fragment state such as language, humidityMode and systemId, and writes the shared
 * placeholder field. The set point header stores its text in placeholder so the set point slider,
 * when bound after it, can reuse that text as its accessibility description. Slider and switch
 * changes are handed to SliderValueListener and SwitchClickListener.
 */
package com.brinoren.lx_ic3_mobile.system_settings.humidity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.reusable_ui.ArrowVisibility;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMSeekBar;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.brinoren.lx_ic3_mobile.system_settings.lookup.SystemLookup;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.model.LXPeriod.LXHumidityMode;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXTemperatureUnit;
import com.cynebex.ic3.mobile.model.LXSystemOptions;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.humidity.DehumidificationHelper;

class HumidityCell extends MenuCell {

    /**
     * Owning screen: bindView reads it and writes its placeholder, and both listeners reach
     * systemId and framework through this field.
     */
    final HumidityControlFragment settingsScreen;
    /**
     * Chooses which branch of bindView runs for this row.
     */
    private HumidityCellType cellType;

    /**
     * Header row on the header layout, with no detail text, image or switch.
     */
    public HumidityCell(HumidityControlFragment settingsScreen, HumidityCellType cellType, String title) {
        super(R.layout.system_settings_cell_header, 0, title, null, null, 0, 0);
        this.settingsScreen = settingsScreen;
        this.cellType = cellType;
        // Stores the number of cells already in menuCells as this type's position, which equals
        // the cell's index only if the cell is appended before the next cell is built; a second
        // cell of the same type overwrites the entry.
        this.settingsScreen.itemPositions.put(cellType, this.settingsScreen.menuCells.size());
    }

    /**
     * Slider row: switchImageResId is the value that bindView and SwitchClickListener later
     * compare against settings_switch_on.
     */
    public HumidityCell(HumidityControlFragment settingsScreen, HumidityCellType cellType, String title, String detailImageURL, int switchImageResId) {
        super(R.layout.system_settings_slider_cell, 0, title, null, detailImageURL, switchImageResId, 0);
        this.settingsScreen = settingsScreen;
        this.cellType = cellType;
        this.settingsScreen.itemPositions.put(cellType, this.settingsScreen.menuCells.size());
    }

    /**
     * Selectable row with a checkmark accessory; a positive arrowTag, kept in extraFlags, is what
     * makes bindView show or hide the checkmark according to the selection.
     */
    public HumidityCell(HumidityControlFragment settingsScreen, HumidityCellType cellType, String title, String detailText, boolean isSelected, int arrowTag) {
        super(0, title, null, detailText, 0, R.drawable.checkmark);
        setSelected(isSelected);
        this.extraFlags = arrowTag;
        this.settingsScreen = settingsScreen;
        this.cellType = cellType;
        this.settingsScreen.itemPositions.put(cellType, this.settingsScreen.menuCells.size());
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);

        if (this.extraFlags > 0) {
            // The checkmark is the view carrying the arrow accessory id; a layout without it skips
            // all checkmark handling.
            View checkmark = view.findViewById(R.id.settings_menu_accessory_arrow);
            if (checkmark != null) {
                if (this.isSelected()) {
                    checkmark.setVisibility(View.VISIBLE);
                    if (DeviceProfile.isNotificationsEnabled) {
                        // Prefix the accessibility label with its section and mark the row as a checked box
                        String checkmarkStr = "";
                        if (checkmark.getContentDescription()!= null) {
                            checkmarkStr = checkmark.getContentDescription().toString();
                        }
                        // The description is expected to hold a name, one separator character and
                        // then "fwd_arr": for "Max fwd_arr" the index is 4, the substring up to 3
                        // is "Max", and the label becomes "humidification Max"; an index of 0 or
                        // -1 skips labeling.
                        int index = checkmarkStr.indexOf("fwd_arr");
                        HumidityCellType cellType = this.getCellType();

                        if (index > 0) {
                            checkmarkStr = checkmarkStr.substring(0, index - 1);

                            // Only the humidify and dehumidify choice types get a section prefix,
                            // and other types get no automation label here.
                            if (cellType == HumidityCellType.HUMIDIFICATION_MAX || cellType == HumidityCellType.HUMIDIFICATION_NORMAL) {
                                checkmarkStr = ("humidification " + checkmarkStr);
                                AutomationUtil.setAutomationLabels(checkmark.getRootView(), checkmarkStr);
                            } else if (cellType == HumidityCellType.DEHUMIDIFICATION_MAX || cellType == HumidityCellType.DEHUMIDIFICATION_NORMAL || cellType == HumidityCellType.DEHUMIDIFICATION_CLIMATE_IQ) {
                                checkmarkStr = ("dehumidification " + checkmarkStr);
                                AutomationUtil.setAutomationLabels(checkmark.getRootView(), checkmarkStr);
                            }
                        }
                        // Re-reads the view's description because checkmarkStr was cut and
                        // prefixed above; replacing everything from "fwd_arr" on turns "Max
                        // fwd_arr" into "Max chkbox#on".
                        if (checkmark.getContentDescription()!= null) {
                            checkmarkStr = checkmark.getContentDescription().toString();
                        }
                        index = checkmarkStr.indexOf("fwd_arr");
                        if (index >= 0)
                            checkmark.setContentDescription(checkmarkStr.substring(0, index) + "chkbox#on");
                    }
                } else {
                    // Unselected rows get the same section label but keep the arrow text in their
                    // description.
                    if (DeviceProfile.isNotificationsEnabled) {
                        String checkmarkStr = "";
                        if (checkmark.getContentDescription()!= null) {
                            checkmarkStr = checkmark.getContentDescription().toString();
                        }
                        int index = checkmarkStr.indexOf("fwd_arr");
                        HumidityCellType cellType = this.getCellType();

                        if (index > 0) {
                            checkmarkStr = checkmarkStr.substring(0, index - 1);

                            if (cellType == HumidityCellType.HUMIDIFICATION_MAX || cellType == HumidityCellType.HUMIDIFICATION_NORMAL) {
                                checkmarkStr = ("humidification " + checkmarkStr);
                                AutomationUtil.setAutomationLabels(checkmark.getRootView(), checkmarkStr);
                            } else if (cellType == HumidityCellType.DEHUMIDIFICATION_MAX || cellType == HumidityCellType.DEHUMIDIFICATION_NORMAL || cellType == HumidityCellType.DEHUMIDIFICATION_CLIMATE_IQ) {
                                checkmarkStr = ("dehumidification " + checkmarkStr);
                                AutomationUtil.setAutomationLabels(checkmark.getRootView(), checkmarkStr);
                            }
                        }
                    }
                    // INVISIBLE rather than GONE keeps the checkmark's space in the layout.
                    checkmark.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Dew point row: the slider is shown only while the stored switch drawable is
        // settings_switch_on, so a row that is bound again keeps the state that
        // SwitchClickListener last set.
        if (this.cellType == HumidityCellType.DEW_POINT) {
            LMSeekBar slider = view.findViewById(R.id.settings_menu_slider_id);

            if (DeviceProfile.isNotificationsEnabled) {
                // Overwrites the shared placeholder, so a slider that reads placeholder afterwards
                // sees this text.
                this.settingsScreen.placeholder = DisplayText.getText(MessageId.MSG_ID_1120, settingsScreen.language);
                slider.setContentDescription(this.settingsScreen.placeholder);
            }
            settingsScreen.setupDewPointSlider(slider);
            if (this.getSwitchResId() == R.drawable.settings_switch_on)
                slider.setVisibility(View.VISIBLE);
            else slider.setVisibility(View.GONE);

            ImageView onOffSwitch = view.findViewById(R.id.settings_menu_accessory_switch);
            // A new listener is attached on every bind so that it holds this bind's row view,
            // whose slider it shows or hides.
            onOffSwitch.setOnClickListener(new SwitchClickListener(this, onOffSwitch, view));
        } else if (this.cellType == HumidityCellType.SET_POINT_HEADER) {
            TextView header = view.findViewById(R.id.settings_menu_title);
            ArrowVisibility arrowVisibility;
            // HUMIDITYMODEBOTH shows both knobs, HUMIDITYMODEHUMIDIFY only the left one, and every
            // other mode only the right one; the header text follows the same choice.
            if (this.settingsScreen.humidityMode == LXHumidityMode.HUMIDITYMODEBOTH)
                arrowVisibility = ArrowVisibility.BOTH;
            else if (this.settingsScreen.humidityMode == LXHumidityMode.HUMIDITYMODEHUMIDIFY)
                arrowVisibility = ArrowVisibility.LEFT_ONLY;
            else arrowVisibility = ArrowVisibility.RIGHT_ONLY;

            switch (arrowVisibility) {
                case LEFT_ONLY:
                    // The text kept in placeholder becomes the set point slider's description when
                    // that slider is bound.
                    this.settingsScreen.placeholder = DisplayText.getText(MessageId.MSG_ID_1742, settingsScreen.language);
                    header.setText(this.settingsScreen.placeholder);
                    if (DeviceProfile.isNotificationsEnabled)
                        header.setContentDescription(this.settingsScreen.placeholder + ":label");
                    break;
                case RIGHT_ONLY:
                    this.settingsScreen.placeholder = DisplayText.getText(MessageId.MSG_ID_1743, settingsScreen.language);
                    header.setText(this.settingsScreen.placeholder);
                    if (DeviceProfile.isNotificationsEnabled)
                        header.setContentDescription(this.settingsScreen.placeholder + ":label");
                    break;
                case BOTH:
                    // Joins the left and right labels, each followed by a second message, as "a b
                    // + c d"; unlike the single-knob cases, placeholder is updated only when
                    // notifications are enabled.
                    String text = String.format("%s %s + %s %s",
                            DisplayText.getText(MessageId.MSG_ID_1742, settingsScreen.language),
                            DisplayText.getText(MessageId.MSG_ID_1242, settingsScreen.language),
                            DisplayText.getText(MessageId.MSG_ID_1743, settingsScreen.language),
                            DisplayText.getText(MessageId.MSG_ID_1130, settingsScreen.language));
                    header.setText(text);

                    if (DeviceProfile.isNotificationsEnabled) {
                        header.setContentDescription(text + ":label");
                        this.settingsScreen.placeholder = text;
                    }
                    break;
            }
        } else if (this.cellType == HumidityCellType.SET_POINT_SLIDER) {
            // Slider rows hide their title, leaving the text to the header row.
            View title = view.findViewById(R.id.settings_menu_title);
            title.setVisibility(View.GONE);
            LMSeekBar slider = view.findViewById(R.id.settings_menu_slider_id);
            if (DeviceProfile.isNotificationsEnabled) {
                // Uses whatever placeholder the most recently bound writer left, normally the set
                // point header's text.
                slider.setContentDescription(this.settingsScreen.placeholder);
            }
            settingsScreen.setupHumidityRangeSlider(slider);
        } else if (this.cellType == HumidityCellType.OVERCOOLING_SLIDER) {
            View title = view.findViewById(R.id.settings_menu_title);
            title.setVisibility(View.GONE);

            LMSeekBar slider = view.findViewById(R.id.settings_menu_slider_id);

            if (DeviceProfile.isNotificationsEnabled) {
                this.settingsScreen.placeholder = DisplayText.getText(MessageId.MSG_ID_2314, this.settingsScreen.language);
                slider.setContentDescription(this.settingsScreen.placeholder);
            }
            LXSystemConfig config = SystemLookup.getSystemConfig(this.settingsScreen.systemId);
            LXSystemOptions options = SystemLookup.getSystemOptions(this.settingsScreen.systemId);
            LXTemperatureUnit unit = DeviceProfile.getTemperatureUnit(this.settingsScreen.systemId);

            // A missing overcooling value in the config shows as 0.
            float value = DehumidificationHelper.getEnhancedDehumidificationOvercooling(config, unit) != null ? DehumidificationHelper.getEnhancedDehumidificationOvercooling(config, unit).floatValue() : 0.0F;
            // The bounds come from the system options rather than the config, and are requested in
            // the same unit as the value.
            float range1 = DehumidificationHelper.getOvercoolingMin(options, unit).floatValue();
            float range2 = DehumidificationHelper.getOvercoolingMax(options, unit).floatValue();

            // A single left knob carries the overcooling value, which is why SliderValueListener
            // reads only leftValue.
            slider.setKnobNum(ArrowVisibility.LEFT_ONLY);
            slider.setLeftMin(range1);
            slider.setLeftMax(range2);
            slider.setLeftValue(value);
            slider.setRightMargin(true);
            slider.setShowButtonNum(true);
            slider.setLabelEnabled(true);
            // Celsius shows decimals and Fahrenheit shows whole numbers, and the unit suffix
            // follows the same unit.
            if (unit == LXTemperatureUnit.TEMPERATUREUNITC)
                slider.setShowDecimals(true);
            else slider.setShowDecimals(false);
            slider.setAppendUnit(unit == LXTemperatureUnit.TEMPERATUREUNITC ? "°C" : "°F");
            slider.setVisibility(View.GONE);
            slider.setVisibility(View.VISIBLE);
            // The listener gets the same config object and unit that filled the slider, so slider
            // moves update that object.
            slider.setValueChangeListener(new SliderValueListener(this, config, unit));
        } else if (this.cellType == HumidityCellType.DEHUMIDIFICATION_MAX) {
        }
    }

    public HumidityCellType getCellType() {
        return cellType;
    }
}
