/*
 * Shows a labelled set-point value as a whole-number text, an optional one-digit decimal text and
 * optional plus and minus buttons. Taps are not handled here: the click listeners forward them to
 * a SetPointListener. Holding plus or minus runs a Timer, stored in repeatTimer, that clicks the
 * button again until the touch ends. setValue, setLabel and the other view methods need
 * onCreateView to have bound the views first. fadeIn and fadeOut record an enabled flag that show
 * later respects.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMImageViewButton;
import com.cynebex.ic3.mobile.droid.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Timer;

public class SetPointFragment extends Fragment {

    public static final String TAG = SetPointFragment.class.getSimpleName();

    private TextView label;
    private TextView setPointText;
    /**
     * Null when the inflated layout has no decimal view; every use checks for this.
     */
    private TextView setPointDecimalText;

    /**
     * These buttons are package-visible so the repeat runnables can click them, and they are null
     * when the layout lacks them.
     */
    LMImageViewButton plusButton;
    LMImageViewButton minusButton;
    /**
     * Receives increment, decrement and select events; onDetach clears it.
     */
    SetPointListener listener;
    /**
     * One timer shared by both buttons: a long press on either one replaces it, and a touch end
     * cancels it.
     */
    Timer repeatTimer;

    /**
     * Chooses the layout in onCreateView, so it must be set before the view is created.
     */
    boolean useFLayout = true;
    /**
     * fadeIn sets this flag and fadeOut clears it. It starts false, so show re-enables controls
     * only after a fadeIn.
     */
    private boolean enabledFlag;

    private void bindViews(View v) {
        plusButton = (LMImageViewButton) v.findViewById(R.id.plus_button);
        minusButton = (LMImageViewButton) v.findViewById(R.id.minus_button);
        label = (TextView)v.findViewById(R.id.label);
        setPointText = (TextView)v.findViewById(R.id.set_point);
        setPointDecimalText = (TextView)v.findViewById(R.id.set_point_decimal);
    }

    private void bindListeners() {

        // Plus and minus buttons step the value on click and repeat while held.
        if (!DeviceProfile.detectDeviceType(getResources()) && plusButton != null) {
            // The buttons are wired only when detectDeviceType returns false and plusButton
            // exists. minusButton must exist too, since it is not checked.
            plusButton.setOnClickListener(new PlusClickListener(SetPointFragment.this));
            minusButton.setOnClickListener(new MinusClickListener(SetPointFragment.this));
            plusButton.setOnLongClickListener(new PlusLongClickListener(SetPointFragment.this));
            minusButton.setOnLongClickListener(new MinusLongClickListener(SetPointFragment.this));
            // One touch listener serves both buttons, because all it does is cancel the shared
            // repeatTimer.
            StopRepeatTouchListener stopRepeatTouchListener = new StopRepeatTouchListener(SetPointFragment.this);
            plusButton.setOnTouchListener(stopRepeatTouchListener);
            minusButton.setOnTouchListener(stopRepeatTouchListener);
        }

        // setPointText is non-null here because onCreateView calls this method only after checking
        // it.
        setPointText.setOnClickListener(new SetPointClickListener(SetPointFragment.this));

        if (setPointDecimalText != null) {
            setPointDecimalText.setOnClickListener(new DecimalClickListener(SetPointFragment.this));
        }
    }

    /**
     * Formats a number with no fraction digits and truncates instead of rounding, so 21.7 gives
     * "21".
     */
    private DecimalFormat createDecimalFormat() {
        DecimalFormat decimalFormat = new DecimalFormat("#0");
        decimalFormat.setMinimumFractionDigits(0);
        decimalFormat.setMaximumFractionDigits(0);

        // Truncate instead of rounding.
        decimalFormat.setRoundingMode(RoundingMode.DOWN);

        return decimalFormat;
    }


    /**
     * Joins the texts back into one number, so "21" and ".5" give 21.5. Double.valueOf throws
     * NumberFormatException if the joined text is not a number.
     */
    public double getValue() {
        String decimalString = setPointText.getText().toString();
        if (setPointDecimalText != null) {
            decimalString += setPointDecimalText.getText().toString();
        }
        return Double.valueOf(decimalString);
    }

    /**
     * Splits the value into a truncated whole part and one fraction digit. For 21.57 the whole
     * text is "21". The fraction is 21.57 minus 21.0, which is 0.57, moved one place right to 5.7
     * and truncated to 5, giving ".5". BigDecimal.valueOf works from the double's decimal string
     * form.
     */
    @SuppressLint("SetTextI18n")
    public void setValue(double value) {
        setPointText.setText(createDecimalFormat().format(value));
        if (setPointDecimalText != null) {
            BigDecimal decimalPart = BigDecimal.valueOf(value).subtract(BigDecimal.valueOf(Math.floor(value)));
            setPointDecimalText.setText("." + createDecimalFormat().format(decimalPart.movePointRight(1)));
        }
    }

    public void setTextColor(int color) {
        setPointText.setTextColor(color);
        if (setPointDecimalText != null) {
            setPointDecimalText.setTextColor(color);
        }
    }

    public void startAnimation(Animation anim) {
        if (getView() != null) {
            getView().startAnimation(anim);
        }
    }

    public void setListener(SetPointListener listener) {
        this.listener = listener;
    }

    /**
     * The label is used without a null check, so onCreateView must have run first.
     */
    public void setLabel(String text) {
        label.setText(text);
    }

    /**
     * Does nothing while the fragment is detached, because getResources needs an attached
     * fragment. Only enabled and clickable change here, never alpha.
     */
    public void setControlsEnabled(boolean enabled) {
        if (getActivity() != null) {
            if (!DeviceProfile.detectDeviceType(getResources()) && plusButton != null) {
                plusButton.setEnabled(enabled);
                minusButton.setEnabled(enabled);
                plusButton.setClickable(enabled);
                minusButton.setClickable(enabled);
            }

            setPointText.setEnabled(enabled);
            setPointText.setClickable(enabled);
            if (setPointDecimalText != null) {
                setPointDecimalText.setEnabled(enabled);
                setPointDecimalText.setClickable(enabled);
            }
        }
    }

    /**
     * INVISIBLE keeps the view's layout space. Controls are disabled even when there is no view.
     */
    public void hide() {
        if (getView() != null) {
            cancelAnimation();
            getView().setVisibility(View.INVISIBLE);
        }
        setControlsEnabled(false);
    }

    /**
     * Unlike setControlsEnabled, this skips the device-type check and null-checks each view. It
     * also makes the buttons fully transparent when disabling, and only when both buttons exist.
     */
    public void applyEnabledState(boolean enabled) {
        if (getActivity() != null) {
            if (setPointText != null) {
                setPointText.setEnabled(enabled);
                setPointText.setClickable(enabled);
            }
            if (setPointDecimalText != null) {
                setPointDecimalText.setEnabled(enabled);
                setPointDecimalText.setClickable(enabled);
            }
            if (plusButton != null && minusButton != null) {
                plusButton.setEnabled(enabled);
                plusButton.setClickable(enabled);
                minusButton.setEnabled(enabled);
                minusButton.setClickable(enabled);
                if (enabled) {
                    plusButton.setAlpha(1.0f);
                    minusButton.setAlpha(1.0f);
                } else {
                    plusButton.setAlpha(0f);
                    minusButton.setAlpha(0f);
                }
            }
        }
    }


    /**
     * Controls are re-enabled only if the last fade was fadeIn; otherwise they keep their current
     * state.
     */
    public void show() {
        if (getView() != null) {
            cancelAnimation();
            getView().setVisibility(View.VISIBLE);
        }
        if (enabledFlag) {
            setControlsEnabled(true);
        }
    }

    /**
     * Hides the view by alpha, not visibility, so it still takes its space. Clearing enabledFlag
     * stops a later show from re-enabling the controls.
     */
    public void fadeOut() {
        if (getView() != null) {
            getView().setAlpha(0f);
        }
        enabledFlag = false;
        setControlsEnabled(false);
    }

    public void fadeIn() {
        if (getView() != null) {
            getView().setAlpha(1.0f);
        }
        enabledFlag = true;
        setControlsEnabled(true);
    }

    public void cancelAnimation() {
        if (getView() != null) {
            getView().clearAnimation();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The layout follows useFLayout, and listeners are bound only when the layout contains the
     * set-point text.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        if (useFLayout) {
            v = inflater.inflate(R.layout.fragment_set_point_with_label_f, container, false);
        } else {
            v = inflater.inflate(R.layout.fragment_set_point_with_label_c, container, false);
        }
        bindViews(v);
        if (setPointText != null) {
            bindListeners();
        }
        return v;
    }

    /**
     * Dropping the listener makes later clicks do nothing, because each click listener checks it
     * for null.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

}
