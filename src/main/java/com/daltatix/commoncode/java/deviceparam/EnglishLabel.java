package com.daltatix.commoncode.java.deviceparam;

/**
 * English labels for numeric text ids sent by the equipment: the values of text-id ("tid") features,
 * read through EquipmentMapper.getLocalizedLabel, and alert user-message ids, read by
 * AlertConverter. The ids are the equipment type codes of DeviceType (INVALID excepted), the only
 * numbered names the code holds; an id with no constant gives an empty label.
 */
public enum EnglishLabel
{
    lx_equip_txt_eng_SYSTEM(DeviceType.SYSTEM, "System"),
    lx_equip_txt_eng_FURNACE(DeviceType.FURNACE, "Furnace"),
    lx_equip_txt_eng_AIR_HANDLER(DeviceType.AIR_HANDLER, "Air Handler"),
    lx_equip_txt_eng_AIR_CONDITIONER(DeviceType.AIR_CONDITIONER, "Air Conditioner"),
    lx_equip_txt_eng_HEAT_PUMP(DeviceType.HEAT_PUMP, "Heat Pump"),
    lx_equip_txt_eng_ZONING_A(DeviceType.ZONING_A, "Zoning A"),
    lx_equip_txt_eng_ZONING_B(DeviceType.ZONING_B, "Zoning B"),
    lx_equip_txt_eng_PURE_AIR(DeviceType.PURE_AIR, "PureAir"),
    lx_equip_txt_eng_COMFORT_SENSOR(DeviceType.COMFORT_SENSOR, "Comfort Sensor"),
    lx_equip_txt_eng_THERMOSTAT(DeviceType.THERMOSTAT, "Thermostat"),
    lx_equip_txt_eng_BASE(DeviceType.BASE, "Base"),
    lx_equip_txt_eng_APPMAN(DeviceType.APPMAN, "AppMan"),
    lx_equip_txt_eng_OS(DeviceType.OS, "Operating System"),
    lx_equip_txt_eng_WIFI(DeviceType.WIFI, "Wi-Fi"),
    lx_equip_txt_eng_UNKNOWN(DeviceType.UNKNOWN, "Unknown"),
    lx_equip_txt_eng_HOMEKIT(DeviceType.HOMEKIT, "HomeKit");

    private DeviceType deviceType;
    private String     label;

    private EnglishLabel(DeviceType deviceType, String label)
    {
        this.deviceType = deviceType;
        this.label = label;
    }

    public Integer getId()
    {
        return deviceType.getValue();
    }

    /**
     * Same text as getLabel; AlertConverter reads it under this name.
     */
    public String getText()
    {
        return label;
    }

    public String getLabel()
    {
        return label;
    }
}
