/*
 * Darkens a LMImageViewButton while a finger is down on it. A multiply color filter goes on at
 * ACTION_DOWN and is cleared at up, outside or cancel.
 */
package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Sets up a touch listener for a LMImageViewButton.
 */
class ColorFilterTouchListener implements View.OnTouchListener {
    
    final LMImageViewButton button;
    
    ColorFilterTouchListener(LMImageViewButton button) {
        this.button = button;
    }
    
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        
        int action = event.getAction();
        
        switch (action) {
            
            case MotionEvent.ACTION_DOWN:
                {
                    button.setColorFilter(0x88888888, PorterDuff.Mode.MULTIPLY);
                }
                break;
                
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
                {
                    button.setColorFilter(null);
                }
                break;
        }
        
        // Returning false leaves the event unconsumed, so the button's own click handling still
        // runs and this listener only changes how the button looks.
        return false;
    }
 
}
