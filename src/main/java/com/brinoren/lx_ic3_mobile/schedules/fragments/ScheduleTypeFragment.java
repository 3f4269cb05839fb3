/*
 * Shows a single-choice list for one schedule, and the SELECT_TYPE_KEY argument picks what the
 * list holds: 1 gives three system-mode rows with icons, 0 gives three day-grouping rows.
 * onCreateView calls setupViews, which builds the adapter and calls loadPeriods. loadPeriods reads
 * the stored schedule, sets the title, fills the rows and marks one as selected. A tap sends the
 * new choice to the schedule API. A day-grouping tap is also stored in selectedDayMode and
 * reported to the listener. Each retrieve event rebuilds the list, and any other key value leaves
 * the list empty and ignores taps.
 */
package com.brinoren.lx_ic3_mobile.schedules.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.schedules.adapters.rows.PairSelectAdapter;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXSchedule;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.schedule.ScheduleDayMode;
import com.daltatix.commoncode.java.schedule.ScheduleUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleTypeFragment extends BaseScheduleFragment<PairSelectAdapter>
{
    private static final String TAG = ScheduleTypeFragment.class.getSimpleName();

    private ScheduleDayMode selectedDayMode2;
    
    /**
     * Optional receiver of day-grouping picks. While it is null, picks still go to the API but
     * nobody is told.
     */
    private ScheduleTypeListener listener;
    
    @Override
    protected void setupViews(View view)
    {
        super.setupViews(view);
        
        // The adapter must exist before loadPeriods, because both load methods write the selection
        // and the rows into it.
        adapter = new PairSelectAdapter(this);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.schedules_list_view);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        
        loadPeriods();
    }

    public void setListener(ScheduleTypeListener l)
    {
        this.listener = l;
    }
    
    @Override
    public void onItemSelected(int position)
    {
        // If the bundle has no SELECT_TYPE_KEY, getInt returns 0 and the fragment acts as the
        // day-grouping list. If there are no arguments at all, the getInt calls fail.
        Bundle b = getArguments();
       
        // The highlight moves at once, before the API call is made.
        adapter.setSelectedPosition(position);
        if(b.getInt("SELECT_TYPE_KEY") == 1)
        {
        	// Row 0 maps to system mode index 3
        	if(position == 0) {
                position = 3;
            }
            // Rows 1 and 2 index values() directly, while row 0 is redirected. For example, a tap
            // on row 0 sends values()[3] and a tap on row 2 sends values()[2].
            LXPeriod.LXSystemMode newMode = LXPeriod.LXSystemMode.values()[position];
        	LXFrameworkApplication.getInstance().getScheduleApi().setSystemMode(AppSession.getInstance().getSystemId(), getScheduleId(), newMode); 
        }
        else if(b.getInt("SELECT_TYPE_KEY") == 0)
        {
            // The row position is used directly as the enum ordinal, so the row order must line up
            // with ScheduleDayMode.values().
            ScheduleDayMode newMode = ScheduleDayMode.values()[position];
            LXFrameworkApplication.getInstance().getScheduleApi().setSelectedDays(AppSession.getInstance().getSystemId(), getScheduleId(), newMode);
            // Later reloads, such as the one after a retrieve event, keep this pick instead of
            // reclassifying the stored schedule.
            selectedDayMode = newMode;
                    
        	if(listener != null)
        	{
        	    listener.onScheduleTypeSelected(newMode);
        	}
        }
    }
    
    @Override
    protected void loadPeriods()
    {
        Bundle b = getArguments();
        // The schedule is looked up fresh on every load, using the session's system id and this
        // fragment's schedule id.
        LXSchedule schedule = LXFrameworkApplication.getInstance().getScheduleApi().findSchedule(AppSession.getInstance().getSystemId() , getScheduleId()).getSchedule();
    	if(b.getInt("SELECT_TYPE_KEY") == 1)
    	{
    		String title = DisplayText.getText(MessageId.MSG_ID_1560,DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
    		loadModeOptions(schedule);
    		setTitle(title);
    	}
    	else if(b.getInt("SELECT_TYPE_KEY") == 0)
    	{
    		setTitle(DisplayText.getText(MessageId.MSG_ID_1734,DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
    		loadDayOptions(schedule);
    	}
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.schedules_fragment, container, false);
        setupViews(v);
        return v;
    }
    
    private void loadModeOptions(LXSchedule schedule)
    {
    	// Each row pairs a localized label with a drawable id: row 0 is heat-and-cool, row 1 is
    	// heat, row 2 is cool.
    	List<Pair<String, Integer>> options = new ArrayList<Pair<String,Integer>>(3);
    	
    	String text = DisplayText.getText(MessageId.MSG_ID_1157,DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())); 
    	options.add(new Pair<String, Integer>(text, R.drawable.home_current_mode_heatcool));
    	
    	text = DisplayText.getText(MessageId.MSG_ID_1156,DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
    	options.add(new Pair<String, Integer>(text, R.drawable.home_current_mode_heat));
    	
    	text = DisplayText.getText(MessageId.MSG_ID_1155,DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
    	options.add(new Pair<String, Integer>(text, R.drawable.home_current_mode_cool));
        
        // If the schedule has no common mode among the three, -1 leaves every row unselected.
        int selectedPosition = -1;
        LXPeriod.LXSystemMode daySystemMode = ScheduleUtils.getCommonSystemMode(schedule);
        switch(daySystemMode)
        {
        case SYSTEMMODECOOL:
            selectedPosition = 2;
            break;
        case SYSTEMMODEHEAT:
            selectedPosition = 1;
            break;
        case SYSTEMMODEHEATANDCOOL:
            selectedPosition = 0;
            break;
        default:
        	selectedPosition = -1;
            break;
        }
        adapter.setSelectedPosition(selectedPosition);
        adapter.setItems(options);
    }
    
    private void loadDayOptions(LXSchedule schedule)
    {
        int position = 0;
        List<Pair<String, Integer>> options = new ArrayList<Pair<String,Integer>>(3);
        // The labels go in reverse order, so dayStrings[2] becomes row 0 and dayStrings[0] becomes
        // row 2.
        String[] dayStrings = ScheduleUtils.getSystemModeLabels(DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
        options.add(new Pair<String, Integer>(dayStrings[2], -1));
        options.add(new Pair<String, Integer>(dayStrings[1], -1));
        options.add(new Pair<String, Integer>(dayStrings[0], -1));
        
        ScheduleDayMode loadedDayMode = ScheduleUtils.classifySchedule(schedule);
        // A non-null selectedDayMode (from SELECT_DAY_VALUE_KEY or the last pick) overrides the mode classified from the stored schedule.
        ScheduleDayMode dayMode = selectedDayMode != null ? selectedDayMode : loadedDayMode;
        // For example, WEEKDAY_WEEKEND selects row 2, and any mode not listed gives -1, which
        // means no selection.
        switch (dayMode)
        {
            case ALL_SEVEN_DAYS: {
                position = 0;
                break;
            }
            case INDIVIDUAL_DAYS: {
                position = 1;
                break;
            }
            case WEEKDAY_WEEKEND: {
                position = 2;
                break;
            }
            default: {
                position = -1;
                break;
            }
        }
        adapter.setSelectedPosition(position);
        adapter.setItems(options);
    }
    
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXRetrieveEvent event) 
    {
        AppLog.debug(TAG, "EventBus Received "+ event.getType() +" with status " + event.getStatus());
        // The base class handles the event first. The list is then rebuilt so the rows and the
        // selection match the refreshed schedule.
        super.onEvent(event);
        loadPeriods();
    }
}
