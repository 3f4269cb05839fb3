/*
 * Caches home data and talks to the home service for the app. Commands (create, edit, add, remove,
 * address field updates, away mode) are turned into requests on the shared LXRequestManager, and
 * replies come back as EventBus events to the two onEvent handlers. A successful home change
 * triggers requestHomes. The HOMES_GET reply runs processHomes, which asks for presence, system
 * data and weather. Weather replies fill weatherBySystemId, which getWeather reads. Most lookups
 * read the shared LXModelManager cache under the "STRANDED_HOMES" root rather than local state.
 */
package com.cynebex.ic3.mobile.framework.directconnect;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.HomeApi;
import com.cynebex.ic3.mobile.framework.HomeAwayState;
import com.cynebex.ic3.mobile.framework.SystemApi;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXRequestManager;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.connection.QueryStringBuilder;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.framework.model.LXRootResponse;
import com.cynebex.ic3.mobile.model.LXAddress;
import com.cynebex.ic3.mobile.model.LXHomes;
import com.cynebex.ic3.mobile.model.LXHomesSystems;
import com.cynebex.ic3.mobile.model.LXOccupancy;
import com.cynebex.ic3.mobile.model.LXPresence;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXWeather;
import com.cynebex.ic3.mobile.model.LXWeatherConfig;
import com.cynebex.ic3.utilities.DeviceUtils;
import com.daltatix.commoncode.java.schedule.ZoneHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeManager implements HomeApi {
    private static final String TAG = HomeManager.class.getSimpleName();
    private LXRequestManager requestManager;
    private SystemApiImpl awayModeController;
    /**
     * Filled only by RETRIEVE_WEATHER replies and read only by getWeather, keyed by the system id
     * of the weather response.
     */
    private HashMap<String,LXWeather> weatherBySystemId;


    public HomeManager(LXRequestManager LXRequestManager) {
        requestManager = LXRequestManager;
        awayModeController = new SystemApiImpl(requestManager);
        weatherBySystemId = new HashMap<String,LXWeather>();
        // Registering here makes this instance receive home and retrieve events from the moment it
        // is built.
        EventBus.getDefault().register(this);
    }

    @Override
    public List<LXHomes> getHomes() {
        // Never returns null: when any level of the cached root is missing, an empty list is
        // returned instead.
        List<LXHomes> homes = new ArrayList<LXHomes>();
        if (LXModelManager.getInstance().getLxRoot("STRANDED_HOMES") != null &&
                LXModelManager.getInstance().getLxRoot("STRANDED_HOMES").getHomes() != null &&
                LXModelManager.getInstance().getLxRoot("STRANDED_HOMES").getHomes().getHomes() != null) {
            homes = LXModelManager.getInstance().getLxRoot("STRANDED_HOMES").getHomes().getHomes();
        }
        return homes;
    }

    /**
     * Wraps one home in a fresh root carrying the given system id, the shape expected by
     * USER_HOME_ADD_EXISTING.
     */
    private LXRootResponse buildRootResponse(LXHomes home, String systemId) {
        LXRootResponse lxRoot = new LXRootResponse(systemId);
        LXHomes.LXHomesWrapper homesWrapper = new LXHomes.LXHomesWrapper();
        homesWrapper.setHomes(new ArrayList<LXHomes>());
        homesWrapper.getHomes().add(home);
        lxRoot.setHomes(homesWrapper);
        return lxRoot;
    }

    /**
     * Builds the shared request envelope: a RequestData message whose SenderID is "mapp", the
     * device id, "_" and the account email, with a fresh MessageID. "data" is added only when
     * newData is non-null, while AdditionalParameters is always added. The receiver picks the
     * target: "ic3Weather" for weather, "ic3server" for presence, or a system id for data reads.
     */
    private String buildRequestJson(JsonObject additionalParameters, JsonObject newData, String receiver, boolean stripTimings) {
        String sender = "mapp" + DeviceUtils.getDeviceId() + "_" + requestManager.getEmailAddress();
        String messageId = requestManager.getMessageId();

        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("MessageID", messageId);
        requestJson.addProperty("MessageType", "RequestData");
        requestJson.addProperty("SenderID", sender);
        requestJson.addProperty("TargetID", receiver);

        if (newData != null) {
            requestJson.add("data", newData);
        }
        requestJson.add("AdditionalParameters", additionalParameters);
        return requestJson.toString();
    }



    private void requestWeather(LXAddress address){
        // A weather request is sent only when an address with a zip exists; otherwise nothing is
        // sent and no log is written.
        if(address != null && address.getZip()!= null){
            LXWeatherConfig weatherConfig = new LXWeatherConfig();
            weatherConfig.setCity(address.getCity());
            LXAddress.LXCountry addressCountry = address.getCountry();
            // Country defaults to US; only AU and CA map to their own values, and COUNTRYERROR or
            // any other value also yields US.
            LXWeatherConfig.LXCountry country = LXWeatherConfig.LXCountry.COUNTRYUS;
            if(addressCountry != null) {
                switch (addressCountry) {
                    case COUNTRYAU:
                        country = LXWeatherConfig.LXCountry.COUNTRYAU;
                        break;
                    case COUNTRYERROR:
                        country = LXWeatherConfig.LXCountry.COUNTRYUS;
                        break;
                    case COUNTRYCA:
                        country = LXWeatherConfig.LXCountry.COUNTRYCA;
                        break;
                    default:
                        break;
                }
            }else{
                AppLog.log(TAG,"Country from address at getWeather is invalid, using US as default.");
            }
            weatherConfig.setCountry(country);
            weatherConfig.setLanguage(LXWeatherConfig.LXLanguage.LANGUAGEENGLISH);
            weatherConfig.setProvider(LXWeatherConfig.LXProvider.PROVIDERACCUWEATHER);
            weatherConfig.setState(address.getState());
            weatherConfig.setZip(address.getZip());
            // The weather config JSON goes out as AdditionalParameters with no data body.
            String query = buildRequestJson(weatherConfig.toJson(), null, "ic3Weather", false);
            requestManager.sendRequest( LXRequestConstants.REQUEST_TYPE.REQUEST_WEATHER, query);
        }
    }

    /**
     * Sends a partial home (typically just an id plus a name or address) wrapped as a one-element
     * root for USER_HOME_EDIT.
     */
    private void sendHomeEdit(LXHomes home) {
        ArrayList<LXHomes> homes = new ArrayList<LXHomes>();
        LXHomes.LXHomesWrapper wrapper = new LXHomes.LXHomesWrapper();
        LXRoot root = new LXRoot();
        homes.add(home);
        wrapper.setHomes(homes);
        root.setHomes(wrapper);
        // The cached home, if present, is updated from the partial home before the edit request goes out.
        LXHomes h = (LXHomes)LXModelManager.getInstance().getNodeWithSysId("STRANDED_HOMES", "/homes/homes?homeId_" + home.getHomeId());
        if (h != null) {
            h.initWithObject(home);
        }
        AppLog.log(TAG, "Editing the home with id " + home.getHomeId());
        requestManager.sendRequest(LXRequestConstants.REQUEST_TYPE.USER_HOME_EDIT, root.toJsonStr());
    }

    /**
     * The jsonpath string lists the model paths the system should return, separated by semicolons,
     * and is passed as the JSONPath parameter.
     */
    private void requestSystemData(String systemId, String jsonpath){

        JsonObject additionalParameters = new JsonObject();
        additionalParameters.addProperty("JSONPath",jsonpath);

        String query = buildRequestJson(additionalParameters, null, systemId, true);
        requestManager.sendRequest(LXRequestConstants.REQUEST_TYPE.REQUEST_DATA, query);
    }

    /**
     * Returns a new address copied field by field from the cached home, or an empty address when
     * the home or its address is not cached. Callers change one field on the copy and send the
     * whole address back. The other fields therefore keep their cached values: for example,
     * updateZip changes only the zip while city and state are resent unchanged.
     */
    private LXAddress getHomeAddress(String homeId) {
        LXAddress nullAddress = new LXAddress();
        LXHomes home = (LXHomes)LXModelManager.getInstance().getNodeWithSysId("STRANDED_HOMES", "/homes/homes?homeId_" + homeId);
        if(home == null || home.getAddress() == null) {
            return nullAddress;
        } else {
            LXAddress address = home.getAddress();
            nullAddress.setCity(address.getCity());
            nullAddress.setState(address.getState());
            nullAddress.setStreetAddress1(address.getStreetAddress1());
            nullAddress.setStreetAddress2(address.getStreetAddress2());
            nullAddress.setZip(address.getZip());
            nullAddress.setCountry(address.getCountry());
            return nullAddress;
        }
    }



    @Override
    public LXHomes findHomeById(String homeId) {
        LXHomes home = null;
        LXModelManager modelManager = LXModelManager.getInstance();
        if (modelManager != null) {
            LXRootResponse lxRoot = modelManager.getLxRoot("STRANDED_HOMES");
            // The loop has no break, so if two homes share an id the last one in list order is
            // returned; null means no match or no cache.
            if (lxRoot != null && lxRoot.getHomes() != null && lxRoot.getHomes().getHomes() != null) {
                for (LXHomes each : lxRoot.getHomes().getHomes()) {
                    if (each.getHomeId().equals(homeId)) {
                        home = each;
                    }
                }
            }
        }
        return home;
    }

    @Override
    public void setHomeCountry(LXAddress.LXCountry newCountry, String homeId) {
        // Like the other single-field setters, this reads the full cached address, replaces one
        // field, and sends the whole address as an edit.
        LXAddress nullAddress = getHomeAddress(homeId);
        nullAddress.setCountry(newCountry);
        updateHomeAddress(homeId, nullAddress);
    }


    @Override
    public void createHome(LXAddress address, LXHomes.LXType type, LXHomes.LXDealerPermissionToUpdate dealerPermission, String nameForMyHome) {
        // Creation uses the HVAC root model as a template and does nothing when that model is
        // absent.
        LXRootResponse rootModel = LXModelManager.getInstance().getHvacRootModel();
        if(rootModel!=null){
            LXRootResponse newModel = new LXRootResponse(rootModel.getSystemId());

            LXHomes.LXHomesWrapper homesWrapper = new LXHomes.LXHomesWrapper();
            // The homes are rebuilt from the cached model's JSON and the first one is filled in,
            // so the cached model must hold at least one home.
            homesWrapper.fromJson(rootModel.getHomes().toJson());
            LXHomes tmpHouse = homesWrapper.getHomes().get(0);
            tmpHouse.setAddress(address);
            tmpHouse.setType(type);
            tmpHouse.setName(nameForMyHome);
            tmpHouse.setDealerPermissionToUpdate(dealerPermission);

            newModel.setHomes(homesWrapper);
            AppLog.log(TAG, "Add to new home with name: " + nameForMyHome);
            requestManager.sendRequest(LXRequestConstants.REQUEST_TYPE.USER_HOME_CREATE, newModel.toJsonStr());
        }
    }

    /**
     * Runs after a successful HOMES_GET. A home with no systems wrapper or list still gets a
     * weather request. A home with systems first gets, for each system, a presence request and two
     * data requests. After that one weather request goes out, unless the list is empty, in which
     * case no weather is requested.
     */
    protected void processHomes(LXHomes.LXHomesWrapper homesWrapper) {
        List<LXHomes> homeList = homesWrapper.getHomes();
        if (homeList != null) {
            for (LXHomes home : homeList) {
                LXHomesSystems.LXHomesSystemsWrapper systemsWrapper = home.getSystems();
                if( systemsWrapper == null || systemsWrapper.getSystems() == null ){
                    requestWeather(home.getAddress());
                }else {
                    ArrayList<LXHomesSystems> systemsList = systemsWrapper.getSystems();
                    for (LXHomesSystems system : systemsList) {
                        sendPresence(system.getSysId(), system.getId());

                        //Send requests for sysID sync load data
                        requestSystemData( system.getSysId(), "1;/system;/zones;/schedules;/occupancy;");
                        requestSystemData( system.getSysId(), "1;/reminderSensors;/reminders;/alerts/active;/alerts/meta;/dealers;/devices;/equipments;/fwm;");
                    }

                    if (systemsList.size() > 0) {
                        requestWeather(home.getAddress());
                    }
                }
            }
        }
    }

    /**
     * Publishes presence for one system: data is {"presence":[{"id":id,"endpointid":sysId}]} with
     * publisherpresence true in AdditionalParameters, sent to "ic3server".
     */
    public void sendPresence(String sysId, int id) {
        JsonObject publisherPresencePart = new JsonObject();
        publisherPresencePart.addProperty( "publisherpresence", true );

        JsonArray presenceArrayPart = new JsonArray();
        JsonObject homePublisherPresencePart = new JsonObject();
        homePublisherPresencePart.addProperty("id", id);
        homePublisherPresencePart.addProperty("endpointid", sysId);
        presenceArrayPart.add(homePublisherPresencePart);

        JsonObject presenceJson = new JsonObject();
        presenceJson.add("presence", presenceArrayPart);

        String query = buildRequestJson(publisherPresencePart, presenceJson, "ic3server", true);

        requestManager.sendRequest(LXRequestConstants.REQUEST_TYPE.REQUEST_PUBLISHER_PRESENCE, query);
    }

    /**
     * Only the id and address are set, so the edit carries the address change alone.
     */
    public void updateHomeAddress(String homeId, LXAddress newAddress) {
        LXHomes home = new LXHomes();
        home.setAddress(newAddress);
        home.setHomeId(homeId);
        sendHomeEdit(home);
    }

    /**
     * Sends a name edit for an existing home id through the same partial-edit path as address
     * changes.
     */
    @Override
    public void createNamedHome(String name, String homeId) {
        LXHomes home = new LXHomes();
        home.setName(name);
        home.setHomeId(homeId);
        sendHomeEdit(home);
    }

    @Override
    public void setAwayMode(String homeId, boolean shouldBeAway) {
        AppLog.log(TAG, "Set away mode for home id " + homeId + " to " + (shouldBeAway ? "away" : "cancel"));
        if(LXModelManager.getInstance()!=null){
            LXHomes home = (LXHomes)LXModelManager.getInstance().getNodeWithSysId("STRANDED_HOMES", "/homes/homes?homeId_" + homeId);
            if(home != null && home.getSystems() != null && home.getSystems().getSystems() != null) {
                for(LXHomesSystems system : home.getSystems().getSystems()) {
                    awayModeController.setAwayMode(system.getSysId(), shouldBeAway);
                }
            }
        }

    }

    @Override
    public SystemApi getAwayModeController() {
        return awayModeController;
    }

    @Override
    public void addToExistingHome(String homeCode) {
        AppLog.log(TAG, "Add to existing home with id: " + homeCode);
        LXRootResponse rootModel = LXModelManager.getInstance().getHvacRootModel();
        LXRoot lxRoot = LXModelManager.getInstance().getLxRoot("STRANDED_HOMES");
        if(rootModel==null || lxRoot == null) {
            return;
        }
        LXHomes homeToBeAdded = null;
        // Matching ignores case and stops at the first hit: a code of "ABC" selects a cached home
        // with id "abc". The cached root must hold a homes wrapper, or this loop throws.
        for(LXHomes home : lxRoot.getHomes().getHomes()) {
            if(home.getHomeId().toLowerCase().equals(homeCode.toLowerCase())) {
                homeToBeAdded = home;
                break;
            }
        }
        if(homeToBeAdded != null) {
            // The matched home is sent under the HVAC root's system id, not its own.
            LXRootResponse outgoingRoot = buildRootResponse(homeToBeAdded, rootModel.getSystemId());
            requestManager.sendRequest(LXRequestConstants.REQUEST_TYPE.USER_HOME_ADD_EXISTING, outgoingRoot.toJsonStr());
        }
    }

    @Override
    public void updateStreetAddress1(String newStreet, String homeId) {
        LXAddress address = getHomeAddress(homeId);
        address.setStreetAddress1(newStreet);
        updateHomeAddress(homeId, address);
    }

    @Override
    public Map<String, LXPresence.LXStatus> getAllPresenceStatuses() {
        return LXModelManager.getInstance().getAllSysIDsAndPresenceStatuses();
    }

    @Override
    public void removeHome(String homeId) {
        // The bare home id is the whole request payload.
        requestManager.sendRequest(LXRequestConstants.REQUEST_TYPE.USER_HOME_REMOVE, homeId);
    }

    @Override
    public void updateStreetAddress2(String newStreet, String homeId) {
        LXAddress address = getHomeAddress(homeId);
        address.setStreetAddress2(newStreet);
        updateHomeAddress(homeId, address);
    }

    /**
     * Triggers a HOMES_GET reply, which onEvent answers by running processHomes.
     */
    void requestHomes() {
        requestManager.sendRequest(LXRequestConstants.REQUEST_TYPE.USER_HOMES_GET);
    }

    @Override
    public void addThermostat(String pin) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("hvacsystempin", pin);
        // The pin goes out as the hvacsystempin query-string parameter.
        requestManager.sendRequest(LXRequestConstants.REQUEST_TYPE.USER_HOME_ADD_TSTAT, QueryStringBuilder.buildQueryString(params));
    }

    @Override
    public void setStateForHome(String state, String homeId) {
        LXAddress address = getHomeAddress(homeId);
        address.setState(state);
        updateHomeAddress(homeId, address);
    }


    @Override
    public LXWeather getWeather(String homeId) {
        LXWeather weather = null;
        LXHomes home = null;
        String sysId = null;
        List<LXHomes> homes =  getHomes();

        if( homes != null) {

            for (LXHomes h : homes) {
                if (h.getHomeId().equals(homeId)) {
                    home = h;
                    break;
                }
            }
            if(home != null && home.getSystems()!= null && home.getSystems().getSystems()!= null && !home.getSystems().getSystems().isEmpty()) {
                // Systems are checked in list order and the first one with cached weather wins, so
                // a home with systems A and B uses B's weather only when A has none.
                for(LXHomesSystems s : home.getSystems().getSystems() ) {
                    sysId = s.getSysId();
                    if(sysId != null && weatherBySystemId.containsKey(sysId)) {
                        weather = weatherBySystemId.get(sysId);
                        break;
                    }
                }
            }
        }
        return weather;
    }

    @Override
    public void updateZip(String newZip, String homeId) {
        LXAddress address = getHomeAddress(homeId);
        address.setZip(newZip);
        updateHomeAddress(homeId, address);
    }

    @Override
    public HomeAwayState getAwayState(String homeId) {
        HomeAwayState currentState = HomeAwayState.HOME_ALL_NOT_AWAY;
        int numberOfFoundSystems = 0;
        List<LXHomesSystems> systems = (List<LXHomesSystems>)LXModelManager.getInstance().getNodeWithSysId("STRANDED_HOMES", "/homes/homes?homeId_" + homeId + "/systems/systems");
        if (systems == null) {
            AppLog.log(TAG, "Could not get home away state because home systems were null for home id " + homeId);
        } else {
            // Trace: system A away, then B not away. A sets HOME_ALL_AWAY and B disagrees, giving
            // HOME_MIXED_AWAY, which no later system can undo.
            for(LXHomesSystems system : systems) {
                LXOccupancy occupancy = (LXOccupancy)LXModelManager.getInstance().getNodeWithSysId(system.getSysId(), "/occupancy");
                if(occupancy != null) {
                    boolean isAway = ZoneHelper.isAwayOccupancy(occupancy);
                    // The first system with occupancy data sets the state; later ones can only make it mixed
                    if(numberOfFoundSystems == 0) {
                        if(isAway) {
                            currentState = HomeAwayState.HOME_ALL_AWAY;
                        } else {
                            currentState = HomeAwayState.HOME_ALL_NOT_AWAY;
                        }
                    } else if(currentState == HomeAwayState.HOME_ALL_AWAY && !isAway || currentState == HomeAwayState.HOME_ALL_NOT_AWAY && isAway) {
                        currentState = HomeAwayState.HOME_MIXED_AWAY;
                    }
                    numberOfFoundSystems++;
                }
            }
        }

        return currentState;
    }

    @Override
    public void updateCity(String newCity, String homeId) {
        LXAddress address = getHomeAddress(homeId);
        address.setCity(newCity);
        updateHomeAddress(homeId, address);
    }

    @Override
    public LXPresence.LXStatus getPresenceStatus(String systemId) {
        // Returns null when the system has no presence node cached.
        LXPresence.LXStatus presence = (LXPresence.LXStatus)LXModelManager.getInstance().getNodeWithSysId(systemId, "/presence/presence?index_0/status");
        return presence;
    }

    @Subscribe
    public void onEvent(LXResponse.LXHomeEvent homeEvent) {
        if (homeEvent.getStatus() == LXResponse.Status.SUCCESS ) {
            // A successful HOMES_GET runs processHomes on the freshly cached homes. A successful
            // create, add-existing, remove or edit instead re-fetches the homes, which in turn
            // leads to HOMES_GET. Failures are ignored.
            if (homeEvent.getType() == LXEventType.HOMES_GET || homeEvent.getType() == LXEventType.HOME_CREATE_EVENT || homeEvent.getType() == LXEventType.HOME_ADD_EXISTING_EVENT || homeEvent.getType() == LXEventType.HOME_REMOVE_EVENT || homeEvent.getType() == LXEventType.HOME_EDIT_EVENT) {
                if ( homeEvent.getType() == LXEventType.HOMES_GET ) {
                    // processHomes is called on the cached root's homes, so the HOMES_GET reply
                    // must already be stored under "STRANDED_HOMES" when this runs.
                    processHomes( LXModelManager.getInstance().getLxRoot( "STRANDED_HOMES" ).getHomes());
                } else {
                    requestHomes();
                }
            }
        }
    }

    @Subscribe
    public void onEvent(LXResponse.LXRetrieveEvent event) {
        // Only successful weather retrievals with a weather body are cached; anything else leaves
        // earlier entries untouched.
        if (event.getType() == LXEventType.RETRIEVE_WEATHER) {
            if (event.getStatus() == LXResponse.Status.SUCCESS) {
                LXRootResponse root = (LXRootResponse) event.getLXRootResponse();
                if(root == null || root.getWeather() == null){
                   return;
                }
                LXWeather weather = root.getWeather();
                String sysId = root.getSystemId();

                // A newer reply for the same system id replaces the stored weather.
                if(weatherBySystemId.containsKey(sysId)){
                    weatherBySystemId.remove(sysId);
                }
                weatherBySystemId.put(sysId, weather);
            }
        }
    }

}
