/*
 * Full-screen view for the dead pixel check. Each draw fills the given width and height with one
 * solid colour chosen by the activity's colorIndex, and each tap raises that index and redraws.
 * Indexes 0 to 5 give black, white, red, green, blue and orange in turn, and the draw after the
 * sixth tap sees index 6 and finishes the activity.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

final class DeadPixelView extends View {
    final DeadPixelDetectionActivity activity;
    private int height;
    private int width;
    private Context context;

    /**
     * Width and height are kept to size the filled rectangle, which onDraw takes from these
     * fields.
     */
    public DeadPixelView(DeadPixelDetectionActivity deadPixelDetectionActivity, Context context, int width, int height) {
        super(context);
        this.activity = deadPixelDetectionActivity;
        this.context = context;
        this.width = width;
        this.height = height;
    }

    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        switch (this.activity.colorIndex) {
            case 0:
                paint.setColor(Color.rgb(0, 0, 0));
                break;
            case 1:
                paint.setColor(Color.rgb(255, 255, 255));
                break;
            case 2:
                paint.setColor(Color.rgb(255, 0, 0));
                break;
            case 3:
                paint.setColor(Color.rgb(0, 255, 0));
                break;
            case 4:
                paint.setColor(Color.rgb(0, 0, 255));
                break;
            case 5:
                paint.setColor(Color.rgb(255, 165, 0));
                break;
            case 6:
                // Index 6, or any higher value, ends the check by finishing the activity.
                this.activity.finish();
                break;
            default:
                this.activity.finish();
                break;
        }
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0.0f, 0.0f, this.width, this.height, paint);
    }

    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Each tap advances one colour. Returning true keeps the rest of the gesture here.
        if (action == MotionEvent.ACTION_DOWN) {
            this.activity.colorIndex++;
            // Invalidating activity.pixelView schedules onDraw, which reads the new index.
            this.activity.pixelView.invalidate();
        }
        return true;
    }
}
