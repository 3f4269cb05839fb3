/*
 * RelativeLayout whose own pressed state follows setPressed, while each setPressed call tells its
 * children they are not pressed, so a press on the layout shows no pressed look on its child
 * views.
 */
package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class LMExclusivePressRelativeLayout extends RelativeLayout {
    public LMExclusivePressRelativeLayout(Context context) {
        super(context);
    }

    public LMExclusivePressRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LMExclusivePressRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setPressed(boolean pressed)
    {
        super.setPressed(pressed);
        super.dispatchSetPressed(false);
    }
}
