package com.daltatix.commoncode.java.region;

/**
 * The representation of temperature units.
 */
public enum TemperatureUnit {
    /**
     * The label embeds the symbol, e.g. "celsius °C" with symbol "°C".
     */
    LX_TEMPERATURE_UNIT_FAHRENHEIT("fahrenheit \u00b0F", "\u00b0F"),
    LX_TEMPERATURE_UNIT_CELSIUS("celsius \u00b0C", "\u00b0C");

    private String label;
    private String symbol;

    TemperatureUnit(String label, String symbol) {
        this.label = label;
        this.symbol = symbol;
    }

    /**
     * Gets a string of the unit name.
     * 
     * @return the unit name with its symbol
     */
    public String getLabel() { return label; }

    /**
     * Gets a string of the symbol used to indicate this unit.
     * 
     * @return the degree symbol with F or C
     */
    public String getSymbol() { return symbol; }
}
