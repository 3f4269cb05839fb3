/*
 * Checks FahrenheitTemperature conversion and rounding, and ZoneHelper's set-point limits read
 * from an LXZoneConfig in either unit or taken from defaults. It also checks
 * SetPointUtils.adjustForDeadband, which moves the set point not being changed so that heat and
 * cool stay the deadband apart within their limits.
 */
package com.daltatix.commoncode.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cynebex.ic3.mobile.model.LXSystemConfig.LXTemperatureUnit;
import com.cynebex.ic3.mobile.model.LXZoneConfig;
import com.daltatix.commoncode.java.schedule.SetPointType;
import com.daltatix.commoncode.java.schedule.SetPointUtils;
import com.daltatix.commoncode.java.schedule.SetPoints;
import com.daltatix.commoncode.java.schedule.ZoneHelper;
import com.daltatix.commoncode.java.thermostat.FahrenheitTemperature;
import com.google.gson.JsonParser;

import org.junit.Test;

/** Temperature conversion, set-point limits and the deadband. */
public class TemperatureRulesTest {

    @Test
    public void convertsBetweenScalesAndRounds() {
        FahrenheitTemperature t = new FahrenheitTemperature(21.5, LXTemperatureUnit.TEMPERATUREUNITC);
        // 21.5 °C × 9/5 + 32 = 38.7 + 32 = 70.7 °F, and asking for Celsius gives 21.5 back
        // exactly.
        assertEquals(70.7, t.getTemperature(LXTemperatureUnit.TEMPERATUREUNITF), 1e-9);
        assertEquals(21.5, t.getTemperature(LXTemperatureUnit.TEMPERATUREUNITC), 1e-9);
        // Rounded, 70.7 °F becomes 71.
        assertEquals(71.0, t.getRounded(LXTemperatureUnit.TEMPERATUREUNITF), 1e-9);
        FahrenheitTemperature f = new FahrenheitTemperature(72.0, LXTemperatureUnit.TEMPERATUREUNITF);
        // (72 − 32) × 5/9 ≈ 22.22 °C, which rounds to 22.
        assertEquals(22.0, f.getRounded(LXTemperatureUnit.TEMPERATUREUNITC), 1e-9);
    }

    @Test
    public void limitsComeFromTheZoneInTheRequestedUnitOrDefault() {
        // Fahrenheit limits for all four set points, but Celsius ones only for maxHspC and
        // minCspC.
        LXZoneConfig config = new LXZoneConfig(JsonParser.parseString(
                "{\"maxHsp\":90,\"maxCsp\":88,\"minHsp\":55,\"minCsp\":60,\"maxHspC\":31.5,\"minCspC\":16}")
                .getAsJsonObject());
        // With the last flag true, the heat limits come out as the cool ones (maxCsp 88, minCsp
        // 60); with it false, maxHsp 90 is returned.
        assertEquals(88.0, ZoneHelper.getMaxHeatSetpoint(config, LXTemperatureUnit.TEMPERATUREUNITF, true, true), 1e-9);
        assertEquals(90.0, ZoneHelper.getMaxHeatSetpoint(config, LXTemperatureUnit.TEMPERATUREUNITF, true, false), 1e-9);
        assertEquals(60.0, ZoneHelper.getMinHeatSetpoint(config, LXTemperatureUnit.TEMPERATUREUNITF, true, true), 1e-9);
        // In Celsius the configured maxHspC 31.5 is used directly.
        assertEquals(31.5, ZoneHelper.getMaxHeatSetpoint(config, LXTemperatureUnit.TEMPERATUREUNITC, true, false), 1e-9);
        // no Celsius minimum heat set point is configured: the default applies
        assertEquals(ZoneHelper.getMinHeatSetpoint(null, LXTemperatureUnit.TEMPERATUREUNITC, false, false),
                ZoneHelper.getMinHeatSetpoint(config, LXTemperatureUnit.TEMPERATUREUNITC, true, false));
        // With no config at all, the Fahrenheit cool maximum defaults to 90.
        assertEquals(90.0, ZoneHelper.getMaxCoolSetpoint(null, LXTemperatureUnit.TEMPERATUREUNITF, false, false), 1e-9);
    }

    /**
     * Heat and cool both limited to 60–90 with a deadband of 3, so the cases below differ only in
     * the set points.
     */
    private static SetPoints setPoints(double heat, double cool) {
        SetPoints sp = new SetPoints();
        sp.heatSetPoint = heat;
        sp.coolSetPoint = cool;
        sp.heatMin = 60;
        sp.heatMax = 90;
        sp.coolMin = 60;
        sp.coolMax = 90;
        sp.deadband = 3;
        return sp;
    }

    @Test
    public void deadbandMovesTheOtherSetPoint() {
        SetPoints heatDriven = setPoints(70, 71);
        // Heat is the set point being changed, so it stays at 70 and cool rises to 70 + 3 = 73.
        SetPointUtils.adjustForDeadband(heatDriven, SetPointType.HSP);
        assertEquals(70.0, heatDriven.heatSetPoint, 1e-9);
        assertEquals(73.0, heatDriven.coolSetPoint, 1e-9);

        SetPoints coolDriven = setPoints(70, 71);
        // Cool is being changed, so it stays at 71 and heat drops to 71 − 3 = 68.
        SetPointUtils.adjustForDeadband(coolDriven, SetPointType.CSP);
        assertEquals(68.0, coolDriven.heatSetPoint, 1e-9);
        assertEquals(71.0, coolDriven.coolSetPoint, 1e-9);

        SetPoints atTheTop = setPoints(89, 90);
        // 89 + 3 = 92 exceeds coolMax 90, so cool stops at 90 and heat is pushed down to 90 − 3 =
        // 87.
        SetPointUtils.adjustForDeadband(atTheTop, SetPointType.HSP);
        assertEquals(87.0, atTheTop.heatSetPoint, 1e-9);
        assertEquals(90.0, atTheTop.coolSetPoint, 1e-9);
        // Exactly the deadband apart counts as met.
        assertTrue(SetPointUtils.isDeadbandMet(atTheTop));
    }
}
