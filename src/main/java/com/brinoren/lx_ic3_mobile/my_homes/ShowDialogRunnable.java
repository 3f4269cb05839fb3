package com.brinoren.lx_ic3_mobile.my_homes;

/**
 * Shows the demo mode dialog on the UI thread.
 */
class ShowDialogRunnable implements Runnable {

    final LMMyHomesActivity activity;

    ShowDialogRunnable(LMMyHomesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.demoDialog.show();
    }
}
