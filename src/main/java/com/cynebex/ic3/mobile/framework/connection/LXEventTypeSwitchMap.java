/*
 * Builds a lookup table that turns each LXEventType ordinal into a fixed number from 1 to 134. The
 * static block fills the shared eventTypeOrdinals array one constant at a time, each inside its
 * own handler. A constant absent from the LXEventType loaded at runtime therefore loses only its
 * own slot and does not stop the rest. The numbers are bound to constant names, not positions, so
 * reordering the enum moves which slot holds a number but not the number a given constant yields.
 * The block runs once, when the class is first initialized, and nothing in this class writes to
 * the array afterwards.
 */
package com.cynebex.ic3.mobile.framework.connection;

import com.cynebex.ic3.mobile.framework.common.LXEventType;

/**
 * Switch map for {@link LXEventType}: translates enum ordinals into the
 * fixed case indexes used when switching on event types.
 */

class LXEventTypeSwitchMap
{
    /**
     * Indexed by {@link LXEventType#ordinal()}; holds the case index for each
     * event type.  Constants that are missing at runtime are skipped and their
     * slots stay 0.
     */
    static final int[] eventTypeOrdinals = new int[LXEventType.values().length];
    
    /**
     * Static initializers run in textual order, so the field initializer above has already created
     * the array with every slot at 0 before this block starts. Enum ordinals are unique, so each
     * assignment below writes a distinct slot, and the order of the assignments does not change
     * the finished table.
     */
    static
    {
        // Each assignment sits in its own try. A reference to a constant is resolved against the
        // LXEventType class present at runtime, and if that constant is gone the access throws
        // NoSuchFieldError. With one try around all assignments, the first missing constant would
        // abandon every later assignment and leave those slots at 0 as well.
        try
        {
            // Worked example: if DEVICE_AUTH_EVENT were declared first in the enum, its ordinal
            // would be 0 and eventTypeOrdinals[0] would become 1. If it were declared fifth,
            // eventTypeOrdinals[4] would become 1 instead. Either way, a lookup by this constant
            // yields 1.
            eventTypeOrdinals[LXEventType.DEVICE_AUTH_EVENT.ordinal()] = 1;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        // Only NoSuchFieldError is caught. Any other error thrown here leaves this block, for
        // example a failure while LXEventType itself initializes. It fails this class's
        // initialization with ExceptionInInitializerError, and later uses of the class then throw
        // NoClassDefFoundError.
        try
        {
            eventTypeOrdinals[LXEventType.USER_LOGIN_EVENT.ordinal()] = 2;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            eventTypeOrdinals[LXEventType.USER_CREATE_EVENT.ordinal()] = 3;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            eventTypeOrdinals[LXEventType.USER_DELETE_EVENT.ordinal()] = 4;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            eventTypeOrdinals[LXEventType.USER_EDIT_EVENT.ordinal()] = 5;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            eventTypeOrdinals[LXEventType.USER_EDIT_USERNAME_EVENT.ordinal()] = 6;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            eventTypeOrdinals[LXEventType.USER_PASSWORD_CHANGE_EVENT.ordinal()] = 7;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            eventTypeOrdinals[LXEventType.USER_FORGOT_PASSWORD_EVENT.ordinal()] = 8;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            eventTypeOrdinals[LXEventType.USER_EMAIL_SUBSCRIPTION_EVENT.ordinal()] = 9;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            // USER_LOGOUT_EVENT ends the run of user-prefixed constants at 10. The values continue
            // from 1 to 134 without gaps, so each listed constant gets exactly one number and no
            // two constants share one.
            eventTypeOrdinals[LXEventType.USER_LOGOUT_EVENT.ordinal()] = 10;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            // HOMES_GET takes 11, while RETRIEVE_HOMES further down takes 116. They are separate
            // constants, so a match on 11 never picks up the other one, and a match on 116 never
            // picks up this one.
            eventTypeOrdinals[LXEventType.HOMES_GET.ordinal()] = 11;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            eventTypeOrdinals[LXEventType.HOME_CREATE_EVENT.ordinal()] = 12;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            eventTypeOrdinals[LXEventType.HOME_EDIT_EVENT.ordinal()] = 13;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            eventTypeOrdinals[LXEventType.HOME_REMOVE_EVENT.ordinal()] = 14;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            eventTypeOrdinals[LXEventType.HOME_ADD_NEW_EVENT.ordinal()] = 15;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.HOME_ADD_EXISTING_EVENT.ordinal()] = 16;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.HOME_ADD_THERMOSTAT_EVENT.ordinal()] = 17;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            // HOME_GET_WEATHER_EVENT takes 18 and RETRIEVE_WEATHER later takes 117, so the two
            // stay distinct cases even though both names mention weather.
            eventTypeOrdinals[LXEventType.HOME_GET_WEATHER_EVENT.ordinal()] = 18;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            // The three dealer-prefixed constants take 19, 20 and 21 in the order listed. A new
            // entry inserted here with 20 would make two constants share 20 unless every later
            // value were shifted up by one as well.
            eventTypeOrdinals[LXEventType.DEALERS_SET_REMOTE_CONTROL_EVENT.ordinal()] = 19;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.DEALERS_SET_ALERTS_AND_REMINDERS_EVENT.ordinal()] = 20;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.DEALERS_SET_REMOTE_VIEW_EVENT.ordinal()] = 21;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.SYSTEM_SET_NAME_EVENT.ordinal()] = 22;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            eventTypeOrdinals[LXEventType.SYSTEM_ENABLE_SMARTAWAY_EVENT.ordinal()] = 23;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            eventTypeOrdinals[LXEventType.SYSTEM_RESET_SMARTAWAY_EVENT.ordinal()] = 24;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.SYSTEM_SET_SMARTAWAY_RADIUS_EVENT.ordinal()] = 25;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.SYSTEM_SET_AWAYPOINTS_EVENT.ordinal()] = 26;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            eventTypeOrdinals[LXEventType.SYSTEM_SET_FEELSLIKE_EVENT.ordinal()] = 27;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.SYSTEM_SET_FANCIRCULATETIME_EVENT.ordinal()] = 28;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            eventTypeOrdinals[LXEventType.SYSTEM_SET_PERFECTTEMP_EVENT.ordinal()] = 29;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.SYSTEM_SET_WIDERSETPOINTEVENT.ordinal()] = 30;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            eventTypeOrdinals[LXEventType.SYSTEM_SET_SAFETYPROTECTION_EVENT.ordinal()] = 31;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.SYSTEM_SET_SAFETYPROTECTIONSP_EVENT.ordinal()] = 32;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.SYSTEM_SET_HUMIDITYCONTROL_EVENT.ordinal()] = 33;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.SYSTEM_SET_HUMIDITYMODE_EVENT.ordinal()] = 34;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.SYSTEM_SET_HUMIDITYSP_EVENT.ordinal()] = 35;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.SYSTEM_SET_DEHUMIDITYMODE_EVENT.ordinal()] = 36;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.SYSTEM_SET_DEHUMIDITYSP_EVENT.ordinal()] = 37;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            eventTypeOrdinals[LXEventType.SYSTEM_ADD_SCHEDULE_EVENT.ordinal()] = 38;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.SYSTEM_UNREGISTER_EVENT.ordinal()] = 39;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            // SYSTEM_EXIT_COMMISSIONING gets 40 and SYSTEM_ENTER_COMMISSIONING gets 41 because
            // that is the order they are listed here. The numbers follow this listing, not the
            // order of the constants inside LXEventType.
            eventTypeOrdinals[LXEventType.SYSTEM_EXIT_COMMISSIONING.ordinal()] = 40;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.SYSTEM_ENTER_COMMISSIONING.ordinal()] = 41;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            eventTypeOrdinals[LXEventType.SYSTEM_PARAMETER_PUBLISH_CONFIRMATION_EVENT.ordinal()] = 42;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            // The date and time settings from 43 to 46 are each guarded separately. If
            // SYSTEM_SET_DST were absent at runtime, number 45 would simply go unused, while 43,
            // 44 and 46 would still be assigned.
            eventTypeOrdinals[LXEventType.SYSTEM_SET_LANGUAGE.ordinal()] = 43;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.SYSTEM_SET_TIMEZONE.ordinal()] = 44;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.SYSTEM_SET_DST.ordinal()] = 45;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.SYSTEM_SET_DATE_TIME.ordinal()] = 46;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            // Zone-prefixed constants take 47 through 54. A constant that exists in the enum but
            // has no line in this block keeps 0 in its slot, and 0 matches none of the numbers
            // from 1 to 134.
            eventTypeOrdinals[LXEventType.ZONES_SET_ZONENAME_EVENT.ordinal()] = 47;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            eventTypeOrdinals[LXEventType.ZONES_SET_SYSMODE_EVENT.ordinal()] = 48;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.ZONES_SET_FANMODE_EVENT.ordinal()] = 49;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            eventTypeOrdinals[LXEventType.ZONES_SET_AWAYMODE_EVENT.ordinal()] = 50;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.ZONES_SET_HEATCOOLSP_EVENT.ordinal()] = 51;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.ZONES_ADD_SCHEDULE_EVENT.ordinal()] = 52;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.ZONES_CANCEL_COASTPERFTEMP_EVENT.ordinal()] = 53;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            eventTypeOrdinals[LXEventType.ZONES_CANCEL_HOLD_SCHEDULE_EVENT.ordinal()] = 54;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            // Schedule-prefixed entries take 55 through 59. Compare ZONES_ADD_SCHEDULE_EVENT at 52
            // and SYSTEM_ADD_SCHEDULE_EVENT at 38: three add-schedule constants with three
            // distinct numbers.
            eventTypeOrdinals[LXEventType.SCHEDULES_SET_NAME_EVENT.ordinal()] = 55;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.SCHEDULES_SET_DAYS_EVENT.ordinal()] = 56;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            eventTypeOrdinals[LXEventType.SCHEDULES_SET_MODE_EVENT.ordinal()] = 57;
        } 
        catch (NoSuchFieldError e)
        {
        }        

        try
        {
            eventTypeOrdinals[LXEventType.SCHEDULES_ADD_PERIOD_EVENT.ordinal()] = 58;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.SCHEDULES_DELETE_PERIOD_EVENT.ordinal()] = 59;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            eventTypeOrdinals[LXEventType.NOTIF_CLEAR_ALL_ALERTS.ordinal()] = 60;
        } 
        catch (NoSuchFieldError e)
        {
        } 
        
        try
        {
            eventTypeOrdinals[LXEventType.NOTIF_CLEAR_ALERT.ordinal()] = 61;
        } 
        catch (NoSuchFieldError e)
        {
        } 
        
        try
        {
            eventTypeOrdinals[LXEventType.NOTIF_CLEAR_REMINDER.ordinal()] = 62;
        } 
        catch (NoSuchFieldError e)
        {
        } 
        
        try
        {
            eventTypeOrdinals[LXEventType.NOTIF_REMIND_LATER.ordinal()] = 63;
        } 
        catch (NoSuchFieldError e)
        {
        } 
        
        try
        {
            // Reset-prefixed entries span 64 to 68. The slot index comes from ordinal() at
            // runtime, and the array length is values().length, so every ordinal fits and no index
            // here can fall outside the array.
            eventTypeOrdinals[LXEventType.RESET_RECONFIGURE_SYSTEM_EVENT.ordinal()] = 64;
        } 
        catch (NoSuchFieldError e)
        {
        } 
        
        try
        {
            eventTypeOrdinals[LXEventType.RESET_FACTORY_RESET_LCC_EVENT.ordinal()] = 65;
        } 
        catch (NoSuchFieldError e)
        {
        } 
        
        try
        {
            eventTypeOrdinals[LXEventType.RESET_RESTART_LCC_EVENT.ordinal()] = 66;
        } 
        catch (NoSuchFieldError e)
        {
        } 
        
        try
        {
            eventTypeOrdinals[LXEventType.RESET_RESET_PARAMETERS_EVENT.ordinal()] = 67;
        } 
        catch (NoSuchFieldError e)
        {
        } 
        
        try
        {
            eventTypeOrdinals[LXEventType.RESET_PUBLISH_SYSTEMCONFIGURED_EVENT.ordinal()] = 68;
        } 
        catch (NoSuchFieldError e)
        {
        } 
        
        try
        {
            // Equipment-prefixed entries take 69, 70 and 71. EQUIPMENT_SET_PARAMETER_EVENT and
            // EQUIPMENT_SET_DEVICE_PARAMETER_EVENT share most of their name, but they are separate
            // constants and stay separate numbers.
            eventTypeOrdinals[LXEventType.EQUIPMENT_SET_PARAMETER_EVENT.ordinal()] = 69;
        } 
        catch (NoSuchFieldError e)
        {
        } 
        
        try
        {
            eventTypeOrdinals[LXEventType.EQUIPMENT_SET_DEVICE_PARAMETER_EVENT.ordinal()] = 70;
        } 
        catch (NoSuchFieldError e)
        {
        } 
        
        try
        {
            eventTypeOrdinals[LXEventType.EQUIPMENT_SET_GROUP_ID_EVENT.ordinal()] = 71;
        } 
        catch (NoSuchFieldError e)
        {
        } 
                
        try
        {
            // The test and diagnostics entries take 72 to 74, REQUEST follows at 75, and the
            // retrieve-prefixed constants start at 76.
            eventTypeOrdinals[LXEventType.TEST_SET_TEST_CONTROL_EVENT.ordinal()] = 72;
        } 
        catch (NoSuchFieldError e)
        {
        } 
        
        try
        {
            eventTypeOrdinals[LXEventType.TEST_SET_ZONE_TEST_CONTROL_EVENT.ordinal()] = 73;
        } 
        catch (NoSuchFieldError e)
        {
        } 

        try
        {
            eventTypeOrdinals[LXEventType.DIAGNOSTICS_SET_DIAGNOSTICS_CONTROL_EVENT.ordinal()] = 74;
        } 
        catch (NoSuchFieldError e)
        {
        }
       
        try
        {
            // REQUEST is the only entry in this block without a group prefix. It still gets its
            // own number, 75, between the diagnostics entry and the first retrieve entry.
            eventTypeOrdinals[LXEventType.REQUEST.ordinal()] = 75;
        } 
        catch (NoSuchFieldError e)
        {
        }
       
        try
        {
            // Retrieve-prefixed constants run from 76 to 134, the largest value in the table. For
            // example, RETRIEVE_SYSTEM gives 76 here, while RETRIEVE_SYSTEM_CONTROL further down
            // gives 108, even though their names share a prefix.
            eventTypeOrdinals[LXEventType.RETRIEVE_SYSTEM.ordinal()] = 76;
        } 
        catch (NoSuchFieldError e)
        {
        }
       
        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_SCHEDULES.ordinal()] = 77;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            // RETRIEVE_ZONE at 78 is distinct from RETRIEVE_ZONES_CONFIG at 90,
            // RETRIEVE_ZONES_STATUS at 91, RETRIEVE_ZONES_SCHEDULE at 92 and RETRIEVE_ZONE_TESTS
            // at 115. Near-identical names never share a number here.
            eventTypeOrdinals[LXEventType.RETRIEVE_ZONE.ordinal()] = 78;
        } 
        catch (NoSuchFieldError e)
        {
        }
       
        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_DEALERS.ordinal()] = 79;
        } 
        catch (NoSuchFieldError e)
        {
        }
       
        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_CONNECTED.ordinal()] = 80;
        } 
        catch (NoSuchFieldError e)
        {
        }
       
        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_DISCONNECTED.ordinal()] = 81;
        } 
        catch (NoSuchFieldError e)
        {
        }
       
        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_CONFIG.ordinal()] = 82;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_STATUS.ordinal()] = 83;
        } 
        catch (NoSuchFieldError e)
        {
        }
    
        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_PERIOD.ordinal()] = 84;
        } 
        catch (NoSuchFieldError e)
        {
        }
    
        try
        {
            // RETRIEVE_SCHEDULE takes 85, while RETRIEVE_SCHEDULES above took 77. The singular and
            // plural forms are distinct constants with distinct numbers.
            eventTypeOrdinals[LXEventType.RETRIEVE_SCHEDULE.ordinal()] = 85;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_INTERFACES.ordinal()] = 86;
        } 
        catch (NoSuchFieldError e)
        {
        }
    
        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_RGW.ordinal()] = 87;
        } 
        catch (NoSuchFieldError e)
        {
        }
    
        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_USERS.ordinal()] = 88;
        } 
        catch (NoSuchFieldError e)
        {
        }
    
        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_SERVERASSIGNED.ordinal()] = 89;
        } 
        catch (NoSuchFieldError e)
        {
        }
    
        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_ZONES_CONFIG.ordinal()] = 90;
        } 
        catch (NoSuchFieldError e)
        {
        }
    
        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_ZONES_STATUS.ordinal()] = 91;
        } 
        catch (NoSuchFieldError e)
        {
        }
    
        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_ZONES_SCHEDULE.ordinal()] = 92;
        }
        catch (NoSuchFieldError e)
        {
        }
    
        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_ZONES_CONFIG_SCHEDULE_AWAY.ordinal()] = 93;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            // RETRIEVE_EQUIPMENTS at 94 and RETRIEVE_EQUIPMENT at 100 are separate, as are
            // RETRIEVE_RSBUS_EQUIPMENTS at 95 and RETRIEVE_RSBUS_EQUIPMENT at 96. A lookup must
            // use the exact constant to get the matching number.
            eventTypeOrdinals[LXEventType.RETRIEVE_EQUIPMENTS.ordinal()] = 94;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_RSBUS_EQUIPMENTS.ordinal()] = 95;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_RSBUS_EQUIPMENT.ordinal()] = 96;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_RSBUS_FEATURES.ordinal()] = 97;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_RSBUS_PARAMETERS.ordinal()] = 98;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_RSBUS_DIAGNOSTICS.ordinal()] = 99;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_EQUIPMENT.ordinal()] = 100;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            // Each RSBUS-prefixed entry has its own number, distinct from the unprefixed entry of
            // the same suffix. For example, RETRIEVE_RSBUS_FEATURES gives 97 while
            // RETRIEVE_FEATURES gives 101, and the parameters pair gives 98 and 102.
            eventTypeOrdinals[LXEventType.RETRIEVE_FEATURES.ordinal()] = 101;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_PARAMETERS.ordinal()] = 102;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            // RETRIEVE_DEVICES gives 103 and RETRIEVE_DEVICE gives 104, adjacent numbers for
            // adjacent entries. By contrast, the singular and plural equipment entries above lie
            // six apart, at 94 and 100.
            eventTypeOrdinals[LXEventType.RETRIEVE_DEVICES.ordinal()] = 103;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_DEVICE.ordinal()] = 104;
        } 
        catch (NoSuchFieldError e)
        {
        }
    
        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_TEST.ordinal()] = 105;
        } 
        catch (NoSuchFieldError e)
        {
        }
    
        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_TIME.ordinal()] = 106;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_CLOCK.ordinal()] = 107;
        } 
        catch (NoSuchFieldError e)
        {
        }
    
        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_SYSTEM_CONTROL.ordinal()] = 108;
        } 
        catch (NoSuchFieldError e)
        {
        }
    
        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_PARAMETER_UPDATE.ordinal()] = 109;
        } 
        catch (NoSuchFieldError e)
        {
        }
    
        try
        {
            // The three alert entries take 110, 111 and 112. NOTIF_CLEAR_ALL_ALERTS at 60 and
            // NOTIF_CLEAR_ALERT at 61 are different constants and are not touched by these slots.
            eventTypeOrdinals[LXEventType.RETRIEVE_ALERTS.ordinal()] = 110;
        } 
        catch (NoSuchFieldError e)
        {
        }
    
        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_ACTIVE_ALERTS.ordinal()] = 111;
        } 
        catch (NoSuchFieldError e)
        {
        }
    
        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_CLEARED_ALERTS.ordinal()] = 112;
        } 
        catch (NoSuchFieldError e)
        {
        }    

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_REMINDER_SENSORS.ordinal()] = 113;
        } 
        catch (NoSuchFieldError e)
        {
        }    

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_REMINDERS.ordinal()] = 114;
        } 
        catch (NoSuchFieldError e)
        {
        }   
    
        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_ZONE_TESTS.ordinal()] = 115;
        } 
        catch (NoSuchFieldError e)
        {
        }
        
        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_HOMES.ordinal()] = 116;
        } 
        catch (NoSuchFieldError e)
        {
        }
    
        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_WEATHER.ordinal()] = 117;
        } 
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_PUBLISHER_PRESENCE.ordinal()] = 118;
        } 
        catch (NoSuchFieldError e)
        {
        }    

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_FW_MANAGER.ordinal()] = 119;
        } 
        catch (NoSuchFieldError e)
        {
        }    

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_FW_DEV_IMAGES.ordinal()] = 120;
        } 
        catch (NoSuchFieldError e)
        {
        }    

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_OCCUPANCY.ordinal()] = 121;
        } 
        catch (NoSuchFieldError e)
        {
        }    

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_SMART_AWAY.ordinal()] = 122;
        } 
        catch (NoSuchFieldError e)
        {
        }    

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_PARTICIPANTS.ordinal()] = 123;
        } 
        catch (NoSuchFieldError e)
        {
        }    

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_RESET_LCC.ordinal()] = 124;
        } 
        catch (NoSuchFieldError e)
        {
        }    

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_LOGS.ordinal()] = 125;
        } 
        catch (NoSuchFieldError e)
        {
        }    

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_INVALID_NODE.ordinal()] = 126;
        } 
        catch (NoSuchFieldError e)
        {
        }    

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_SIBLINGS.ordinal()] = 127;
        } 
        catch (NoSuchFieldError e)
        {
        }    

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_NMLCCWIFI.ordinal()] = 128;
        } 
        catch (NoSuchFieldError e)
        {
        }    

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_CENTERBUTTON.ordinal()] = 129;
        } 
        catch (NoSuchFieldError e)
        {
        }    

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_COMMAND.ordinal()] = 130;
        } 
        catch (NoSuchFieldError e)
        {
        }    

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_BASE.ordinal()] = 131;
        } 
        catch (NoSuchFieldError e)
        {
        }    

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_ID.ordinal()] = 132;
        } 
        catch (NoSuchFieldError e)
        {
        }    

        try
        {
            eventTypeOrdinals[LXEventType.RETRIEVE_TSTAT.ordinal()] = 133;
        } 
        catch (NoSuchFieldError e)
        {
        }    

        try
        {
            // RETRIEVE_ALGORITHM closes the table at 134, so a new entry appended after it would
            // take 135. The array needs no change for that, since its size already follows
            // values().length.
            eventTypeOrdinals[LXEventType.RETRIEVE_ALGORITHM.ordinal()] = 134;
        } 
        catch (NoSuchFieldError e)
        {
        }        
    }
}
