/*
 * Receives the address form's button and cell events; the country cell fires submit, the state
 * cell skip.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

public interface AddressFormListener
{
	void onBack();
	
	void onClose();
	
	void onDone();
	
	void onSubmit();
	
	void onSkip();
}
