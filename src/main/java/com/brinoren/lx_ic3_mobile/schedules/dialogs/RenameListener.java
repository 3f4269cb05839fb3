/*
 * Callbacks for the two buttons of the rename dialog.
 */
package com.brinoren.lx_ic3_mobile.schedules.dialogs;

public interface RenameListener {
	public void onDone(String name);
	
	public void onCancel();
}
