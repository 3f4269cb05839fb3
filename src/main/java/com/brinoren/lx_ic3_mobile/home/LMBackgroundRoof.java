/*
 * Custom view that paints a dark background shaped like a peaked roof. The path starts at the left
 * roof edge, rises to an apex at the horizontal centre, drops to the right edge and then closes
 * along the bottom of the screen. Sizes come from the screen configuration in dp and are converted
 * to pixels through DeviceProfile.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.cynebex.ic3.mobile.droid.R;

public class LMBackgroundRoof extends View {

    public LMBackgroundRoof(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void drawRoof(Canvas canvas) {
        Path path = new Path();
        // The width has one dp added, so the right side of the path reaches slightly past the
        // reported screen width.
        float widthDp = getResources().getConfiguration().screenWidthDp + 1;
        float heightDp = getResources().getConfiguration().screenHeightDp;
        float width = DeviceProfile.toPixels(widthDp);
        float height = DeviceProfile.toPixels(heightDp);
        // The roof bottom is computed in dp and clamped to at least 90dp before conversion
        float roofBottomY = 134.0f * heightDp / 1066.0f;
        if (roofBottomY < 90 ) {
            roofBottomY = 90;
        }
        roofBottomY = DeviceProfile.toPixels(roofBottomY);
        // The apex is scaled from the pixel height rather than from dp. On a 1066dp screen it
        // therefore sits 34dp below the top, which is 100dp above the roof bottom.
        float roofTopY = 34.0f * height / 1066.0f;
        path.moveTo(0, roofBottomY);
        path.lineTo(width / 2, roofTopY);
        path.lineTo(width, roofBottomY);
        path.lineTo(width, height);
        path.lineTo(0, height);

        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.background_dark));
        paint.setAntiAlias(true);

        canvas.drawPath(path, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRoof(canvas);
    }

}
