/*
 * Draws a horizontal percentage bar near the bottom of the view. The bar has a background track, a
 * colored segment from the left end to the current value, a bitmap marker with the value as text
 * above it, and the minimum and maximum values with their labels under each end. onMeasure stores
 * half the view size and builds the track path, and onDraw then places everything with
 * valueToPoint, endsPad and bottomPadding, so measuring must happen before the first draw. The
 * setters for color scheme, tablet sizing, labels and current value only change fields and paints
 * that the next draw reads. When both DeviceProfile flags are set, the current state is also
 * published in accessibility node extras.
 */
package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.cynebex.ic3.mobile.droid.R;

public class LMPureAirSeekBar extends View {

	/**
	 * Stroke width of both track paints in pixels, 15 dp. It also sets how far the marker sits
	 * above the track line and how far the text sits below it.
	 */
	private final int strokeWidth = (int) dpToPx(15);
	/**
	 * Horizontal inset of the track from each side of the view.
	 */
	private final int endsPad = getResources().getDimensionPixelSize(R.dimen.pureair_seekbar_ends_pad);
	/**
	 * Distance from the bottom of the view to the track's center line. setSeekBarForTablet
	 * replaces it with 70 dp or 50 dp.
	 */
	private int bottomPadding = getResources().getDimensionPixelSize(R.dimen.pureair_seekbar_bottom_padding);

	private int minimumValue = 0;
	private int maximumValue = 100;
	private String minimumLabel = "effective";
	private String maximumLabel = "ineffective";

	/**
	 * Current value in the same units as the range. It is not clamped, and it is shown as the
	 * number followed by "%".
	 */
	private int currentStatus = 50;
	
	private boolean tabletMode = false;

	/**
	 * Recomputed on every draw from currentStatus. It stays null until the first draw, and the
	 * accessibility code checks for that.
	 */
	private Point thumbOrigin;
	private Path trackPath;
	private Paint backgroundPaint, progressPaint, indicatorPaint, labelPaint, currentValuePaint;
	private Bitmap indicatorBitmap;
	private int[] indicatorSize;
	/**
	 * Set in onMeasure. Positions use these values doubled, so an odd size loses one pixel (a
	 * width of 301 becomes 300).
	 */
	private int halfWidth, halfHeight;

	public LMPureAirSeekBar(Context context) {
		super(context);
		init();
	}

	public LMPureAirSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LMPureAirSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private float dpToPx(float dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	/**
	 * Maps a value linearly onto the track between the two insets, at the track's y. Example:
	 * width 400, endsPad 20, range 0 to 100, value 50 gives (400 - 40) / 100 * 50 + 20 = 200.
	 */
	private Point valueToPoint(int value) {
		int dX = (int) ((value - minimumValue) * ((double) ((halfWidth * 2) - (endsPad * 2)) / (maximumValue - minimumValue))) + endsPad;
		int dY = halfHeight * 2 - bottomPadding;
		return new Point(dX, dY);
	}

	private void init() {
		backgroundPaint = new Paint();

		backgroundPaint.setColor(getResources().getColor(R.color.progress_green_background));
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setStyle(Paint.Style.STROKE);
		backgroundPaint.setStrokeWidth(strokeWidth);

		progressPaint = new Paint();
		progressPaint.setColor(getResources().getColor(R.color.progress_green));
		progressPaint.setAntiAlias(true);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(strokeWidth);

		currentValuePaint = new Paint();
		currentValuePaint.setColor(Color.WHITE);
		// One font loaded from the app's assets, shared by both text paints.
		Typeface openSansRegular=Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans-Regular.ttf");
		currentValuePaint.setTypeface(openSansRegular);
        currentValuePaint.setAntiAlias(true);
		currentValuePaint.setTextSize(dpToPx(13));

		labelPaint = new Paint();
		labelPaint.setColor(getResources().getColor(R.color.pure_air_seekbar_text));
        labelPaint.setTypeface(openSansRegular);
		labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(dpToPx(13));

		indicatorPaint = new Paint();

		// In edit mode (the layout preview) the marker size is a fixed 22 by 22. This size centers
		// the percent text and pushes the labels down.
		indicatorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.indicator_red);
		indicatorSize = new int[2];
		indicatorSize[0] = (isInEditMode() ? 22 : indicatorBitmap.getWidth());
		indicatorSize[1] = (isInEditMode() ? 22 : indicatorBitmap.getHeight());
	}

	/**
	 * Draw order matters: the progress segment covers the background track, and the marker and
	 * text go on top of both.
	 */
	private void drawSeekBar(Canvas canvas) {

		canvas.drawPath(trackPath, backgroundPaint);
		canvas.drawPath(getLeftOnlyPath(), progressPaint);
		drawIndicator(canvas);
		drawLabels(canvas);

	}

	/**
	 * The x is the value's x minus half the bitmap width plus 4 pixels. drawIndicator uses only
	 * this x and computes its own y.
	 */
	private void updateThumbOrigin() {
		Point currentValuePoint = valueToPoint(currentStatus);
		thumbOrigin = new Point(currentValuePoint.x - indicatorBitmap.getWidth() / 2 + 4, currentValuePoint.y - indicatorBitmap.getHeight() / 2);
	}

	private void drawIndicator(Canvas canvas) {
		updateThumbOrigin();
		// The marker's bottom edge sits half a stroke above the track center, which is the track's
		// top edge.
		canvas.drawBitmap(indicatorBitmap, thumbOrigin.x, halfHeight * 2 - bottomPadding - indicatorBitmap.getHeight() - (int)(strokeWidth / 2), indicatorPaint);
		
		String minstr = getCurrentStatusStringValue();
        Rect textBounds = new Rect();
        currentValuePaint.getTextBounds(minstr, 0, minstr.length(), textBounds);
        // Subtraction binds tighter than >>, so the whole width difference is halved and the text
        // is centered over the marker, 15 pixels above its top.
        canvas.drawText(minstr, thumbOrigin.x + (indicatorSize[0] - textBounds.width() >> 1), halfHeight * 2 - bottomPadding - indicatorBitmap.getHeight() - (int)(strokeWidth / 2) - 15, currentValuePaint);
	}

	private void drawLabels(Canvas canvas) {
		//Draw min
		String minstr = getMinimumStringValue();
        Rect textBounds = new Rect();
        labelPaint.getTextBounds(minstr, 0, minstr.length(), textBounds);
        // The minimum value starts at the left inset, with its baseline one stroke plus the marker
        // height below the track line. The label on the next line sits a further value-font-size
        // dimension lower.
        canvas.drawText(minstr, endsPad, halfHeight * 2 - bottomPadding + strokeWidth + indicatorSize[1], labelPaint);
        
        canvas.drawText(minimumLabel, endsPad, halfHeight * 2 - bottomPadding + getResources().getDimensionPixelSize(R.dimen.pureair_seekbar_value_font_size) + strokeWidth + indicatorSize[1], labelPaint);

        //Draw max
        String maxstr = getMaximumStringValue();
        Rect textBounds2 = new Rect();
        labelPaint.getTextBounds(maxstr, 0, maxstr.length(), textBounds2);
        Point endPoint = valueToPoint(maximumValue);
        // Right-aligns the maximum value: its x is the track's right end minus a quarter of the
        // bitmap width plus 4, then minus the text width plus 4.
        Point textBoundsPoint = new Point(endPoint.x - indicatorBitmap.getWidth() / 4 + 4, endPoint.y);
        canvas.drawText(maxstr, textBoundsPoint.x - textBounds2.width() + 4, halfHeight * 2 - bottomPadding + strokeWidth + indicatorSize[1], labelPaint);
        
        Rect textBounds3 = new Rect();
        labelPaint.getTextBounds(maximumLabel, 0, maximumLabel.length(), textBounds3);
        Point endPoint2 = valueToPoint(maximumValue);
        Point textBoundsPoint2 = new Point(endPoint2.x - indicatorBitmap.getWidth() / 4 + 4, endPoint2.y);
        canvas.drawText(maximumLabel, textBoundsPoint2.x - textBounds3.width() + 4, halfHeight * 2 - bottomPadding + getResources().getDimensionPixelSize(R.dimen.pureair_seekbar_value_font_size) + strokeWidth + indicatorSize[1], labelPaint);

	}

	private String getCurrentStatusStringValue() {
		return currentStatus + "%";
	}

	/**
	 * The colored segment runs from the left inset to the marker's horizontal center, which is the
	 * value's x plus 4 pixels.
	 */
	private Path getLeftOnlyPath() {
		updateThumbOrigin();
		Path leftOnlyPath = new Path();
		leftOnlyPath.moveTo(endsPad, halfHeight * 2 - bottomPadding);
		leftOnlyPath.lineTo(thumbOrigin.x + indicatorBitmap.getWidth() / 2, halfHeight * 2 - bottomPadding);
		return leftOnlyPath;
	}

	private String getMaximumLabel() {
		return maximumLabel;
	}

	private String getMaximumStringValue() {
		return maximumValue + "%";
	}

	private String getMinimumLabel() {
		return minimumLabel;
	}

	private String getMinimumStringValue() {
		return minimumValue + "%";
	}

	private void setMaximumValue(int maximum) {
		maximumValue = maximum;
	}

	private void setMinimumValue(int minimum) {
		minimumValue = minimum;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		drawSeekBar(canvas);
	}

	@Override
	public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
		// Node text and extras are filled only when both DeviceProfile flags are set; the base
		// implementation always runs.
		if (DeviceProfile.isNotificationsEnabled && DeviceProfile.isDebugBuild && accessibilityNodeInfo != null) {
			accessibilityNodeInfo.setText(String.valueOf(currentStatus));
			if (Build.VERSION.SDK_INT >= 19) {
				accessibilityNodeInfo.getExtras().putInt("slider_min", minimumValue);
				accessibilityNodeInfo.getExtras().putInt("slider_max", maximumValue);
				accessibilityNodeInfo.getExtras().putInt("slider_cur", currentStatus);
				accessibilityNodeInfo.getExtras().putString("slider_min_label", minimumLabel);
				accessibilityNodeInfo.getExtras().putString("slider_max_label", maximumLabel);
				// thumbOrigin is null before the first draw, so the coordinate extras are skipped
				// until then.
				if (thumbOrigin != null) {
					// Holds the marker's x, its top (the same top drawIndicator uses), its width
					// and its height.
					int[] bounds = { thumbOrigin.x, halfHeight * 2 - bottomPadding - indicatorBitmap.getHeight() - (int)(strokeWidth / 2), indicatorBitmap.getWidth(), indicatorBitmap.getHeight() };
					accessibilityNodeInfo.getExtras().putIntArray("slider_cur_coordinates", bounds);
					accessibilityNodeInfo.getExtras().putInt("slider_progress_width", (halfWidth * 2) - (endsPad * 2));
				}
			}
			// An exception from the base call is printed and swallowed, so filling the extras
			// never fails the caller.
			try {
				super.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (accessibilityNodeInfo != null) {
			super.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // getDefaultSize uses the size in the spec for AT_MOST and EXACTLY, and the suggested
        // minimum for UNSPECIFIED.
        int minw = getSuggestedMinimumWidth();
        int w = getDefaultSize(minw, widthMeasureSpec);

        int minh = getSuggestedMinimumHeight();
        int h = getDefaultSize(minh, heightMeasureSpec);

        halfWidth = (int) (w * .5f);
        halfHeight = (int) (h * .5f);
        
        // The path is reused and rewound, so a new measure replaces the old line and does not add
        // a second one.
        if (trackPath == null) {
        	trackPath = new Path();
		} else {
			trackPath.rewind();
		}

        trackPath.moveTo(endsPad, halfHeight * 2 - bottomPadding);
		trackPath.lineTo((halfWidth * 2) - endsPad, halfHeight * 2 - bottomPadding);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Only stores the value. Under the debug flags it also fills a freshly obtained node with the
	 * new state.
	 */
	public void setCurrentStatus(int status) {
		currentStatus = status;
		if (DeviceProfile.isNotificationsEnabled && DeviceProfile.isDebugBuild) {
			onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo.obtain(this));
		}

	}

	public void setMaximumLabel(String label) {
		maximumLabel = label;
	}

	public void setMinimumLabel(String label) {
		minimumLabel = label;
	}
	
	/**
	 * Tablet mode uses 70 dp padding and 17 dp text, and phone mode uses 50 dp and 13 dp. Either
	 * branch replaces the bottom padding taken from resources.
	 */
	public void setSeekBarForTablet(boolean arg){
		
		tabletMode = arg;
		if(tabletMode){
			bottomPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
			currentValuePaint.setTextSize(dpToPx(17));
			labelPaint.setTextSize(dpToPx(17));
		}else{
			bottomPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
			currentValuePaint.setTextSize(dpToPx(13));
			labelPaint.setTextSize(dpToPx(13));
		}
	}
	
	/**
	 * Codes 100, 200 and 300 select the red, yellow and green schemes, and any other code leaves
	 * the current colors as they are.
	 */
	public void setSeekBarUI(int progressType) {
		/**
		 * RED = 100,
		 * YELLOW = 200,
		 * GREEN = 300
		 * */
		
		if(progressType == 100){
			backgroundPaint.setColor(getResources().getColor(R.color.progress_red_background));
			progressPaint.setColor(getResources().getColor(R.color.progress_red));
			// SRC_IN keeps the marker bitmap's alpha but replaces its color with the progress
			// color.
			PorterDuffColorFilter filter = new PorterDuffColorFilter(getResources().getColor(R.color.progress_red), PorterDuff.Mode.SRC_IN);
			indicatorPaint.setColorFilter(filter);
		}else if(progressType == 300){
			backgroundPaint.setColor(getResources().getColor(R.color.progress_green_background));
			progressPaint.setColor(getResources().getColor(R.color.progress_green));
			PorterDuffColorFilter filter = new PorterDuffColorFilter(getResources().getColor(R.color.progress_green), PorterDuff.Mode.SRC_IN);
			indicatorPaint.setColorFilter(filter);
		}else if(progressType == 200){
			backgroundPaint.setColor(getResources().getColor(R.color.progress_yellow_background));
			progressPaint.setColor(getResources().getColor(R.color.progress_yellow));
			PorterDuffColorFilter filter = new PorterDuffColorFilter(getResources().getColor(R.color.progress_yellow), PorterDuff.Mode.SRC_IN);
			indicatorPaint.setColorFilter(filter);
		}
		
		
	}
}
