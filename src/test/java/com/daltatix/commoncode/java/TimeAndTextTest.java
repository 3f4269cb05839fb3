/*
 * Checks RegionHelper's time-zone lookup from a system's clock node, with central as the fallback.
 * It checks DateTimeUtils' conversion from an LXSystemTime epoch to a local DateTime with zone and
 * DST offsets, and back again. It also checks that DisplayText has a non-empty text for every
 * MessageId in English, French and Spanish.
 */
package com.daltatix.commoncode.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXLanguage;
import com.cynebex.ic3.mobile.model.LXSystemTime;
import com.daltatix.commoncode.java.help.DateTime;
import com.daltatix.commoncode.java.help.DateTimeUtils;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.region.RegionHelper;
import com.daltatix.commoncode.java.region.TimeZoneId;
import com.google.gson.JsonParser;

import org.junit.Test;

/** The system's time zone and DST offset, and display texts by the system's language. */
public class TimeAndTextTest {

    private static LXSystem system(String clock) {
        // A system whose JSON holds only the given clock node.
        return new LXSystem(JsonParser.parseString("{\"clock\":" + clock + "}").getAsJsonObject());
    }

    private static LXSystemTime time(long epoch) {
        // currentTime is given as a JSON string of epoch seconds.
        return new LXSystemTime(JsonParser.parseString("{\"currentTime\":\"" + epoch + "\"}").getAsJsonObject());
    }

    @Test
    public void timeZoneComesFromTheClockWithCentralAsDefault() {
        assertEquals(TimeZoneId.LX_TZ_EASTERN, RegionHelper.getTimeZone(system("{\"tz\":\"eastern\"}"), LXLanguage.LANGUAGEENGLISH));
        // An unknown zone name and a null system both fall back to central.
        assertEquals(TimeZoneId.LX_TZ_CENTRAL, RegionHelper.getTimeZone(system("{\"tz\":\"nowhere\"}"), LXLanguage.LANGUAGEENGLISH));
        assertEquals(TimeZoneId.LX_TZ_CENTRAL, RegionHelper.getTimeZone(null, LXLanguage.LANGUAGEENGLISH));
    }

    @Test
    public void localTimeAddsTheZoneAndDstOffsets() {
        // 2024-03-01 12:00:00 UTC
        long epoch = 1709294400L;
        // dstOffset is in seconds; 3600 adds one hour while enableDst is true.
        LXSystem eastern = system("{\"tz\":\"eastern\",\"enableDst\":true,\"dstOffset\":3600}");
        DateTime local = DateTimeUtils.toDateTime(time(epoch), eastern);
        assertEquals(8, local.hour);   // -5 h, +1 h DST
        assertEquals(1, local.day);
        assertEquals(3, local.month);
        assertEquals(2024, local.year);
        // Converting back subtracts the same offsets and gives the exact epoch again.
        assertEquals(epoch, DateTimeUtils.toEpochSeconds(local, eastern));

        LXSystem noDst = system("{\"tz\":\"eastern\",\"enableDst\":false,\"dstOffset\":3600}");
        // The same dstOffset is ignored when enableDst is false, so noon UTC becomes 07:00.
        assertEquals(7, DateTimeUtils.toDateTime(time(epoch), noDst).hour);
        assertEquals(epoch, DateTimeUtils.toEpochSeconds(DateTimeUtils.toDateTime(time(epoch), noDst), noDst));
    }

    @Test
    public void everyTextExistsInEachLanguage() {
        for (MessageId id : MessageId.values()) {
            for (LXLanguage language : new LXLanguage[] {LXLanguage.LANGUAGEENGLISH, LXLanguage.LANGUAGEFRENCH, LXLanguage.LANGUAGESPANISH}) {
                String text = DisplayText.getText(id, language);
                // The message names the id and language, so a failure shows which pair lacks a
                // text.
                assertNotNull(id + " " + language, text);
                assertFalse(id + " " + language, text.isEmpty());
            }
        }
        // English and French differ for this id, so getText is not returning one language for all.
        assertNotEquals(DisplayText.getText(MessageId.MSG_ID_1119, LXLanguage.LANGUAGEENGLISH),
                DisplayText.getText(MessageId.MSG_ID_1119, LXLanguage.LANGUAGEFRENCH));
        // A null language gives an empty string rather than null.
        assertEquals("", DisplayText.getText(MessageId.MSG_ID_1119, null));
    }
}
