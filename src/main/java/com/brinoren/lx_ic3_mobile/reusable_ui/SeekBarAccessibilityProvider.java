/*
 * Builds accessibility node info for an LMSeekBar and its virtual views, so that each mark can be
 * reported as its own node. A query for the host view fills the seek bar's node and copies its
 * screen bounds into the shared LMSeekBar.tempRect and into each virtual view's screenBounds. It
 * also lists each virtual view as a child. A later query for a child id places that child using
 * those stored bounds. Until the host has been queried, a child's screenBounds stays null and its
 * placement falls back to whatever tempRect last held.
 */
package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import com.brinoren.lx_ic3_mobile.DeviceProfile;

import java.util.HashMap;

/**
 * AccessibilityNodeProvider that exposes the virtual views of the LMSeekBar. See {@link LMSeekBar} for details.
 */
class SeekBarAccessibilityProvider extends AccessibilityNodeProvider {

    // The seek bar whose accessibility provider this is
    final LMSeekBar seekBar;

    /**
     * Create a new SeekBarAccessibilityProvider for the provided seek bar.
     * @param bar The seek bar which we'll handle the accessibility events for.
     */
    SeekBarAccessibilityProvider(LMSeekBar bar) {
        this.seekBar = bar;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // Unless both DeviceProfile flags are set, every id gets null, so no node is exposed for
        // the host or any child.
        if (!DeviceProfile.isNotificationsEnabled || !DeviceProfile.isDebugBuild) {
            return null;
        }

        AccessibilityNodeInfo result = null;
        switch (virtualViewId) {
            case AccessibilityNodeProvider.HOST_VIEW_ID: {
                // create info for container
                result = AccessibilityNodeInfo.obtain(this.seekBar);

                this.seekBar.onInitializeAccessibilityNodeInfo(result);

                // our semantic virtual children
                Rect parentBounds = LMSeekBar.tempRect;

                // Writes the host's screen rectangle into the static tempRect, which the child
                // branch reads when a child has no screenBounds yet.
                result.getBoundsInScreen(parentBounds);

                HashMap<Integer, VirtualView> virtualViews = this.seekBar.virtualViews;

                for (int i : virtualViews.keySet()) {
                    VirtualView child = virtualViews.get(i);

                    if (child == null) continue;
                    // Each child gets its own Rect copy of the host's screen bounds, so later
                    // queries for that child no longer depend on tempRect.
                    child.screenBounds = new Rect();
                    result.getBoundsInScreen(child.screenBounds);
                    // Children are registered by their virtualId field, not by the map key.
                    result.addChild(this.seekBar, child.virtualId);
                }
            }
            break;

            default: {
                // info for requested virtual child
                VirtualView child = this.seekBar.findVirtualView(virtualViewId);

                // An unknown id leaves result null, and null is returned.
                if (child == null) {
                    break;
                }

                // create info, see javadocs for required props
                result = AccessibilityNodeInfo.obtain();

                result.addAction(AccessibilityNodeInfo.ACTION_SELECT);
                result.addAction(AccessibilityNodeInfo.ACTION_CLEAR_SELECTION);

                // child properties
                result.setPackageName(this.seekBar.getContext().getPackageName());
                result.setClassName(child.getClass().getName());
                result.setSource(this.seekBar, virtualViewId);
                result.setBoundsInParent(child.bounds);

                // child bounds in screen
                if (this.seekBar.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // In landscape, x is shifted left by half the left knob's width, and y starts
                    // at half the child's top. For example, screen origin (100, 200), child bounds
                    // (40, 20, 80, 60) and a 30 by 30 knob give (125, 210, 165, 245).
                    if (child.screenBounds == null)
                        result.setBoundsInScreen(new Rect(
                                LMSeekBar.tempRect.left + child.bounds.left - seekBar.leftKnobBitmap.getWidth() / 2,
                                LMSeekBar.tempRect.top + child.bounds.top / 2,
                                LMSeekBar.tempRect.left + child.bounds.right - seekBar.leftKnobBitmap.getWidth() / 2,
                                LMSeekBar.tempRect.top + child.bounds.bottom - seekBar.leftKnobBitmap.getHeight() / 2));
                    else
                    result.setBoundsInScreen(new Rect(
                            child.screenBounds.left + child.bounds.left - seekBar.leftKnobBitmap.getWidth() / 2,
                            child.screenBounds.top + child.bounds.top / 2,
                            child.screenBounds.left + child.bounds.right - seekBar.leftKnobBitmap.getWidth() / 2,
                            child.screenBounds.top + child.bounds.bottom - seekBar.leftKnobBitmap.getHeight() / 2));
                }
                else {
                    // In portrait, x comes straight from the child's bounds without the host's
                    // screen left, and only y is offset by the host's screen top.
                    if (child.screenBounds == null)
                        result.setBoundsInScreen(new Rect(
                                child.bounds.left,
                                LMSeekBar.tempRect.top + child.bounds.top / 2,
                                child.bounds.right,
                                LMSeekBar.tempRect.top + child.bounds.bottom));
                    else
                        result.setBoundsInScreen(new Rect(
                                child.bounds.left,
                                child.screenBounds.top + child.bounds.top / 2,
                                child.bounds.right,
                                child.screenBounds.top + child.bounds.bottom));
                }

                result.setParent(this.seekBar);

                // state
                result.setText(child.text);
                // The virtual id doubles as the resource name, so id 3 becomes "3".
                result.setViewIdResourceName(Integer.toString(virtualViewId));
                result.setContentDescription(child.description);

                result.setVisibleToUser(true);
                result.setClickable(true);
                result.setLongClickable(true);
                result.setEnabled(true);
                result.setEditable(true);
                result.setFocusable(true);
                result.setScrollable(true);
            }
        }
        return result;
    }

}
