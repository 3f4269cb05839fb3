/*
 * Draws a horizontal slider with one or two knob bitmaps on a track, with a value label for each
 * knob and optional range labels below, and lets the user drag the knobs to change float values
 * within set bounds. Callers fill values and bounds through setRangeData or the setters. onMeasure
 * must run before drawing or touch handling, because it computes trackY and trackWidth and creates
 * leftPoint and rightPoint. Each onDraw first calls updateRange, which derives the overall range,
 * the knob gap and the knob pixel positions, and then draws the segments, knobs and labels.
 * onTouchEvent picks the dragged knob on ACTION_DOWN, turns finger x into values on ACTION_MOVE,
 * and on release reports both values to the PositionListener.
 */
package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeProvider;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.model.LXPeriod.LXSystemMode;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.utilities.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom View that displays a slider for various purposes (single-knob, double-knob, temp modes, etc)
 */
public class LMSeekBar extends View
{
    public static final String TAG = LMSeekBar.class.getSimpleName();

    static Rect tempRect = new Rect();

    // Indicates which reference knobs to show
    private ArrowVisibility knobMode;

    // Width of area where user drags finger to change values
    private float trackWidth;
    /**
     * Shared by every track line, so its color is set again before each draw; the 10dp stroke has
     * round caps, which is why lines start and end half a stroke in from the edges.
     */
    private Paint trackPaint;

    // Knob positions and values
    private float leftValue, leftMin, leftMax, rightValue, rightMin, rightMax;

    /**
     * Null until the first onMeasure; updateRange sets x from leftValue on every draw, and y stays
     * at trackY.
     */
    private PointF leftPoint;
    private PointF rightPoint;

    /**
     * Its width and height also size the right knob's drawing offset and touch box, and set
     * knobRadius.
     */
    Bitmap leftKnobBitmap;
    private Bitmap rightKnobBitmap;
    /**
     * Half the left bitmap width, truncated by integer division (a 41px bitmap gives 20); value
     * minValue maps to this x and maxValue to knobRadius + trackWidth.
     */
    private float knobRadius;
    /**
     * Minimum pixel distance kept between the knobs during a two-knob drag, recomputed from
     * deadBand in updateRange.
     */
    private float knobGap;

    private boolean leftActive; // True if user is editing left value

    private float trackY; // Position of slider track on y axis
    /**
     * Derived in updateRange from the left/right bounds according to knobMode; both pixel
     * conversions map across this range.
     */
    private float minValue, maxValue; // Min/max range values
    private boolean showDecimals; // Whether to show label as float

    private String appendUnit; // This is added  at the end of each label
    /**
     * Set on ACTION_DOWN to the knob being dragged and back to DISABLED on release; it moves the
     * dragged TEMP_TYPE label to the top row and gates the min/max label wording.
     */
    private CellEditMode editMode;

    private float deadBand; // Indicates how much space must remain between handles
    /**
     * Notified only when a gesture ends, not during moves.
     */
    private PositionListener valueChangeListener;

    private LabelProvider labelFormatter; // Used if the labels need custom formatting

    /**
     * When true, onMeasure adds one text row of height and onDraw draws the range labels under the
     * track.
     */
    private boolean showButtons;
    private boolean showMinMax;
    /**
     * When true, a left label reading "max" is drawn 6dp further left.
     */
    private boolean rightMargin;
    /**
     * When true, a knob label at its bound reads "min" or "max" instead of the number.
     */
    private boolean labelEnabled;

    // These are used to draw the label to the left and right of the knob
    private Paint textPaint;
    /**
     * NORMAL_TYPE by default; the temperature knob methods switch it to TEMP_TYPE, which changes
     * label height and track colors.
     */
    private EntryType sliderType;
    private AccessibilityNodeProvider accessibilityProvider;

    // Accessibility virtual views by id: 0 low knob, 1 high knob, 2 range max, 3 range min
    final HashMap<Integer, VirtualView>  virtualViews = new HashMap();

    /**
     * The three constructors differ only in the super call; each runs initFromAttributes and, when
     * DeviceProfile.isNotificationsEnabled is set, gives the view the content description slider,
     * which later serves as the prefix of virtual view names.
     */
    public LMSeekBar(Context context)
    {
        super(context);
        initFromAttributes(null);
        if (DeviceProfile.isNotificationsEnabled)
            setContentDescription("slider");
    }

    public LMSeekBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initFromAttributes(attrs);
        if (DeviceProfile.isNotificationsEnabled)
            setContentDescription("slider");
    }

    public LMSeekBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initFromAttributes(attrs);
        if (DeviceProfile.isNotificationsEnabled)
            setContentDescription("slider");
    }

    /**
     * Convert slider pixel value to temperature
     *
     * @param pixel Pixel on slider
     */
    private float pixelToValue(float pixel)
    {
        // Maps x linearly from the track start to the range and then snaps it. Example: knobRadius
        // 20, trackWidth 200, range 60 to 90, pixel 120 gives 0.5 and then 75. Results are not
        // clamped, so callers keep pixel inside the track.
        float percentage = (pixel - this.knobRadius) / this.trackWidth;
        float val = percentage * (maxValue - minValue) + minValue;

        // Half-step rounding doubles, rounds and halves: 22.3 becomes 44.6, then 45, then 22.5.
        if (showDecimals)
            val = (float) Math.round(val * 2) / 2; // round to halves
        else
            val = Math.round(val);

        return val;
    }

    /**
     * Convert temperature value to pixel for positioning knob on slider track
     *
     * @param value Temperature in float
     */
    private float valueToPixel(float value)
    {
        // Inverse of pixelToValue without rounding: with the numbers above, 75 maps back to 0.5 *
        // 200 + 20 = 120.
        float percentage = (value - minValue) / (maxValue - minValue);
        float pixelPos = (percentage * this.trackWidth) + this.knobRadius;
        return pixelPos;
    }

    /**
     * Get x position to draw label centered on its knob, kept on the screen
     *
     * @param value Temperature in float
     * @param point Position of the knob
     */
    private float labelX(float value, PointF point)
    {
        // we're drawing text
        float x;
        // Centers the text on the knob using its measured width, then clamps it into [0,
        // measuredWidth - textWidth]. Example: view width 300, text width 40, knob at 290 gives
        // 270, which is clamped to 260.
        Rect bounds = new Rect();
        String labelText = formatValue(value);
        textPaint.getTextBounds(labelText, 0, labelText.length(), bounds);

        x = point.x - (bounds.right - bounds.left) / 2;

        // check to make sure it's still on the screen
        if (x < 0.0f) {
            // the label was being drawn off the left edge
            x = 0.0f;
        }
        else if (x > getMeasuredWidth() - (bounds.right - bounds.left)) {
            // the label was being drawn off the right edge
            x = getMeasuredWidth() - (bounds.right - bounds.left);
        }

        return x;
    }

    /**
     * Get y position to draw a knob's label
     *
     * @param inset -1 for the left knob, 1 for the right knob
     */
    private float labelY(int inset)
    {
        float y = 0;

        // On NORMAL_TYPE the baseline is one text height from the top, in the row above the knobs.
        if (this.sliderType == EntryType.NORMAL_TYPE) {
            // we're drawing normal label text
            float textHeight = textPaint.getTextSize();
            y = textHeight;
        }
        else if (this.sliderType == EntryType.TEMP_TYPE) {
            // we're drawing temperature text
            // y is on the circle
            y = trackY + textPaint.getTextSize() / 2 - dpToPx(2);

            if (inset == -1 && (editMode == CellEditMode.EDIT_LEFT || editMode == CellEditMode.LEFT_ONLY))
                y = textPaint.getTextSize();
            else if (inset == 1 && (editMode == CellEditMode.EDIT_RIGHT || editMode == CellEditMode.RIGHT_ONLY))
                y =  textPaint.getTextSize();
         }

        return y;
    }

    /**
     * Recycle bitmaps
     * @param bitmap bitmap to recycle
     */
    private void recycleBitmap(Bitmap bitmap){
        // Callers assign a freshly decoded bitmap right after this, so the recycled one is not
        // drawn again.
        if(bitmap != null){
            bitmap.recycle();
        }
    }

    /**
     * Draws the default line that serves as the background for the seekbar
     *
     * @param c The current drawing canvas
     */
    private void drawTrack(Canvas c)
    {
        // Used only when knobMode is NONE: one full-width line in the stroke color.
        this.trackPaint.setColor(getResources().getColor(R.color.stroke));
        c.drawLine(trackPaint.getStrokeWidth() / 2, trackY,
                getMeasuredWidth() - trackPaint.getStrokeWidth() / 2, trackY, trackPaint);
    }

    /**
     * Determine whether user has touched a knob
     *
     * @param point the location to test
     * @param center the center of a knob
     */
    private boolean isTouchingKnob(PointF point, PointF center)
    {
        boolean result = false;
        // The touch box is 1.5 times the left bitmap size, centered on center; a 40px knob gives a
        // 60px square. The right knob is tested with the same size.
        float w = leftKnobBitmap.getWidth();
        float h = leftKnobBitmap.getHeight();

        RectF knobRect = new RectF(center.x - (w / 4) * 3,
                center.y - (h / 4) * 3,
                center.x + (w / 4) * 3,
                center.y + (h / 4) * 3);

        if (knobRect.contains(point.x, point.y)) {
            result = true;
        }

        return result;
    }

    /**
     * Handles drawing the knob marked left or right that the users manipulates
     *
     * @param c The current drawing canvas
     * @param left specifies whether to draw left or not
     */
    private void drawKnob(Canvas c, boolean left)
    {
        // decide which x position to use
        float xPos;
        if (left) {
            xPos = leftPoint.x;
        }
        else {
            xPos = rightPoint.x;
        }

        // the y position is always the same
        float yPos = trackY;

        // calculate the top/left coords of the bitmap
        float bitmapLeft = xPos - (leftKnobBitmap.getWidth() / 2);
        float bitmapTop = trackY - (leftKnobBitmap.getHeight() / 2);

        String appName = "";

        if (DeviceProfile.isNotificationsEnabled && DeviceProfile.isDebugBuild) {
            // Current accessibility name
            appName = getContentDescription() != null ? getContentDescription().toString() : "";
            // Keeps only the text before the first colon, and each slot name is that prefix plus a
            // colon and a fixed suffix.
            if (appName.contains(":"))
                appName = appName.split(":")[0];
        }

        if (left) {
            c.drawBitmap(leftKnobBitmap, bitmapLeft, bitmapTop, null);

            if (DeviceProfile.isNotificationsEnabled && DeviceProfile.isDebugBuild) {
                String slotName;

                // A lone left knob on a normal slider is named slider_cur, otherwise slider_low.
                if (knobMode == ArrowVisibility.LEFT_ONLY && EntryType.NORMAL_TYPE == sliderType)
                    slotName = appName + ":" + "slider_cur";
                else
                    slotName = appName + ":" + "slider_low";

                VirtualView viewLow;

                if (EntryType.NORMAL_TYPE == sliderType) {
                    // The box starts at the knob center and track y rather than the bitmap's
                    // top-left corner; on NORMAL_TYPE it is widened by a third of the bitmap width
                    // plus 10px.
                    viewLow = new VirtualView(this, 0, new Rect(Math.round(xPos), Math.round(yPos), Math.round(xPos + leftKnobBitmap.getWidth() + leftKnobBitmap.getWidth() / 3 + 10), Math.round(yPos + leftKnobBitmap.getHeight())), Color.RED, slotName, formatValue(leftValue));
                } else {
                    viewLow = new VirtualView(this, 0, new Rect(Math.round(xPos), Math.round(yPos), Math.round(xPos + leftKnobBitmap.getWidth()), Math.round(yPos + leftKnobBitmap.getHeight())), Color.RED, slotName, formatValue(leftValue));
                }

                virtualViews.put(0, viewLow);
            }
        }
        else {
            c.drawBitmap(rightKnobBitmap, bitmapLeft, bitmapTop, null);

            if (DeviceProfile.isNotificationsEnabled && DeviceProfile.isDebugBuild) {
                String slotName;

                // Mirrors the left knob: a lone right knob on a normal slider is slider_cur,
                // otherwise slider_high, stored under id 1.
                if (knobMode == ArrowVisibility.RIGHT_ONLY && EntryType.NORMAL_TYPE == sliderType)
                    slotName = appName + ":" + "slider_cur";
                else
                    slotName = appName + ":" + "slider_high";

                VirtualView viewHigh;

                if (EntryType.NORMAL_TYPE == sliderType) {
                    viewHigh = new VirtualView(this, 1, new Rect(Math.round(xPos), Math.round(yPos), Math.round(xPos + rightKnobBitmap.getWidth() + rightKnobBitmap.getWidth() / 3 + 6), Math.round(yPos + rightKnobBitmap.getHeight())), Color.RED, slotName, formatValue(rightValue));
                } else {
                    viewHigh = new VirtualView(this, 1, new Rect(Math.round(xPos), Math.round(yPos), Math.round(xPos + rightKnobBitmap.getWidth()), Math.round(yPos + rightKnobBitmap.getHeight())), Color.RED, slotName, formatValue(rightValue));
                }
                virtualViews.put(1, viewHigh);
            }
        }
    }

    private void initFromAttributes(AttributeSet attrs) {
        // Both knobs decode the same drawable into separate bitmaps, so recycling one in the knob
        // switch methods leaves the other usable.
        leftKnobBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.settings_sliderknob);
        rightKnobBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.settings_sliderknob);

        this.knobRadius = leftKnobBitmap.getWidth() / 2;

        this.leftActive = true;

        this.trackPaint = new Paint();
        // Track thickness is 10dp, converted with the current display density.
        this.trackPaint.setStrokeWidth(dpToPx(10));
        this.trackPaint.setStrokeCap(Paint.Cap.ROUND);

        this.labelEnabled = false;

        this.labelEnabled = false;

        this.textPaint = new Paint();
        this.textPaint.setColor(getResources().getColor(R.color.off_white));
        this.textPaint.setTextSize(dpToPx(13));
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans-Regular.ttf");
        this.textPaint.setTypeface(typeface);
        this.textPaint.setAntiAlias(true);

        this.editMode = CellEditMode.DISABLED;
        this.sliderType = EntryType.NORMAL_TYPE;

        // isInEditMode is true in layout tool previews, where the session lookup is skipped; a
        // Celsius unit turns on half-step rounding and one-decimal labels.
        if (!this.isInEditMode()) {
            LXSystemConfig.LXTemperatureUnit tempFormat = DeviceUtils.getTemperatureUnit(AppSession.getInstance().getSystemId());
            if (tempFormat == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC)
                this.showDecimals = true;
        }
    }

    /**
     * Find the accessibility virtual view with the given id
     *
     * @param id Virtual view id
     */
    VirtualView findVirtualView(int id)
    {
        // Scans the entries for a matching virtualId; when either flag is off it returns null
        // without scanning.
        if (DeviceProfile.isNotificationsEnabled && DeviceProfile.isDebugBuild) {
            for (Integer key : virtualViews.keySet()) {
                VirtualView view = virtualViews.get(key);
                if (view != null && view.virtualId == id)
                    return view;
            }
            return null;
        }
        return null;
    }

    public boolean isEditing()
    {
        // True from an ACTION_DOWN that hits a knob until the gesture ends.
        return (editMode != CellEditMode.DISABLED) ? true : false;
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider() {

        // Built once and then reused; when the flags are off this returns null, and the View uses
        // its default accessibility handling.
        if (DeviceProfile.isNotificationsEnabled && DeviceProfile.isDebugBuild && accessibilityProvider == null) {
            accessibilityProvider = new SeekBarAccessibilityProvider(this);
        }

        return accessibilityProvider;
    }

    /**
     * Draws the line between two knobs (or one knob and the left/right edge). This line
     * depends on which range mode the seekbar is in.
     *
     * @param c The current drawing canvas
     */
    private void drawTrackSegments(Canvas c)
    {
        // With two knobs the middle section is always inactive_text; the outer sections are
        // off_white on NORMAL_TYPE and inactive_text on TEMP_TYPE.
        if (this.knobMode == ArrowVisibility.BOTH) {
            // draw left section in white
            if (this.sliderType == EntryType.NORMAL_TYPE)
                this.trackPaint.setColor(getResources().getColor(R.color.off_white));
            else
                this.trackPaint.setColor(getResources().getColor(R.color.inactive_text));
            c.drawLine(trackPaint.getStrokeWidth() / 2, trackY, leftPoint.x, trackY, trackPaint);
            // draw middle section in inactive color
            this.trackPaint.setColor(getResources().getColor(R.color.inactive_text));
            c.drawLine(leftPoint.x, trackY, rightPoint.x, trackY, trackPaint);
            // draw right section in white
            if (this.sliderType == EntryType.NORMAL_TYPE)
                this.trackPaint.setColor(getResources().getColor(R.color.off_white));
            else
                this.trackPaint.setColor(getResources().getColor(R.color.inactive_text));
            c.drawLine(rightPoint.x, trackY, getMeasuredWidth() - trackPaint.getStrokeWidth() / 2, trackY, trackPaint);
        }
         else if (this.knobMode == ArrowVisibility.LEFT_ONLY) {
            if (this.sliderType == EntryType.NORMAL_TYPE)
                this.trackPaint.setColor(getResources().getColor(R.color.off_white));
            else
                this.trackPaint.setColor(getResources().getColor(R.color.inactive_text));
            c.drawLine(trackPaint.getStrokeWidth() / 2, trackY, leftPoint.x, trackY, trackPaint);
            this.trackPaint.setColor(getResources().getColor(R.color.inactive_text));
            c.drawLine(leftPoint.x, trackY, getMeasuredWidth() - trackPaint.getStrokeWidth() / 2, trackY, trackPaint);
        }
         else {
            this.trackPaint.setColor(getResources().getColor(R.color.inactive_text));
            c.drawLine(trackPaint.getStrokeWidth() / 2, trackY, rightPoint.x, trackY, trackPaint);
            // draw right section in white
            if (this.sliderType == EntryType.NORMAL_TYPE)
                this.trackPaint.setColor(getResources().getColor(R.color.off_white));
            else
                this.trackPaint.setColor(getResources().getColor(R.color.inactive_text));
            c.drawLine(rightPoint.x, trackY, getMeasuredWidth() - trackPaint.getStrokeWidth() / 2, trackY, trackPaint);
        }
    }

    private void drawValueLabel(Canvas c, boolean left)
    {
        if(left) {
            // Reading the value back from the knob pixel snaps the stored value to the rounding
            // grid: with showDecimals off, a value of 72.4 set through a setter is drawn and
            // stored as 72.
            float leftValuePixels = pixelToValue(leftPoint.x);
            leftValue = leftValuePixels;
            leftActive = true;

            String labelText = formatValue(leftValue);

            // The words replace the number only when labelEnabled is set and this knob is being
            // dragged or nothing is.
            if ((editMode == CellEditMode.EDIT_LEFT || editMode == CellEditMode.LEFT_ONLY || editMode == CellEditMode.DISABLED) && leftActive == true) {
                if (this.labelEnabled) {
                    // Any value at or below leftMin, within 1e-8, reads "min".
                    if (leftValue - leftMin < 1e-8)
                        labelText = "min";
                    else if ((editMode == CellEditMode.LEFT_ONLY || editMode == CellEditMode.DISABLED) && leftValue == leftMax && knobMode != ArrowVisibility.BOTH)
                        labelText = "max";
                }
            }

            float pos = labelX(leftValue, leftPoint);
            if (this.rightMargin == true && labelText.equals("max"))
                pos = pos - dpToPx(6);
            c.drawText(labelText, pos, labelY(-1), textPaint);

        }
        else {
            // Right knob mirrors the left: a value at or above rightMax reads "max", and "min"
            // applies only without a second knob.
            float rightValuePixels = pixelToValue(rightPoint.x);
            rightValue = rightValuePixels;
            leftActive = false;

            String labelText = formatValue(rightValue);

            if ((editMode == CellEditMode.EDIT_RIGHT || editMode == CellEditMode.RIGHT_ONLY || editMode == CellEditMode.DISABLED) && leftActive == false) {
                if (this.labelEnabled) {
                    if (rightMax - rightValue < 1e-8)
                        labelText = "max";
                    else if ((editMode == CellEditMode.RIGHT_ONLY || editMode == CellEditMode.DISABLED) && rightValue == rightMin && knobMode != ArrowVisibility.BOTH)
                        labelText = "min";
                }
            }

            c.drawText(labelText, labelX(rightValue, rightPoint), labelY(1), textPaint);
        }
    }

    private String formatValue(float value)
    {
        String label;
        // A labelFormatter takes precedence and receives the value truncated to int; otherwise the
        // value is printed with one decimal or truncated to int, and appendUnit is added after it.
        // Example: 72.9 with showDecimals off and unit F gives 72F.
        if (labelFormatter != null)
            label = labelFormatter.getLabel((int) value) + appendUnit;
        else if (showDecimals)
            label = String.format("%.1f", value) + appendUnit;
        else
            label = (int) value + appendUnit;

        return label;
    }

    /**
     * Draws the minimum and maximum range values below the left and right ends of the track
     *
     * @param c The current drawing canvas
     */
    private void drawRangeLabels(Canvas c)
    {
        // Baseline sits one text height below the bottom of the knob plus 5dp, the row onMeasure
        // reserves when showButtons is set.
        float labelHeight = this.textPaint.getTextSize() + this.trackY + this.knobRadius + dpToPx(5);

        // left
        String labelMin = formatValue(minValue);

        String appName = "";

        if (DeviceProfile.isNotificationsEnabled && DeviceProfile.isDebugBuild) {
            // Current accessibility name
            appName = getContentDescription() != null ? getContentDescription().toString() : "";
            if (appName.contains(":"))
                appName = appName.split(":")[0];
        }

        c.drawText(labelMin, 0, labelHeight, this.textPaint);

        if (DeviceProfile.isNotificationsEnabled && DeviceProfile.isDebugBuild) {
            // The min label gets id 3, a 2 * knobRadius square starting at the label's baseline.
            VirtualView viewSlidMin = new VirtualView(this, 3, new Rect(Math.round(0), Math.round(labelHeight), Math.round(0 + knobRadius * 2), Math.round(knobRadius * 2 + labelHeight)), Color.BLUE, appName + ":" + "slider_min", formatValue(minValue));
            virtualViews.put(3, viewSlidMin);
        }

        // right
        String labelMax = formatValue(maxValue);
        Rect myRect = new Rect();
        this.textPaint.getTextBounds(labelMax, 0, labelMax.length(), myRect);

        // Right-aligns the max text with its measured bounds so it ends at the view's right edge.
        float posX = this.getMeasuredWidth() - myRect.right;

        c.drawText(labelMax, posX, labelHeight, this.textPaint);

        if (DeviceProfile.isNotificationsEnabled && DeviceProfile.isDebugBuild) {
            VirtualView viewSlidMax = new VirtualView(this, 2, new Rect(Math.round(posX), Math.round(labelHeight), Math.round(posX + knobRadius * 2), Math.round(knobRadius * 2 + labelHeight)), Color.BLUE, appName + ":" + "slider_max", formatValue(maxValue));
            virtualViews.put(2, viewSlidMax);
        }
    }

    /**
     * DP to PX
     * @param dp DP value
     */
    private float dpToPx(float dp)
    {
        // Scales by the display density; 10dp at density 2 gives 20px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Update range after changes
     */
    private void updateRange()
    {
        // NONE falls to the last branch and uses the right bounds.
        if (knobMode == ArrowVisibility.BOTH)
        {
            minValue = leftMin;
            maxValue = rightMax;
        }
        else if (knobMode == ArrowVisibility.LEFT_ONLY) {
            minValue = leftMin;
            maxValue = leftMax;
        }
        else {
            minValue = rightMin;
            maxValue = rightMax;
        }

        // update the knob gap (space between knobs)
        if (deadBand > 0) {
            // Converts the value dead-band into pixels over the current range: a dead-band of 2
            // over a range of 30 on a 300px track gives a 20px gap.
            knobGap = (deadBand / (maxValue - minValue)) * trackWidth; // calculate the gap in pixels based on the range and dead-band
        }
        else {
            knobGap = leftKnobBitmap.getWidth(); // no dead-band, so just use the knob width
        }

        // check to make sure the range values aren't chopped off
        if (leftValue < leftMin) {
            leftValue = leftMin;
        }
        if (rightValue > rightMax) {
            rightValue = rightMax;
        }

        // calculate the pixel values for the positions of each knob
        leftPoint.x = valueToPixel(leftValue);
        rightPoint.x = valueToPixel(rightValue);
    }

    /**
     * Register accessibility virtual views for the range labels when they are not drawn
     */
    private void drawRangeAccessibility(Canvas c)
    {
        // Called instead of drawRangeLabels when showButtons is off, so that ids 2 and 3 still
        // exist when their text is not drawn.
        if (!DeviceProfile.isNotificationsEnabled || !DeviceProfile.isDebugBuild)
            return;

        float labelHeight = this.textPaint.getTextSize() + this.trackY + this.knobRadius + dpToPx(5);

        String appName = "";

        // Current accessibility name
        appName = getContentDescription().toString();
        if (appName.contains(":"))
            appName = appName.split(":")[0];

        // Same boxes, ids and names as drawRangeLabels, with nothing drawn on the canvas.
        VirtualView viewSlidMin = new VirtualView(this, 3, new Rect(Math.round(0), Math.round(labelHeight), Math.round(0 + knobRadius * 2), Math.round(knobRadius * 2 + labelHeight)), Color.BLUE, appName + ":" + "slider_min", formatValue(minValue));
        virtualViews.put(3, viewSlidMin);

        // right
        String labelMax = formatValue(maxValue);
        Rect myRect = new Rect();
        this.textPaint.getTextBounds(labelMax, 0, labelMax.length(), myRect);

        float posX = this.getMeasuredWidth() - myRect.right;

        VirtualView viewSlidMax = new VirtualView(this, 2, new Rect(Math.round(posX), Math.round(labelHeight), Math.round(posX + knobRadius * 2), Math.round(knobRadius * 2 + labelHeight)), Color.BLUE, appName + ":" + "slider_max", formatValue(maxValue));
        virtualViews.put(2, viewSlidMax);
    }

    /**
     * Draw "max"/"min" hints below the track when the left knob is at its max or the right knob at its min
     */
    private void drawMinMaxHints(Canvas c)
    {
        if (showMinMax)
        {
            // Exact float equality, which is reached when a drag clamps to a bound or a setter
            // passes the bound value itself.
            if(leftValue == leftMax)
            {
                float labelHeight = this.textPaint.getTextSize() + this.trackY + this.knobRadius + dpToPx(5);
                String labelText = "max";
                Rect bounds = new Rect();
                this.textPaint.getTextBounds(labelText, 0, labelText.length(), bounds);
                // Centers the hint under the bound's pixel position, on the same baseline as the
                // range labels.
                float posX = valueToPixel(leftMax) - (bounds.right - bounds.left) / 2;
                c.drawText(labelText, posX, labelHeight, this.textPaint);
            }

            if(rightValue == rightMin)
            {
                float labelHeight = this.textPaint.getTextSize() + this.trackY + this.knobRadius + dpToPx(5);
                String labelText = "min";
                Rect bounds = new Rect();
                this.textPaint.getTextBounds(labelText, 0, labelText.length(), bounds);
                float posX = valueToPixel(rightMin) - (bounds.right - bounds.left) / 2;
                c.drawText(labelText, posX, labelHeight, this.textPaint);
            }
        }
    }

    /**
     * SetSingleSetMode for temp drawings
     * @param mode LXSystemMode for temperature configuration.
     */
    public void setSingleSetMode(LXSystemMode mode)
    {
        // Recycles the old left bitmap before decoding its replacement; modes other than cool or
        // heat keep the ssp bubble.
        recycleBitmap(leftKnobBitmap);
        int resourceId = R.drawable.settings_temp_bubble_ssp;

        if (mode == LXSystemMode.SYSTEMMODECOOL)
            resourceId = R.drawable.settings_temp_bubble_cool;
        else if (mode == LXSystemMode.SYSTEMMODEHEAT)
            resourceId = R.drawable.settings_temp_bubble_heat;

        leftKnobBitmap = BitmapFactory.decodeResource(getResources(), resourceId);
        // knobRadius changes here, but trackWidth is recomputed only at the next onMeasure, and
        // nothing here asks for a new layout or a redraw.
        knobRadius = leftKnobBitmap.getWidth() / 2;
        sliderType = EntryType.TEMP_TYPE;
        knobMode = ArrowVisibility.LEFT_ONLY;
    }

    /**
     * Change knobs to red/blue temperature knobs
     */
    public void switchToTemperatureKnobs()
    {
        // Left becomes the heat bubble and right the cool bubble; knobMode is left as it is.
        recycleBitmap(leftKnobBitmap);
        leftKnobBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.settings_temp_bubble_heat);
        recycleBitmap(rightKnobBitmap);
        rightKnobBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.settings_temp_bubble_cool);

        knobRadius = leftKnobBitmap.getWidth() / 2;
        sliderType = EntryType.TEMP_TYPE;
    }

    //////////////////////////////////////
    // Getters
    //////////////////////////////////////

    public float getLeftValue()
    {
        return leftValue;
    }

    public float getRightValue()
    {
        return rightValue;
    }

    //////////////////////////////////////
    // Setters
    //////////////////////////////////////

    /**
     * Set slider data
     */
    public void setRangeData(Map<String, Object> params, String unit, boolean drawBoxes)
    {
        // The presence of LEFT_CURRENT and RIGHT_CURRENT picks the knob mode. Each present side
        // also needs its MIN and MAX keys, and all values must be Float objects, or the casts and
        // unboxing throw. Example: LEFT_CURRENT 70, LEFT_MIN 60, LEFT_MAX 80 gives LEFT_ONLY over
        // 60 to 80.
        boolean hasLeft = params.containsKey("LEFT_CURRENT");
        boolean hasRight = params.containsKey("RIGHT_CURRENT");

        if (hasLeft && hasRight)
            this.knobMode = ArrowVisibility.BOTH;
        else if (hasLeft)
            this.knobMode = ArrowVisibility.LEFT_ONLY;
        else
            this.knobMode = ArrowVisibility.RIGHT_ONLY;

        if (params.containsKey("LEFT_CURRENT")) {
            leftMin = (Float) params.get("LEFT_MIN");
            leftMax = (Float) params.get("LEFT_MAX");
            leftValue = Float.valueOf(((Float) params.get("LEFT_CURRENT")));
            minValue = leftMin;
        }

        if (params.containsKey("RIGHT_CURRENT")) {
            rightMin = (Float) params.get("RIGHT_MIN");
            rightMax = (Float) params.get("RIGHT_MAX");
            rightValue = Float.valueOf(((Float) params.get("RIGHT_CURRENT")));
            maxValue = rightMax;
        }

        // With neither key present the mode is RIGHT_ONLY and the range comes from bounds left
        // over from earlier calls.
        if (!params.containsKey("LEFT_CURRENT")) {
            minValue = rightMin;
        }

        if (!params.containsKey("RIGHT_CURRENT")) {
            maxValue = leftMax;
        }

        this.appendUnit = unit;
        this.showButtons = drawBoxes;
    }

    /**
     * The setters only store values; none of them invalidates or requests a layout, and the values
     * are clamped and snapped only at the next onDraw.
     */
    public void setAppendUnit(String mAppendUnit)
    {
        this.appendUnit = mAppendUnit;
    }

    public void setDeadBand(float deadband)
    {
        this.deadBand = deadband;
    }

    public void setKnobNum(ArrowVisibility num)
    {
        this.knobMode = num;
    }

    /**
     * The Boolean is unboxed here, so null throws.
     */
    public void setLabelEnabled(Boolean labelEnabled)
    {
        this.labelEnabled = labelEnabled;
    }

    public void setLabelHelper(LabelProvider labelFormatter)
    {
        this.labelFormatter = labelFormatter;
    }

    public void setLeftMax(float leftMax)
    {
        this.leftMax = leftMax;
    }

    public void setLeftMin(float leftMin)
    {
        this.leftMin = leftMin;
    }

    public void setLeftValue(float leftValue)
    {
        this.leftValue = leftValue;
    }

    public void setRightMargin(boolean rightMargin)
    {
        this.rightMargin = rightMargin;
    }

    public void setRightMax(float rightMax)
    {
        this.rightMax = rightMax;
    }

    public void setRightMin(float rightMin)
    {
        this.rightMin = rightMin;
    }

    public void setRightValue(float rightValue)
    {
        this.rightValue = rightValue;
    }

    /**
     * Changes the measured height, so it takes effect at the next layout.
     */
    public void setShowButtonNum(boolean setLabelVisibility)
    {
        this.showButtons = setLabelVisibility;
    }

    public void setShowDecimals(boolean showDecimals)
    {
        this.showDecimals = showDecimals;
    }

    public void setShowMinMaxLabel(boolean showMinMaxLabel)
    {
        this.showMinMax = showMinMaxLabel;
    }

    public void setValueChangeListener(PositionListener delegate)
    {
        this.valueChangeListener = delegate;
    }

    //////////////////////////////////////
    // Event Handlers
    //////////////////////////////////////

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // y-position of slider
        this.trackY = (this.leftKnobBitmap.getHeight() / 2) + this.textPaint.getTextSize() + dpToPx(5);

        // width of slider
        this.trackWidth = MeasureSpec.getSize(widthMeasureSpec) - (this.knobRadius * 2);

        // New points are made on each measure; their x is filled in by updateRange during the next
        // draw.
        this.leftPoint = new PointF();
        this.leftPoint.y = this.trackY;

        this.rightPoint = new PointF();
        this.rightPoint.y = this.trackY;

        int height;
        // The height ends knobRadius plus 10dp below the track, plus one text row when the range
        // labels are shown.
        if (!this.showButtons) {
            height = (int) (this.trackY + this.knobRadius + dpToPx(10));
        }
        else {
            height = (int) (this.trackY + this.knobRadius + this.textPaint.getTextSize() + dpToPx(10));
        }

        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas c)
    {
        super.onDraw(c);

        // Runs first so positions reflect values changed by touches or setters since the last
        // frame.
        this.updateRange();

        if (knobMode == ArrowVisibility.NONE)
            drawTrack(c);
        else {
            // Segments are drawn before the knobs so the knobs cover them, and each label comes
            // after its knob so it stays visible on the bubble.
            this.drawTrackSegments(c);
            if (knobMode == ArrowVisibility.LEFT_ONLY || knobMode == ArrowVisibility.BOTH) {
                this.drawKnob(c, true);
                this.drawValueLabel(c, true);
            }
            if (knobMode == ArrowVisibility.RIGHT_ONLY || knobMode == ArrowVisibility.BOTH) {
                this.drawKnob(c, false);
                this.drawValueLabel(c, false);
            }
            if (this.showButtons)
                this.drawRangeLabels(c);
            else if (DeviceProfile.isNotificationsEnabled && DeviceProfile.isDebugBuild)
                this.drawRangeAccessibility(c);

            // Hints are drawn last, over the range labels.
            this.drawMinMaxHints(c);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e)
    {
        // get the x and y of the event
        PointF point = new PointF((int) e.getX(), (int) e.getY());

        // check to see if the user has touched a knob
        boolean touchedLeft = this.isTouchingKnob(point, leftPoint);
        boolean touchedRight = this.isTouchingKnob(point, rightPoint);

        // The view must sit two levels inside a ViewGroup, or this cast throws; that ancestor is
        // asked to stop intercepting during drags, and the request passes further up the
        // hierarchy.
        ViewGroup parent = (ViewGroup)getParent().getParent();

        if (e.getAction() == MotionEvent.ACTION_DOWN)
        {
            // determine if we're starting to move a knob
            if (touchedLeft && knobMode == ArrowVisibility.LEFT_ONLY) {
                this.editMode = CellEditMode.LEFT_ONLY;
            }
            else if (touchedRight && knobMode == ArrowVisibility.RIGHT_ONLY) {
                this.editMode = CellEditMode.RIGHT_ONLY;
            }
            else if (touchedLeft && knobMode == ArrowVisibility.BOTH) {
                this.editMode = CellEditMode.EDIT_LEFT;
            }
            else if (touchedRight && knobMode == ArrowVisibility.BOTH) {
                this.editMode = CellEditMode.EDIT_RIGHT;
            }

        }
        else if (e.getAction() == MotionEvent.ACTION_MOVE)
        {
            // the user is currently dragging a knob...
            if (this.editMode == CellEditMode.LEFT_ONLY)
            {
                // allow it to move anywhere over the track
                if (point.x >= knobRadius && point.x <= trackWidth + knobRadius) {
                    leftValue = pixelToValue(point.x);
                }
                else if (point.x < knobRadius) {
                    leftValue = pixelToValue(knobRadius);
                }
                else if (point.x > trackWidth + knobRadius) {
                    leftValue = pixelToValue(trackWidth + knobRadius);
                }
                parent.requestDisallowInterceptTouchEvent(true);
                this.invalidate();
            }
            else if (this.editMode == CellEditMode.RIGHT_ONLY)
            {
                // allow it to move anywhere over the track
                if (point.x >= knobRadius && point.x <= trackWidth + knobRadius) {
                    rightValue = pixelToValue(point.x);
                }
                else if (point.x < knobRadius) {
                    rightValue = pixelToValue(knobRadius);
                }
                else if (point.x > trackWidth + knobRadius) {
                    rightValue = pixelToValue(trackWidth + knobRadius);
                }
                parent.requestDisallowInterceptTouchEvent(true);
                this.invalidate();
            }
            else if (this.editMode == CellEditMode.EDIT_LEFT)
            {
                // allow it to move anywhere to the left of the right knob
                // and not drag past the right knob
                if (point.x >= knobRadius && point.x <= valueToPixel(leftMax)
                        && point.x <= valueToPixel(rightMax) - knobGap) {

                    leftValue = pixelToValue(point.x);

                    // push the right knob along to keep the gap
                    if (point.x > rightPoint.x - knobGap) {
                        rightValue = pixelToValue(point.x + knobGap);
                    }

                }
                else if (point.x < knobRadius) {
                    leftValue = pixelToValue(knobRadius);
                }
                else {
                    // A finger past the limit pins the left knob there and still pushes the right
                    // knob if they are closer than the gap.
                    float limit = Math.min(valueToPixel(leftMax), valueToPixel(rightMax) - knobGap);
                    leftValue = pixelToValue(limit);
                    if (limit > rightPoint.x - knobGap) {
                        rightValue = pixelToValue(limit + knobGap);
                    }
                }
                parent.requestDisallowInterceptTouchEvent(true);
                this.invalidate();
            }
            else if (this.editMode == CellEditMode.EDIT_RIGHT)
            {
                // allow it to move anywhere to the right of the left knob
                // and not drag past the left knob
                if (point.x <= this.getMeasuredWidth() - knobRadius
                        && point.x >= valueToPixel(rightMin)
                        && point.x >= valueToPixel(leftMin) + knobGap) {
                    rightValue = pixelToValue(point.x);

                    // push the left knob along to keep the gap
                    if (point.x < leftPoint.x + knobGap) {
                        leftValue = pixelToValue(point.x - knobGap);
                    }

                }
                else if (point.x > this.getMeasuredWidth() - knobRadius) {
                    rightValue = pixelToValue(this.getMeasuredWidth()
                            - knobRadius);
                }
                else {
                    float limit = Math.max(valueToPixel(rightMin), valueToPixel(leftMin) + knobGap);
                    rightValue = pixelToValue(limit);
                    if (limit < leftPoint.x + knobGap) {
                        leftValue = pixelToValue(limit - knobGap);
                    }
                }
                parent.requestDisallowInterceptTouchEvent(true);
                this.invalidate();
            }
        }
        else if (e.getAction() == MotionEvent.ACTION_CANCEL || e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_OUTSIDE) {
            // Any gesture end reports both values, the undragged knob's included, and redraws so
            // the labels leave their editing placement.
            this.editMode = CellEditMode.DISABLED;
            if (this.valueChangeListener != null)
                this.valueChangeListener.onPositionChanged(leftValue, rightValue);

            this.invalidate();
        }

        if (DeviceProfile.isNotificationsEnabled)
            parent.setContentDescription("scrollLine");

        // Consuming every event, ACTION_DOWN included, keeps the move and up events coming to this
        // view.
        return true;
    }

}
