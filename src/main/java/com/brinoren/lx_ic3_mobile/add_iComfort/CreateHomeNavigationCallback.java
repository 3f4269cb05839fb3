/*
 * When onComplete is called after a home is created, picks the next screen from the homes list:
 * the single home screen when exactly one home has systems, otherwise the my-homes screen, and
 * clears AddiComfortDialogs.pinDialogShowing either way.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.home.LMHomeActivity;
import com.brinoren.lx_ic3_mobile.my_homes.LMMyHomesActivity;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginCompleteListener;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.model.LXHomes;

import java.util.Iterator;
import java.util.List;

class CreateHomeNavigationCallback
    implements LoginCompleteListener
{

    @Override
    public void onComplete()
    {
        List list = LXFrameworkApplication.getInstance().getHomeApi().getHomes();
        // Starts at the total and subtracts each home whose systems list is empty, while each home
        // with systems overwrites the session home id. Example: homes A (no systems), B (two
        // systems), C (no systems) give 3 - 1 - 1 = 1 with the session home id set to B; an empty
        // list gives 0.
        int homesWithSystems = list.size();
        LXHomes home;
        // count only homes that have systems
        for(Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            home = (LXHomes)iterator.next();
            if(home.getSystems().getSystems().size() == 0)
                homesWithSystems--;
            else
                AppSession.getInstance().setHomeId(home.getHomeId());
        }

        // With homesWithSystems == 1 the session home is the one home with systems, set in the
        // loop above.
        if(homesWithSystems == 1)
        {
            parent.parent.activity.startActivityNewTask(LMHomeActivity.class);
            AddiComfortDialogs.pinDialogShowing = false;
        } else
        {
            parent.parent.activity.startActivityNewTask(LMMyHomesActivity.class);
            AddiComfortDialogs.pinDialogShowing = false;
        }
    }

    final CreateHomeCallback parent;

    CreateHomeNavigationCallback(CreateHomeCallback createCallback)
    {
        parent = createCallback;
    }
}
