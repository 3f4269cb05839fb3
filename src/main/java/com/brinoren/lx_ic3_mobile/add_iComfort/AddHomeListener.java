/*
 * Final outcome of one add-home request: success, or error with its message.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

public interface AddHomeListener
{

    void onSuccess();

    void onError(String message);
}
