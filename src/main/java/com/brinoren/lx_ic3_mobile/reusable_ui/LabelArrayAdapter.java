package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;

/**
 * ArrayAdapter implementation to handle accessibility labels for the duration spinner.
 */
class LabelArrayAdapter extends ArrayAdapter<String> {

    /**
     * Create a new LabelArrayAdapter for the given context and with the provided data.
     * @param context The context to use.
     * @param resource The layout resource for the items.
     * @param textViewResourceId The text view resource.
     * @param objects The array of labels for the spinner.
     */
    public LabelArrayAdapter(Context context, int resource, int textViewResourceId, String[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        // The dropdown row comes from the superclass using textViewResourceId. Only its
        // accessibility text is changed here.
        View view = super.getDropDownView(position, convertView, parent);

        // Add configurable accessibility attributes to the view
        if (DeviceProfile.isNotificationsEnabled) {
            // Set only when the flag is on. An item "2 hours" gets the description "duration:2
            // hours", and the root view gets "duration:title".
            view.getRootView().setContentDescription("duration:title");
            view.findViewById(R.id.label).setContentDescription("duration:" + getItem(position));
        }

        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) LXFrameworkApplication.getInstance().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Always inflates a new spinner_item and ignores convertView. The layout must contain
        // R.id.label.
        convertView = inflater.inflate(R.layout.spinner_item, parent, false);
        ((TextView)convertView.findViewById(R.id.label)).setText(getItem(position));
        return convertView;
    }

}
