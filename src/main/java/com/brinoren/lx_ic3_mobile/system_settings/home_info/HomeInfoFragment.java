/*
 * Shows and edits the name and postal address of the home whose id the session holds, and lets the
 * user remove that home. Text fields are saved through the home repository when they lose focus,
 * while country and state are picked on a separate screen and applied in onResume through the
 * shared settings map. Each save is skipped when the value equals the snapshot taken on resume or
 * after a home edit event. Event bus handlers reload the home when home data arrives and report
 * edit failures. After a removal they route to LMAddiComfortActivity, the single-home screen or
 * the home list, depending on the remaining count.
 */
package com.brinoren.lx_ic3_mobile.system_settings.home_info;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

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
import com.cynebex.ic3.mobile.model.LXAddress;
import com.cynebex.ic3.mobile.model.LXHomes;
import com.daltatix.commoncode.java.region.Region;
import com.daltatix.commoncode.java.region.RegionHelper;
import com.daltatix.commoncode.java.region.StateCode;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeInfoFragment
  extends SettingsBaseFragment
  implements MessageCallback
{
  public static final String TAG = HomeInfoFragment.class.getSimpleName();
  private String address1;
  private String address1Text;
  private String address2;
  private String address2Text;
  private String city;
  private String cityText;
  private String countryName;
  private String countryText;
  private String homeId;
  private List<String> homeIds;
  private String homeName;
  private String homeNameText;
  /**
   * Package-private because CountryClickListener and StateClickListener pass it to the picker
   * screen.
   */
  LXAddress.LXCountry selectedCountry;
  private String removeButtonText;
  /**
   * The saved fields hold the values from the last snapshotValues call; each save method compares
   * against them to skip unchanged values.
   */
  private String savedAddress1;
  private String savedAddress2;
  private String savedCity;
  private String savedCountryName;
  private String savedHomeName;
  private String savedState;
  private String savedZip;
  /**
   * Package-private so StateClickListener can hand the current state to the picker.
   */
  String state;
  private String stateText;
  private String titleText;
  private String zip;
  private String zipText;
  private HomeApi homesRepository;
  private MessageDialogs messageDialog;
  private View rootView;
  private Button removeHomeButton;
  /**
   * Counts the homes that have at least one system, including the one being removed; set in
   * removeHome and decremented when the removal succeeds.
   */
  private int homeCount;
  private LoginLoadingDialog progressDialog;
  /**
   * True after the view is created, so onResume reloads from the repository; the country and state
   * click listeners clear it so onResume applies the picker result instead.
   */
  boolean reloadHomeOnResume;
  private LXAddress.LXCountry savedCountry;
  /**
   * Set by the focus listeners while any text field has focus; fillEditableCells does nothing
   * while it is true.
   */
  boolean editing;
  
  /**
   * Looks up the session's home by homeId; loadHome ignores a null result.
   */
  private LXHomes getHomes()
  {
    LXHomes homes = this.homesRepository.findHomeById(this.homeId);
    return homes;
  }
  
  /**
   * Copies the home's name and address fields into this fragment and refreshes the cells. It does
   * not update the snapshot, so values loaded here count as changes until snapshotValues runs.
   */
  private void loadHome(LXHomes home)
  {
    if (home != null)
    {
      this.homeName = home.getName();
      LXAddress homeAddress = home.getAddress();
      this.selectedCountry = homeAddress.getCountry();
      // The stored label is what saveCountry later compares, so the label and the enum must be set
      // together.
      this.countryName = getCountryLabel(homeAddress.getCountry());
      this.address1 = homeAddress.getStreetAddress1();
      this.address2 = homeAddress.getStreetAddress2();
      this.state = homeAddress.getState();
      this.city = homeAddress.getCity();
      this.zip = homeAddress.getZip();
      fillEditableCells(this.rootView);
    }
  }
  
  /**
   * Maps COUNTRYAU to Australia and COUNTRYCA to Canada; every other value, including
   * COUNTRYERROR, falls back to the US region name in the inherited language.
   */
  private String getCountryLabel(LXAddress.LXCountry country)
  {
    Region region = Region.LX_REGION_US;
    if (country == LXAddress.LXCountry.COUNTRYAU) {
      region = Region.LX_REGION_AUSTRALIA;
    } else if (country == LXAddress.LXCountry.COUNTRYCA) {
      region = Region.LX_REGION_CANADA;
    }
    return RegionHelper.getRegionName(region, language);
  }
  
  /**
   * Writes the static labels into each cell's label view and caches the remove button. It must run
   * before setClickListeners, which attaches a listener to that button.
   */
  private void fillReadOnlyCells(View rv)
  {
    LMTextView tv = (LMTextView)rv.findViewById(R.id.title_bar).findViewById(R.id.title_label);
    tv.setText(this.titleText);
    tv = (LMTextView)rv.findViewById(R.id.home_name_cell).findViewById(R.id.label);
    tv.setText(this.homeNameText);
    tv = (LMTextView)rv.findViewById(R.id.country_cell).findViewById(R.id.label);
    tv.setText(this.countryText);
    tv = (LMTextView)rv.findViewById(R.id.address_1_cell).findViewById(R.id.label);
    tv.setText(this.address1Text);
    tv = (LMTextView)rv.findViewById(R.id.address_2_cell).findViewById(R.id.label);
    tv.setText(this.address2Text);
    tv = (LMTextView)rv.findViewById(R.id.city_cell).findViewById(R.id.label);
    tv.setText(this.cityText);
    tv = (LMTextView)rv.findViewById(R.id.state_cell).findViewById(R.id.label);
    tv.setText(this.stateText);
    tv = (LMTextView)rv.findViewById(R.id.zip_cell).findViewById(R.id.label);
    tv.setText(this.zipText);
    LMButton lmb = (LMButton) rv.findViewById(R.id.remove_home_button);
    lmb.setText(this.removeButtonText);
    // Automation labels and the content description are set only when
    // DeviceProfile.isNotificationsEnabled is true.
    if (DeviceProfile.isNotificationsEnabled)
    {
      AutomationUtil.setAutomationLabels(rv.findViewById(R.id.title_bar), this.titleText);
      AutomationUtil.setAutomationLabels(rv.findViewById(R.id.home_name_cell), this.homeNameText);
      AutomationUtil.setAutomationLabels(rv.findViewById(R.id.country_cell), this.countryText);
      AutomationUtil.setAutomationLabels(rv.findViewById(R.id.address_1_cell), this.address1Text);
      AutomationUtil.setAutomationLabels(rv.findViewById(R.id.address_2_cell), this.address2Text);
      AutomationUtil.setAutomationLabels(rv.findViewById(R.id.city_cell), this.cityText);
      AutomationUtil.setAutomationLabels(rv.findViewById(R.id.state_cell), this.stateText);
      AutomationUtil.setAutomationLabels(rv.findViewById(R.id.zip_cell), this.zipText);
      AutomationUtil.setAutomationLabels(rv.findViewById(R.id.remove_home_button), this.removeButtonText);
    }
    this.removeHomeButton = ((Button)rv.findViewById(R.id.remove_home_button));
    if (DeviceProfile.isNotificationsEnabled) {
      this.removeHomeButton.setContentDescription("home info:" + this.removeButtonText);
    }
  }
  
  /**
   * Writes the current values into each cell's value view. While a field has focus the whole
   * refresh is skipped, including the non-editable country and state cells.
   */
  private void fillEditableCells(View rv)
  {
    LMEditText edittext;
    LMTextView tv;
    if (!this.editing)
    {
      edittext = (LMEditText)rv.findViewById(R.id.home_name_cell).findViewById(R.id.value);
      edittext.setText(this.homeName);
      tv = (LMTextView)rv.findViewById(R.id.country_cell).findViewById(R.id.value);
      tv.setText(this.countryName);
      edittext = (LMEditText)rv.findViewById(R.id.address_1_cell).findViewById(R.id.value);
      edittext.setText(this.address1);
      edittext = (LMEditText)rv.findViewById(R.id.address_2_cell).findViewById(R.id.value);
      edittext.setText(this.address2);
      edittext = (LMEditText)rv.findViewById(R.id.city_cell).findViewById(R.id.value);
      edittext.setText(this.city);
      tv = (LMTextView)rv.findViewById(R.id.state_cell).findViewById(R.id.value);
      tv.setText(this.state);
      edittext = (LMEditText)rv.findViewById(R.id.zip_cell).findViewById(R.id.value);
      edittext.setText(this.zip);
    }
  }
  
  /**
   * Sends the typed text only when it differs from the snapshot; for example, if the snapshot
   * holds "12 Elm St" and the field still reads "12 Elm St" on blur, no repository call is made.
   */
  final void saveAddress1(String h2)
  {
    if (!h2.equals(this.savedAddress1)) {
      this.homesRepository.updateStreetAddress1(h2, this.homeId);
    }
  }
  
  final void saveAddress2(String h2)
  {
    if (!h2.equals(this.savedAddress2)) {
      this.homesRepository.updateStreetAddress2(h2, this.homeId);
    }
  }
    
  /**
   * Passes the changed name to the repository's createNamedHome together with this home's id.
   */
  void saveHomeName(String name)
  {
    if (!name.equals(this.savedHomeName)) {
      this.homesRepository.createNamedHome(name, this.homeId);
    }
  }
  
  private void saveState(String name)
  {
    if (!name.equals(this.savedState)) {
      this.homesRepository.setStateForHome(name, this.homeId);
    }
  }
  
  void saveCity(String name)
  {
    if (!name.equals(this.savedCity)) {
      this.homesRepository.updateCity(name, this.homeId);
    }
  }
  
  final void saveZip(String name)
  {
    if (!name.equals(this.savedZip)) {
      this.homesRepository.updateZip(name, this.homeId);
    }
  }
  
  /**
   * Compares the display label, not the enum, with the snapshot, then sends selectedCountry;
   * callers must set selectedCountry before calling.
   */
  private void saveCountry(String name)
  {
    if (!name.equals(this.savedCountryName)) {
      this.homesRepository.setHomeCountry(this.selectedCountry, this.homeId);
    }
  }
  
  private void loadLabels()
  {
    this.titleText = SettingsStrings.homeInfoTitle;
    this.homeNameText = SettingsStrings.homeNameLabel;
    this.countryText = SettingsStrings.countryLabel;
    this.address1Text = SettingsStrings.address1Label;
    this.address2Text = SettingsStrings.address2Label;
    this.cityText = SettingsStrings.cityLabel;
    this.stateText = SettingsStrings.stateLabel;
    this.zipText = SettingsStrings.zipLabel;
    this.removeButtonText = SettingsStrings.removeHomeLabel;
  }
  
  private void setFocusListeners(View root)
  {
    View cell = root.findViewById(R.id.home_name_cell);
    View foc = cell.findViewById(R.id.value);
    foc.setOnFocusChangeListener(new HomeNameFocusListener(this));
    cell = root.findViewById(R.id.address_1_cell);
    foc = cell.findViewById(R.id.value);
    foc.setOnFocusChangeListener(new AddressOneFocusListener(this));
    cell = root.findViewById(R.id.address_2_cell);
    foc = cell.findViewById(R.id.value);
    foc.setOnFocusChangeListener(new AddressTwoFocusListener(this));
    cell = root.findViewById(R.id.city_cell);
    foc = cell.findViewById(R.id.value);
    foc.setOnFocusChangeListener(new CityFocusListener(this));
    cell = root.findViewById(R.id.zip_cell);
    foc = cell.findViewById(R.id.value);
    foc.setOnFocusChangeListener(new ZipFocusListener(this));
  }
  
  /**
   * Records the current values as the baseline for the save methods' change checks. It runs on
   * resume and after each home edit event that is not an ignored repeated failure.
   */
  private void snapshotValues()
  {
    this.savedAddress1 = this.address1;
    this.savedAddress2 = this.address2;
    this.savedCity = this.city;
    this.savedCountryName = this.countryName;
    this.savedState = this.state;
    this.savedHomeName = this.homeName;
    this.savedZip = this.zip;
    this.savedCountry = this.selectedCountry;
  }
  
  /**
   * Needs removeHomeButton, which fillReadOnlyCells sets, so the call order in onCreateView
   * matters.
   */
  private void setClickListeners(View root)
  {
    View cell = root.findViewById(R.id.country_cell);
    cell.setOnClickListener(new CountryClickListener(this, root));
    cell = root.findViewById(R.id.state_cell);

    cell.setOnClickListener(new StateClickListener(this, root));
    this.removeHomeButton.setOnClickListener(new RemoveHomeClickListener(this));
  }

  /**
   * Counts the homes that have systems and collects their ids, asks the repository to remove this
   * home, and drops its id from the list. The navigation after the removal happens in the
   * HOME_REMOVE_EVENT handler. Example: homes A (2 systems), B (0) and C (1), removing A gives
   * homeCount 2 and homeIds [C]. A successful removal lowers the count to 1, so C becomes the
   * session home.
   */
  final void removeHome()
  {
    List<LXHomes> homesResponse = this.homesRepository.getHomes();
    this.homeCount = homesResponse.size();
    this.homeIds = new LinkedList();
    for (LXHomes h : homesResponse)
    {
      int systemCount = h.getSystems().getSystems().size();
      if (systemCount == 0) {
        this.homeCount -= 1;
      } else {
        this.homeIds.add(h.getHomeId());
      }
    }
    this.homesRepository.removeHome(this.homeId);
    this.homeIds.remove(this.homeId);
    // The dialog kept here is closed by completeLogin in the HOME_REMOVE_EVENT handler.
    this.progressDialog = new LoginLoadingDialog();

    LMFragmentActivity lm = (LMFragmentActivity) getActivity();
    this.progressDialog.showLoadingDialog(lm, "removing home");
  }

  @Override
  public void onConfirm()
  {
    this.messageDialog.dismiss();
  }

  /**
   * Called from onResume with the picked country; the country label and the enum are updated
   * together before the save compares the label.
   */
  public void onCountrySelected(LXAddress.LXCountry country)
  {
    this.countryName = getCountryLabel(country);
    this.selectedCountry = country;
    fillEditableCells(this.rootView);
    saveCountry(this.countryName);
  }
  
  /**
   * Used both for a picked state and, with an empty string, when a new country is chosen without a
   * state.
   */
  public void onStateSelected(String stateName)
  {
    this.state = stateName;
    fillEditableCells(this.rootView);
    saveState(this.state);
  }

  /**
   * Builds the yes/cancel confirmation for removing the home. Only the yes button leads to
   * removeHome, through RemoveHomeConfirmListener.
   */
  public void showRemoveConfirmDialog()
  {
    final LMFragmentActivity activity = (LMFragmentActivity) getActivity();

    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so at a density of 2.0 the 280 dp minimum width
    // becomes 560 px.
    int width = (int)TypedValue.applyDimension(1, 280.0F, activity.getResources().getDisplayMetrics());
    int height = (int)TypedValue.applyDimension(1, 300.0F, activity.getResources().getDisplayMetrics());
    LayoutInflater inflater = activity.getLayoutInflater();

    final Dialog dialog = new Dialog(activity, R.style.Transparent);

    View layout = inflater.inflate(R.layout.operation_confirm_dialog, null);

    layout.setMinimumWidth(width);
    layout.setMinimumHeight(height);
    dialog.setContentView(layout);
    if (DeviceProfile.isNotificationsEnabled) {
      AutomationUtil.setAutomationLabels(layout, "confirm_dialog");
    }
    String messageTop = SettingsStrings.removeHomeConfirmMessage;
    String messageBottom = SettingsStrings.removeHomeConfirmAlert;
    TextView mt = (TextView)layout.findViewById(R.id.confirm_message);
    mt.setText(messageTop);
    mt = (TextView)layout.findViewById(R.id.confirm_message_alert);
    mt.setText(messageBottom);

    Button cancelButton = (Button)layout.findViewById(R.id.button_cancel);
    cancelButton.setOnClickListener(new CancelClickListener(this, dialog));

    Button rebootButton = (Button)layout.findViewById(R.id.button_yes);
    rebootButton.setOnClickListener(new RemoveHomeConfirmListener(this, dialog));

    // With cancelable off, the back key and touches outside the dialog do not close it.
    dialog.setCancelable(false);
    dialog.show();

    // Color 0 is fully transparent ARGB, so only the inflated layout is visible and the window
    // background does not show.
    ColorDrawable dd = new ColorDrawable(0);
    dialog.getWindow().setBackgroundDrawable(dd);
  }
  
  /**
   * The repository and the home id are fixed here, once per fragment instance; every later load
   * and save uses this homeId.
   */
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.homesRepository = LXFrameworkApplication.getInstance().getHomeApi();
    this.homeId = AppSession.getInstance().getHomeId();
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View root;
    if (!DeviceProfile.isTablet()) {
      root = inflater.inflate(R.layout.settings_home_info, container, false);
    } else {
      root = inflater.inflate(R.layout.settings_home_info_tablet, container, false);
    }
    // A newly created view always reloads the home on the next resume.
    this.reloadHomeOnResume = true;
    loadLabels();
    fillReadOnlyCells(root);
    setFocusListeners(root);
    setClickListeners(root);
    // Clears any editing state left from an earlier view so fillEditableCells is not skipped.
    this.editing = false;
    this.rootView = root;
    return root;
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(LXResponse.LXHomeEvent event)
  {
    AppLog.log(TAG, "EventBus Received " + event.getType() + " with status " + event.getStatus());
    // Edit events refresh the snapshot, remove events drive navigation, and HOMES_GET reloads the
    // displayed home.
    if (event.getType() == LXEventType.HOME_EDIT_EVENT)
    {
      switch (event.getStatus())
      {
      case SUCCESS: 
        AppLog.log(HomeInfoFragment.class.getSimpleName(), "Home Info Updated");
        break;
      // Only the first failure opens a dialog; while messageDialog is set, later failures are
      // logged and return before the snapshot is taken.
      case FAIL: 
        if (this.messageDialog != null)
        {
          AppLog.log(HomeInfoFragment.class.getSimpleName(), event.getMessage());
          return;
        }
        this.messageDialog = new MessageDialogs();
        this.messageDialog.show(getActivity(), SettingsStrings.errorTitle, event.getMessage(), this);
        AppLog.log(TAG, event.getMessage());
      }
      // Reached on success, on a first failure, and on any other status, so the current values
      // become the new baseline.
      snapshotValues();
    }
    else if (event.getType() == LXEventType.HOME_REMOVE_EVENT)
    {
      if (event.getStatus() == LXResponse.Status.SUCCESS)
      {
        // Removes the deleted home from the count of homes that have systems; the result picks the
        // next screen.
        this.homeCount -= 1;
        LMFragmentActivity lm = (LMFragmentActivity) getActivity();
        // With no homes that have systems left, the app starts LMAddiComfortActivity as a new
        // task.
        if (this.homeCount == 0)
        {
          this.progressDialog.completeLogin();
          lm.startActivityNewTask(LMAddiComfortActivity.class);
        }
        else if (this.homeCount == 1)
        {
          AppSession.getInstance().setSelectedIndex(0);
          if (this.homeIds != null) {
            AppSession.getInstance().setHomeId((String)this.homeIds.get(0));
          }
          this.progressDialog.completeLogin();
          lm.startActivityNewTask(LMHomeActivity.class);
        }
        else if (this.homeCount > 1)
        {
          this.progressDialog.completeLogin();
          lm.startActivityNewTask(LMMyHomesActivity.class);
        }
      }
      else
      {
        // On failure the message is updated and the dialog is completed, leaving the user on this
        // screen.
        this.progressDialog.setMessage("remove home failed");
        this.progressDialog.completeLogin();
      }
    }
    else if (event.getType() == LXEventType.HOMES_GET)
    {
      // HOMES_GET and RETRIEVE_HOMES both reload the current home; fillEditableCells skips the
      // cell refresh while a field has focus.
      LXHomes selected = this.getHomes();
      this.loadHome(selected);
    }
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(LXResponse.LXRetrieveEvent event)
  {
    AppLog.log(TAG, "EventBus Received " + event.getType() + " with status " + event.getStatus());
    // Other retrieve event types are only logged.
    if (event.getType() == LXEventType.RETRIEVE_HOMES)
    {
      LXHomes selected = this.getHomes();
      this.loadHome(selected);
    }
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    // Reloads from the repository unless a picker was opened from this screen.
    if (this.reloadHomeOnResume)
    {
      LXHomes beta = this.getHomes();

      if (beta != null)
      this.loadHome(beta);
      // Runs even when no home was found, so the snapshot then holds the previous field values.
      this.snapshotValues();
    }
    else
    {
      // Back from the picker screen: apply the state and country chosen there
      StateCode rc = (StateCode) SettingsStrings.sharedData.get("LXCCStateNew");
      // With no state chosen, a new country sets the state to the empty string, which is saved if
      // it differs from the snapshot; the country list merely opened records the current country.
      if (rc != null) {
        this.onStateSelected(rc.getName());
      } else if (SettingsStrings.sharedData.get("LXCountryNew") != null
          && SettingsStrings.sharedData.get("LXCountryNew") != LXAddress.LXCountry.COUNTRYERROR
          && SettingsStrings.sharedData.get("LXCountryNew") != this.selectedCountry) {
        this.onStateSelected("");
      }
      // The country is applied after the state so that the state cell is already cleared when a
      // new country is saved.
      LXAddress.LXCountry rt = (LXAddress.LXCountry) SettingsStrings.sharedData.get("LXCountryNew");
      if ((rt != null) && (rt != LXAddress.LXCountry.COUNTRYERROR)) {
        // When the picker returns the current country, the label normally equals the snapshot, so
        // saveCountry makes no repository call.
        this.onCountrySelected(rt);
      }
    }
  }
}
