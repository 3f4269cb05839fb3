/*
 * Runs on behalf of AlertRepository to show one active alert or reminder. It builds the
 * notification text, logs what was found, and hands the selection and text to the owner's
 * showPopup with false as the last argument.
 */
package com.brinoren.lx_ic3_mobile;

import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.directconnect.ReminderController;
import com.daltatix.commoncode.java.alarm.AlertText;
import com.daltatix.commoncode.java.selection.ReminderSelection;

class ActiveAlertRunnable implements Runnable {

    final AlertRepository owner;
    final ReminderSelection alert;

    ActiveAlertRunnable(AlertRepository owner, ReminderSelection alert) {
        this.owner = owner;
        this.alert = alert;
    }

    @Override
    public void run() {
        AlertText notification;

        // Alert-backed selections are marked selected before their notification text is built. Any
        // other selection takes its text from the system status api's entry details instead.
        if (alert.hasAlert()) {
            alert.setSelected(true);

            notification = ReminderController.buildAlertNotification(alert);
        } else {
            notification = LXFrameworkApplication.getInstance().getSystemStatusApi().getEntryDetails(alert);
        }

        AppLog.info(AlertRepository.TAG, String.format("The %s has been found active and should be displayed", alert.hasAlert() ? alert.getAlert().getCode() + " alert" : alert.hasSensors() ? alert.getSensors().getId() : alert.getReminders().getId() + " reminder"));

        owner.showPopup(alert, notification, false);
    }
}
