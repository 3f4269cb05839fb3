/*
 * Null-tolerant readers for an LXSmartAway settings object: one returns its config's enabled flag,
 * the other counts participant entries that carry a non-empty device id.
 */
package com.daltatix.commoncode.java.schedule;

import com.cynebex.ic3.mobile.model.LXSmartAway;

public class SmartAwayUtils {
    public static Boolean isSmartAwayEnabled(LXSmartAway sASettings) {
        Boolean retval;
        
        // A null settings object and a null config both give false rather than null.
        if(sASettings == null) {
            retval = false;
        }
        else {
            if(sASettings.getConfig() == null) {
                retval = false;
            }
            else {
                retval = sASettings.getConfig().getEnabled();
            }
        }
        
        return retval;
    }

    public static Integer countParticipants(LXSmartAway sASettings) {
        Integer participantCount = null;
        if(sASettings == null) {
        	participantCount = null;
        }
        else {
            if(sASettings.getParticipants() == null) {
            	participantCount = null;
            }
            else {
                if(sASettings.getParticipants().getParticipants() == null) {
                	participantCount = null;
                }
                else {
                	// Each null level on the path to the participant list leaves the result null,
                	// so a missing list is told apart from an empty one, which gives 0.
                	participantCount = 0;
                    for(int i = 0; i < sASettings.getParticipants().getParticipants().size(); i++) {
                        String deviceID = sASettings.getParticipants().getParticipants().get(i).getDeviceId();
                        // Entries whose device id is empty are skipped, so ids "d1", "", "d2"
                        // count as 2.
                        if(!deviceID.equals("")) {
                        	participantCount++;
                        }
                        else {
                            //	Do nothing
                        }
                    }
                }
            }
        }
        return participantCount;
    }
}
