/*
 * Draws an Android custom view showing a 270-degree arc that opens at the bottom, with values from
 * minValue to maxValue mapped linearly onto it. Up to three draggable set points sit on the arc: a
 * left knob drawn with heat paints, a right knob drawn with cool paints, and a single center knob.
 * configure loads every value and limit, onDraw paints the layers in a fixed order and records
 * each knob's screen position, and onTouchEvent hit-tests those positions to enter an edit mode,
 * drag a knob, and snap it to the increment on release. Every progress change goes through a
 * setter that calls listener.onReset, and moves between viewing and editing call onEditingStarted
 * or onEditingFinished. Each interaction while editing restarts a 6000 ms timer that runs a
 * HorseShoeRefreshTask, while cancelTimerAndPost posts a HorseShoeViewModeTask to the main thread
 * instead.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.ScreenSize;
import com.cynebex.ic3.mobile.droid.R;

import java.text.DecimalFormat;
import java.util.Timer;

public class LMHorseShoe extends View
{

  private static final String TAG = LMHorseShoe.class.getSimpleName();

  // Fields that store graphics resources

  private Bitmap coolKnob;
  private Bitmap coolKnobAway;
  private Bitmap coolPointer;
  private Bitmap coolPointerAway;
  private Bitmap heatKnob;
  private Bitmap heatKnobAway;
  private Bitmap heatPointer;
  private Bitmap heatPointerAway;
  /**
   * Its width and height serve as the knob size everywhere: knobPositionAt offsets by half of it,
   * isTouchingKnob uses it as the hit box, isOnKnobRing uses its height as the ring band, and
   * drawKnobs centers rotated pointers with it.
   */
  private Bitmap unactivePointer;
  private Bitmap sspPurpleKnob;
  private Bitmap sspBlueKnob;
  private Bitmap sspRedKnob;
  private Bitmap sspPurplePointer;
  private Bitmap sspBluePointer;
  private Bitmap sspRedPointer;

  // Android Paint objects used to draw the various Arc parts

  private Paint coolArcGradient;
  private Paint awayCoolArcGradient;
  private Paint heatArcGradient;
  private Paint awayHeatArcGradient;
  private Paint singleSetPointGradient;
  private Paint coolStartPaint;
  private Paint awayCoolStartPaint;
  private Paint coolEndPaint;
  private Paint awayCoolEndPaint;
  private Paint heatStartPaint;
  private Paint heatEndPaint;
  private Paint awayHeatStartPaint;
  private Paint awayHeatEndPaint;
  private Paint singleSetPointStartPaint;
  private Paint singleSetPointEndPaint;
  private Paint purpleTextPaint;
  private Paint indoorYellowPaint;
  private Paint offWhiteArcPaint;
  private Paint offlineArcPaint;
  private Paint backgroundGrayArcPaint;
  private Paint backgroundWhiteAwayArcPaint;
  private Paint offWhiteArcButtPaint;
  private Paint backgroundWhiteAwayButtPaint;

  // Boolean for properly capturing a drag to a invalid location from an otherwise valid location (prevents knob jumping from place to place after off ring drag)

  private boolean dragHandled;

  // Timer restarted on each interaction while editing

  private Timer resetTimer;

  // Values used to determine movement / necessity to perform operations
  private float lastWidth;
  /**
   * Snapshots of the last committed values, set by configure and the update methods, and compared
   * during a touch to decide whether a value moved and needs rounding.
   */
  private double lastLeft;
  private double lastCenter;
  private double lastRight;

  /**
   * Top-left corner of the center knob, offset by half the unactive pointer size; drawBaseArc
   * recomputes it on every draw, so it stays null until the first onDraw and hit tests before then
   * find no knob.
   */
  private PointF centerKnobPos;
  private boolean readOnly;
  /**
   * Value step. Exactly 0.5 makes roundValue snap to halves, any other value snaps to whole
   * numbers, and scaleToPixels and the tick and label loops use 1 / increment to count steps.
   */
  private double increment;

  /**
   * Smallest allowed distance of rightProgress above leftProgress, enforced only when knobMode is
   * BOTH by applyLeftProgress and applyRightProgress.
   */
  private double minGap;
  private double maxValue;
  private double minValue;

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Decodes every knob bitmap and rebuilds every paint on each measure pass, because stroke
    // widths and gradient lengths are derived from the view size.
    this.loadResources();
  }

  /**
   * Clamp limits for each knob. Left and right limits are applied on their own; center limits are
   * intersected with minValue and maxValue in applyCenterProgress.
   */
  private double leftMin;
  private double leftMax;
  private double rightMin;
  private double rightMax;
  private double centerMin;
  private double centerMax;

  /**
   * None of the constructors allocates resources; bitmaps and paints stay null until onMeasure or
   * onDraw calls loadResources, so the drawing helpers must not run before that.
   */
  public LMHorseShoe(Context context)
  {
    super(context);
  }

  public LMHorseShoe(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public LMHorseShoe(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  /**
   * Snaps a value to the grid implied by increment: with 0.5, 71.3 becomes Math.round(142.6) / 2.0
   * = 71.5; with any other increment it rounds to the nearest whole number, so 71.3 becomes 71.
   */
  private double roundValue(double val)
  {
    if(Double.compare(increment, 0.5) == 0)
    {
      return Math.round(val * 2) / 2.0;
    }

    else
    {
      return Math.round(val);
    }
  }

  /**
   * Returns a fixed 12 dp gap in pixels for label placement; the pos argument does not change the
   * result, so every sector gets the same inset.
   */
  private int defaultInset(AnchorPosition pos)
  {
    return (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
  }

  // Attributes set through configure

  public PanelCallbacks listener;
  /**
   * Starts DISABLED; setDrawMode will not take it straight from DISABLED into an edit mode, so a
   * disabled ring must first be set to VIEW or reconfigured.
   */
  private CellMode drawMode = CellMode.DISABLED;
  /**
   * Which knobs exist, GONE, CENTER, LEFT_ONLY, RIGHT_ONLY or BOTH; it selects the arcs, knobs,
   * labels and the touch branch used.
   */
  private SideVisibility knobMode = SideVisibility.GONE;
  /**
   * Selects the away variants of paints and bitmaps in place of the regular ones.
   */
  private boolean dark;
  /**
   * Value marked by the yellow tick and label; scale labels within one step of it are skipped.
   */
  private double defaultValue;

  /**
   * Returns a new bitmap rotated by the negated angle; with a rotation the result's bounds can be
   * larger than the source, which is why callers center it by its own width and height.
   */
  private Bitmap rotateBitmap(Bitmap sourceBitmap, float degrees)
  {
    Matrix matrix = new Matrix();
    matrix.postRotate(-degrees);
    return Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
  }

  /**
   * The bitmap center derived from knobPos goes through angleOf, offsetFromTop subtracts 3π/2, and
   * rotateBitmap negates the result in degrees. A knob straight above center gives -π/2 - 3π/2 =
   * -2π, a full turn, so it appears unrotated; a knob left of center gives -3π/2, so the matrix
   * turns it by 270 degrees.
   */
  private Bitmap rotateBitmapToKnob(Bitmap bm, PointF knobPos)
  {
    return rotateBitmap(bm, radToDeg(offsetFromTop(angleOf(new PointF(knobPos.x + bm.getWidth() / 2, knobPos.y + bm.getHeight() / 2)))));
  }

  /**
   * Solid stroke paint for whole-track backgrounds; round caps give the track rounded tips, and
   * the width is 1/14.5 of the padded height.
   */
  private Paint createArcPaint(int id)
  {
    Paint paint = new Paint();
    paint.setColor(getResources().getColor(id));
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(heightFraction(14.5f));
    paint.setStrokeCap(Paint.Cap.ROUND);
    return paint;
  }

  /**
   * Gradient stroke paint whose colors run from y = 0 down to half the view width and are clamped
   * beyond; it reads getWidth, so it is only right when built after layout, which onDraw ensures
   * by reloading when the width changes.
   */
  private Paint createVerticalGradientPaint(int startId, int endId)
  {

    Point start = new Point(0, 0);
    Point end = new Point(0, this.getWidth() / 2);

    Paint gradient = new Paint();
    gradient.setColor(Color.RED);
    gradient.setAntiAlias(true);
    gradient.setStyle(Paint.Style.STROKE);
    gradient.setStrokeWidth(heightFraction(14f));
    gradient.setStrokeCap(Paint.Cap.ROUND);
    gradient.setShader(new LinearGradient(start.x, start.y, end.x, end.y, getResources().getColor(startId), getResources().getColor(endId), Shader.TileMode.CLAMP));
    return gradient;
  }

  /**
   * Returns the point for a value offset above minValue on a circle of the arc radius plus
   * increaseFactor. Adding 3π/4 starts the scale at the lower left, 135 degrees clockwise from the
   * positive x axis in screen coordinates; a negative increaseFactor moves the point inward.
   */
  private PointF pointOnArc(double offset, float increaseFactor)
  {
    float angle = (float)(3 * Math.PI / 4) + valueToAngle(minValue + offset);

    PointF center = this.getCenterPoint();

    float x = center.x + (this.getArcRadius() + increaseFactor) * (float)Math.cos(angle);
    float y = center.y + (this.getArcRadius() + increaseFactor) * (float)Math.sin(angle);

    return new PointF(x, y);
  }

  /**
   * Classifies a screen heading in radians, as produced by 3π/4 + valueToAngle, into a label
   * anchor. Headings on the ring run from 3π/4 to 9π/4; exactly 3π/2 is straight up and gives TOP,
   * as does anything outside the listed ranges.
   */
  private AnchorPosition sectorOf(float angle)
  {
    if(angle > 0 && angle < Math.PI)
    {
      return AnchorPosition.LEFT_LOWER;
    }
    else if(angle >= Math.PI && angle < (3 * Math.PI / 2))
    {
      return AnchorPosition.LEFT_UPPER;
    }
    else if(angle > (3 * Math.PI / 2) && angle <= (2 * Math.PI))
    {
      return AnchorPosition.RIGHT_UPPER;
    }
    else if(Double.compare(angle, 3 * Math.PI / 2) == 0)
    {
      return AnchorPosition.TOP;
    }
    else if(angle > (2 * Math.PI) && angle < (5 * Math.PI / 2))
    {
      return AnchorPosition.RIGHT_LOWER;
    }
    else
    {
      return AnchorPosition.TOP;
    }
  }

  /**
   * Draws the full 270-degree background track starting at 135 degrees, choosing its paint from
   * knobMode and drawMode, and also recomputes centerKnobPos, so it has to run before drawKnobs in
   * each pass.
   */
  private void drawBaseArc(Canvas canvas)
  {
    float baseAngle = radToDeg((float)(3 * Math.PI / 4));
    float angle = radToDeg((float)(3 * Math.PI / 2));
    float centerAngle = radToDeg(valueToAngle(this.centerProgress));
    centerKnobPos = knobPositionAt(degToRad(centerAngle + baseAngle));

    // With no knobs the track always uses the offline paint, whatever drawMode is.
    if(knobMode == SideVisibility.GONE)
    {
      canvas.drawArc(getArcRect(), baseAngle, angle, false, offlineArcPaint);
    }
    else
    {
      switch(drawMode)
      {
        case DISABLED:
        case TICK_ONLY:
          canvas.drawArc(getArcRect(), baseAngle, angle, false, offlineArcPaint);
          break;
        case VIEW:
        case EDIT_CENTER:
          // A center-only ring shows the horizontal gradient across the track; one-sided and
          // two-sided rings use a flat off-white or away color.
          if(knobMode == SideVisibility.CENTER)
          {
            canvas.drawArc(getArcRect(), baseAngle, angle, false, singleSetPointGradient);
          }

          else
          {
            if(dark)
            {
              canvas.drawArc(getArcRect(), baseAngle, angle, false, backgroundWhiteAwayArcPaint);
            }

            else
            {
              canvas.drawArc(getArcRect(), baseAngle, angle, false, offWhiteArcPaint);
            }
          }

          break;
        case EDIT_LEFT:
        case EDIT_RIGHT:
          canvas.drawArc(getArcRect(), baseAngle, angle, false, backgroundGrayArcPaint);
          break;
      }
    }
  }

  /**
   * Draws a short radial line across the track at val, starting half a stroke inside the arc
   * radius and extending 1/13.4 of the padded height outward. Skipped when the ring is DISABLED or
   * val lies outside minValue to maxValue.
   */
  private void drawTick(Canvas canvas, Paint gradient, double val)
  {
    boolean offRange = (val < minValue) || (val > maxValue);

    if((drawMode == CellMode.DISABLED) || offRange)
      return;

    PointF gradientStart = pointOnArc(val - minValue, -heightFraction(14f) / 2);
    PointF gradientEnd = pointOnArc(val - minValue, -heightFraction(14f) / 2 + heightFraction(13.4f));
    canvas.drawLine(gradientStart.x, gradientStart.y, gradientEnd.x, gradientEnd.y, gradient);
  }

  /**
   * Draws one label outside the ring for val, at the arc radius plus 12 dp plus heightFraction(14)
   * plus heightFraction(20); only the color of the given paint is used.
   */
  private void drawValueLabel(Paint gradient, double val, double min, double max, Canvas canvas)
  {
    int color = gradient.getColor();
    Paint tickPaint = new Paint();
    tickPaint.setColor(color);
    tickPaint.setAntiAlias(true);
    tickPaint.setTextSize(getFontSize());

    // A typeface is loaded from assets on every call, except in the layout editor preview where
    // isInEditMode returns true.
    if(!isInEditMode())
      tickPaint.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "fonts/OpenSans-Regular.ttf"));

    float angle = valueToAngle(val);

    AnchorPosition pos = sectorOf((float)(3 * Math.PI / 4) + angle);
    double opposite = val - minValue;

    float labelInset = heightFraction(14f) + heightFraction(20);
    PointF labelPlacement = pointOnArc(opposite, defaultInset(pos) + labelInset);

    // The number is rounded to the increment before formatting.
    String label = getDecimalFormat().format(roundValue(val));

    // The degree sign is added after measuring, so centering below uses the bounds of the bare
    // number, also when the text becomes min or max.
    String append = label + "\u00B0";

    // Exact double equality decides the min and max words, so a val that only comes close to a
    // limit still shows its number.
    if(val == max)
    {
      append = "max";
    }
    else if(val == min)
    {
      append = "min";
    }

    Rect bounds = new Rect();
    tickPaint.getTextBounds(label, 0, label.length(), bounds);
    canvas.drawText(append, labelPlacement.x - bounds.centerX(), labelPlacement.y - bounds.centerY(), tickPaint);
  }

  /**
   * Maps a touch point to a value; setToNearest snaps it to the increment, otherwise the raw
   * fractional value is used while dragging. Clamping and the gap rule are left to
   * applyLeftProgress.
   */
  private void moveLeftKnob(PointF point, boolean setToNearest)
  {
    float angle = angleOf(point);

    applyLeftProgress(setToNearest ? angleToSnappedValue(angle) : angleToValue(angle));
  }

  /**
   * The hit box is the knob's top-left corner plus the unactive pointer size; always false when
   * read-only or before the knob position is known.
   */
  private boolean isTouchingKnob(PointF point, PointF knobPos)
  {
    boolean touching = false;

    if(!this.readOnly)
    {
      float capWidth = unactivePointer.getWidth();
      float capHeight = unactivePointer.getHeight();

      if(knobPos != null)
      {
        touching = new RectF(knobPos.x, knobPos.y, capWidth + knobPos.x, capHeight + knobPos.y).contains(point.x, point.y);
      }
    }

    return touching;
  }

  /**
   * Converts radians to degrees, the unit Canvas.drawArc takes.
   */
  private float radToDeg(float angle)
  {
    return (float)(angle * (180.0 / Math.PI));
  }

  /**
   * Same as createArcPaint but with flat ends, so drawSelectedArc stops exactly at the two values
   * instead of overshooting by a rounded cap.
   */
  private Paint createButtArcPaint(int id)
  {
    Paint paint = new Paint();
    paint.setColor(getResources().getColor(id));
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(heightFraction(14.5f));
    paint.setStrokeCap(Paint.Cap.BUTT);
    return paint;
  }

  /**
   * Like the vertical gradient but running left to right across the full view width.
   */
  private Paint createHorizontalGradientPaint(int startId, int endId)
  {
    Point start = new Point(0, 0);
    Point end = new Point(this.getWidth(), 0);

    Paint gradient = new Paint();
    gradient.setColor(Color.RED);
    gradient.setAntiAlias(true);
    gradient.setStyle(Paint.Style.STROKE);
    gradient.setStrokeWidth(heightFraction(14f));
    gradient.setStrokeCap(Paint.Cap.ROUND);
    gradient.setShader(new LinearGradient(start.x, start.y, end.x, end.y, getResources().getColor(startId), getResources().getColor(endId), Shader.TileMode.CLAMP));
    return gradient;
  }

  /**
   * Used only for read-only rings in VIEW mode with side knobs: paints the span between
   * leftProgress and rightProgress in a flat color. With the range 50 to 90, left 60 and right 80
   * give 67.5 and 202.5 degrees past the 135 degree start, a sweep of 135 degrees.
   */
  private void drawSelectedArc(Canvas canvas)
  {
    if(drawMode != CellMode.VIEW)
    {
      return;
    }

    if((knobMode != SideVisibility.CENTER) && (knobMode != SideVisibility.GONE))
    {
      float baseAngle = radToDeg((float)(3 * Math.PI / 4));
      float leftAngle = radToDeg(valueToAngle(leftProgress));
      float rightAngle = radToDeg(valueToAngle(rightProgress));

      float angle = rightAngle - leftAngle;
      if(dark)
      {
        canvas.drawArc(getArcRect(), baseAngle + leftAngle, angle, false, backgroundWhiteAwayButtPaint);
      }
      else
      {
        canvas.drawArc(getArcRect(), baseAngle + leftAngle, angle, false, offWhiteArcButtPaint);
      }
    }
  }

  /**
   * Decides which of two overlapping knobs a touch means by comparing snapped values rather than
   * pixel distances: the touch, the left knob center and the right knob center each go through
   * angleToSnappedValue. A tie, or missing positions before the first draw, counts as the right
   * knob.
   */
  private boolean isCloserToLeft(PointF point)
  {
    boolean isCloserToLeft = false;

    if((point != null) && (leftKnobPos != null) && (rightKnobPos != null))
    {
      float angle = angleOf(point);
      PointF leftTouchPoint = new PointF(leftKnobPos.x + unactivePointer.getWidth() / 2, leftKnobPos.y + unactivePointer.getHeight() / 2);
      PointF rightTouchPoint = new PointF(rightKnobPos.x + unactivePointer.getWidth() / 2, rightKnobPos.y + unactivePointer.getHeight() / 2);
      float leftAngle = angleOf(leftTouchPoint);
      float rightAngle = angleOf(rightTouchPoint);

      double val = angleToSnappedValue(angle);

      double leftVal = angleToSnappedValue(leftAngle);

      double rightVal = angleToSnappedValue(rightAngle);

      double leftDiff = Math.abs(val - leftVal);

      double rightDiff = Math.abs(val - rightVal);

      if(leftDiff < rightDiff)
      {
        isCloserToLeft = true;
      }
    }
    else
    {
      AppLog.error(TAG, "Crash avoided, position of knobs was not available. Closest assumed to be right.  May cause unexpected behavior.");
    }

    return isCloserToLeft;
  }

  /**
   * Right-knob counterpart of moveLeftKnob; applyRightProgress clamps and enforces the gap.
   */
  private void moveRightKnob(PointF point, boolean setToNearest)
  {
    float rightAngle = angleOf(point);
    double val = setToNearest ? angleToSnappedValue(rightAngle) : angleToValue(rightAngle);

    applyRightProgress(val);
  }

  private float degToRad(float angle)
  {
    return (float)(angle / (180 / Math.PI));
  }

  /**
   * Returns atan2 of the offset with x negated, so angles are measured from the left of center: a
   * point left of center gives 0, straight above gives -π/2, right gives π, and lower left gives
   * π/4. A null point yields 0.
   */
  private float angleOf(PointF point)
  {
    float angle = 0;
    PointF center = this.getCenterPoint();
    if(point != null)
    {
      float xDiff = (point.x - center.x);
      float yDiff = (point.y - center.y);

      angle = (float)Math.atan2(yDiff, -xDiff);
    }

    return angle;
  }

  /**
   * Returns true if the point lies on the knob ring.
   */
  public boolean isOnKnobRing(PointF point)
  {
    boolean insideRing = false;
    if(!this.readOnly)
    {
      PointF center = this.getCenterPoint();

      float x = (center.x - point.x);
      float y = (center.y - point.y);

      double distanceFromCenter = Math.sqrt((y * y) + (x * x));

      float radius = this.getArcRadius();
      // The ring band is the arc radius plus or minus half the unactive pointer height, with
      // exclusive bounds; read-only rings never report a hit.
      float ringInnerLimit = radius - (unactivePointer.getHeight() / 2);
      float ringOuterLimit = radius + (unactivePointer.getHeight() / 2);

      insideRing = (distanceFromCenter > ringInnerLimit) && (distanceFromCenter < ringOuterLimit);
    }

    return insideRing;
  }

  /**
   * Center-knob counterpart; applyCenterProgress clamps into the overlap of the scale and the
   * center limits.
   */
  private void moveCenterKnob(PointF point, boolean setToNearest)
  {
    float centerAngle = angleOf(point);
    double val = setToNearest ? angleToSnappedValue(centerAngle) : angleToValue(centerAngle);

    applyCenterProgress(val);
  }

  /**
   * Stroke width 1/60 of the padded height with round caps; drawTick strokes with these paints
   * directly, while labels borrow only their color.
   */
  private Paint createWidePaint(int id)
  {
    Paint paint = new Paint();
    paint.setColor(getResources().getColor(id));
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(heightFraction(60f));
    paint.setStrokeCap(Paint.Cap.ROUND);
    return paint;
  }

  // Left and Right knobs / arcs

  private PointF leftKnobPos;
  /**
   * Top-left corners of the side knobs, recomputed by drawLeftArc and drawRightArc on every draw
   * and null until the first draw.
   */
  private PointF rightKnobPos;

  /**
   * Paints the heat arc from the 135 degree start to leftProgress and stores leftKnobPos. When
   * read-only the value is shifted one increment up first, so the arc end and stored position sit
   * one step past the value.
   */
  private void drawLeftArc(Canvas canvas)
  {
    double val = leftProgress;

    if(readOnly)
      val += increment;

    float baseAngle = radToDeg((float)(3 * Math.PI / 4));
    float angle = radToDeg(valueToAngle(val));
    leftKnobPos = knobPositionAt(degToRad(baseAngle + angle));
    boolean draw = (((drawMode == CellMode.VIEW) || (drawMode == CellMode.EDIT_LEFT)) && ((knobMode == SideVisibility.BOTH) || (knobMode == SideVisibility.LEFT_ONLY)));

    // A value at minValue gives a zero sweep, and the arc is skipped.
    if(angle == 0)
      draw = false;

    if(draw)
    {
      if(dark)
      {
        canvas.drawArc(getArcRect(), baseAngle, angle, false, awayHeatArcGradient);
      }

      else
      {
        canvas.drawArc(getArcRect(), baseAngle, angle, false, heatArcGradient);
      }
    }
  }

  /**
   * Paints the cool arc from the right end of the track back toward rightProgress and stores
   * rightKnobPos; read-only shifts the value one increment down first.
   */
  private void drawRightArc(Canvas canvas)
  {
    double val = rightProgress;

    if(readOnly)
      val -= increment;

    float baseAngle = radToDeg((float)(Math.PI / 4));

    float angle = radToDeg(valueToAngle(val));

    // Subtracting 270 degrees makes the sweep zero or negative, measured from the 45 degree right
    // end: with 50 to 90 and a value of 70, valueToAngle gives 135, so the sweep is -135 and the
    // knob lands at 45 - 135 = -90 degrees, straight up.
    angle -= radToDeg((float)(3 * Math.PI / 2));

    rightKnobPos = knobPositionAt(degToRad(baseAngle + angle));

    boolean draw = (((drawMode == CellMode.VIEW) || (drawMode == CellMode.EDIT_RIGHT)) && ((knobMode == SideVisibility.BOTH) || (knobMode == SideVisibility.RIGHT_ONLY)));

    if(angle == 0)
      draw = false;

    if(draw)
    {
      if(dark)
      {
        canvas.drawArc(getArcRect(), baseAngle, angle, false, awayCoolArcGradient);
      }

      else
      {
        canvas.drawArc(getArcRect(), baseAngle, angle, false, coolArcGradient);
      }
    }
  }

  /**
   * Converts a count of steps back into a value by multiplying by the increment, so with 0.5 the
   * count 140 becomes 70.
   */
  private double scaleFromPixels(double in)
  {
    if(increment != 1)
      return (in / (1 / increment));
    else
      return in;
  }

  /**
   * Converts a value into a count of increment steps: with 0.5, 70 becomes 140; with 1 the value
   * is returned unchanged.
   */
  private double scaleToPixels(double in)
  {
    if(increment != 1)
      return in * (1 / increment);
    else
      return in;
  }

  /**
   * Divides the height left after top and bottom padding by div. With a phone height of 800 the
   * padding is 100, so heightFraction(14f) is 600 / 14, about 42.9 pixels.
   */
  private float heightFraction(float div)
  {
    int padding = getPadding();
    return (getHeight() - (padding * 2)) / div;
  }

  /**
   * Decodes the knob bitmaps for the current screen class and builds every paint. Gradients read
   * getWidth and stroke widths read getHeight, so paints built before layout are derived from a
   * zero size; for screen classes outside the three cases the bitmap fields keep whatever they
   * held before.
   */
  private void loadResources()
  {
    Resources resources = getResources();

    switch(DeviceProfile.getScreenClass())
    {

      case SMALL_PHONE_320:
      case MEDIUM_PHONE_375:
        // Knob bitmaps

        coolKnob = BitmapFactory.decodeResource(resources, R.drawable.home_knob_cool);
        coolKnobAway = BitmapFactory.decodeResource(resources, R.drawable.home_knob_cool_away);
        coolPointer = BitmapFactory.decodeResource(resources, R.drawable.home_knob_cool_pointer);
        coolPointerAway = BitmapFactory.decodeResource(resources, R.drawable.home_knob_cool_pointer_away);
        heatKnob = BitmapFactory.decodeResource(resources, R.drawable.home_knob_heat);
        heatKnobAway = BitmapFactory.decodeResource(resources, R.drawable.home_knob_heat_away);
        heatPointer = BitmapFactory.decodeResource(resources, R.drawable.home_knob_heat_pointer);
        heatPointerAway = BitmapFactory.decodeResource(resources, R.drawable.home_knob_heat_pointer_away);
        unactivePointer = BitmapFactory.decodeResource(resources, R.drawable.home_knob_unactive_pointer);
        sspPurpleKnob = BitmapFactory.decodeResource(resources, R.drawable.home_knob_ssp_purple);
        sspBlueKnob = BitmapFactory.decodeResource(resources, R.drawable.home_knob_ssp_blue);
        sspRedKnob = BitmapFactory.decodeResource(resources, R.drawable.home_knob_ssp_red);
        sspPurplePointer = BitmapFactory.decodeResource(resources, R.drawable.home_knob_ssp_purple_pointer);
        sspBluePointer = BitmapFactory.decodeResource(resources, R.drawable.home_knob_ssp_blue_pointer);
        sspRedPointer = BitmapFactory.decodeResource(resources, R.drawable.home_knob_ssp_red_pointer);
        break;
      case LARGE_PHONE_414:
        // Knob bitmaps

        coolKnob = BitmapFactory.decodeResource(resources, R.drawable.big_home_knob_cool);
        coolKnobAway = BitmapFactory.decodeResource(resources, R.drawable.big_home_knob_cool_away);
        coolPointer = BitmapFactory.decodeResource(resources, R.drawable.big_home_knob_cool_pointer);
        coolPointerAway = BitmapFactory.decodeResource(resources, R.drawable.big_home_knob_cool_pointer_away);
        heatKnob = BitmapFactory.decodeResource(resources, R.drawable.big_home_knob_heat);
        heatKnobAway = BitmapFactory.decodeResource(resources, R.drawable.big_home_knob_heat_away);
        heatPointer = BitmapFactory.decodeResource(resources, R.drawable.big_home_knob_heat_pointer);
        heatPointerAway = BitmapFactory.decodeResource(resources, R.drawable.big_home_knob_heat_pointer_away);
        unactivePointer = BitmapFactory.decodeResource(resources, R.drawable.big_home_knob_unactive_pointer);
        sspPurpleKnob = BitmapFactory.decodeResource(resources, R.drawable.big_home_knob_ssp_purple);
        sspBlueKnob = BitmapFactory.decodeResource(resources, R.drawable.big_home_knob_ssp_blue);
        sspRedKnob = BitmapFactory.decodeResource(resources, R.drawable.big_home_knob_ssp_red);
        sspPurplePointer = BitmapFactory.decodeResource(resources, R.drawable.big_home_knob_ssp_purple_pointer);
        sspBluePointer = BitmapFactory.decodeResource(resources, R.drawable.big_home_knob_ssp_blue_pointer);
        sspRedPointer = BitmapFactory.decodeResource(resources, R.drawable.big_home_knob_ssp_red_pointer);
        break;
      case TABLET_690:
        // Knob bitmaps

        coolKnob = BitmapFactory.decodeResource(resources, R.drawable.tablet_home_knob_cool);
        coolKnobAway = BitmapFactory.decodeResource(resources, R.drawable.tablet_home_knob_cool_away);
        coolPointer = BitmapFactory.decodeResource(resources, R.drawable.tablet_home_knob_cool_pointer);
        coolPointerAway = BitmapFactory.decodeResource(resources, R.drawable.tablet_home_knob_cool_pointer_away);
        heatKnob = BitmapFactory.decodeResource(resources, R.drawable.tablet_home_knob_heat);
        heatKnobAway = BitmapFactory.decodeResource(resources, R.drawable.tablet_home_knob_heat_away);
        heatPointer = BitmapFactory.decodeResource(resources, R.drawable.tablet_home_knob_heat_pointer);
        heatPointerAway = BitmapFactory.decodeResource(resources, R.drawable.tablet_home_knob_heat_pointer_away);
        unactivePointer = BitmapFactory.decodeResource(resources, R.drawable.tablet_home_knob_unactive_pointer);
        sspPurpleKnob = BitmapFactory.decodeResource(resources, R.drawable.tablet_home_knob_ssp_purple);
        sspBlueKnob = BitmapFactory.decodeResource(resources, R.drawable.tablet_home_knob_ssp_blue);
        sspRedKnob = BitmapFactory.decodeResource(resources, R.drawable.tablet_home_knob_ssp_red);
        sspPurplePointer = BitmapFactory.decodeResource(resources, R.drawable.tablet_home_knob_ssp_purple_pointer);
        sspBluePointer = BitmapFactory.decodeResource(resources, R.drawable.tablet_home_knob_ssp_blue_pointer);
        sspRedPointer = BitmapFactory.decodeResource(resources, R.drawable.tablet_home_knob_ssp_red_pointer);
        break;
    }

    // Gradients

    coolArcGradient = this.createVerticalGradientPaint(R.color.cool_gradient_start, R.color.cool_gradient_end);
    awayCoolArcGradient = this.createVerticalGradientPaint(R.color.away_cool_gradient_start, R.color.away_cool_gradient_end);
    heatArcGradient = this.createVerticalGradientPaint(R.color.heat_gradient_start, R.color.heat_gradient_end);
    awayHeatArcGradient = this.createVerticalGradientPaint(R.color.away_heat_gradient_start, R.color.away_heat_gradient_end);
    singleSetPointGradient = this.createHorizontalGradientPaint(R.color.single_set_point_gradient_start, R.color.single_set_point_gradient_end);

    // Text Paint Objects

    indoorYellowPaint = createWidePaint(R.color.indoor_yellow);
    coolStartPaint = createWidePaint(R.color.cool_gradient_start);
    coolEndPaint = createWidePaint(R.color.cool_gradient_end);
    awayCoolStartPaint = createWidePaint(R.color.away_cool_gradient_start);
    awayCoolEndPaint = createWidePaint(R.color.away_cool_gradient_end);
    heatStartPaint = createWidePaint(R.color.heat_gradient_start);
    heatEndPaint = createWidePaint(R.color.heat_gradient_end);
    awayHeatStartPaint = createWidePaint(R.color.away_heat_gradient_start);
    awayHeatEndPaint = createWidePaint(R.color.away_heat_gradient_end);
    singleSetPointStartPaint = createWidePaint(R.color.single_set_point_gradient_start);
    singleSetPointEndPaint = createWidePaint(R.color.single_set_point_gradient_end);
    purpleTextPaint = createWidePaint(R.color.purple_text);

    // Arc Paint Objects

    offWhiteArcPaint = createArcPaint(R.color.off_white);
    offlineArcPaint = createArcPaint(R.color.offline);
    backgroundGrayArcPaint = createArcPaint(R.color.background_arc_gray);
    backgroundWhiteAwayArcPaint = createArcPaint(R.color.background_arc_white_away);
    offWhiteArcButtPaint = this.createButtArcPaint(R.color.off_white);
    backgroundWhiteAwayButtPaint = this.createButtArcPaint(R.color.background_arc_white_away);
  }

  /**
   * In edit modes draws one tick per increment step across the scale, just outside the track;
   * long, wider ticks fall on every fifth step and shorter, thinner ones in between.
   */
  private void drawTickMarks(Canvas canvas)
  {
    switch(drawMode)
    {
      case EDIT_CENTER:
      case EDIT_LEFT:
      case EDIT_RIGHT:
        // The step count includes both ends: with 50 to 90 and increment 1 that is 41 ticks, with
        // increment 0.5 it is 81.
        for(int i = 0; i < scaleToPixels(maxValue) - scaleToPixels(minValue) + 1; i++)
        {
          PointF startPoint;
          PointF endPoint;
          float lineWidth;
          // Offset from minValue in value units, i times the increment.
          double adjust = i / (1 / increment);
          // Every fifth step gets a long tick
          if((int)((i % 5) * (1 / increment)) == 0)
          {
            // For increments of 1 or 0.5 the test above holds only when i is a multiple of 5, so
            // long ticks mark every 5 units or every 2.5 units.
            startPoint = pointOnArc(adjust, heightFraction(14f));
            endPoint = pointOnArc(adjust, heightFraction(14f) + heightFraction(20));
            lineWidth = heightFraction(180);
          }
          else
          {
            startPoint = pointOnArc(adjust, heightFraction(14f) + heightFraction(20) / 3);
            endPoint = pointOnArc(adjust, heightFraction(14f) + heightFraction(80) + heightFraction(20) / 2);
            lineWidth = heightFraction(240);
          }
          Paint tickPaint = new Paint();
          tickPaint.setColor(getResources().getColor(R.color.off_white));
          tickPaint.setAntiAlias(true);
          tickPaint.setStyle(Paint.Style.STROKE);
          tickPaint.setStrokeWidth(lineWidth);
          tickPaint.setStrokeCap(Paint.Cap.ROUND);

          canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, tickPaint);
        }
        break;
    }
  }

  /**
   * Width and height are halved in integer arithmetic before conversion, so odd sizes lose half a
   * pixel.
   */
  private PointF getCenterPoint()
  {
    return new PointF((getWidth() / 2), (getHeight() / 2));
  }

  /**
   * Returns the top-left corner for a knob whose center lies on the arc at a screen angle in
   * radians, subtracting half the unactive pointer size; knob bitmaps are placed and hit-tested
   * from this corner.
   */
  private PointF knobPositionAt(float angle)
  {
    PointF center = this.getCenterPoint();

    float x = (float)(center.x + this.getArcRadius() * Math.cos(angle));
    float y = (float)(center.y + this.getArcRadius() * Math.sin(angle));
    return new PointF(x - unactivePointer.getWidth() / 2, y - unactivePointer.getHeight() / 2);
  }

  /**
   * Clamps a proposed left value to leftMin..leftMax and, with both knobs, keeps the right knob at
   * least minGap above it by pushing the right knob up. If the push would pass rightMax, the right
   * knob stops at rightMax and the left value is pulled back instead. With minGap 2 and right at
   * 72, left 71 moves right to 73; if rightMax is 72, left ends at 70.
   */
  private void applyLeftProgress(double progress)
  {
    double val = progress;

    if(val < leftMin)
    {
      val = leftMin;
    }

    else if(val > leftMax)
    {
      val = leftMax;
    }

    if(knobMode == SideVisibility.BOTH)
    {
      double proposedSeparation = rightProgress - val;

      if(proposedSeparation < minGap)
      {
        double inverseBufferSeparation = minGap + val;
        if(inverseBufferSeparation > rightMax)
        {
          setRightProgress(rightMax);
          val = rightProgress - minGap;
        }
        else
        {
          setRightProgress(inverseBufferSeparation);
        }
      }
    }

    // Double.compare keeps an unchanged value from causing a listener call or redraw; a pushed
    // right value was already stored through its setter above.
    if(Double.compare(val, leftProgress) != 0)
    {
      this.setLeftProgress(val);
      invalidate();
    }
  }

  /**
   * In edit modes labels the scale every 5 units, working in step counts from scaleToPixels so
   * that plus or minus one means one increment. A mark is skipped when within one step of the
   * default or of a visible knob's rounded value, where drawRangeHighlights draws its own colored
   * label; with GONE no branch matches and nothing is drawn.
   */
  private void drawValueLabels(Canvas canvas)
  {
    Paint tickPaint = new Paint();
    tickPaint.setColor(getResources().getColor(R.color.off_white));
    tickPaint.setAntiAlias(true);
    tickPaint.setTextSize(getFontSize());

    if(!isInEditMode())
      tickPaint.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "fonts/OpenSans-Regular.ttf"));

    double mediumValueMark = 5;
    double convertedDefaultVal = scaleToPixels(defaultValue);
    double convertedLeftProgress = scaleToPixels(roundValue(leftProgress));
    double convertedRightProgress = scaleToPixels(roundValue(rightProgress));
    double convertedCenterProgress = scaleToPixels(roundValue(centerProgress));

    switch(drawMode)
    {
      case EDIT_CENTER:
      case EDIT_LEFT:
      case EDIT_RIGHT:
        // i is an int and the compound addition is cast back to int; with increment 0.5 it
        // advances by 10 steps, that is 5 units. With 50 to 90 and increment 1 the marks are 50,
        // 55 and so on up to 90.
        for(int i = 0; i <= scaleToPixels(maxValue) - scaleToPixels(minValue); i += (mediumValueMark * (1 / increment)))
        {
          double offset = i + scaleToPixels(minValue);
          // With increment 1 and a default of 70 the mark at 70 is dropped; a default of 64 drops
          // the mark at 65 because it is one step away.
          if((Double.compare(offset, convertedDefaultVal) != 0) && (Double.compare(offset, convertedDefaultVal - 1) != 0) && (Double.compare(offset, 1 + convertedDefaultVal) != 0))
          {
            boolean drawValue = false;
            // A knob at 64 likewise suppresses the 65 mark, which keeps the white mark from
            // overlapping the colored knob label at nearly the same place.
            if((knobMode == SideVisibility.BOTH) && (Double.compare(offset, convertedLeftProgress) != 0) && (Double.compare(offset, convertedRightProgress) != 0) && (Double.compare(offset, convertedLeftProgress - 1) != 0) && (Double.compare(offset, 1 + convertedLeftProgress) != 0) && (Double.compare(offset, convertedRightProgress - 1) != 0) && (Double.compare(offset, 1 + convertedRightProgress) != 0))
            {
              drawValue = true;
            }

            else if((knobMode == SideVisibility.RIGHT_ONLY) && (Double.compare(offset, convertedRightProgress) != 0) && (Double.compare(offset, convertedRightProgress - 1) != 0) && (Double.compare(offset, 1 + convertedRightProgress) != 0))
            {
              drawValue = true;
            }

            else if((knobMode == SideVisibility.LEFT_ONLY) && (Double.compare(offset, convertedLeftProgress) != 0) && (Double.compare(offset, convertedLeftProgress - 1) != 0) && (Double.compare(offset, 1 + convertedLeftProgress) != 0))
            {
              drawValue = true;
            }

            else if((knobMode == SideVisibility.CENTER) && (Double.compare(offset, convertedCenterProgress) != 0) && (Double.compare(offset, convertedCenterProgress - 1) != 0) && (Double.compare(offset, 1 + convertedCenterProgress) != 0))
            {
              drawValue = true;
            }

            if(drawValue)
            {
              double val = scaleFromPixels(offset);

              float angle = valueToAngle(val);
              float headingAngle = (float)(3 * Math.PI / 4) + angle;

              AnchorPosition pos = sectorOf(headingAngle);
              double opposite = val - minValue;

              float labelInset = heightFraction(14f) + heightFraction(20);
              PointF labelPlacement = pointOnArc(opposite, defaultInset(pos) + labelInset);

              String label = getDecimalFormat().format(roundValue(val));

              String append = label + "\u00B0";
              Rect bounds = new Rect();
              tickPaint.getTextBounds(label, 0, label.length(), bounds);

              canvas.drawText(append, labelPlacement.x - bounds.centerX(), labelPlacement.y - bounds.centerY(), tickPaint);
            }
          }
        }
        break;
    }
  }

  /**
   * Square with sides twice the arc radius around the view center, used as the oval for every
   * drawArc call.
   */
  private RectF getArcRect()
  {
    RectF rect = new RectF();
    PointF center = this.getCenterPoint();
    float top = center.y - this.getArcRadius();
    float bottom = center.y + this.getArcRadius();
    rect.set(center.x - this.getArcRadius(), top, center.x + this.getArcRadius(), bottom);

    return rect;
  }

  /**
   * Any increment other than 1 always shows one decimal, so 70 prints as 70.0 and a half step as
   * 71.5; an increment of 1 prints whole numbers.
   */
  private DecimalFormat getDecimalFormat()
  {
    DecimalFormat decimalFormat;
    if(increment != 1)
    {
      decimalFormat = new DecimalFormat("##0.0");
    }

    else
    {
      decimalFormat = new DecimalFormat("#0");
    }

    return decimalFormat;
  }

  /**
   * Label text size is 1/32 of the view height, in pixels.
   */
  private int getFontSize()
  {
    return (int)(getHeight() / 32f);
  }

  /**
   * Tablets use a fixed 155 pixels; other screens use one eighth of the height.
   */
  private int getPadding()
  {
    if(DeviceProfile.getScreenClass() == ScreenSize.TABLET_690)
    {
      return 155;
    }

    else
    {
      return (int)(getHeight() / 8.0f);
    }
  }

  /**
   * The ring is inset by the padding plus half a stroke so the stroke stays inside the padded
   * area. With height 800 on a phone: 400 - 42.9 / 2 - 100, about 278.6 pixels.
   */
  private float getArcRadius()
  {
    int padding = this.getPadding();
    return (getHeight() / 2) - (heightFraction(14f) / 2) - padding;
  }

  /**
   * Subtracts 3π/2 from an angleOf result; rotateBitmapToKnob turns the result into the bitmap
   * rotation.
   */
  private float offsetFromTop(float angle)
  {
    return (float)(angle - (3 * Math.PI / 2));
  }

  /**
   * Mirror of applyLeftProgress: clamps to rightMin..rightMax and, with both knobs, pushes the
   * left knob down to keep minGap. If that would go below leftMin, the left knob stops at leftMin
   * and the right value is raised to leftMin + minGap. With minGap 2 and left at 68, right 69
   * pushes left to 67.
   */
  private void applyRightProgress(double progress)
  {
    double val = progress;

    if(val < rightMin)
    {
      val = rightMin;
    }

    else if(val > rightMax)
    {
      val = rightMax;
    }

    if(knobMode == SideVisibility.BOTH)
    {
      double proposedSeparation = val - leftProgress;

      if(proposedSeparation < minGap)
      {
        double inverseBufferSeparation = val - minGap;

        if(inverseBufferSeparation < leftMin)
        {
          setLeftProgress(leftMin);
          val = leftProgress + minGap;
        }
        else
        {
          setLeftProgress(inverseBufferSeparation);
        }
      }
    }

    if(Double.compare(val, rightProgress) != 0)
    {
      this.setRightProgress(val);
      invalidate();
    }
  }

  /**
   * In edit modes draws a colored label for each visible knob whose value differs from the
   * default, then always the yellow default label; drawValueLabels leaves gaps at these positions.
   */
  private void drawRangeHighlights(Canvas canvas)
  {
    Paint tickPaint;
    switch(drawMode)
    {
      case EDIT_CENTER:
      case EDIT_LEFT:
      case EDIT_RIGHT:
        // Draw left label

        if(((knobMode == SideVisibility.LEFT_ONLY) || (knobMode == SideVisibility.BOTH)) && (leftProgress != defaultValue))
        {
          tickPaint = dark ? awayHeatStartPaint : heatStartPaint;
          this.drawValueLabel(tickPaint, leftProgress, leftMin, leftMax, canvas);
        }

        // Draw right label

        if(((knobMode == SideVisibility.RIGHT_ONLY) || (knobMode == SideVisibility.BOTH)) && (rightProgress != defaultValue))
        {
          tickPaint = dark ? awayCoolStartPaint : coolStartPaint;
          this.drawValueLabel(tickPaint, rightProgress, rightMin, rightMax, canvas);
        }

        // Draw Center label

        if(knobMode == SideVisibility.CENTER && (centerProgress != defaultValue))
        {
          tickPaint = purpleTextPaint;
          this.drawValueLabel(tickPaint, centerProgress, centerMin, centerMax, canvas);
        }

        // The bounds passed here are minValue + 1 and maxValue + 1, so the default label reads min
        // only when defaultValue equals minValue + 1 and max only at maxValue + 1.
        this.drawValueLabel(indoorYellowPaint, defaultValue, minValue + 1, maxValue + 1, canvas);
        break;
    }
  }

  /**
   * Clamps into the overlap of the scale and the center limits, so minValue 50 with centerMin 55
   * gives a floor of 55. An unchanged value returns before the setter, so no listener call or
   * redraw happens.
   */
  private void applyCenterProgress(double progress)
  {
    double val = progress;
    double localMin = Math.max(minValue, centerMin);
    double localMax = Math.min(maxValue, centerMax);
    if(val < localMin)
    {
      val = localMin;
    }

    else if(val > localMax)
    {
      val = localMax;
    }

    if(val == centerProgress)
      return;

    this.setCenterProgress(val);
    invalidate();
  }

  /**
   * Converts a value to radians along the 270 degree scale, measured from minValue. With 50 to 90,
   * 70 gives (3π/2 / 40) * 20 = 3π/4, the top of the ring once the 3π/4 start is added. The result
   * is not clamped.
   */
  private float valueToAngle(double value)
  {
    return (float)((float)(3 * Math.PI / 2 / (maxValue - minValue)) * (value - minValue));
  }

  /**
   * Every progress setter calls listener.onReset unconditionally, so listener must be assigned
   * before any touch, update or rounding path reaches these setters.
   */
  private void setCenterProgress(double centerProgress)
  {
    this.centerProgress = centerProgress;

    listener.onReset();

  }

  /**
   * Switches mode and reports transitions: onEditingStarted only for VIEW into an edit mode,
   * onEditingFinished only for an edit mode into VIEW. Moves between edit modes, or out of
   * DISABLED, report nothing. The field is updated before the callbacks, so isEditing already
   * reflects the new mode inside them.
   */
  final void setDrawMode(CellMode mode)
  {
    if((drawMode == CellMode.DISABLED) && ((mode == CellMode.EDIT_RIGHT) || (mode == CellMode.EDIT_CENTER) || (mode == CellMode.EDIT_LEFT)))
    {
      // Prevent method calls that attempt to send the ring from the disabled state to the edit state
      mode = CellMode.DISABLED;
    }

    boolean entering = (drawMode == CellMode.VIEW) && ((mode == CellMode.EDIT_RIGHT) || (mode == CellMode.EDIT_LEFT) || (mode == CellMode.EDIT_CENTER));
    boolean leaving = ((drawMode == CellMode.EDIT_CENTER) || (drawMode == CellMode.EDIT_LEFT) || (drawMode == CellMode.EDIT_RIGHT)) && (mode == CellMode.VIEW);
    drawMode = mode;
    if(entering)
    {
      listener.onEditingStarted();
    }

    if(leaving)
    {
      listener.onEditingFinished();
    }
  }

  private void setLeftProgress(double leftProgress)
  {
    this.leftProgress = leftProgress;
    listener.onReset();
  }

  private void setRightProgress(double rightProgress)
  {
    this.rightProgress = rightProgress;
    listener.onReset();
  }

  /**
   * Cancels the timer and posts the view mode task if the circle is in the editing state
   */
  public void resetIfEditing()
  {
    if(isEditing() && (drawMode != CellMode.DISABLED))
    {
      this.cancelTimerAndPost();
    }
  }

  /**
   * Updates the left progress of this horseshoe. Notifies the listener when not editing,
   * otherwise restarts the timer.
   *
   * @param progress progress to be applied
   */
  public void updateLeftProgress(double progress)
  {
    applyLeftProgress(progress);
    // Snapshot all three values after the change, since applying one side may have pushed the
    // other.
    lastLeft = leftProgress;
    lastRight = rightProgress;
    lastCenter = centerProgress;
    // Outside editing the listener gets onUpdate after any onReset fired by the setters; while
    // editing only the timer restarts.
    if(!this.isEditing())
    {
      listener.onUpdate();
    }
    else
    {
      restartTimer();
    }
  }

  /**
   * Enters an edit mode from code and starts the 6000 ms timer; other modes are ignored with a
   * warning. Because setDrawMode keeps a DISABLED ring disabled, the timer still starts in that
   * case.
   */
  public void beginEditing(CellMode mode)
  {
    if((mode == CellMode.EDIT_CENTER) || (mode == CellMode.EDIT_LEFT) || (mode == CellMode.EDIT_RIGHT))
    {
      setDrawMode(mode);
      invalidate();
      restartTimer();
    }

    else
    {
      AppLog.warn(TAG, "invalid usage of method, ignoring request");
    }
  }

  /**
   * Stores every setting as given and redraws. Progress values are not clamped against their
   * limits and no listener method is called; the snapshots are synced so the next touch starts
   * from these values.
   */
  public void configure(CellMode horseShoeMode, SideVisibility knobMode, boolean dark, boolean readOnly, double increment, double minGap, double maxValue, double minValue, double leftProgress, double rightProgress, double centerProgress, double leftMin, double leftMax, double rightMin, double rightMax, double centerMin, double centerMax, double defaultValue)
  {
    this.drawMode = horseShoeMode;
    this.knobMode = knobMode;
    this.dark = dark;
    this.readOnly = readOnly;
    this.increment = increment;
    this.minGap = minGap;
    this.maxValue = maxValue;
    this.minValue = minValue;
    lastLeft = leftProgress;
    this.leftProgress = leftProgress;
    lastRight = rightProgress;
    this.rightProgress = rightProgress;
    lastCenter = centerProgress;
    this.centerProgress = centerProgress;
    this.leftMin = leftMin;
    this.leftMax = leftMax;
    this.rightMin = rightMin;
    this.rightMax = rightMax;
    this.centerMin = centerMin;
    this.centerMax = centerMax;
    this.defaultValue = defaultValue;

    invalidate();
  }

  /**
   * Updates the right progress of this horse shoe Refer {@link #updateLeftProgress(double)} for more details on how this method should be called
   *
   * @param progress progress to be applied
   */
  public void updateRightProgress(double progress)
  {
    applyRightProgress(progress);
    lastLeft = leftProgress;
    lastRight = rightProgress;
    lastCenter = centerProgress;

    if(!this.isEditing())
    {
      listener.onUpdate();
    }
    else
    {
      restartTimer();
    }
  }

  public boolean isEditing()
  {
    return (drawMode == CellMode.EDIT_CENTER) || (drawMode == CellMode.EDIT_LEFT) || (drawMode == CellMode.EDIT_RIGHT);
  }

  /**
   * Same flow as updateLeftProgress, for the center knob.
   */
  public void updateCenterProgress(double progress)
  {
    applyCenterProgress(progress);
    lastLeft = leftProgress;
    lastRight = rightProgress;
    lastCenter = centerProgress;

    if(!this.isEditing())
    {
      listener.onUpdate();
    }
    else
    {
      restartTimer();
    }
  }

  /**
   * Returns whether the horse shoe is read-only
   */
  public boolean isReadOnly()
  {
    return readOnly;
  }

  public double getCenterProgress()
  {
    return centerProgress;
  }

  public boolean getDark()
  {
    return dark;
  }

  public CellMode getDrawMode()
  {
    return drawMode;
  }

  public double getIncrement()
  {
    return increment;
  }

  public SideVisibility getKnobMode()
  {
    return knobMode;
  }

  public double getLeftProgress()
  {
    return leftProgress;
  }

  public double getRightProgress()
  {
    return rightProgress;
  }

  /**
   * Handles touches only when the ring is editable and in VIEW or an edit mode. A press on a knob
   * picks the edit mode for that knob, moves drag it with raw values until the finger leaves both
   * knob and ring, and a release, cancel or outside event snaps the value to the increment.
   * Returning false on ACTION_DOWN means Android sends no further events of that gesture here.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    boolean returnChaining = false;
    if(!this.readOnly && (drawMode != CellMode.DISABLED && drawMode != CellMode.TICK_ONLY))
    {
      // Coordinates are truncated to whole pixels before hit-testing.
      PointF touchPoint = new PointF((int)event.getX(), (int)event.getY());
      boolean touchingLeft = isTouchingKnob(touchPoint, leftKnobPos);
      boolean touchingRight = isTouchingKnob(touchPoint, rightKnobPos);
      boolean touchingCenter = isTouchingKnob(touchPoint, centerKnobPos);
      boolean touchingRing = this.isOnKnobRing(touchPoint);

      // The hit tests above use knob positions from the last draw.
      if(event.getAction() == MotionEvent.ACTION_DOWN)
      {
        if(!touchingRing)
        {
          // Off the ring: the gesture is marked handled and returnChaining stays false, so the
          // press is not consumed.
          dragHandled = true;
        }
        else
        {
          dragHandled = false;
          if(touchingRing)
          {
            // With both knobs, the touch must be on the left knob's hit box and also closer in
            // value to the left knob, which resolves overlapping hit boxes.
            if(((knobMode == SideVisibility.LEFT_ONLY) && (touchingLeft)) || ((knobMode == SideVisibility.BOTH) && this.isCloserToLeft(touchPoint) && (touchingLeft)))
            {
              if(drawMode != CellMode.EDIT_LEFT)
              {
                setDrawMode(CellMode.EDIT_LEFT);
                invalidate();
              }
            }
            else if(((knobMode == SideVisibility.RIGHT_ONLY) && (touchingRight)) || ((knobMode == SideVisibility.BOTH) && !this.isCloserToLeft(touchPoint) && (touchingRight)))
            {
              if(drawMode != CellMode.EDIT_RIGHT)
              {
                setDrawMode(CellMode.EDIT_RIGHT);
                invalidate();
              }
            }
            else if((knobMode == SideVisibility.CENTER) && (touchingCenter))
            {
              if(drawMode != CellMode.EDIT_CENTER)
              {
                setDrawMode(CellMode.EDIT_CENTER);
                invalidate();
              }
            }
            else
            {
              // On the ring but on no usable knob: not consumed, and the timer is not restarted.
              return returnChaining;
            }
          }

          // In all acceptable scenarios, start / restart the timer (both through start events and drag events)

          restartTimer();
          returnChaining = true;
        }
      }
      else if((event.getAction() == MotionEvent.ACTION_MOVE) && (drawMode != CellMode.VIEW) && !dragHandled)
      {
        // Moves act only after a consumed press put the ring in an edit mode; drawMode, not the
        // finger position, picks which knob moves.
        if(knobMode == SideVisibility.BOTH)
        {
          if(drawMode == CellMode.EDIT_RIGHT)
          {
            // Leaving both the knob and the ring ends the drag: the value is rounded once,
            // snapshotted and redrawn, and dragHandled blocks further moves until release.
            if(!touchingRight && !touchingRing)
            {
              dragHandled = true;

              if(rightProgress != lastRight)
              {
                setRightProgress(roundValue(rightProgress));
                lastRight = rightProgress;
                invalidate();
              }
            }
            else
            {
              // Raw, unrounded value while dragging, so the knob follows the finger between steps.
              moveRightKnob(touchPoint, false);
            }
          }
          else if(drawMode == CellMode.EDIT_LEFT)
          {
            if(!touchingLeft && !touchingRing)
            {
              dragHandled = true;

              if(leftProgress != lastLeft)
              {
                setLeftProgress(roundValue(leftProgress));
                lastLeft = leftProgress;
                invalidate();
              }
            }
            else
            {
              moveLeftKnob(touchPoint, false);
            }
          }
        }
        else if(knobMode == SideVisibility.LEFT_ONLY)
        {
          if(!touchingLeft && !touchingRing)
          {
            dragHandled = true;
            if(leftProgress != lastLeft)
            {
              setLeftProgress(roundValue(leftProgress));
              lastLeft = leftProgress;
              invalidate();
            }
          }
          else
          {
            moveLeftKnob(touchPoint, false);
          }
        }
        else if(knobMode == SideVisibility.RIGHT_ONLY)
        {
          if(!touchingRight && !touchingRing)
          {
            dragHandled = true;
            if(rightProgress != lastRight)
            {
              setRightProgress(roundValue(rightProgress));
              lastRight = rightProgress;
              invalidate();
            }
          }
          else
          {
            moveRightKnob(touchPoint, false);
          }
        }
        else if(knobMode == SideVisibility.CENTER)
        {
          if(!touchingCenter && !touchingRing)
          {
            dragHandled = true;
            if(centerProgress != lastCenter)
            {
              setCenterProgress(roundValue(centerProgress));
              lastCenter = centerProgress;
              invalidate();
            }
          }
          else
          {
            this.moveCenterKnob(touchPoint, false);
          }
        }
        // Each handled move restarts the 6000 ms timer.
        restartTimer();
        returnChaining = true;
      }
      else if(((event.getAction() == MotionEvent.ACTION_CANCEL) || (event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_OUTSIDE)) && (drawMode != CellMode.VIEW))
      {
        restartTimer();
        // A release after the finger left the ring only clears the flag; the value was already
        // rounded in the move branch.
        if(dragHandled)
        {
          dragHandled = false;
        }
        else if(knobMode == SideVisibility.BOTH)
        {
          if(drawMode == CellMode.EDIT_RIGHT)
          {
            // The right knob snaps to the release point if that point is on the right knob, or on
            // the ring but not on the left knob.
            if(touchingRight || (!touchingLeft && touchingRing))
            {
              moveRightKnob(touchPoint, true);

              if(rightProgress != lastRight)
              {
                lastRight = rightProgress;
              }
            }
          }
          else if(drawMode == CellMode.EDIT_LEFT)
          {
            if(touchingLeft || (!touchingRight && touchingRing))
            {
              moveLeftKnob(touchPoint, true);
              if(leftProgress != lastLeft)
              {
                lastLeft = leftProgress;
              }
            }
          }
        }
        else if(knobMode == SideVisibility.LEFT_ONLY)
        {
          if(touchingLeft || touchingRing)
          {
            moveLeftKnob(touchPoint, true);
            if(leftProgress != lastLeft)
            {
              lastLeft = leftProgress;
            }
          }
        }
        else if(knobMode == SideVisibility.RIGHT_ONLY)
        {
          if(touchingRight || touchingRing)
          {
            moveRightKnob(touchPoint, true);
            if(rightProgress != lastRight)
            {
              lastRight = rightProgress;
            }
          }
        }
        else if(knobMode == SideVisibility.CENTER)
        {
          if(touchingCenter || touchingRing)
          {
            this.moveCenterKnob(touchPoint, true);
            if(centerProgress != lastCenter)
            {
              lastCenter = centerProgress;
            }
          }
        }

        // All three values are rounded and stored on every release, so listener.onReset fires
        // three times even when nothing moved.
        setLeftProgress(roundValue(leftProgress));
        setRightProgress(roundValue(rightProgress));
        setCenterProgress(roundValue(centerProgress));
      }
    }

    return returnChaining;
  }

  /**
   * Inverse of valueToAngle for angleOf results, with the offset from minValue rounded before
   * minValue is added. Angles from 1.5 radians, just left of straight down, up to π are moved down
   * by 2π so the right side continues the scale; bottom-gap touches left of that split fall below
   * minValue and those right of it above maxValue, and the apply methods clamp both.
   */
  private double angleToSnappedValue(float angle)
  {
    float divider = (float)((3 * Math.PI / 2) / (maxValue - minValue));
    float rotatedAngle = angle;

    if((angle <= 4) && (angle >= 1.5))
    {
      rotatedAngle = (float)(-(Math.PI - angle) - Math.PI);
    }

    // With 50 to 90, straight up gives angleOf -π/2, so arcAngle = π/2 - 3π/4 + π = 3π/4 and the
    // value is 3π/4 / (3π/2 / 40) + 50 = 70. Lower right at 3π/4 becomes -5π/4 and maps to 3π/2,
    // which is 90.
    float arcAngle = (float)(-rotatedAngle - (3 * Math.PI / 4) + Math.PI);
    return roundValue(arcAngle / divider) + minValue;
  }

  /**
   * Same mapping without rounding, used while dragging.
   */
  private double angleToValue(float angle)
  {
    float divider = (float)((3 * Math.PI / 2) / (maxValue - minValue));
    float rotatedAngle = angle;

    if((angle <= 4) && (angle >= 1.5))
    {
      rotatedAngle = (float)(-(Math.PI - angle) - Math.PI);
    }

    return ((float)(-rotatedAngle - (3 * Math.PI / 4) + Math.PI)) / divider + minValue;
  }

  /**
   * Current knob values in scale units; only configure and the three setters write them.
   */
  private double centerProgress;
  private double leftProgress;
  private double rightProgress;

  /**
   * Chooses what to draw for each knob from drawMode and knobMode. In VIEW full knob bitmaps go at
   * the stored top-left corners, and read-only side knobs become ticks; in edit modes knobs appear
   * as pointer bitmaps rotated to their ring position. It relies on positions set earlier in the
   * same onDraw.
   */
  private void drawKnobs(Canvas canvas)
  {
    // Pointer flags mark the knob that is not being edited and gets the inactive pointer
    boolean drawLeftPointer = false;
    boolean drawRightPointer = false;
    boolean useKnob = false;
    boolean drawCoolKnob = false;
    boolean drawHeatKnob = false;
    boolean drawCenterKnob = false;

    switch(drawMode)
    {
      case DISABLED:
      case TICK_ONLY:
        break;
      case VIEW:
        useKnob = true;
        switch(knobMode)
        {
          case GONE:
            break;
          case CENTER:
            drawCenterKnob = true;
            break;
          case RIGHT_ONLY:
            drawCoolKnob = true;
            break;
          case LEFT_ONLY:
            drawHeatKnob = true;
            break;
          case BOTH:
            drawCoolKnob = true;
            drawHeatKnob = true;
            break;
        }
        break;
      case EDIT_CENTER:
        drawCenterKnob = true;
        break;
      // Editing the left knob always draws it; the right knob appears only with BOTH, as the
      // unactive pointer.
      case EDIT_LEFT:
        drawHeatKnob = true;
        if(knobMode == SideVisibility.BOTH)
        {
          drawCoolKnob = true;
          drawRightPointer = true;
        }
        break;
      case EDIT_RIGHT:
        drawCoolKnob = true;
        if(knobMode == SideVisibility.BOTH)
        {
          drawHeatKnob = true;
          drawLeftPointer = true;
        }
        break;
    }

    // Cool Knobs / Pointers

    if((drawCoolKnob))
    {
      if(useKnob)
      {
        if(dark)
        {
          // A read-only side knob becomes a tick at its stored value, not at the shifted arc end.
          if(readOnly)
          {
            this.drawTick(canvas, awayCoolEndPaint, rightProgress);
          }
          else
          {
            canvas.drawBitmap(coolKnobAway, rightKnobPos.x, rightKnobPos.y, new Paint());
          }
        }
        else
        {
          if(readOnly)
          {
            this.drawTick(canvas, coolEndPaint, rightProgress);
          }
          else
          {
            canvas.drawBitmap(coolKnob, rightKnobPos.x, rightKnobPos.y, new Paint());
          }
        }
      }
      else
      {
        if(drawRightPointer)
        {
          Bitmap rotated = rotateBitmapToKnob(unactivePointer, rightKnobPos);
          // Rotated bitmaps can be larger than the source, so each is centered on the knob center,
          // the stored corner plus half the unactive pointer size.
          canvas.drawBitmap(rotated, rightKnobPos.x + unactivePointer.getWidth() / 2 - rotated.getWidth() / 2, rightKnobPos.y + unactivePointer.getHeight() / 2 - rotated.getHeight() / 2, new Paint());
        }
        else
        {
          if(dark)
          {
            Bitmap rotated = rotateBitmapToKnob(coolPointerAway, rightKnobPos);
            canvas.drawBitmap(rotated, rightKnobPos.x + unactivePointer.getWidth() / 2 - rotated.getWidth() / 2, rightKnobPos.y + unactivePointer.getHeight() / 2 - rotated.getHeight() / 2, new Paint());
          }
          else
          {
            Bitmap rotated = rotateBitmapToKnob(coolPointer, rightKnobPos);
            canvas.drawBitmap(rotated, rightKnobPos.x + unactivePointer.getWidth() / 2 - rotated.getWidth() / 2, rightKnobPos.y + unactivePointer.getHeight() / 2 - rotated.getHeight() / 2, new Paint());
          }
        }
      }
    }

    // Heat Knobs / Pointers

    if((drawHeatKnob))
    {
      if(useKnob)
      {
        if(dark)
        {
          if(readOnly)
          {
            this.drawTick(canvas, awayHeatEndPaint, leftProgress);
          }
          else
          {
            canvas.drawBitmap(heatKnobAway, leftKnobPos.x, leftKnobPos.y, new Paint());
          }
        }
        else
        {
          if(readOnly)
          {
            this.drawTick(canvas, heatEndPaint, leftProgress);
          }
          else
          {
            canvas.drawBitmap(heatKnob, leftKnobPos.x, leftKnobPos.y, new Paint());
          }
        }
      }
      else
      {
        if(drawLeftPointer)
        {
          Bitmap rotated = rotateBitmapToKnob(unactivePointer, leftKnobPos);
          canvas.drawBitmap(rotated, leftKnobPos.x + unactivePointer.getWidth() / 2 - rotated.getWidth() / 2, leftKnobPos.y + unactivePointer.getHeight() / 2 - rotated.getHeight() / 2, new Paint());
        }
        else
        {
          if(dark)
          {
            Bitmap rotated = rotateBitmapToKnob(heatPointerAway, leftKnobPos);
            canvas.drawBitmap(rotated, leftKnobPos.x + unactivePointer.getWidth() / 2 - rotated.getWidth() / 2, leftKnobPos.y + unactivePointer.getHeight() / 2 - rotated.getHeight() / 2, new Paint());
          }
          else
          {
            Bitmap rotated = rotateBitmapToKnob(heatPointer, leftKnobPos);
            canvas.drawBitmap(rotated, leftKnobPos.x + unactivePointer.getWidth() / 2 - rotated.getWidth() / 2, leftKnobPos.y + unactivePointer.getHeight() / 2 - rotated.getHeight() / 2, new Paint());
          }
        }
      }
    }

    // The center knob is blue below the scale midpoint, purple exactly at it and red above; with
    // 50 to 90 the midpoint is 70, so 70 is purple and 70.5 red.
    if(drawCenterKnob)
    {
      Bitmap img = sspBlueKnob;
      double halfway = (maxValue - minValue) / 2 + minValue;

      if(useKnob)
      {

        if(Double.compare(centerProgress, halfway) == 0)
        {
          img = sspPurpleKnob;
        }
        else if(centerProgress > halfway)
        {
          img = sspRedKnob;
        }

        canvas.drawBitmap(img, centerKnobPos.x, centerKnobPos.y, new Paint());
      }
      else
      {
        img = sspBluePointer;

        if(Double.compare(centerProgress, halfway) == 0)
        {
          img = sspPurplePointer;
        }
        else if(centerProgress > halfway)
        {
          img = sspRedPointer;
        }

        Bitmap rotated = rotateBitmapToKnob(img, centerKnobPos);

        canvas.drawBitmap(rotated, centerKnobPos.x + unactivePointer.getWidth() / 2 - rotated.getWidth() / 2, centerKnobPos.y + unactivePointer.getHeight() / 2 - rotated.getHeight() / 2, new Paint());
      }
    }
  }

  /**
   * Draws layers back to front: track, side arcs, the read-only span, tick marks, scale labels,
   * knob labels, the default tick and finally the knobs. The arc methods store the knob positions
   * that drawKnobs and touch handling read, so this order must be kept.
   */
  @Override
  protected void onDraw(Canvas canvas)
  {
    // Paints depend on the view size, so a width change rebuilds all resources before drawing.
    if(lastWidth != getWidth())
    {
      lastWidth = getWidth();
      this.loadResources();
    }
    this.drawBaseArc(canvas);
    this.drawLeftArc(canvas);
    this.drawRightArc(canvas);
    if(readOnly)
    {
      drawSelectedArc(canvas);
    }
    this.drawTickMarks(canvas);

    this.drawValueLabels(canvas);
    this.drawRangeHighlights(canvas);

    this.drawTick(canvas, indoorYellowPaint, defaultValue);
    this.drawKnobs(canvas);
  }

  /**
   * Stops any pending timer and posts a HorseShoeViewModeTask to the main thread at once;
   * resetIfEditing calls this while editing.
   */
  final void cancelTimerAndPost()
  {
    if(resetTimer != null)
    {
      resetTimer.cancel();
      resetTimer = null;
    }
    Handler myHandler = new Handler(Looper.getMainLooper());
    myHandler.post(new HorseShoeViewModeTask(this));
  }

  /**
   * Replaces the timer with a new one that runs a HorseShoeRefreshTask once after 6000 ms on the
   * timer's own background thread; each call cancels the previous timer, so only the latest
   * countdown remains.
   */
  private void restartTimer()
  {
    if(resetTimer != null)
    {
      resetTimer.cancel();
      resetTimer = null;
    }

    resetTimer = new Timer();
    resetTimer.schedule(new HorseShoeRefreshTask(this), 6000L);
  }
}
