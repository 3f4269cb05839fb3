/*
 * Supplies the rows for a remind-later spinner, listing every RemindLaterOption in enum order. The
 * UNSELECTED entry gets its own layout with an arrow icon, pointing down in the closed spinner and
 * up in the open list, while other options use the layout passed to the constructor. getView tags
 * each closed-spinner row with the settings given to setSettings and with the shown option, so
 * setSettings must run before the spinner draws for those tags to carry the settings. The
 * UNSELECTED row is tagged with null in both.
 */
package com.brinoren.lx_ic3_mobile.notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.RemindLaterOption;
import com.cynebex.ic3.mobile.droid.R;
import com.daltatix.commoncode.java.selection.ReminderSelection;

public class RemindLaterAdapter extends ArrayAdapter<RemindLaterOption>
{
    /**
     * Handed out only through the notification_object tag in getView, and stays null until
     * setSettings is called.
     */
    private ReminderSelection settings;

    public RemindLaterAdapter( Context context, int resId )
    {
        // The items are the enum values in declaration order, so a position equals the ordinal of
        // its option; getDropDownView relies on this when it compares position with
        // UNSELECTED.ordinal().
        super( context, resId, RemindLaterOption.values() );
    }

    public void setSettings( ReminderSelection settings )
    {
        this.settings = settings;
    }

    @Override
    public View getDropDownView( int position, View convertView, ViewGroup parent )
    {
        TextView view;

        if ( position == RemindLaterOption.UNSELECTED.ordinal() )
        {
            // A recycled view is reused only when its id shows it is the unselected layout;
            // otherwise, including when it is an item row, a new one is inflated.
            if ( convertView == null || (convertView != null && convertView.getId() != R.id.notifications_remind_later_unselected) )
            {
                LayoutInflater inflater = LayoutInflater.from( getContext() );

                convertView = inflater.inflate( R.layout.notification_remind_unselected_view, null );
            }

            ImageView captureButton = (ImageView) convertView.findViewById( R.id.notifications_remind_later_icon );
            captureButton.setImageResource( R.drawable.arrow_up );

            view = (TextView) convertView.findViewById( R.id.notifications_remind_later_unselected_textview );
            if ( DeviceProfile.isNotificationsEnabled ) {
              convertView.setContentDescription( "remind later:" + "title" );
            }
        }
        else
        {
            if ( convertView == null ||
                 (convertView != null && convertView.getId() != R.id.notifications_remind_later_item) )
            {
                // Passing null makes ArrayAdapter build a fresh row from the constructor's layout,
                // and its text is then replaced with the option label below.
                convertView = super.getView( position, null, parent );
            }

            view = (TextView) convertView;
        }

        RemindLaterOption option = getItem( position );
        view.setText( option.getLabel() );
        if ( DeviceProfile.isNotificationsEnabled ) {
          view.setContentDescription( "remind later:" + option.getLabel() );
        }

        return convertView;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent )
    {
        TextView textView;
        RemindLaterOption option = getItem( position );

        if ( option == RemindLaterOption.UNSELECTED )
        {
            if (convertView == null || (convertView != null && convertView.getId() != R.id.notifications_remind_later_unselected) )
            {
                LayoutInflater inflater = LayoutInflater.from( getContext() );

                convertView = inflater.inflate( R.layout.notification_remind_unselected_view, null );
            }

            ImageView captureButton = (ImageView) convertView.findViewById( R.id.notifications_remind_later_icon );
            captureButton.setImageResource( R.drawable.arrow_down );

            textView = (TextView) convertView.findViewById( R.id.notifications_remind_later_unselected_textview );
        }
        else
        {
            if ( convertView == null ||
                 (convertView != null && convertView.getId() != R.id.notifications_remind_later_item) )
            {
                convertView = super.getView( position, null, parent );
            }

            textView = (TextView) convertView;
        }

        textView.setText( option.getLabel() );

        convertView.setTag( R.id.notification_object, option == RemindLaterOption.UNSELECTED? null : this.settings );
        convertView.setTag( R.id.period_object, option == RemindLaterOption.UNSELECTED ? null : option );

        return convertView;
    }
}
