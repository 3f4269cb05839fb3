/*
 * Orders Dealer objects by their distance strings, parsed as floats, smallest first;
 * DealerManagerImpl.filterByDistance uses it for its sort.
 */
package com.cynebex.ic3.mobile.framework.directconnect;

import com.daltatix.commoncode.java.dealer.Dealer;

import java.util.Comparator;

class DistanceComparator implements Comparator
{
    final DealerManagerImpl owner;

    DistanceComparator(DealerManagerImpl dealerManager)
    {
        owner = dealerManager;
    }

    /**
     * Returns -1, 1 or 0. Equal distances give 0, so Collections.sort keeps their input order. An
     * unparseable distance throws NumberFormatException.
     */
    public int compareDistance(Dealer dealer1, Dealer dealer2)
    {
        float distance1 = Float.parseFloat(dealer1.getDistance());
        float distance2 = Float.parseFloat(dealer2.getDistance());

        int returnValue = 0;

        if(distance1 < distance2)
        {
            returnValue = -1;
        }
        else if(distance1 > distance2)
        {
            returnValue = 1;
        }

        return returnValue;
    }

    @Override
    public int compare(Object a, Object b)
    {
        return compareDistance((Dealer) a, (Dealer) b);
    }
}
