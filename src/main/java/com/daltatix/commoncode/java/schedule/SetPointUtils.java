package com.daltatix.commoncode.java.schedule;

import com.daltatix.commoncode.java.help.OperationResult;

public class SetPointUtils {

	// This performs two functions:
	// First it validates all of the pointers, to make sure they are configured correctly
	// To say CSP Min < CSP Max, etc.
	// It then clamps the desired CSP to its new min or max
	// This code will run any time the following are possible
	//		- CSP > new CSP Max
	//		- CSP < new CSP Min		
	//		- CSP Min > CSP Max
    public static final OperationResult clampCoolSetPoint(SetPoints sp) {
        OperationResult retval;

        // Validate all the values are set
        boolean hasAllValues = hasAllValues(sp);
        if (!hasAllValues) {
            retval = OperationResult.LX_FAIL;
        }
        // Someone configured the values wrong, 
        // Should never happen
        else if (sp.coolMin > sp.coolMax) {
            System.out.println("Invalid inputs - CSP min not < CSP max ");
            retval = OperationResult.LX_FAIL;    
        } 
        else {
            // An Adjustment needs to be made
            if (sp.coolSetPoint <= sp.coolMin) {
                sp.coolSetPoint = sp.coolMin;
            }
            // An Adjustment needs to be made
            if( sp.coolSetPoint >= sp.coolMax) {
                sp.coolSetPoint = sp.coolMax;
            }
            retval = OperationResult.LX_SUCCESS;
        }
    
        return retval;
    }

    // This performs two functions:
    // First it validates all of the pointers, to make sure they are configured correctly
    // To say HSP Min < HSP Max, etc.
    // It then clamps the desired HSP to its new min or max
    // This code will run any time the following are possible
    //		- HSP > new HSP Max
    //		- HSP < new HSP Min		
    //	    - HSP Min > HSP Max
    public static final OperationResult clampHeatSetPoint(SetPoints sp) {
        OperationResult retval;

        // Validate all the values are set
        boolean hasAllValues2 = hasAllValues(sp);
        if (!hasAllValues2) {
            retval = OperationResult.LX_FAIL;
        }
        // Someone configured the values wrong, 
        // Should never happen
        else if(sp.heatMin > sp.heatMax) {
            System.out.println("Invalid inputs - HSP min not < HSP max ");
            retval = OperationResult.LX_FAIL;
        }
        else {
            // An Adjustment needs to be made
            if(sp.heatSetPoint <= sp.heatMin) {
                sp.heatSetPoint = sp.heatMin;
            }

            // An Adjustment needs to be made
            if(sp.heatSetPoint >= sp.heatMax) {
                sp.heatSetPoint = sp.heatMax;
            }
            retval = OperationResult.LX_SUCCESS;
        }

        return retval;
    }

    // The deadband is Inviolate. 
    // In Every Scenario, it needs to be met
    public static final OperationResult adjustForDeadband(SetPoints sp, SetPointType drivingSP) {    
        // Both setpoints are clamped in place before the gap is measured. On failure, sp is
        // returned without any deadband change.
        OperationResult retval = validateSetPoints(sp);
        if (retval == OperationResult.LX_SUCCESS) {
            boolean deadbandMet = isDeadbandMet(sp);
            // Not much to do here. Deadband is inviolate right now
            if(deadbandMet) {
                retval = OperationResult.LX_SUCCESS;
            }
            else {
                // Shortfall below the deadband. For example, deadband 3, heat 70 and cool 71 give
                // adjust = 3 - 1 = 2.
                double adjust = (sp.deadband - (sp.coolSetPoint - sp.heatSetPoint));
                switch(drivingSP) {
                    // With heat driving, heat stays put where possible and cool moves up. With the
                    // numbers above, cool becomes 73 if coolMax allows it.
                    case HSP:
                        // adjust the setpoint
                        // See if we can shift up (cooling) and still stay within range
                        if ((sp.coolSetPoint + adjust) <= sp.coolMax) {
                            sp.coolSetPoint += adjust;
                        }
                        // Adjusting the setpoint would take us over the coolMax
                        // Need to bring down the heatSetPoint, so long as it stays over the min
                        else {
                            if((sp.heatSetPoint + sp.deadband) < sp.coolMax) {
                                sp.coolSetPoint = (sp.heatSetPoint + sp.deadband);
                            } else {
                                // Cool can go no higher, so it is pinned at coolMax and heat is
                                // pushed down to leave exactly the deadband.
                                sp.heatSetPoint = (sp.coolMax - sp.deadband);
                                sp.coolSetPoint = (sp.coolMax);
                            }
                        }
                        break;
                    // With cool driving, heat moves down by adjust while it stays at or above
                    // heatMin.
                    case CSP:
                        // Adjust the setpoint
                        // See if we can shift down (heating) and still stay within range
                        if((sp.heatSetPoint - adjust) >= sp.heatMin ) {
                            sp.heatSetPoint -= adjust;
                        } else if ((sp.coolSetPoint - sp.deadband) > sp.heatMin) {
                            sp.heatSetPoint = (sp.coolSetPoint - sp.deadband);
                        } else {
                            // Heat can go no lower, so it is pinned at heatMin and cool is raised
                            // to heatMin + deadband.
                            sp.coolSetPoint = (sp.heatMin + sp.deadband);
                            sp.heatSetPoint = (sp.heatMin);
                        }
                        break;
                    default:
                        break;
                }
                retval = OperationResult.LX_SUCCESS;
            }
        } 
        return retval;
    }

    public static final OperationResult validateSetPoints(SetPoints sp) {
        // Heat is clamped first. If it fails, cool is never clamped, but heat has not been changed
        // either.
        OperationResult retval = clampHeatSetPoint(sp);
        if (retval == OperationResult.LX_SUCCESS) {
            retval = clampCoolSetPoint(sp);
            if (retval == OperationResult.LX_SUCCESS) {
                retval = OperationResult.LX_SUCCESS;
            }
        }
        return retval;
    }
    

    public static final boolean isDeadbandMet(SetPoints sp){
        // A gap exactly equal to the deadband counts as met.
        if ((sp.coolSetPoint - sp.heatSetPoint) >= sp.deadband) {
            return true;
        } else {
            return false;
        }
    }

    private static final boolean hasAllValues(SetPoints sp)
    {
        // Exact comparison against the -2048.0 marker set by the SetPoints constructor. The
        // reserved fields are not checked.
        if (((sp.coolSetPoint == -2048.0) ||
             (sp.heatSetPoint == -2048.0) ||
             (sp.coolMin == -2048.0) ||
             (sp.coolMax == -2048.0) ||
             (sp.heatMin == -2048.0 ) ||
             (sp.heatMax == -2048.0) ||
             (sp.deadband == -2048.0))) {
            System.out.println("Temp set points doesn't have all of its members with valid values");
            return false;
        } else {
            return true;
        }
    }
}
