/*
 * Hosts the select-mode screen for the intent's system and zone after loading that system's
 * language into SettingsStrings. When DeviceProfile.detectDeviceType is true it uses the large
 * layout and runs a fan-mode picker here; otherwise it adds a SelectModeFragment. The picker keeps
 * one index into parallel label and icon-name arrays: opening the panel syncs it from the shown
 * label, the four mode buttons move it and the highlight, OK applies label and icon, and Cancel
 * only hides the panel.
 */
package com.brinoren.lx_ic3_mobile.select_mode;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;

   public class LMSelectModeActivity extends LMFragmentActivity {
   
      public static final String TAG = LMSelectModeActivity.class.getSimpleName();
   
      private String systemId;
      private int zoneId;
      
      /**
       * Parallel arrays indexed by selectedFanIndex: 0 On, 1 Auto, 2 Circulate, 3 Allergen
       * Defender; this order must match the indices the fan button handlers set and
       * clearFanSelection checks.
       */
      private String [] fanLabels;
      private String [] fanIconNames;
      /**
       * The pending choice while the panel is open, and the applied one after OK; starts at 0.
       */
      private int selectedFanIndex;
      private TextView fanInfoView;
      private ImageButton fanIconButton;
   
      @Override
      public void onBackPressed() {
         // super.onBackPressed finishes the activity, so the slide animations set right after it
         // replace the default closing transition.
         super.onBackPressed();
         this.overridePendingTransition(R.anim.activity_transition_slide_in_down, R.anim.activity_transition_slide_out_up);
      }
      
         @Override
         protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            systemId = getIntent().getStringExtra("SYSTEM_ID");
            zoneId = getIntent().getIntExtra("ZONE_ID", 0);
            AppLog.verbose(TAG, "===="+systemId);
            AppLog.verbose(TAG, "===="+zoneId);
            // Must run before setupFanPanel, which reads its fan labels from SettingsStrings.
            SettingsStrings.loadLanguage(DeviceProfile.getSystemLanguage(systemId));
            if (DeviceProfile.detectDeviceType(getResources()))
            {
               setContentView(R.layout.select_mode_sw1100dp);
               setupFanPanel();
            }
            else
            {
               setContentView(R.layout.select_mode_container);
         
               // On recreation the FragmentManager restores the existing fragment, so adding it
               // again would stack a second copy.
               if (savedInstanceState == null) {
                  SelectModeFragment container = new SelectModeFragment();
                  getSupportFragmentManager().beginTransaction().add(R.id.select_mode_container_id, container).commit();
               }
            }
         }
   
    public void onNavigationBackDownArrow(View view) {
        // Goes through onBackPressed so the down arrow gets the same slide animation.
        onBackPressed();
     }

        /**
         * Shows On (index 0) first; icons are looked up by resource name at runtime, so each
         * fanIconNames entry must match a drawable name.
         */
        private void setupFanPanel()
        {
            fanLabels = new String [] { SettingsStrings.fanOn, SettingsStrings.fanAuto, SettingsStrings.fanCirculate, SettingsStrings.fanAllergenDefender };
            fanIconNames = new String [] { "mode_fan_on", "mode_fan_auto", "mode_fan_circulate", "mode_fan_allergen_defender" };
            selectedFanIndex = 0;
            fanInfoView = (TextView) findViewById(R.id.select_mode_fan_info);
            fanInfoView.setText(fanLabels[selectedFanIndex]);
            fanIconButton = (ImageButton) findViewById(R.id.select_mode_fan_main_button);
            int imgid = getResources().getIdentifier(fanIconNames[selectedFanIndex], "drawable", getPackageName());
            fanIconButton.setImageResource(imgid);
        } 
   
          public void fanMainButton(View view) {
            // Re-derives the index from the displayed label, so a choice left by Cancel is dropped
            // on reopening; with no match the index keeps its last value.
            String txt = fanInfoView.getText().toString();
            for (int i = 0; i < fanLabels.length; ++i)
            {
               if (fanLabels[i].equals(txt)) {
                  selectedFanIndex = i;
                  break;
               }
            }
            findViewById(R.id.select_mode_fan_panel_id).setVisibility(View.VISIBLE);
         }
      
         public void fanButtonOk(View view) {
            // Deselects the chosen button before hiding so the panel reopens without a stale
            // highlight.
            clearFanSelection();
            fanInfoView.setText(fanLabels[selectedFanIndex]);
            int imgid = getResources().getIdentifier(fanIconNames[selectedFanIndex], "drawable", getPackageName());
            fanIconButton.setImageResource(imgid);
            findViewById(R.id.select_mode_fan_panel_id).setVisibility(View.INVISIBLE);
         } 
         
         public void fanButtonCancel(View view) {
            // Label and icon stay unchanged; selectedFanIndex may hold the cancelled choice until
            // fanMainButton resyncs it.
            clearFanSelection();
            findViewById(R.id.select_mode_fan_panel_id).setVisibility(View.INVISIBLE);
         } 
         
         public void fanButtonOn(View view) {
            // clearFanSelection finds the view to deselect from the old index, so it must run
            // before the index is overwritten; the three handlers below keep the same order.
            clearFanSelection();
            selectedFanIndex = 0;
            findViewById(R.id.select_mode_fan_panel_on).setSelected(true);
         } 
         
         public void fanButtonAuto(View view) {
            clearFanSelection();
            selectedFanIndex = 1;
            findViewById(R.id.select_mode_fan_panel_auto).setSelected(true);
         } 
         
         public void fanButtonCirculate(View view) {
            clearFanSelection();
            selectedFanIndex = 2;
            findViewById(R.id.select_mode_fan_panel_circulate).setSelected(true);
         } 
         
         public void fanButtonAllergen(View view) {
            clearFanSelection();
            selectedFanIndex = 3;
            findViewById(R.id.select_mode_fan_panel_allergen_defender).setSelected(true);
         } 
         
         // Deselects the panel of the currently selected fan mode
         public void clearFanSelection() 
             {
                  switch (selectedFanIndex)
                 {                    
                   case 0:
                       findViewById(R.id.select_mode_fan_panel_on).setSelected(false);
                       break;
                   case 1:
                       findViewById(R.id.select_mode_fan_panel_auto).setSelected(false);
                       break;
                   case 2:
                       findViewById(R.id.select_mode_fan_panel_circulate).setSelected(false);
                       break;
                   case 3:
                       findViewById(R.id.select_mode_fan_panel_allergen_defender).setSelected(false);
                       break;
                   // Any index outside 0–3 deselects nothing.
                   default:
                 }
             }
   }
