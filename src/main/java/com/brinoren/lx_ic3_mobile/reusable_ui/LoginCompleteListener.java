package com.brinoren.lx_ic3_mobile.reusable_ui;

/**
 * Callback interface used to relay the Login process has completed.
 * 
 */
public interface LoginCompleteListener {

	/**
	 * Code to run in response to the completion of the login process.
	 * This is needed when the retrieves phase is done to let manage start the app.
	 */
	void onComplete();

}
