/*
 * Shows a titled single-choice list built from the title, selection and options passed in the
 * intent. It returns the current selection as RESULT_OK when the user goes back. A
 * SelectionAdapter draws the rows and is given a SelectionIndexHolder for this activity, and the
 * back button is wired to PickOneDoneListener.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;

import java.util.ArrayList;

public class LMPickOneActivity extends LMFragmentActivity {

    //INTERFACE BUILDER :

    private ImageView backButton;
    private ImageView closeButton;
    private TextView titleLabel;
    private ListView listView;

    /**
     * Looks up the four views from the pick_one layout. It must run after setContentView and
     * before any of these views is used.
     */
    private void requestLocationPermission() {
        backButton = (ImageView) findViewById(R.id.back_button);
        closeButton = (ImageView) findViewById(R.id.close_button);
        titleLabel = (TextView) findViewById(R.id.title_label);
        listView = (ListView) findViewById(R.id.pick_list_view);
    }

    //INTERFACE BINDINGS :

    private void requestStoragePermission() {
        backButton.setOnClickListener(new PickOneDoneListener(this));
    }

    private String title;
    /**
     * Index of the chosen option; it starts from the intent value and is sent back when leaving.
     */
    int selection;
    private ArrayList<String> options;

    //CALLBACK METHODS :

    @Override
    public void onBackPressed() {
        // The result is always RESULT_OK with the current selection, even when the user picked
        // nothing new.
        Intent resultIntent = new Intent();
        resultIntent.putExtra(IntentExtraKey.SELECTION.getKey(), selection);
        setResult(Activity.RESULT_OK, resultIntent);
        super.onBackPressed();
    }

    //VIEW LIFECYCLE METHODS :

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pick_one);

        requestLocationPermission();
        closeButton.setVisibility(View.GONE);
        requestStoragePermission();

        // getExtras() is used without a null check, so the caller must pass the title, selection
        // and options extras.
        title = getIntent().getExtras().getString(IntentExtraKey.TITLE.getKey());
        selection = getIntent().getExtras().getInt(IntentExtraKey.SELECTION.getKey());
        options = getIntent().getExtras().getStringArrayList(IntentExtraKey.OPTIONS.getKey());

        registerBus();
    }

    // Fills the title and the option list
    private void registerBus() {
        titleLabel.setText(title);
        SelectionAdapter selectionAdapter = new SelectionAdapter(getApplicationContext(), R.layout.cell_selection, options);
        // The holder and resources are set before the adapter is attached, so they are ready when
        // rows are first drawn.
        selectionAdapter.selectionHolder = new SelectionIndexHolder(this);
        selectionAdapter.resources = getResources();
        listView.setAdapter(selectionAdapter);
        Drawable divider = ContextCompat.getDrawable(LXFrameworkApplication.getInstance().getBaseContext(), R.drawable.horizontal_divider);
        listView.setDivider(divider);
    }

}
