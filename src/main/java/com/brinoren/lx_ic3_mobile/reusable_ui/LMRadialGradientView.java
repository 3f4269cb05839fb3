/*
 * Fills the whole view with a radial gradient that runs from the stroke color at the center to the
 * background color at the radius.
 */
package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.cynebex.ic3.mobile.droid.R;

public class LMRadialGradientView extends View {

	private Paint paint;

	public LMRadialGradientView(Context context) {
		super(context);
		init();
	}

	public LMRadialGradientView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LMRadialGradientView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// The radius is half the larger side, so the gradient reaches the background color at the
		// middle of the longer edges. CLAMP fills the corners with that color.
		int radius = Math.max(getHeight()/2, getWidth()/2);
		int[] colors = { getResources().getColor(R.color.stroke), getResources().getColor(R.color.background) };
		RadialGradient x = new RadialGradient(getWidth() / 2, getHeight() / 2, radius, colors, new float[] { 0, 1 }, Shader.TileMode.CLAMP);
		// Dithering reduces visible banding in the gradient.
		paint.setDither(true);
		paint.setShader(x);
		canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
	}

}
