/*
 * Opens the remove-home confirmation dialog when the remove button is tapped; the home is removed
 * only after the dialog's yes button is tapped.
 */
package com.brinoren.lx_ic3_mobile.system_settings.home_info;

import android.view.View;

class RemoveHomeClickListener implements View.OnClickListener
{
  RemoveHomeClickListener(HomeInfoFragment homeInfoFragment)
  {
    fragment = homeInfoFragment;
  }
  
  final HomeInfoFragment fragment;
  
  @Override
  public void onClick(View view)
  {
    fragment.showRemoveConfirmDialog();
  }
}
