package com.brinoren.lx_ic3_mobile.add_iComfort;

/**
 * true reads and writes countryIndex, false reads and writes stateIndex.
 */
final class IntFieldAccessor
    implements SelectionHolder
{

    IntFieldAccessor(boolean flag, AddressFormView addressformview)
    {
        isPrimary = flag;
        form = addressformview;
    }

    @Override
    public int getSelection()
    {
        return isPrimary ? form.countryIndex : form.stateIndex;
    }

    @Override
    public void setSelection(int i)
    {
        if(isPrimary)
            form.countryIndex = i;
        else
            form.stateIndex = i;
    }

    final boolean isPrimary;
    final AddressFormView form;
}
