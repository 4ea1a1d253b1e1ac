/*
 * Finger-painting view. Touch events build a Path of quadratic curves, and onDraw shows that path
 * live over an offscreen bitmap. When the finger lifts, the path is drawn into the bitmap through
 * its own Canvas and then cleared. Finished strokes therefore stay in the bitmap, while the path
 * holds only the stroke in progress.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

/**
 * 绘画板View
 */
final class DrawingView extends View {

    private Path path;
    private Paint paint = null;
    // 定义两个xy坐标点用来存储上次移动的位置
    private float lastX;
    private float lastY;
    /**
     * ARGB_8888 image that holds every finished stroke; it is sized once from the constructor's
     * width and height and is never resized.
     */
    private Bitmap bitmap = null;
    /**
     * Canvas bound to the bitmap, so drawing through it writes into the stored image instead of
     * onto the screen.
     */
    private Canvas canvas;
    private int width;
    private int height;

    final EdgeDetectionActivity activity;

    public DrawingView(EdgeDetectionActivity activity, Context context,
                       int width, int height) {
        super(context);
        this.activity = activity;
        this.width = width;
        this.height = height;
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas();
        // 创建路径
        path = new Path();
        // 设置画布位图
        canvas.setBitmap(bitmap);

        paint = new Paint(Paint.DITHER_FLAG);
        // 设置画笔颜色
        paint.setColor(Color.RED);
        // 设置画笔风格
        paint.setStyle(Paint.Style.STROKE);
        // 设置画笔宽度
        paint.setStrokeWidth(20);
        // 反锯齿
        paint.setAntiAlias(true);
        // 防抖动
        paint.setDither(true);
    }

    /**
     * 绘制View组件
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The stored bitmap is drawn before the path, so the stroke in progress appears on top of
        // earlier strokes.
        super.onDraw(canvas);
        // 创建画笔
        Paint bmPaint = new Paint();
        // 绘制Bitmap
        canvas.drawBitmap(bitmap, 0, 0, bmPaint);
        // 绘制路径
        canvas.drawPath(path, paint);

    }

    /**
     * 处理触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 将触点移动到x,y位置
                path.moveTo(x, y);
                // 记录坐标
                lastX = x;
                lastY = y;
                break;
            // Each move adds a curve from the previous point, with that point as control point and
            // the new point as end; the new point is then stored for the next segment.
            case MotionEvent.ACTION_MOVE:
                // 手指移动时，绘制贝塞尔曲线
                path.quadTo(lastX, lastY, x, y);
                lastX = x;
                lastY = y;
                break;
            // The path is copied into the bitmap before it is reset; resetting first would erase
            // the stroke.
            case MotionEvent.ACTION_UP:
                // 完成绘制曲线
                canvas.drawPath(path, paint);
                // 清空绘制路径
                path.reset();
                break;
        }
        // 提示View更新
        invalidate();
        // Returning true claims the gesture, so MOVE and UP events keep arriving after DOWN.
        return true;
    }
}
