package com.brinoren.lx_ic3_mobile.automation;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.DeviceProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Useful automation utils functions
 */
public class AutomationUtil {
    public static final String TAG = AutomationUtil.class.getSimpleName();

    /**
     * Set automation labels in all app views.
     * There are two methods to do that:
     * 1. Simple layouts, use resourceId as an automation labels.
     * 2. Prefix an existing content description with the static label.
     *
     * @param rootView    view whose whole tree gets labelled
     * @param staticLabel static prefix
     */
    public static void setAutomationLabels(View rootView, String staticLabel) {

        // Does nothing unless DeviceProfile.isNotificationsEnabled is true, and nothing for a null
        // root.
        if (!DeviceProfile.isNotificationsEnabled || rootView == null) {
            return;
        }
        // all views
        List<View> childViews = new ArrayList<>();

        // create queue
        List<View> processQueue = new ArrayList<>();
        processQueue.add(rootView);
        // loop through the queue and add all view to list
        while (!processQueue.isEmpty()) {
            // Taking from the front makes this breadth-first: the root comes first, then its
            // children in index order, then grandchildren.
            View childView = processQueue.remove(0);
            childViews.add(childView);
            if (childView instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) childView;
                for (int i = 0; i < parent.getChildCount(); i++) {
                    processQueue.add(parent.getChildAt(i));
                }
            }
        }

        Resources res = rootView.getResources();
        AppLog.d("AUTOMATION:" + TAG, "prefix = " + staticLabel);
        for (int i = 0; i < childViews.size(); i++) {
            View view = childViews.get(i);
            // get the id
            int id = view.getId();
            String contentDescription = view.getContentDescription() != null ? view.getContentDescription().toString() : null;
            String viewResourceEntryName = null;
            // Views with no id get no entry name, so they are only relabelled when their
            // description has no colon.
            if (id != View.NO_ID && (id != 0)) {

                // getResourceEntryName throws for ids not found in the resources; such a view is
                // then handled like one without an id.
                try {
                    viewResourceEntryName = res.getResourceEntryName(id);
                    // settings_menu_title is labelled "label" instead of its own entry name.
                    if (viewResourceEntryName.equals("settings_menu_title")) {
                        viewResourceEntryName = "label";
                    }
                } catch (Exception ex) {
                    AppLog.e("AUTOMATION:" + TAG, "resource exception  " + ex.getMessage());
                }
            }
            // if have no usable content description
            if (contentDescription == null || contentDescription.isEmpty() || contentDescription.contains(":")) {
                // use resource id and set content description
                if (viewResourceEntryName != null) {
                    // if the content description equal to #on or #off, show it to human.
                    if (view.getContentDescription() != null &&
                            (view.getContentDescription().toString().equals("#on") || view.getContentDescription().toString().equals("#off"))) {
                        viewResourceEntryName = viewResourceEntryName + view.getContentDescription().toString();
                    }
                    // With no prefix, the description becomes the bare entry name.
                    if (staticLabel == null || staticLabel.isEmpty()) {
                        view.setContentDescription(viewResourceEntryName);
                    } else {
                        // remove old prefix and add new
                        if (contentDescription != null && contentDescription.contains(":")) {
                            // A description that already has a prefix keeps only the text after
                            // its last colon. For example, "view account:label" with prefix
                            // "change email" becomes "change email:label", so prefixes are
                            // replaced, not stacked.
                            String data[] = contentDescription.split(":");
                            viewResourceEntryName = data[data.length - 1];
                        }
                        view.setContentDescription(staticLabel + ":" + viewResourceEntryName);
                    }
                }
            } else {
                // A description without a colon gets the prefix in front, e.g. "Save" becomes
                // "view account:Save". The colon then marks it as labelled on the next pass.
                view.setContentDescription(staticLabel + ":" + contentDescription);
            }
        }
    }


    /**
     * Same as setAutomationLabels, but leaves views whose content description is in the given list unchanged.
     */
    public static void setAutomationLabelsExcept(View rootView, String staticLabel, ArrayList<String> details) {

        // Same flag and null guard as setAutomationLabels.
        if (!DeviceProfile.isNotificationsEnabled || rootView == null) {
            return;
        }
        // all views
        List<View> childViews = new ArrayList<>();

        // create queue
        List<View> processQueue = new ArrayList<>();
        processQueue.add(rootView);
        // loop through the queue and add all view to list
        while (!processQueue.isEmpty()) {
            // Same breadth-first walk as setAutomationLabels.
            View childView = processQueue.remove(0);
            childViews.add(childView);
            if (childView instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) childView;
                for (int i = 0; i < parent.getChildCount(); i++) {
                    processQueue.add(parent.getChildAt(i));
                }
            }
        }

        Resources res = rootView.getResources();
        AppLog.d("AUTOMATION:" + TAG, "prefix = " + staticLabel);
        // details is matched against the whole description as it was before this pass. A prefixed
        // view must be listed as "prefix:name", and details must be non-null once any view is
        // reached.
        for (int i = 0; i < childViews.size(); i++) {
            View view = childViews.get(i);
            // get the id
            int id = view.getId();
            String contentDescription = view.getContentDescription() != null ? view.getContentDescription().toString() : null;
            String viewResourceEntryName = null;
            if (id != View.NO_ID && (id != 0)) {

                try {
                    viewResourceEntryName = res.getResourceEntryName(id);
                    if (viewResourceEntryName.equals("settings_menu_title")) {
                        viewResourceEntryName = "label";
                    }
                } catch (Exception ex) {
                    AppLog.e("AUTOMATION:" + TAG, "resource exception  " + ex.getMessage());
                }
            }
            // if have no usable content description
            if (contentDescription == null || contentDescription.isEmpty() || contentDescription.contains(":")) {
                // use resource id and set content description
                if (viewResourceEntryName != null && !details.contains(contentDescription)) {
                    // if the content description equal to #on or #off, show it to human.
                    if (view.getContentDescription() != null &&
                            (view.getContentDescription().toString().equals("#on") || view.getContentDescription().toString().equals("#off"))) {
                        viewResourceEntryName = viewResourceEntryName + view.getContentDescription().toString();
                    }
                    if (staticLabel == null || staticLabel.isEmpty()) {
                        view.setContentDescription(viewResourceEntryName);
                    } else {
                        // remove old prefix and add new
                        if (contentDescription != null && contentDescription.contains(":")) {
                            String data[] = contentDescription.split(":");
                            // Keeps the text after the last colon, as in setAutomationLabels.
                            viewResourceEntryName = data[data.length - 1];
                        }
                        view.setContentDescription(staticLabel + ":" + viewResourceEntryName);
                    }
                }
            } else if (!details.contains(contentDescription)) {
                view.setContentDescription(staticLabel + ":" + contentDescription);
            }
        }
    }
}
