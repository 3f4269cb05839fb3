/*
 * Moves the selected styling from the previous type button to the clicked one and loads the
 * clicked type when it differs from the shown type. It replaces the fragment's selectedButton and
 * reads currentType to avoid reloading.
 */
package com.brinoren.lx_ic3_mobile.weather;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brinoren.lx_ic3_mobile.DeviceProfile;

class PageButtonClickListener implements View.OnClickListener {

    final LMWeatherPageFragment fragment;
    final int margin;

    PageButtonClickListener(LMWeatherPageFragment fragment, int margin) {
        this.fragment = fragment;
        this.margin = margin;
    }

    @Override
    public void onClick(View clicked) {
        // The clicked view must be one of the Buttons from addTypeButtons, whose id is its type
        // index.
        Button button = (Button) clicked;
        int layoutSize = 50;
        layoutSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, layoutSize, fragment.getActivity().getResources().getDisplayMetrics());
        LinearLayout.LayoutParams typeParams = new LinearLayout.LayoutParams(layoutSize, layoutSize);
        typeParams.gravity = Gravity.CENTER;
        // Same rule as addTypeButtons: a right margin when detectDeviceType is true, otherwise a
        // bottom margin, using the margin passed in.
        if (DeviceProfile.detectDeviceType(fragment.getResources()))
            typeParams.setMargins(0, 0, margin, 0);
        else
            typeParams.setMargins(0, 0, 0, margin);
        // Shrinks the previous selection back to 50dp with 12dp grey text; if the same button was
        // clicked, it is shrunk here and grown again below.
        fragment.selectedButton.setLayoutParams(typeParams);
        fragment.selectedButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        fragment.selectedButton.setSelected(false);
        fragment.selectedButton.setTextColor(Color.GRAY);

        fragment.selectedButton = button;

        // At density 2.0 this gives 160px, the same 80dp size and 18dp white text as the initially
        // selected button.
        layoutSize = 80;
        layoutSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, layoutSize, fragment.getActivity().getResources().getDisplayMetrics());
        typeParams = new LinearLayout.LayoutParams(layoutSize, layoutSize);
        typeParams.gravity = Gravity.CENTER;
        if (DeviceProfile.detectDeviceType(fragment.getResources()))
            typeParams.setMargins(0, 0, margin, 0);
        else
            typeParams.setMargins(0, 0, 0, margin);
        button.setSelected(true);
        button.setTextColor(Color.WHITE);
        button.setLayoutParams(typeParams);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        // Pressing the type already shown only restyles the buttons and does not reload.
        if (button.getId() != fragment.currentType)
            fragment.selectType(button.getId());
    }

}
