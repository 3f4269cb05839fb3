/*
 * Settings screen for a system's name and for unregistering that system. onResume and
 * RETRIEVE_SYSTEM events call loadName, which fills the field from the model and attaches the
 * focus and editor listeners. When the field loses focus, publishName sends the text through the
 * inherited framework only if it differs from systemName. The unregister button opens a confirm
 * dialog handled by UnregisterCallback. A successful SYSTEM_UNREGISTER_EVENT sets the unregistered
 * flag, and a later successful HOMES_GET then counts the remaining homes that have systems to
 * choose the next screen.
 */
package com.brinoren.lx_ic3_mobile.system_settings.renaming_system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.add_iComfort.LMAddiComfortActivity;
import com.brinoren.lx_ic3_mobile.home.LMHomeActivity;
import com.brinoren.lx_ic3_mobile.my_homes.LMMyHomesActivity;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMButton;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMEditText;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMTextView;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginLoadingDialog;
import com.brinoren.lx_ic3_mobile.reusable_ui.MessageCallback;
import com.brinoren.lx_ic3_mobile.reusable_ui.MessageDialogs;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsBaseFragment;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.HomeApi;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXHomes;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemNameFragment extends SettingsBaseFragment implements View.OnClickListener, View.OnTouchListener, MessageCallback {
    public static final String TAG = SystemNameFragment.class.getSimpleName();
    private LMTextView systemNameLabel;
    private LMTextView titleLabel;
    /**
     * Last name read from the model or set after a name event. publishName compares against it so
     * an unchanged name is not sent.
     */
    private String systemName;
    private LMEditText nameEditText;
    private LMButton unregisterButton;
    /**
     * Package-visible so UnregisterCallback can create it. The home event handler closes it when
     * it is non-null.
     */
    LoginLoadingDialog progressDialog;
    private MessageDialogs errorDialog;
    /**
     * Package-visible so UnregisterCallback.onCancel can dismiss it.
     */
    MessageDialogs unregisterDialog;
    /**
     * Set only by a successful unregister event. It gates navigation in the next successful
     * HOMES_GET handling.
     */
    private boolean unregistered = false;
    private HomeApi homesManager;
    private String homeId;
    /**
     * Count of homes that still have at least one system, recomputed in the home event handler.
     */
    private int homeCount;

    /**
     * Reads the name node for the inherited systemId and shows an empty field when the node is
     * null. The focus and editor listeners are attached again on every call.
     */
    private void loadName(LMEditText systemNameEditText) {
		systemName = (String) LXModelManager.getInstance().getNodeWithSysId(systemId, "/system/config/name");
		if (systemName != null) {
            systemNameEditText.setText(systemName);
		} else {
            systemNameEditText.setText("");
		}
        systemNameEditText.setOnFocusChangeListener(new OnNameFocusChangeListener(this));
        systemNameEditText.setOnEditorActionListener(new OnNameEditorActionListener(this));
	}

    /**
     * The name must be non-null because equals is called on it. If systemName is null, any name is
     * sent. If both are "Den", nothing is sent.
     */
    final void publishName(String name) {
        AppLog.debug(TAG, "Trying a name publish!");

		if (!name.equals(systemName)) {
			framework.setSystemName(systemId, name);
		}
	}

    @Override
  	public void onConfirm() {
  		// Serves as the callback for both error dialogs in the system event handler, and each one
  		// assigns errorDialog before showing.
  		errorDialog.dismiss();
  	}
    
    @Override
	public void onClick(View view) {
    	if (view.getId() == unregisterButton.getId()){
    		unregisterDialog = new MessageDialogs();
            // All four dialog texts are looked up by message id in the language of the session's
            // current system.
            String title = DisplayText.getText(MessageId.MSG_ID_1518, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
            String message = DisplayText.getText(MessageId.MSG_ID_2366, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
            String confirm = DisplayText.getText(MessageId.MSG_ID_1119, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
            String cancel = DisplayText.getText(MessageId.MSG_ID_1194, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
            // Confirming runs the unregister request through UnregisterCallback, and cancelling
            // dismisses this dialog.
            unregisterDialog.showGeneric(getActivity(), title, message, confirm, cancel, new UnregisterCallback(this));
    	}
	}
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The home API and home id are captured once per creation. The home event handler reads
        // the home list from this API.
        homesManager = LXFrameworkApplication.getInstance().getHomeApi();
        homeId = AppSession.getInstance().getHomeId();
	}
    
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        View view;
    	// Uses the same device check as the activity. Only the background view of the inflated
    	// layout gets the touch listener.
    	if (DeviceProfile.detectDeviceType(getResources())){
    		view = inflater.inflate(R.layout.renaming_system_tablet, container, false);
    		LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.mainLayoutofActivity);
    		mainLayout.setOnTouchListener(this);
    	}else{
            view = inflater.inflate(R.layout.renaming_system, container, false);
            System.out.println("Phone Layout Loaded");
            View emptySpaceView = view.findViewById(R.id.emptySpaceonScreen);
            emptySpaceView.setOnTouchListener(this);
        }

        nameEditText = (LMEditText)view.findViewById(R.id.ActualNameOfSystem);
        systemNameLabel = (LMTextView) view.findViewById(R.id.systemNameTextView);
        systemNameLabel.setText(SettingsStrings.SYSTEM_NAME);
        titleLabel = (LMTextView) view.findViewById(R.id.title_label);
        titleLabel.setText(SettingsStrings.RENAMING_SYSTEM_TITLE);
        unregisterButton=(LMButton) view.findViewById(R.id.UnregisterSystemButton);
        unregisterButton.setOnClickListener(this);
        unregisterButton.setText(SettingsStrings.UNREGISTER_SYSTEM);
        // When this flag is set, automation labels are applied across the view under "name",
        // excluding the system name's ":label" and ":value" entries.
        if(DeviceProfile.isNotificationsEnabled){
            ArrayList<String> ignoreLabels = new ArrayList<String>();
            ignoreLabels.add(SettingsStrings.SYSTEM_NAME + ":label");
            ignoreLabels.add(SettingsStrings.SYSTEM_NAME + ":value");
            AutomationUtil.setAutomationLabelsExcept(view, "name", ignoreLabels);
        }
        return view;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent venti) {
    	// A background touch clears the field's focus, which through OnNameFocusChangeListener
    	// publishes the typed name. Returning true consumes the touch.
    	switch (v.getId()){
    	case R.id.mainLayoutofActivity:
    		nameEditText.clearFocus();  // //This method is to clear focus of the point where even though the touched with anywhere of  screen then it disappears from the item of the screen.
    		return true;
    	case R.id.emptySpaceonScreen:
    		nameEditText.clearFocus();
    		return true;
    	}
    	return false;
	}
    
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(LXResponse.LXHomeEvent event) {
		AppLog.debug(TAG, "EventBus Received " + event.getType() + " with status "
				+ event.getStatus());
        // Any home event, of any type or status, closes the loading dialog opened by
        // UnregisterCallback.
        if (progressDialog != null) {
            progressDialog.completeLogin();
        }
		if (event.getType() == LXEventType.HOMES_GET) {
			switch (event.getStatus()) {
			case SUCCESS:
				AppLog.debug(TAG, "Got Homes : True");
				// Navigation happens only after an unregister has succeeded in this fragment.
				if(unregistered){
					List<LXHomes> myHomesList = homesManager.getHomes();
					// Homes with no systems are subtracted. For example, three homes, one with an
					// empty system list, gives 2 and opens LMMyHomesActivity. A count of 0 opens
					// LMAddiComfortActivity, and a count of 1 opens LMHomeActivity.
					homeCount = myHomesList.size();
					for (LXHomes myHomes : myHomesList) {
						if(myHomes.getSystems().getSystems().size() == 0){
							homeCount--;
						}
					}
					if(0 == homeCount){
						((LMFragmentActivity) getActivity()).startActivityNewTask(LMAddiComfortActivity.class);
					}else if(1 == homeCount){
						((LMFragmentActivity) getActivity()).startActivityNewTask(LMHomeActivity.class);
					}else if(homeCount > 1){
						((LMFragmentActivity) getActivity()).startActivityNewTask(LMMyHomesActivity.class);
					}
				}
				break;
			case FAIL:
				AppLog.debug(TAG, event.getError().getMessage());
				break;
			default:
				break;
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(LXResponse.LXRetrieveEvent event) {
		LXEventType type = event.getType();
		AppLog.debug(TAG, "EventBus Received " + type + " with status "
				+ event.getStatus());
		switch (type) {
		// Refreshes the field from the model, replacing any text not yet published.
		case RETRIEVE_SYSTEM:
			loadName(nameEditText);
			break;
		default:
			break;
		}
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(LXResponse.LXSystemEvent event) {
		AppLog.debug(TAG, "EventBus Received " + event.getType() + " with status "
				+ event.getStatus());
		if (event.getType() == LXEventType.SYSTEM_SET_NAME_EVENT) {
				switch (event.getStatus()) {
					case SUCCESS:
						AppLog.debug(TAG, "System Name Changed");
						break;
					case FAIL:
                        errorDialog = new MessageDialogs();
                        errorDialog.show(getActivity(), "Error", event.getMessage(),this);
                        AppLog.debug(TAG, event.getMessage());
						break;
					default:
						break;
				}
                // Runs for every status, including FAIL, so later publishName calls compare
                // against the field's current text.
                systemName = nameEditText.getText().toString();
		}
		if (event.getType() == LXEventType.SYSTEM_UNREGISTER_EVENT) {
				switch (event.getStatus()) {
	                case SUCCESS:
	                	AppLog.debug(TAG, "Unregistered System : True");
	                	// Only the flag is set here. Navigation waits for the homes event.
	                	unregistered = true;
	                	break;
					case FAIL:
                        errorDialog = new MessageDialogs();
                        errorDialog.show(getActivity(), "Error", event.getMessage(),this);
						AppLog.debug(TAG, event.getMessage());
						break;
					default:
						break;
				}
		}
	}
    
	@Override
	public void onResume() {
		super.onResume();
        // Reloads the name on each resume so the field matches the model.
        loadName(nameEditText);
	}
}
