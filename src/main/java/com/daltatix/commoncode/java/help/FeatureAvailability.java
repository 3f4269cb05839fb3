package com.daltatix.commoncode.java.help;

import com.daltatix.commoncode.java.deviceparam.ModelCode;

import java.util.ArrayList;

/**
 * FeatureAvailability provides a way to leverage lists of
 * features that each model supports from within code as
 * different parts of the UI may have separate needs.
 */
public class FeatureAvailability {

    // Features available on S30 v1 and S30 v2
    private static ArrayList<Feature> s30Features;
    // Features available on E30
    private static ArrayList<Feature> e30Features;
    // Features available on M30
    private static ArrayList<Feature> m30Features;

    /**
     * The "index" comments give each Feature's code, not its position in the list. The E30 and M30
     * lists skip codes, and M30 lists them out of order, which contains() ignores.
     */
    static
    {
        // UI Feature Availability lists
        s30Features = new ArrayList<Feature>();
        e30Features = new ArrayList<Feature>();
        m30Features = new ArrayList<Feature>();

        // Features available on S30 v1 and S30 v2
        s30Features.add(Feature.PERFORMANCE_REPORT);        // index: 0
        s30Features.add(Feature.ALLERGEN_DEFENDER);         // index: 1
        s30Features.add(Feature.PURE_AIR_INTEGRATION);      // index: 2
        s30Features.add(Feature.MODULATING_EQUIPMENT_COMPATIBLE);       // index: 3
        s30Features.add(Feature.AUTO_SETUP);                // index: 4
        s30Features.add(Feature.INSTALLATION_REPORT);       // index: 5
        s30Features.add(Feature.HOME_AUTOMATION);           // index: 6
        s30Features.add(Feature.REMOTE_IN);                 // index: 7
        s30Features.add(Feature.DEALER_CONTROL_CENTER);     // index: 8
        s30Features.add(Feature.ENHANCED_DEHUMIDIFICATION); // index: 9
        s30Features.add(Feature.DEALER_COMMISSIONING_APP);  // index: 10
        s30Features.add(Feature.ZONING);                    // index: 11
        s30Features.add(Feature.FEELS_LIKE);                // index 12
        s30Features.add(Feature.SINGLE_SETPOINT);           // index: 13
        s30Features.add(Feature.WIDE_SETPOINT);             // index: 14
        s30Features.add(Feature.WEATHER);                   // index: 15
        s30Features.add(Feature.DIAGNOSTICS);               // index: 16

        // Features available on E30
        e30Features.add(Feature.PERFORMANCE_REPORT);        // index: 0
        e30Features.add(Feature.ALLERGEN_DEFENDER);         // index: 1
        e30Features.add(Feature.INSTALLATION_REPORT);       // index: 5
        e30Features.add(Feature.HOME_AUTOMATION);           // index: 6
        e30Features.add(Feature.REMOTE_IN);                 // index: 7
        e30Features.add(Feature.DEALER_CONTROL_CENTER);     // index: 8
        e30Features.add(Feature.ZONING);                    // index: 11
        e30Features.add(Feature.FEELS_LIKE);                // index 12
        e30Features.add(Feature.SINGLE_SETPOINT);           // index: 13
        e30Features.add(Feature.WIDE_SETPOINT);             // index: 14
        e30Features.add(Feature.WEATHER);                   // index: 15
        e30Features.add(Feature.DIAGNOSTICS);               // index: 16

        // Features available on M30
        m30Features.add(Feature.INSTALLATION_REPORT);       // index: 5
        m30Features.add(Feature.PERFORMANCE_REPORT);        // index: 0
        m30Features.add(Feature.ZONING);                    // index: 11
        m30Features.add(Feature.FEELS_LIKE);                // index 12
        m30Features.add(Feature.WIDE_SETPOINT);             // index: 14
        m30Features.add(Feature.WEATHER);                   // index: 15
    }

    /**
     *  Returns a list of features associated with the modelCode or null if model not known
     * @param modelCode - device code of the device to lookup features for
     * @return the features for the respective device
     */
    public static ArrayList<Feature> getFeatures(ModelCode modelCode) {
        // Returns the shared static list itself, so a caller that changes it changes the answer
        // for every later lookup. A null modelCode throws NullPointerException in the switch. A
        // model not listed here returns null.
        ArrayList<Feature> features = null;
        switch (modelCode) {
            case S30_v1:
            case S30_v2:
                features = s30Features;
                break;

            case E30:
                features = e30Features;
                break;

            case M30:
                features = m30Features;
                break;
        }
        return features;
    }

    /**
     * Checks to see if the modelCode supports feature
     * @param modelCode - device code of the device to lookup features for
     * @param feature - feature to look for
     * @return true if the device supports the feature, false otherwise
     */
    public static boolean supports(ModelCode modelCode, Feature feature) {
        ArrayList<Feature> features = getFeatures(modelCode);
        // A model with no feature list supports nothing.
        return features != null ? features.contains(feature) : false;
    }
}
