/*
 * Sets the license layout, binds the back button and title, and gives the title its text in the
 * session system's language; EulaBackListener handles the back tap.
 */
package com.brinoren.lx_ic3_mobile.login;

import android.os.Bundle;
import android.widget.ImageView;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMTextView;
import com.cynebex.ic3.mobile.droid.R;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

/**
 * <h1>EulaActivity</h1>
 * <p>Shows the license agreement, opened from sign-up and the account menu, with a back button.</p>
 */
public class LMEulaActivity extends LMFragmentActivity {

    private ImageView backButton;
    private LMTextView titleLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before findViewById, or both lookups return null.
        setContentView(R.layout.eula);
        backButton = findViewById(R.id.back_button);
        titleLabel = findViewById(R.id.title_label);

        backButton.setOnClickListener(new EulaBackListener(this));
        // The language is read once here, so the title keeps it for the life of this screen.
        titleLabel.setText(DisplayText.getText(MessageId.MSG_ID_1855, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
    }
}
