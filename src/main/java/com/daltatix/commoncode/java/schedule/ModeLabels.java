/*
 * Turns a system's configured language and a system mode into a localized display label through
 * DisplayText lookups.
 */
package com.daltatix.commoncode.java.schedule;

import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

public class ModeLabels {



    /**
     * Falls back to English when the system or its config is null; a non-null config's language is
     * returned as is, even if it is null.
     */
    public static LXSystemConfig.LXLanguage getSystemLanguage(LXSystem system){
        LXSystemConfig.LXLanguage systemLanguage = LXSystemConfig.LXLanguage.LANGUAGEENGLISH;
        if(system != null && system.getConfig() != null){
            systemLanguage = system.getConfig().getLanguage();
        }
        return systemLanguage;
    }

    /**
     * Each handled mode maps to one fixed message id, so only lang changes the resulting text.
     */
    public static final String getModeLabel(LXPeriod.LXSystemMode mode, LXSystemConfig.LXLanguage lang){
        // Modes without a case below leave the label empty rather than failing; a null mode throws
        // NullPointerException at the switch.
        String label = "";
        switch(mode){

            case SYSTEMMODECOOL:
                label = DisplayText.getText(MessageId.MSG_ID_1155, lang);
                break;
            case SYSTEMMODEHEAT:
                label = DisplayText.getText(MessageId.MSG_ID_1156, lang);
                break;
            case SYSTEMMODEHEATANDCOOL:
                label = DisplayText.getText(MessageId.MSG_ID_1157, lang);
                break;
            case SYSTEMMODEOFF:
                label = DisplayText.getText(MessageId.MSG_ID_1115, lang);
                break;
            case SYSTEMMODEEMERGENCYHEAT:
                label = DisplayText.getText(MessageId.MSG_ID_1382, lang);
                break;
        }
        return label;

    }
}
