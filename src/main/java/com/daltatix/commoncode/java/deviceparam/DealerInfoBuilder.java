/*
 * Turns dealer and home records into display data in two forms. buildDealerContact fills a
 * DealerContact: contact fields come from the dealer record and permission and notify flags from
 * the home record, and each input may be null. buildDealerInfoText builds a localized multi-line
 * text block, using formatPhone to insert dashes into 10- or 11-digit numbers, and falls back to a
 * single message when nothing is available.
 */
package com.daltatix.commoncode.java.deviceparam;

import com.cynebex.ic3.mobile.model.LXDealers;
import com.cynebex.ic3.mobile.model.LXHomes;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXLanguage;
import com.daltatix.commoncode.java.help.AddressMapper;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

public class DealerInfoBuilder {

   /*
    *   DEALER
    */

    public static DealerContact buildDealerContact(LXDealers dealerInfo, LXHomes homeInfo, LXLanguage language) {

        DealerContact dealerContact = new DealerContact();
        AddressMapper addressMapper = new AddressMapper();

        //Dealer info
        if (dealerInfo != null) {
            dealerContact.setNumber(dealerInfo.getNumber());
            dealerContact.setName(dealerInfo.getName());
            dealerContact.setEmail(dealerInfo.getEmail());
            dealerContact.setTel(dealerInfo.getTel());
            dealerContact.setWeb(dealerInfo.getWeb());
            dealerContact.setAddress(AddressMapper.toPostalAddress(dealerInfo.getAddress()));
        }

        //Home info
        if (homeInfo != null) {

            // The view permission is copied only when the home reports one. Otherwise the field
            // keeps its initial null, unlike the other two flags, which are always set in this
            // branch.
            if (homeInfo.getDealerPermissionToView() != null) {
                dealerContact.setDealerPermissionToView(homeInfo.getDealerPermissionToView());
            }

            // Update permission is true only for the DEALERPERMISSIONTOUPDATEALWAYS value. A null
            // or any other enum value gives false.
            if ((homeInfo.getDealerPermissionToUpdate() != null) &&
                    (homeInfo.getDealerPermissionToUpdate().equals(LXHomes.LXDealerPermissionToUpdate.DEALERPERMISSIONTOUPDATEALWAYS))) {

                    dealerContact.setDealerPermissionToUpdate(true);
            } else {
                dealerContact.setDealerPermissionToUpdate(false);
            }

            // The dealer is marked for notification only when both the alerts and the reminders
            // flags are non-null and true. If either is off or missing, the result is false.
            if ((homeInfo.getNotifyAlertsToDealer() != null) && (homeInfo.getNotifyAlertsToDealer() == true)
                    && (homeInfo.getNotifyRemindersToDealer() != null) && (homeInfo.getNotifyRemindersToDealer() == true)) {

                dealerContact.setNotifyDealer(true);

            } else {
                dealerContact.setNotifyDealer(false);
            }

        } else {
            // With no home record, all three flags default to false, so callers never see null
            // here.
            dealerContact.setDealerPermissionToView(false);
            dealerContact.setDealerPermissionToUpdate(false);
            dealerContact.setNotifyDealer(false);
        }

        return dealerContact;
    }

    /**
     * Each non-empty part gets its own line, and the address is followed by a blank line. The
     * email comes last, with no trailing newline. When dealerInfo is null or every part is empty,
     * the buffer stays empty and the fallback message is returned instead.
     */
    public static String buildDealerInfoText(LXDealers dealerInfo, LXLanguage language){
        StringBuffer dealerTextBuffer = new StringBuffer("");

        if (dealerInfo != null) {

            if (dealerInfo.getName() != null && dealerInfo.getName().length()>0) {
                dealerTextBuffer.append(dealerInfo.getName() + "\n");
            }

            if (dealerInfo.getAddress() != null) {
                // The label and address are appended only if formatAddress produces non-empty
                // text.
                String addressStr = AddressMapper.formatAddress(dealerInfo.getAddress());
                if (addressStr.length()>0) {
                    dealerTextBuffer.append(DisplayText.getText(MessageId.MSG_ID_1646,language) + ": " + addressStr + "\n\n");
                }
            }

            if (dealerInfo.getTel() != null && dealerInfo.getTel().length() > 0) {
                dealerTextBuffer.append(DisplayText.getText(MessageId.MSG_ID_1600,language) + ": " + formatPhone(dealerInfo.getTel()) + "\n");
            }

            if (dealerInfo.getEmail() != null && dealerInfo.getEmail().length() > 0) {
                dealerTextBuffer.append(DisplayText.getText(MessageId.MSG_ID_1310,language) + ": " + dealerInfo.getEmail());
            }
        }

        // An empty buffer means no dealer text was gathered, so one localized placeholder message
        // replaces it.
        if (dealerTextBuffer.length() == 0) {
            dealerTextBuffer.append(DisplayText.getText(MessageId.MSG_ID_2422,language));
        }

        return dealerTextBuffer.toString();
    }

    /**
     * For example, "1234567890" becomes "123-456-7890" and "11234567890" becomes "1-123-456-7890".
     * Any other length is returned unchanged. A null argument throws NullPointerException at
     * length().
     */
    public static String formatPhone (String phoneStr) {
        if (phoneStr.length() == 10) {
            phoneStr = phoneStr.substring(0, 3) + "-" +
                        phoneStr.substring(3, 6) + "-" +
                        phoneStr.substring(6, 10);
        } else if (phoneStr.length() == 11) {
            phoneStr = phoneStr.substring(0, 1) + "-" +
                        phoneStr.substring(1, 4) + "-" +
                        phoneStr.substring(4, 7) + "-" +
                        phoneStr.substring(7, 11);
        }
        return phoneStr;
    }
}
