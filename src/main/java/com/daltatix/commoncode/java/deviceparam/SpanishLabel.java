package com.daltatix.commoncode.java.deviceparam;

/**
 * Spanish labels for numeric text ids sent by the equipment: the values of text-id ("tid") features,
 * read through EquipmentMapper.getLocalizedLabel, and alert user-message ids, read by
 * AlertConverter. The ids are the equipment type codes of DeviceType (INVALID excepted), the only
 * numbered names the code holds; an id with no constant gives an empty label.
 */
public enum SpanishLabel
{
    lx_equip_txt_sp_SYSTEM(DeviceType.SYSTEM, "Sistema"),
    lx_equip_txt_sp_FURNACE(DeviceType.FURNACE, "Calefactor"),
    lx_equip_txt_sp_AIR_HANDLER(DeviceType.AIR_HANDLER, "Manejadora de aire"),
    lx_equip_txt_sp_AIR_CONDITIONER(DeviceType.AIR_CONDITIONER, "Aire acondicionado"),
    lx_equip_txt_sp_HEAT_PUMP(DeviceType.HEAT_PUMP, "Bomba de calor"),
    lx_equip_txt_sp_ZONING_A(DeviceType.ZONING_A, "Zonificación A"),
    lx_equip_txt_sp_ZONING_B(DeviceType.ZONING_B, "Zonificación B"),
    lx_equip_txt_sp_PURE_AIR(DeviceType.PURE_AIR, "PureAir"),
    lx_equip_txt_sp_COMFORT_SENSOR(DeviceType.COMFORT_SENSOR, "Comfort Sensor"),
    lx_equip_txt_sp_THERMOSTAT(DeviceType.THERMOSTAT, "Termostato"),
    lx_equip_txt_sp_BASE(DeviceType.BASE, "Base"),
    lx_equip_txt_sp_APPMAN(DeviceType.APPMAN, "AppMan"),
    lx_equip_txt_sp_OS(DeviceType.OS, "Sistema operativo"),
    lx_equip_txt_sp_WIFI(DeviceType.WIFI, "Wi-Fi"),
    lx_equip_txt_sp_UNKNOWN(DeviceType.UNKNOWN, "Desconocido"),
    lx_equip_txt_sp_HOMEKIT(DeviceType.HOMEKIT, "HomeKit");

    private DeviceType deviceType;
    private String     label;

    private SpanishLabel(DeviceType deviceType, String label)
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
