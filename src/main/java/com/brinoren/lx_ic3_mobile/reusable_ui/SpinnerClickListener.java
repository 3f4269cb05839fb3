package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.view.View;

/**
 * Custom OnClickListener used to listen for click events and force the Spinner to open.
 */
final class SpinnerClickListener implements View.OnClickListener {

    // The spinner that will be opened when view is clicked
    final LMSpinner spinner;

    /**
     * Create a new SpinnerClickListener for the provided spinner.
     * @param spinnerView The spinner to open on click events.
     */
    SpinnerClickListener(LMSpinner spinnerView) {
        spinner = spinnerView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {
        // Sends the click on to the spinner, so a tap on the attached view behaves like a tap on
        // the spinner.
        spinner.performClick();
    }

}
