/*
 * Shows the system-renaming screen as an activity, choosing the tablet or phone layout from
 * DeviceProfile.detectDeviceType. The activity acts as its own click and touch listener. A touch
 * on the layout's background area clears focus from the system name field. A click on the
 * unregister button is routed to onClick, which compares the view id against the button's id.
 */
package com.brinoren.lx_ic3_mobile.system_settings.renaming_system;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMButton;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMEditText;
import com.cynebex.ic3.mobile.droid.R;

/**
 * Both listener callbacks dispatch on the id of the view that fired, so one instance serves every
 * view it is attached to.
 */
public class LMRenamingSystemActivity extends LMFragmentActivity implements View.OnClickListener, View.OnTouchListener {
    //Fields for the system name field, the touch areas and the unregister button
    private LMEditText nameEditText;
    private LMButton unregisterButton;
    private View emptySpaceView;
    private LinearLayout mainLayout;
    @Override
    public void onClick(View v) {
        if (v.getId() == unregisterButton.getId()){
            System.out.println("--------- UNREGISTER BUTTON PRESSED -------");
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A true result selects the tablet layout. Each layout has its own background view, so
        // only the one that exists in the inflated layout is looked up and given the touch
        // listener.
        if(DeviceProfile.detectDeviceType(getResources())){
            setContentView(R.layout.renaming_system_tablet);
            mainLayout = (LinearLayout) findViewById(R.id.mainLayoutofActivity);
            mainLayout.setOnTouchListener(this);
        }else{
            setContentView(R.layout.renaming_system);
            System.out.println("Phone Layout Loaded");
            emptySpaceView = findViewById(R.id.emptySpaceonScreen);
            emptySpaceView.setOnTouchListener(this);
        }

        // The name field and unregister button are looked up after either branch, so both layouts
        // must define these ids.
        nameEditText = (LMEditText)findViewById(R.id.ActualNameOfSystem);
        unregisterButton=(LMButton) findViewById(R.id.UnregisterSystemButton);
        unregisterButton.setOnClickListener(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public boolean onTouch(View view, MotionEvent monitor) {
        // Touching either background view clears the name field's focus and returns true to
        // consume the touch. Any other view returns false, so the event continues to other
        // handlers.
        switch (view.getId()){
            case R.id.mainLayoutofActivity:
                nameEditText.clearFocus();  // //This method is to clear focus of the point where even though the touched with anywhere of  screen then it disappears from the item of the screen.
                return true;
            case R.id.emptySpaceonScreen:
                nameEditText.clearFocus();
                return true;
        }
        return false;
    }
}
