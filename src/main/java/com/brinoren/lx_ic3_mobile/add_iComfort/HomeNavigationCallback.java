/*
 * When onComplete is called after an existing home is added, reads the homes list and opens the
 * single home screen if exactly one home has systems, or the my-homes screen otherwise.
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

class HomeNavigationCallback
    implements LoginCompleteListener
{

    @Override
    public void onComplete()
    {
        List list = LXFrameworkApplication.getInstance().getHomeApi().getHomes();
        // Counts down from the list size for each home with no systems; every home with systems
        // sets the session home id, so with two such homes the later one is stored and the count
        // of 2 leads to the my-homes screen.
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

        if(homesWithSystems == 1)
        {
            // The session home is the one home with systems, set in the loop above.
            parent.parent.activity.startActivityNewTask(LMHomeActivity.class);
        } else
        {
            parent.parent.activity.startActivityNewTask(LMMyHomesActivity.class);
        }
    }

    final ExistingHomeCallback parent;

    HomeNavigationCallback(ExistingHomeCallback existingCallback)
    {
        parent = existingCallback;
    }
}
