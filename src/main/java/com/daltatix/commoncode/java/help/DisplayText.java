/*
 * Static helpers turn app values into user-facing values: a boolean into a SwitchState, help-text
 * ids and message ids into English, Spanish or French strings, and a system model into a Celsius
 * flag. Help text is found by scanning a per-language enum on each call. Message text comes from
 * three maps that initTexts fills once from the entry enums. getText triggers that fill lazily
 * through the shared initialized flag, so callers need no setup call before the first lookup.
 */
package com.daltatix.commoncode.java.help;

import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXLanguage;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXTemperatureUnit;

import java.util.HashMap;
import java.util.Map;

public class DisplayText {

	/**
	 * Maps from message id to text, one per language; they stay null until initTexts runs.
	 */
	private static Map<MessageId, String> englishTexts;
	private static Map<MessageId, String> frenchTexts;
	private static Map<MessageId, String> spanishTexts;
	private static boolean initialized = false;

	/**
	 * Convert from On/Off.
	 *
	 * @param value true/false values of the app
	 * @return on/off enum values
	 */
	public static final SwitchState toOnOff(final boolean value) {
		SwitchState result = null;
		// Each constant is matched by its isOn flag, so true yields LX_ON and false yields LX_OFF.
		if (value == SwitchState.LX_ON.isOn()) {
			result = SwitchState.LX_ON;
		}
		else if (value == SwitchState.LX_OFF.isOn()) {
			result = SwitchState.LX_OFF;
		}
		return result;
	}

    /**
     * Get help text for help text code and language.
     *
     * @param equipType   The help text code for the text to look up
     * @param language    The language (e.g., English, Spanish)
     * @return The matching help text
     */
    public static final String getTextForCode(final HelpTextId equipType, final LXSystemConfig.LXLanguage language) {
        // Starts empty, so an id with no matching constant returns an empty string rather than
        // null.
        String text = "";
        switch (language) {
            case LANGUAGEENGLISH:
                for (final FormatLookup eqType : FormatLookup.values()) {
                    if (equipType == eqType.getHelpId() ) {
                        text = eqType.getText();
                        // The first constant whose id matches wins; the following break then
                        // leaves the switch.
                        break;
                    }
                }
                break;
            case LANGUAGESPANISH:
                for (SpanishHelpText eqType : SpanishHelpText.values()) {
                    if (equipType == eqType.getHelpId()) {
                        text = eqType.getText();
                        break;
                    }
                }
                break;
            case LANGUAGEFRENCH:
                // French constants expose their id through getTextId rather than getHelpId.
                for (HelpTextFr eqType : HelpTextFr.values()) {
                    if (equipType == eqType.getTextId()) {
                        text = eqType.getText();
                        break;
                    }
                }
                break;
        }
        return text;
    }

	/**
	 * Get the displayed text for a specified user language.
	 *
	 * @param in_msgid The display text id.
	 * @param language The user language.
	 * @return The corresponding text with the language given.
	 */
	public static final String getText(final MessageId in_msgid, final LXSystemConfig.LXLanguage language) {
		// A null language returns this empty string, but a known language with no entry for the id
		// returns null from Map.get.
		String text = "";
		if (null != language) {
                        // Fills all three maps on the first call that has a non-null language.
                        if (!initialized) {
                                initTexts();
                        }
                        switch (language) {
                                case LANGUAGEENGLISH:
                                        text = englishTexts.get(in_msgid);
                                        break;
                                case LANGUAGESPANISH:
                                        text = spanishTexts.get(in_msgid);
                                        break;
                                case LANGUAGEFRENCH:
                                        text = frenchTexts.get(in_msgid);
                                        break;
                        }
                }
		return text;
	}

        private static void initTexts() {
                final int numEntries = MessageId.values().length;

                //pre-allocate the sizes of the maps
                englishTexts = new HashMap<>(numEntries);
                frenchTexts = new HashMap<>(numEntries);
                spanishTexts = new HashMap<>(numEntries);

                // If two constants share a message id, the later one overwrites the earlier, so
                // the last constant in declaration order wins.
                for (final EnglishEntry entry : EnglishEntry.values()) {
                        englishTexts.put(entry.getMessageId(), entry.getText());
                }

                for (final FrenchEntry entry : FrenchEntry.values()) {
                        frenchTexts.put(entry.getMessageId(), entry.getText());
                }

                for (final SpanishEntry entry : SpanishEntry.values()) {
                        spanishTexts.put(entry.getMessageId(), entry.getText());
                }

                // Set only after all three maps are filled, so later getText calls skip the fill.
                initialized = true;
        }

	/**
	 * Walks the model chain with a null check at each level; any null link falls back to
	 * Fahrenheit and returns false, so a null _sys gives false.
	 */
	public static boolean isCelsius(LXRoot _sys) {
		LXSystemConfig.LXTemperatureUnit tunit = LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF;

		if ((_sys != null) &&
			    (_sys.getSystem() != null) &&
			    (_sys.getSystem().getConfig() != null) &&
			    (_sys.getSystem().getConfig().getTemperatureUnit() != null))
		{
			tunit = _sys.getSystem().getConfig().getTemperatureUnit();
		}
		return (tunit == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC);
	}
}
