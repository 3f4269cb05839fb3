/*
 * Builds the rows of the choose-home list from a list of CellType values, inflating a separate
 * layout for each kind and giving it a fixed height in dp. Home rows read their home from the
 * framework's home API by position and show a check on the selected row. Taps on home rows and on
 * the add-home row go to small listeners that either move the selection or call the screen's
 * callback. The owner must set resources and callback before any row is drawn.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.model.LXAddress;
import com.cynebex.ic3.mobile.model.LXHomes;

import java.util.ArrayList;

public class HomeSelectionAdapter extends ArrayAdapter<CellType> {

    //CONSTRUCTORS :

    public HomeSelectionAdapter(Context context, int layoutResourceId, ArrayList<CellType> cells) { super(context, layoutResourceId, cells); }

    //PROPERTIES :

    int selectedPosition;

    /**
     * Used to convert the dp heights to pixels, so it must be set before getView runs.
     */
    Resources resources;
    ChooseHomeCallback callback;

    //METHODS :

    @Override
    public int getItemViewType(int position) { return getItem(position).ordinal(); }

    //INHERTIED METHODS :

    @Override
    public int getViewTypeCount() {
        // Must equal the number of CellType constants, since getItemViewType returns their
        // ordinals 0 to 3.
        return 4;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Every call inflates a new view without reusing convertView; height holds the row height
        // in dp and stays 0 if no case matches.
        View view = null; int height = 0;
        CellType type = this.getItem(position);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        switch (type) {
            case LABEL_CELL:
                view = inflater.inflate(R.layout.cell_label, parent, false);
                height = 50;
                break;
            case HOME_CELL:
                view = inflater.inflate(R.layout.cell_description_selection, parent, false);

                TextView label = (TextView) view.findViewById(R.id.label);
                TextView description = (TextView) view.findViewById(R.id.description);

                // Position p maps to home index p - 1, so the row at list position 1 shows the
                // first home.
                LXHomes home = LXFrameworkApplication.getInstance().getHomeApi().getHomes().get(position - 1);
                if (home != null) {

                    label.setText(home.getName());

                    String line1 = "";
                    String line2 = "";
                    String line3 = "";
                    String line4 = "";
                    String line5 = "";

                    LXAddress address = home.getAddress();
                    if (address != null) {
                        // For example, street S1, an empty second line, city C, state ST and zip Z
                        // give S1, C, ST Z. The second line and its comma appear only when that
                        // line is non-empty, and an address of null leaves the description empty.
                        line1 = address.getStreetAddress1() + ", ";
                        line2 = address.getStreetAddress2();
                        if (!line2.equals("")) line2 += ", ";
                        line3 = address.getCity() + ", ";
                        line4 = address.getState() + " ";
                        line5 = address.getZip();
                    }

                    description.setText(line1 + line2 + line3 + line4 + line5);
                }

                ImageView check = (ImageView) view.findViewById(R.id.check);
                // Only the row whose position equals selectedPosition shows the check. The others
                // use INVISIBLE, so they keep the check's space and the text stays aligned.
                if (position == selectedPosition) check.setVisibility(View.VISIBLE);
                else check.setVisibility(View.INVISIBLE);

                view.setOnClickListener(new PositionClickListener(this, position));
                height = 60;
                break;
            case OR_DIVIDE_CELL:
                view = inflater.inflate(R.layout.cell_or_divide, parent, false);
                height = 60;
                break;
            case ADD_HOME_CELL:
                view = inflater.inflate(R.layout.cell_disclosure, parent, false);

                TextView labelView = (TextView) view.findViewById(R.id.label);
                labelView.setText("add home");
                TextView valueView = (TextView) view.findViewById(R.id.value);
                valueView.setText("");

                // Each add-home row gets a listener that only calls the callback and does not
                // change the selection.
                view.setOnClickListener(new AddHomeCellClickListener(this));
                height = 44;
                break;
        }

        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Converts dp to pixels for this display; for example, 60 dp at a density of 2.0 gives
            // 120 px.
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, resources.getDisplayMetrics());
            view.setLayoutParams(params);

            // Tags each row with its position as automation text, only when
            // DeviceProfile.isNotificationsEnabled is set.
            if (DeviceProfile.isNotificationsEnabled) { AutomationUtil.setAutomationLabels(view, String.valueOf(position)); }
        }

        return view;
    }

}
