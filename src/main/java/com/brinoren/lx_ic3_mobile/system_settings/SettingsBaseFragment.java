/*
 * Common base for settings screens. loadSettingsState fills static fields that every subclass
 * reads: the system id, the framework APIs, the language, the system and its model code. It also
 * loads SettingsStrings for that language. A subclass must fill menuCells and set screenTitle
 * before calling setupView, which builds the title bar and the list adapter over those cells.
 * openScreen opens another screen by key, and the fragment stays registered on the default
 * EventBus from onResume until onPause.
 */
package com.brinoren.lx_ic3_mobile.system_settings;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMListView;
import com.brinoren.lx_ic3_mobile.system_settings.lookup.SystemLookup;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.SystemApi;
import com.cynebex.ic3.mobile.framework.ZoneApi;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.daltatix.commoncode.java.deviceparam.EquipmentMapper;
import com.daltatix.commoncode.java.deviceparam.ModelCode;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsBaseFragment extends Fragment {

	/**
	 * These fields are static, so all settings fragments share the values from the most recent
	 * loadSettingsState call.
	 */
	public static String systemId;
	public static SystemApi framework;
	public static ZoneApi settingsStore;
	public static LXSystemConfig.LXLanguage language;
	protected static LXSystem system;
	protected static ModelCode displayConfig;

	public List<MenuCell> menuCells;
	public MenuCellAdapter adapter;
	public LMListView listView;

	protected String screenTitle;
	
	protected boolean showBack;

	protected static View getRowView(int pos, ListView listView) {
		int firstPosition = listView.getFirstVisiblePosition();
		int lastPosition = firstPosition + listView.getChildCount() - 1;
		
		if ((pos >= firstPosition) && (pos <= lastPosition))
			return listView.getChildAt(pos - firstPosition);
		
		return listView.getAdapter().getView(pos, null, listView);
	}

	
	
	/**
	 * Registers on resume and unregisters on pause, so a paused fragment receives no system events
	 * and never registers twice.
	 */
	private void onConfirm() {
		EventBus.getDefault().register(this);
	}

	private void unregisterEventBus() {
		EventBus.getDefault().unregister(this);
	}

	protected void setupView(View view) {
		TextView title = (TextView)view.findViewById(R.id.system_settings_navigation_title);
		title.setText(screenTitle);

		if (DeviceProfile.isNotificationsEnabled) {
			AutomationUtil.setAutomationLabels(title.getRootView(), screenTitle);
		}

		// On tablets, every screen except the top-level settings menu gets 44-unit side padding
		// and a blank header cell first, and its back arrow is hidden unless showBack is set. In
		// that case menuCells must not be empty.
		if(DeviceProfile.detectDeviceType(getResources())) {
			if (!SettingsStrings.systemSettingsTitle.equals(screenTitle)) {
				int padPixels = (int) DeviceProfile.toPixels(44.0F);
				view.findViewById(R.id.system_settings_menu_list_view).setPadding(padPixels, 0, padPixels, 0);

				// Blank header row at the top of the list
				if (menuCells.get(0).getLayoutId() != R.layout.system_settings_cell_header) {
					menuCells.add(0, new MenuCell(R.layout.system_settings_cell_header, 0, null, null, null, 0, 0));
				}
				if (!showBack) {
					view.findViewById(R.id.system_settings_navigation_back_arrow).setVisibility(View.GONE);
				}
			}
		}
		listView = (LMListView) view.findViewById(R.id.system_settings_menu_list_view);

		View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.system_settings_footer_view, null);
		// The footer is not selectable. It is added before setAdapter, which older Android
		// versions require for footer views.
		listView.addFooterView(footerView, null, false);

		adapter = new MenuCellAdapter(getActivity(), R.layout.system_settings_cell, menuCells);
		listView.setAdapter(adapter);
		LMFragmentActivity activity = (LMFragmentActivity) getActivity();
		// The host activity must be an LMFragmentActivity, because it receives touches on both the
		// list and the root view.
		listView.setOnTouchListener(activity);
		view.setOnTouchListener(activity);
	}

	public void openScreen(String target) {
		// Phones start LMSettingsDetailActivity with the target as its "fragment" extra. Tablets
		// swap the detail pane and push it onto the back stack, which
		// LMSystemSettingsActivity.onNavigationBackPressed pops.
		if(!DeviceProfile.detectDeviceType(getResources())){
			((LMFragmentActivity)getActivity()).startActivityWithExtra(LMSettingsDetailActivity.class, "fragment", target);
		} else {
			Fragment fragment = SettingsFragmentFactory.createFragment(target);

			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			transaction.replace(R.id.system_settings_container_detail, fragment);
			transaction.addToBackStack(null);
			transaction.commit();
		}
	}
	protected void loadSettingsState() {
		systemId = AppSession.getInstance().getSystemId();
		framework = LXFrameworkApplication.getInstance().getSystemApi();
		settingsStore = LXFrameworkApplication.getInstance().getZoneApi();

		language = DeviceProfile.getSystemLanguage(systemId);
		system = framework.getSystem(systemId);
		displayConfig = EquipmentMapper.productTypeFromOptions(SystemLookup.getSystemOptions(systemId));
		SettingsStrings.loadLanguage(language);
	}

	/**
	 * Gives the class a subscriber method, which EventBus requires of any object passed to
	 * register. Subclasses can override it to react to system events on the main thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(LXResponse.LXSystemEvent event) {
	}

	@Override
	public void onPause() {
		super.onPause();
		unregisterEventBus();
	}

	@Override
	public void onResume() {
		super.onResume();
		onConfirm();
	}
}
