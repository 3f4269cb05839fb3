/*
 * Handles dealer lookup and the dealer's permissions on a home. It reads dealer nodes from
 * LXModelManager, filters and sorts dealer search results by distance, and sends dealer requests
 * through LXRequestManager. Each of the three home-permission setters builds a partial LXHomes
 * holding id, homeId and the one changed setting. It fills the other dealer settings from the
 * model's STRANDED_HOMES copy when present and hands the result to sendHomesRequest. That method
 * updates the stored copy before sending. When a success reply for any of these three requests
 * arrives on the EventBus, the homes list is requested again.
 */
package com.cynebex.ic3.mobile.framework.directconnect;

import com.cynebex.ic3.mobile.framework.DealerApi;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXRequestManager;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.common.LXResponse.LXHomeEvent;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.framework.model.request.LXApiSetDealerModel;
import com.cynebex.ic3.mobile.framework.model.request.LXRequestModel;
import com.cynebex.ic3.mobile.model.LXDealers;
import com.cynebex.ic3.mobile.model.LXHomes;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.daltatix.commoncode.java.dealer.Dealer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DealerManagerImpl implements DealerApi
{
    private static final String TAG = DealerManagerImpl.class.getSimpleName();

    private LXRequestManager requestManager;

    public DealerManagerImpl(LXRequestManager requestManager)
    {
        this.requestManager = requestManager;
        EventBus.getDefault().register(this);
    }

    @Override
    public LXDealers getDealer(String systemId)
    {
        // Returns whatever node the model manager holds for this system at the fixed dealers path,
        // cast to LXDealers.
        return (LXDealers) LXModelManager.getInstance().getNodeWithSysId(systemId, "/dealers/dealers?index_0");
    }

    @Override
    public List<Dealer> filterByDistance(List<Dealer> dealers, int maxDistance)
    {
        List<Dealer> filteredDealers = new ArrayList<Dealer>();

        if (dealers != null)
        {
            float distance;

            for (Dealer dealer : dealers)
            {
                try
                {
                    distance = Float.parseFloat(dealer.getDistance());
                }
                catch (NumberFormatException e)
                {
                    // Just in case there's any invalid values
                    continue;
                }

                // The comparison is strict, so a dealer at exactly maxDistance is left out.
                if (distance < maxDistance)
                {
                    filteredDealers.add(dealer);
                }
            }

            // Only dealers whose distance parsed reach the sort, so the comparator never sees an
            // unparseable distance.
            Collections.sort(filteredDealers, new DistanceComparator(this));
        }

        return filteredDealers;
    }

    @Override
    public void findDealer(String address, int maxDistance)
    {
        // A null or empty address sends nothing. Only the address goes into the request.
        if (address != null && !address.isEmpty())
        {
            requestManager.sendRequest(LXRequestConstants.REQUEST_TYPE.DEALERS_FIND_DEALER, address);
        }
    }

    @Override
    public void setRemoteControl(String systemId, LXHomes home, LXHomes.LXDealerPermissionToUpdate dealerPermissionToUpdate)
    {
        LXHomes lxHomes = new LXHomes();
        lxHomes.setId(home.getId());
        lxHomes.setHomeId(home.getHomeId());
        lxHomes.setDealerPermissionToUpdate(dealerPermissionToUpdate);

        // Without a stored copy, the view permission and dealer notification flags stay unset on
        // the outgoing record.
        LXHomes strandedHome = (LXHomes) LXModelManager.getInstance().getNodeWithSysId("STRANDED_HOMES",
                "/homes/homes?homeId_" + home.getHomeId());
        if (strandedHome != null)
        {
            lxHomes.setDealerPermissionToView(strandedHome.getDealerPermissionToView());
            lxHomes.setNotifyAlertsToDealer(strandedHome.getNotifyAlertsToDealer());
            lxHomes.setNotifyRemindersToDealer(strandedHome.getNotifyRemindersToDealer());
        }

        sendHomesRequest(LXRequestConstants.REQUEST_TYPE.DEALERS_SET_REMOTE_CONTROL, lxHomes);
    }

    @Override
    public void setRemoteView(String systemId, LXHomes home, boolean dealerPermissionToView)
    {
        LXHomes lxHomes = new LXHomes();
        lxHomes.setId(home.getId());
        lxHomes.setHomeId(home.getHomeId());
        lxHomes.setDealerPermissionToView(dealerPermissionToView);

        LXHomes strandedHome = (LXHomes) LXModelManager.getInstance().getNodeWithSysId("STRANDED_HOMES",
                "/homes/homes?homeId_" + home.getHomeId());
        if (strandedHome != null)
        {
            lxHomes.setDealerPermissionToUpdate(strandedHome.getDealerPermissionToUpdate());
            lxHomes.setNotifyAlertsToDealer(strandedHome.getNotifyAlertsToDealer());
            lxHomes.setNotifyRemindersToDealer(strandedHome.getNotifyRemindersToDealer());
        }

        sendHomesRequest(LXRequestConstants.REQUEST_TYPE.DEALERS_SET_REMOTE_VIEW, lxHomes);
    }

    @Override
    public void setDealer(String systemId, String nppid)
    {
        LXApiSetDealerModel lxApiSetDealerModel = new LXApiSetDealerModel(nppid);

        // Published as a property change addressed to systemId under the property name ic3Dealer,
        // rather than sent through sendRequest.
        requestManager.publish(LXRequestConstants.REQUEST_TYPE.DEALERS_SET_DEALER,
                lxApiSetDealerModel.toJson(), lxApiSetDealerModel.getAdditionalParameters(),
                LXRequestModel.MessageType.PROPERTY_CHANGE, systemId, "ic3Dealer");
    }

    @Override
    public void setAlertsAndReminders(String systemId, LXHomes home, boolean dealerAlertsAndReminders)
    {
        LXHomes lxHomes = new LXHomes();
        lxHomes.setId(home.getId());
        lxHomes.setHomeId(home.getHomeId());
        // One flag sets both dealer notification flags, so reminders and alerts cannot be set
        // apart through this call.
        lxHomes.setNotifyRemindersToDealer(dealerAlertsAndReminders);
        lxHomes.setNotifyAlertsToDealer(dealerAlertsAndReminders);

        LXHomes strandedHome = (LXHomes) LXModelManager.getInstance().getNodeWithSysId("STRANDED_HOMES",
                "/homes/homes?homeId_" + home.getHomeId());
        if (strandedHome != null)
        {
            lxHomes.setDealerPermissionToView(strandedHome.getDealerPermissionToView());
            lxHomes.setDealerPermissionToUpdate(strandedHome.getDealerPermissionToUpdate());
        }

        sendHomesRequest(LXRequestConstants.REQUEST_TYPE.DEALERS_SET_ALERTS_AND_REMINDERS, lxHomes);
    }

    @Subscribe
    public void onEvent(LXHomeEvent homeEvent)
    {
        // Failures and all other event types are ignored; only a successful dealer-permission
        // change triggers the USER_HOMES_GET refresh.
        if (homeEvent.getStatus() == LXResponse.Status.SUCCESS)
        {
            LXEventType type = homeEvent.getType();

            if (type == LXEventType.DEALERS_SET_ALERTS_AND_REMINDERS_EVENT
                    || type == LXEventType.DEALERS_SET_REMOTE_VIEW_EVENT
                    || type == LXEventType.DEALERS_SET_REMOTE_CONTROL_EVENT)
            {
                requestManager.sendRequest(LXRequestConstants.REQUEST_TYPE.USER_HOMES_GET);
            }
        }
    }

    private void sendHomesRequest(LXRequestConstants.REQUEST_TYPE requestType,
                                  LXHomes lxHomes)
    {
        ArrayList<LXHomes> homesList = new ArrayList<LXHomes>();

        LXHomes.LXHomesWrapper homesWrapper = new LXHomes.LXHomesWrapper();
        LXRoot lxRoot = new LXRoot();

        homesList.add(lxHomes);
        homesWrapper.setHomes(homesList);

        lxRoot.setHomes(homesWrapper);

        // updating the home in the model manager
        LXHomes strandedHome = (LXHomes) LXModelManager.getInstance().getNodeWithSysId("STRANDED_HOMES",
                "/homes/homes?homeId_" + lxHomes.getHomeId());
        // The stored copy receives the outgoing record through initWithObject before the request
        // is sent, not when the reply arrives.
        if (strandedHome != null)
        {
            strandedHome.initWithObject(lxHomes);
        }

        requestManager.sendRequest(requestType, lxRoot.toJsonStr());
    }
}
