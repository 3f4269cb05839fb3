/*
 * Exposes one of the address form's two selection indexes as a SelectionHolder: countryIndex when
 * constructed with isCountry true, stateIndex otherwise, for both reading and writing.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

final class IntFieldAccessor
    implements SelectionHolder
{

    IntFieldAccessor(boolean isCountry, AddressFormView addressForm)
    {
        isPrimary = isCountry;
        form = addressForm;
    }

    @Override
    public int getSelection()
    {
        return isPrimary ? form.countryIndex : form.stateIndex;
    }

    @Override
    public void setSelection(int index)
    {
        if(isPrimary)
            form.countryIndex = index;
        else
            form.stateIndex = index;
    }

    final boolean isPrimary;
    final AddressFormView form;
}
