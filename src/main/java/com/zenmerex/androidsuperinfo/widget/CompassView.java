/*
 * ImageView that draws its image rotated by an angle in degrees about the view's centre. setAngle
 * stores the angle and asks for a redraw, and onDraw replaces the normal ImageView drawing with a
 * rotated draw of the drawable.
 */
package com.zenmerex.androidsuperinfo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CompassView extends ImageView {

    private float angle = 0;
    private Drawable drawable = null;

    public CompassView(Context context) {
        super(context);
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompassView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setAngle(float angle) {
        this.angle = angle;

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The drawable is fetched and stretched to the view's full bounds on the first draw only;
        // later draws reuse it as it is.
        if (drawable == null) {
            drawable = getDrawable();
            drawable.setBounds(0, 0, getWidth(), getHeight());
        }

        // save and restore keep the rotation from carrying over into later drawing on the same
        // canvas.
        canvas.save();
        canvas.rotate(this.angle, getWidth() / 2, getHeight() / 2);

        drawable.draw(canvas);
        canvas.restore();
    }
}
