package com.brinoren.lx_ic3_mobile.select_mode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;

/**
 * Creates the circle gauge the select mode fragment uses
 */
public class LMSelectModeView extends ViewGroup {
    private String [] modeNames;
    private String [] modeIconNames;
    // The position (index) of the selected mode. It can be the OFF position
    private int selectedIndex;
    // Holds the position of the previously selected index
    private int previousIndex;
    // The text displayed at the center of the circle
    private String centerText;
    // The layout that holds the program schedule panel
    private View schedulePanel;
    // Gray circle
    private Paint trackPaint;
    // Off white circle
    private Paint highlightPaint;
    // The little off-white tick that goes in between each mode arc
    private Bitmap dividerBitmap;

    /**
     * setWillNotDraw(false) is needed because a ViewGroup skips onDraw by default, and this gauge
     * is drawn entirely in onDraw.
     */
    public LMSelectModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Returns whether this Drawable object will be drawn.
        setWillNotDraw(false);
        // initialize gauge
        initialize();
    }

    /**
     * Converts from dp values to px
     *
     * @param dp
     *            The value in dp to convert
     * @return The converted quantity in pixels
     */
    private float dpToPx(float dp) {
        // For example, 240 dp on a density 2 screen gives 480 px.
        float py = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
        return py;
    }

    /**
     * The radius (in dp) at which the mode cells are placed for a given angle.
     * Returns 247 for angles between pi/2 and 3pi/2 (except pi), 233 otherwise.
     *
     * @param theta
     * @return
     */
    private float getRadiusForAngle(double theta) {
        // theta is measured from straight down, turning the same way as the canvas angles, so the
        // 247 dp radius applies to cells above the center line. The cell exactly at the top uses
        // 233 dp.
        return (theta != Math.PI && theta > Math.PI / 2 && theta < (3 * Math.PI/ 2)) ? 247 : 233;
    }

    /**
     * @param outter
     * @return Radius of the outter or inner ring circle in px.
     */
    private float getRingRadius(boolean outter) {
        // The highlight arc uses 240 dp and the base arc 177 dp.
        return outter ? dpToPx(240) : dpToPx(177);
    }

    /**
     * Rotates a bitmap
     *
     * @param source
     *            Bitmap to rotate
     * @param angle
     *            The angle to rotate the bitmap
     * @return The rotated bitmap
     */
    private Bitmap rotateBitmap(Bitmap source, double angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(radiansToDegrees(angle));
        // Returns a new bitmap on every call; the source is left unrotated.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                source.getHeight(), matrix, true);
    }

    /**
     * Properties are stroke, color and stroke width.
     *
     * @param colorId
     *            The color resource id for the pain's color
     * @param width
     *            The width for the paint
     * @param cap
     *            The cap for the stroke (rounded or butt)
     * @return A Paint that can be used to draw a stroked arc
     */
    private Paint createStrokePaint(int colorId, float width, Paint.Cap cap) {
        Paint paint = new Paint();

        paint.setColor(getResources().getColor(colorId));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dpToPx(width));
        paint.setStrokeCap(cap);

        return paint;
    }

    private void initialize() {
        Resources res = this.getResources();

        // The base arc that serves as the back of the horseshoe (the gray color)
        this.trackPaint = createStrokePaint(R.color.horseshoe_gray, 27, Paint.Cap.ROUND);
        // A larger arc width to always display the selected mode
        this.highlightPaint = createStrokePaint(R.color.mode_hightlight, 100, Paint.Cap.BUTT);
        // The bitmap to draw rotated
        this.dividerBitmap = BitmapFactory.decodeResource(res, R.drawable.modes_divider);

        this.modeNames = new String [] { SettingsStrings.modeOff, SettingsStrings.modeHeat, SettingsStrings.modeHeatCool, SettingsStrings.modeCool, SettingsStrings.modeSchedule };
        this.modeIconNames = new String [] { "home_current_mode_off", "home_current_mode_heat", "home_current_mode_heatcool", "home_current_mode_cool", "home_current_mode_schedule" };

        // modeNames and modeIconNames must be assigned before addModeViews, which iterates over
        // them.
        addModeViews();
        selectedIndex = 0;
        centerText = SettingsStrings.selectModeTitle;
    }

    /**
     * Draws the base of the horseshoe
     *
     * @param canvas
     *            Canvas to do the drawing
     */
    private void drawBaseArc(Canvas canvas) {
        // Canvas angles run clockwise from the +x axis. Starting at 135° and sweeping 270° ends at
        // 405° (45°), leaving a 90° gap at the bottom.
        float startAngle = radiansToDegrees(3 * Math.PI / 4);
        float sweepAngle = radiansToDegrees(3 * Math.PI / 2);
        RectF bounds = getRingBounds(false);

        canvas.drawArc(bounds, startAngle, sweepAngle, false, trackPaint);
    }

    /**
     * Draws a tick at a given angle
     *
     * @param canvas
     *            Canvas to do the drawing
     * @param theta
     *            The angle at which to draw the tick
     */
    private void drawDividerAt(Canvas canvas, double theta) {

        // The angle where we want to draw the group divider.
        double angle = theta - Math.PI / 2;

        // Get position to draw
        PointF loc = getCenter();
        float x = loc.x - dpToPx(240) * (float) Math.sin(angle);
        float y = loc.y + dpToPx(240) * (float) Math.cos(angle);

        // We need to rotate the divider so it fits nicely without using a 3 points function
        Bitmap image = rotateBitmap(dividerBitmap, angle + (3 * Math.PI / 2));

        // Position at the correct angle
        canvas.drawBitmap(image, x - image.getWidth() / 2, y - image.getHeight()/ 2, null);
    }

    /**
     * Draws the off-white arc occupying the position of the selected mode.
     *
     * @param canvas
     * @param index
     */
    private void drawSelectedArc(Canvas canvas, int index) {
        if (selectedIndex >= 0) {
            // With five modes each sector spans 270° / 5 = 54°, so index 2 starts at 135° + 108° =
            // 243°.
            double visibleSpread = 3 * Math.PI / 2;
            double sectorSpread = visibleSpread/ modeNames.length;
            double angle = 3 * Math.PI / 4 + index * sectorSpread;

            float startAngle = radiansToDegrees(angle);
            float sweepAngle = radiansToDegrees(sectorSpread);
            RectF bounds = getRingBounds(true);

            // The extra 0.1° makes the arc reach slightly past the sector boundary.
            canvas.drawArc(bounds, startAngle, sweepAngle + 0.1f, false,
                    highlightPaint);
        }
    }

    /**
     * Determines if a point is in between the inner and outer circle defining
     * the ring
     *
     * @param location
     *            A point in the layout
     * @return True if the point is inside the ring, false otherwise
     */
    private boolean isTouchInRing(PointF location) {
        PointF center = getCenter();
        float dx = center.x - location.x;
        float dy = center.y - location.y;
        double distance = Math.sqrt(dy * dy + dx * dx);

        // The touch band runs from 190 to 290 dp: the 240 dp highlight radius plus or minus half
        // of its 100 dp stroke.
        float inner = dpToPx(190);
        float outter = dpToPx(290);
        return distance > inner && distance < outter;
    }

    /**
     * Converts from radians to degrees
     *
     * @param radians
     * @return
     */
    private float radiansToDegrees(double radians) {
        return (float) (180 * radians / Math.PI);
    }

    /**
     * Returns which mode index is at a given point. The point is assumed to be
     * inside the ring
     *
     * @param location
     * @return The index of the mode at the given point
     */
    private int getModeIndexAt(PointF location) {
        // atan2 gives an angle in (-pi, pi] with y pointing down. Negative values are moved into
        // [0, 2pi) to match the clockwise canvas angles.
        double angle = angleTo(location);
        if (angle < 0)
            angle += 2 * Math.PI;

        // angles past the start of the ring wrap around to its end
        if (angle < Math.PI / 4)
            angle += 2 * Math.PI;

        // Touches in the bottom gap between 45° and 135° belong to no mode.
        if (angle < 3 * Math.PI / 4)
            return -1;

        // Examples with 54° sectors: 180° gives (180 - 135) / 54 = 0.83, so index 0; 30° becomes
        // 390° and gives 4.72, so index 4.
        return (int) ((angle - (3 * Math.PI / 4)) / (3 * Math.PI / 2 /
                modeNames.length));
    }

    /**
     * Returns the bounds for the speficied ring
     *
     * @param outter
     *            indicates if the bounds requested are for the outter or inner
     *            ring
     * @return The bounds for the specified ring
     */
    private RectF getRingBounds(boolean outter) {
        RectF bounds = new RectF();
        PointF center = getCenter();
        float radius = getRingRadius(outter);
        float top = center.y - radius;
        float bottom = center.y + radius;
        bounds.set(center.x - radius, top, center.x + radius, bottom);

        return bounds;
    }

    /**
     * Creates the mode_cell views (one per mode + schedule program) that are
     * positioned around the ring
     */
    private void addModeViews() {
        // Create mode views
        for (int i = 0; i < modeNames.length; i++) {
            // The first modeNames.length children must be the mode cells in order, because
            // layoutModeViews reads them with getChildAt(i).
            View view = LayoutInflater.from(getContext()).inflate(R.layout.mode_cell_tablet, null);
            ImageView icon = (ImageView) view.findViewById(R.id.mode_cell_tablet_image);
            int imgid = getResources().getIdentifier(modeIconNames[i], "drawable", getContext().getPackageName());
            icon.setImageResource(imgid);

            TextView label = (TextView) view.findViewById(R.id.mode_cell_tablet_text);
            label.setText(modeNames[i]);

            addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Create the program schedule panel
        schedulePanel = LayoutInflater.from(getContext()).inflate(R.layout.select_mode_schedule_panel, null);
        schedulePanel.setVisibility(View.INVISIBLE);
        addView(schedulePanel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Draws the text inside the center of the circle
     *
     * @param canvas
     *            The canvas to draw the text
     */
    private void drawCenterText(Canvas canvas) {
        Paint textPaint = new Paint();
        textPaint.setColor(this.getResources().getColor(R.color.off_white));
        textPaint.setTextSize(dpToPx(37));

        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans-Semibold.ttf");
        textPaint.setTypeface(typeface);

        textPaint.setAntiAlias(true);

        Rect bounds = new Rect();
        // Only the width of the bounds is used.
        textPaint.getTextBounds(centerText, 0, centerText.length(), bounds);

        float x = getCenter().x - (bounds.right - bounds.left) / 2;
        // y is the text baseline, so the text sits just above the gauge center.
        float y = getCenter().y;

        canvas.drawText(centerText, x, y, textPaint);
    }

    /**
     * Calculates the angle from the center of the view to a given point
     *
     * @param location
     * @return The angle to the point
     */
    private float angleTo(PointF location) {
        PointF center = getCenter();
        float dx = location.x - center.x;
        float dy = location.y - center.y;
        return (float) Math.atan2(dy, dx);
    }

    /**
     * Positions the mode_cell views around the ring
     */
    private void layoutModeViews() {
        PointF center = getCenter();

        double visibleSpread = 3 * Math.PI / 2;
        double spread = visibleSpread / modeNames.length;
        // Converts the middle of the first sector to the down-based frame: 135° + 27° - 90° = 72°.
        // Each later cell adds 54°.
        double theta = 3 * Math.PI / 4 + spread / 2 - Math.PI / 2;

        // Layout mode views
        for (int i = 0; i < modeNames.length; i++) {
            View view = getChildAt(i);
            // The radius of the base ring
            float baseR = getRadiusForAngle(theta);
            float x = center.x - dpToPx(baseR) * (float) Math.sin(theta);
            float y = dpToPx(baseR) * (float) Math.cos(theta) + center.y;
            // Centers each cell on its point using the size measured in onMeasure.
            view.layout((int) (x - view.getMeasuredWidth() / 2), (int) (y - view.getMeasuredHeight() / 2), (int) (x + view.getMeasuredWidth() / 2), (int) (y + view.getMeasuredHeight() / 2));
            theta += spread;
        }
    }

    /**
     * Draw the small ticks at the in between the ring arcs
     *
     * @param canvas
     *            Canvas to do the drawing
     */
    private void drawDividers(Canvas canvas) {
        double theta = 3 * Math.PI / 4;
        double visibleSpread = 3 * Math.PI / 2;
        double spread = visibleSpread / modeNames.length;
        double finalAngle = 7.382742735936014;
        // With five modes this draws ticks at 135°, 189° and so on up to 405°: one at each end of
        // the ring and one between each pair of sectors.
        while (theta <= finalAngle) {
            drawDividerAt(canvas, theta);
            theta += spread;
        }
    }

    /**
     * Positions the program schedule panel to the right of the center of the gauge
     */
    private void layoutSchedulePanel() {
        PointF point = getCenter();
        // The panel's top-left corner sits 225 dp right of and 30 dp above the gauge center.
        float x = point.x + dpToPx(225);
        float y = point.y - dpToPx(30);
        float right = x + schedulePanel.getMeasuredWidth();
        float bottom = y + schedulePanel.getMeasuredHeight();
        schedulePanel.layout((int) x, (int) y, (int) right, (int) bottom);
    }

    /**
     * Draws the background
     * @param canvas
     */
    private void drawBackground(Canvas canvas) {
        Path path = new Path();
        float width = dpToPx(getResources().getConfiguration().screenWidthDp);
        float height = dpToPx(getResources().getConfiguration().screenHeightDp);

        // For a height of 1066 px, y1 is 134 px and y2 is 34 px. This draws a shallow peak in the
        // middle of the top edge, and the area below it is filled.
        float y1 = 134*height/1066;
        float y2 = 34*height/1066;

        path.moveTo(0, y1);
        path.lineTo(width / 2, y2);
        path.lineTo(width, y1);
        path.lineTo(width, height);
        path.lineTo(0, height);
        
        Paint paint = new Paint();
        paint.setColor(this.getResources().getColor(R.color.background_dark));
        paint.setAntiAlias(true);
        
        canvas.drawPath(path, paint);
    }

    /**
     * Finds the center of the View, the cneter fo the gauge is 20dips lower
     *
     * @return The center of the View
     */
    private PointF getCenter() {
        // Every ring, tick, cell and touch calculation uses this point, so shifting it moves the
        // whole gauge.
        return new PointF(getWidth() / 2, getHeight() / 2 + dpToPx(20));
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.View#onDraw(android.graphics.Canvas)
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawBackground(canvas);

        // draw center text
        drawCenterText(canvas);

        // draw the selected horseshoe
        drawSelectedArc(canvas, selectedIndex);
        // re-draw the previous selected horseshoe
        drawSelectedArc(canvas, previousIndex);
        // draw dividers
        drawDividers(canvas);
        // draw base arc
        drawBaseArc(canvas);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.view.ViewGroup#onLayout(boolean, int, int, int, int)
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutModeViews();
        layoutSchedulePanel();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.view.View#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Children are measured unconstrained, so each cell reports its natural size for
        // layoutModeViews and layoutSchedulePanel.
        final int width = MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED);
        final int height = MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED);

        for (int index = 0; index < getChildCount(); ++index) {
            final View child = getChildAt(index);
            child.measure(width, height);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.View#onTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PointF clickPoint = new PointF((int) event.getX(), (int) event.getY());

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchInRing(clickPoint)) {
                int index = getModeIndexAt(clickPoint);

                // A touch in the bottom gap gives -1 and leaves the selection unchanged.
                if (index >= 0) {
                    // The press is provisional: previousIndex keeps the committed mode so it can
                    // be restored on release.
                    previousIndex = selectedIndex;
                    selectedIndex = index;
                }
            }

            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

        } else if (event.getAction() == MotionEvent.ACTION_CANCEL ||
                event.getAction() == MotionEvent.ACTION_UP ||
                event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            if (isTouchInRing(clickPoint)) {
                int index = getModeIndexAt(clickPoint);

                // Commits only when the finger is released on the same sector it pressed; the last
                // sector is the schedule mode and shows the schedule panel.
                if (index == selectedIndex) {
                    previousIndex = selectedIndex;

                    if (index == (modeNames.length - 1)) {
                        schedulePanel.setVisibility(View.VISIBLE);
                        centerText = SettingsStrings.scheduleModeTitle;
                    } else {
                        schedulePanel.setVisibility(View.INVISIBLE);
                        centerText = SettingsStrings.selectModeTitle;
                    }
                }
            }

            // Either the committed value or a rollback: if the release did not commit, the press
            // is undone.
            selectedIndex = previousIndex;

            invalidate();
        }

        // Returns true for every action so the view keeps getting the move, up and cancel events
        // after ACTION_DOWN.
        return true;
    }
}
