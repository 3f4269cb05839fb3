package com.daltatix.commoncode.java.deviceparam;

/**
 * French labels for numeric text ids sent by the equipment: the values of text-id ("tid") features,
 * read through EquipmentMapper.getLocalizedLabel, and alert user-message ids, read by
 * AlertConverter. The ids are the equipment type codes of DeviceType (INVALID excepted), the only
 * numbered names the code holds; an id with no constant gives an empty label.
 */
public enum FrenchLabel
{
    lx_equip_txt_fr_SYSTEM(DeviceType.SYSTEM, "Système"),
    lx_equip_txt_fr_FURNACE(DeviceType.FURNACE, "Fournaise"),
    lx_equip_txt_fr_AIR_HANDLER(DeviceType.AIR_HANDLER, "Appareil de traitement d'air"),
    lx_equip_txt_fr_AIR_CONDITIONER(DeviceType.AIR_CONDITIONER, "Climatiseur"),
    lx_equip_txt_fr_HEAT_PUMP(DeviceType.HEAT_PUMP, "Thermopompe"),
    lx_equip_txt_fr_ZONING_A(DeviceType.ZONING_A, "Zonage A"),
    lx_equip_txt_fr_ZONING_B(DeviceType.ZONING_B, "Zonage B"),
    lx_equip_txt_fr_PURE_AIR(DeviceType.PURE_AIR, "PureAir"),
    lx_equip_txt_fr_COMFORT_SENSOR(DeviceType.COMFORT_SENSOR, "Comfort Sensor"),
    lx_equip_txt_fr_THERMOSTAT(DeviceType.THERMOSTAT, "Thermostat"),
    lx_equip_txt_fr_BASE(DeviceType.BASE, "Base"),
    lx_equip_txt_fr_APPMAN(DeviceType.APPMAN, "AppMan"),
    lx_equip_txt_fr_OS(DeviceType.OS, "Système d'exploitation"),
    lx_equip_txt_fr_WIFI(DeviceType.WIFI, "Wi-Fi"),
    lx_equip_txt_fr_UNKNOWN(DeviceType.UNKNOWN, "Inconnu"),
    lx_equip_txt_fr_HOMEKIT(DeviceType.HOMEKIT, "HomeKit");

    private DeviceType deviceType;
    private String     label;

    private FrenchLabel(DeviceType deviceType, String label)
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
