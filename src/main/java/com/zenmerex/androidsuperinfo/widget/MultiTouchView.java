/*
 * Diagnostic touch view that records the samples of every pointer and draws them. The top row has
 * seven equal cells describing the first pointer. Each pressed pointer gets crosshairs and a
 * circle tinted by pressure, and each pointer gets a trail ending in a velocity line. onTouchEvent
 * writes into a list of PointerTrack objects indexed by pointer id and onDraw reads from it, both
 * while holding that list's lock. onMeasure must run before the first draw, because it sets the
 * row height and text baseline.
 */
package com.zenmerex.androidsuperinfo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

public final class MultiTouchView extends View {
    private final Paint textPaint;
    private final Paint gridPaint;
    private final Paint redPaint;
    private final Paint linePaint;
    private final Paint bluePaint;
    private final Paint lightBluePaint;
    /**
     * Supplies the scaled touch slop, which decides whether a displacement cell in the top row is
     * shaded red.
     */
    private final ViewConfiguration viewConfig;
    /**
     * Filled from textPaint in onMeasure; its ascent sets both the text baseline and the row
     * height used in onDraw.
     */
    private final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Raw list of PointerTrack, where the index is the pointer id; it is only ever added to, so
     * index 0 from the constructor always exists. It also serves as the lock shared by
     * onTouchEvent and onDraw.
     */
    private final ArrayList pointers = new ArrayList();
    /**
     * When true, each down, each up and each sample, including batched history, is logged under
     * the tag Pointer.
     */
    private boolean debugLog = true;
    /**
     * Height of the top row in pixels, set in onMeasure; it is zero until the first measure.
     */
    private int rowHeight;
    /**
     * Becomes false only on ACTION_UP or ACTION_CANCEL; together with a pointer's pressed flag it
     * decides whether live crosshairs are drawn.
     */
    private boolean touching;
    /**
     * Number of pointers in the latest event while touching, otherwise zero; maxPointers keeps the
     * highest value since the last first down.
     */
    private int activePointers;
    private int maxPointers;

    public MultiTouchView(Context context) {
        super(context);

        setFocusable(true);

        viewConfig = ViewConfiguration.get(context);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        // Text size is 10 scaled by screen density; for example, density 2 gives 20 pixels.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().density);
        textPaint.setARGB(255, 0, 0, 0);

        gridPaint = new Paint();
        gridPaint.setAntiAlias(false);
        gridPaint.setARGB(128, 255, 255, 255);

        redPaint = new Paint();
        redPaint.setAntiAlias(false);
        redPaint.setARGB(192, 255, 0, 0);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setARGB(255, 255, 255, 255);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2);

        bluePaint = new Paint();
        bluePaint.setAntiAlias(false);
        bluePaint.setARGB(255, 0, 0, 192);

        lightBluePaint = new Paint();
        lightBluePaint.setAntiAlias(false);
        lightBluePaint.setARGB(255, 0, 96, 255);

        // These calls override the stroke width of 2 set above, so linePaint ends up with width 1.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1);

        // Always start out with one pointer
        PointerTrack pointer = new PointerTrack();
        // Pointer 0 exists from construction, so the top row has a track to describe before any
        // touch.
        pointer.velocityTracker = VelocityTracker.obtain();
        pointers.add(pointer);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        synchronized (pointers) {
            int w = getWidth();
            // The width is split into seven cells, and integer division leaves the remainder to
            // the last cell, which runs to w. For example, w 720 gives cw 102, and the last cell
            // spans 612 to 720.
            int cw = w / 7;
            int rh = rowHeight;
            // The ascent is negative, so the baseline falls one pixel below the height of the
            // text's ascent.
            int textY = -fontMetrics.ascent + 1;
            int count = pointers.size();


            if (count > 0) {
                PointerTrack pointer = (PointerTrack) pointers.get(0);

                canvas.drawRect(0, 0, cw - 1, rh, gridPaint);
                canvas.drawText("P: " + activePointers + " / " + maxPointers, 1, textY,
                        textPaint);

                int size = pointer.xHistory.size();
                // Absolute X and Y are shown while pointer 0 is held or has no history yet.
                // Otherwise these cells show the total displacement from the first recorded sample
                // to the last.
                if (touching && pointer.pressed || size == 0) {
                    canvas.drawRect(cw, 0, cw * 2 - 1, rh, gridPaint);
                    canvas.drawText("X: " + pointer.x, cw + 1, textY, textPaint);
                    canvas.drawRect(cw * 2, 0, cw * 3 - 1, rh, gridPaint);
                    canvas.drawText("Y: " + pointer.y, cw * 2 + 1, textY, textPaint);
                } else {
                    int i = size - 1;
                    float dx = ((Float) pointer.xHistory.get(i)).floatValue() -
                            ((Float) pointer.xHistory.get(0)).floatValue();
                    float dy = ((Float) pointer.yHistory.get(i)).floatValue() -
                            ((Float) pointer.yHistory.get(0)).floatValue();

                    // Each displacement cell turns red once its absolute value reaches the scaled
                    // touch slop.
                    canvas.drawRect(cw, 0, cw * 2 - 1, rh, Math.abs(dx) < viewConfig.getScaledTouchSlop() ?
                            gridPaint : redPaint);
                    canvas.drawText("dX: " + String.format("%.1f", dx), cw + 1, textY, textPaint);
                    canvas.drawRect(cw * 2, 0, cw * 3 - 1, rh, Math.abs(dy) < viewConfig.getScaledTouchSlop() ?
                            gridPaint : redPaint);
                    canvas.drawText("dY: " + String.format("%.1f", dy), cw * 2 + 1, textY, textPaint);
                }

                canvas.drawRect(cw * 3, 0, cw * 4 - 1, rh, gridPaint);
                // Velocities are computed in pixels per millisecond in onTouchEvent, so
                // multiplying by 1000 gives pixels per second, truncated to an int.
                canvas.drawText("Xv: " + (pointer.velocityTracker == null ? 0 :
                                ((int) (pointer.velocityTracker.getXVelocity() * 1000))),
                        cw * 3 + 1, textY, textPaint);
                canvas.drawRect(cw * 4, 0, cw * 5 - 1, rh, gridPaint);
                canvas.drawText("Yv: " + (pointer.velocityTracker == null ? 0 :
                                ((int) (pointer.velocityTracker.getYVelocity() * 1000))),
                        cw * 4 + 1, textY, textPaint);
                canvas.drawRect(cw * 5, 0, cw * 6 - 1, rh, gridPaint);
                // The red overlay fills the cell in proportion to pressure, and the size cell
                // below uses the same scale; for example, pressure 0.5 with cw 102 covers about
                // half the cell.
                canvas.drawRect(cw * 5, 0, cw * 5 + pointer.pressure * cw - 1, rh, redPaint);
                canvas.drawText("Prs: " + String.format("%.2f", pointer.pressure),
                        cw * 5 + 1, textY, textPaint);
                canvas.drawRect(cw * 6, 0, w, rh, gridPaint);
                canvas.drawRect(cw * 6, 0, cw * 6 + pointer.size * cw - 1, rh, redPaint);
                canvas.drawText("Size: " + String.format("%.2f", pointer.size),
                        cw * 6 + 1, textY, textPaint);
            }

            // Draw an oval for the touch areas
            for (int p = 0; p < count; p++) {
                PointerTrack pointer = (PointerTrack) pointers.get(p);
                if (touching && pointer.pressed) {
                    canvas.drawLine(0, pointer.y, getWidth(), pointer.y, bluePaint);
                    canvas.drawLine(pointer.x, 0, pointer.x, getHeight(), bluePaint);
                    // Pressure from 0 to 1 shifts the colour from blue towards red; for example,
                    // pressure 0.25 gives level 63 and colour (63, 128, 192).
                    final int pressureLevel = (int) (pointer.pressure * 255);
                    linePaint.setARGB(255, pressureLevel, 128, 255 - pressureLevel);
                    canvas.drawPoint(pointer.x, pointer.y, linePaint);
                    // The circle radius comes from the pointer's reported size and is computed in
                    // onTouchEvent.
                    canvas.drawCircle(pointer.x, pointer.y, pointer.radius, linePaint);
                }
            }

            // Draw the trails
            for (int p = 0; p < count; p++) {
                PointerTrack pointer = (PointerTrack) pointers.get(p);
                final int N = pointer.xHistory.size();
                boolean drawVelocity = false;
                float lastX = 0, lastY = 0;
                boolean haveLast = false;
                // The velocity line shows how far the pointer would travel in the next 16 ms at
                // its current per-millisecond velocity.
                float futureMillis = 16.f;
                linePaint.setARGB(255, 128, 255, 255);
                for (int i = 0; i < N; i++) {
                    float x = ((Float) pointer.xHistory.get(i)).floatValue();
                    float y = ((Float) pointer.yHistory.get(i)).floatValue();
                    // NaN marks a pointer lift; clearing haveLast stops the trail from joining
                    // strokes across the gap.
                    if (Float.isNaN(x)) {
                        haveLast = false;
                        continue;
                    }
                    if (haveLast) {
                        canvas.drawLine(lastX, lastY, x, y, lightBluePaint);
                        // Each joined segment gets a dot at its start point.
                        canvas.drawPoint(lastX, lastY, linePaint);
                        drawVelocity = true;
                    }
                    haveLast = true;
                    lastX = x;
                    lastY = y;
                }
                // Drawn only when at least one segment joined two samples, starting from the last
                // non-NaN sample.
                if (drawVelocity) {
                    if (pointer.velocityTracker != null) {
                        linePaint.setARGB(255, 255, 64, 128);
                        canvas.drawLine(lastX, lastY,
                                lastX + pointer.velocityTracker.getXVelocity() * futureMillis,
                                lastY + pointer.velocityTracker.getYVelocity() * futureMillis,
                                linePaint);
                    } else {
                        canvas.drawPoint(lastX, lastY, linePaint);
                    }
                }
            }
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        textPaint.getFontMetricsInt(fontMetrics);
        // Row height is the text height plus two pixels; for example, ascent -19 and descent 5
        // give 26.
        rowHeight = -fontMetrics.ascent + fontMetrics.descent + 2;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        synchronized (pointers) {
            final int action = ev.getAction();
            int N = pointers.size();
            // A first finger down restarts every track: histories are cleared, fresh trackers are
            // created, only pointer 0 is pressed, and the peak count is reset.
            if (action == MotionEvent.ACTION_DOWN) {
                // Reset the pointers on the first down
                for (int p = 0; p < N; p++) {
                    PointerTrack pointer = (PointerTrack) pointers.get(p);
                    pointer.xHistory.clear();
                    pointer.yHistory.clear();
                    pointer.velocityTracker = VelocityTracker.obtain();
                    pointer.pressed = false;
                }
                ((PointerTrack) pointers.get(0)).pressed = true;
                maxPointers = 0;
                if (debugLog) {
                    Log.i("Pointer", "Pointer 1: DOWN");
                }
            }

            // Add additional pointers on ACTION_POINTER_DOWN
            if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_1_DOWN) {
                // The action's pointer index is turned into its id, and the list grows with new
                // tracks until that id is a valid index. For example, id 3 with a list size of 2
                // adds tracks 2 and 3.
                final int p = ev.getPointerId((action & MotionEvent.ACTION_POINTER_ID_MASK) >>
                        MotionEvent.ACTION_POINTER_ID_SHIFT);
                while (N <= p) {
                    PointerTrack pointer = new PointerTrack();
                    pointer.velocityTracker = VelocityTracker.obtain();
                    pointers.add(pointer);
                    N++;
                }
                PointerTrack pointer = (PointerTrack) pointers.get(p);
                pointer.velocityTracker = VelocityTracker.obtain();
                pointer.pressed = true;
                if (debugLog) {
                    Log.i("Pointer", "Pointer " + (p + 1) + ": DOWN");
                }
            }

            final int n = ev.getPointerCount();
            // Recomputed on every event; after ACTION_UP or ACTION_CANCEL both touching and the
            // active count drop.
            touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
            activePointers = touching ? n : 0;
            if (maxPointers < activePointers) {
                maxPointers = activePointers;
            }
            // Tracks are looked up by pointer id rather than by index, because ids stay the same
            // while indices shift as fingers lift.
            for (int p = 0; p < n; p++) {
                final int id = ev.getPointerId(p);
                PointerTrack pointer = (PointerTrack) pointers.get(id);
                // The event is added to this pointer's tracker, and computing with units of 1
                // gives pixels per millisecond, which onDraw then scales.
                pointer.velocityTracker.addMovement(ev);
                pointer.velocityTracker.computeCurrentVelocity(1);
                // Batched historical samples are appended before the current one, in time order,
                // so the trail keeps the points between events.
                final int histSize = ev.getHistorySize();
                for (int i = 0; i < histSize; i++) {
                    if (debugLog) {
                        Log.i("Pointer", "Pointer " + (id + 1) + ": (" +
                                ev.getHistoricalX(p, i) + ", " +
                                ev.getHistoricalY(p, i) + ") Prs=" +
                                ev.getHistoricalPressure(p, i) + " Size=" +
                                ev.getHistoricalSize(p, i));
                    }
                    pointer.xHistory.add(Float.valueOf(ev.getHistoricalX(p, i)));
                    pointer.yHistory.add(Float.valueOf(ev.getHistoricalY(p, i)));
                }
                if (debugLog) {
                    Log.i("Pointer", "Pointer " + (id + 1) + ": (" +
                            ev.getX(p) + ", " +
                            ev.getY(p) + ") Prs=" +
                            ev.getPressure(p) + " Size=" +
                            ev.getSize(p));
                }
                pointer.xHistory.add(Float.valueOf(ev.getX(p)));
                pointer.yHistory.add(Float.valueOf(ev.getY(p)));
                pointer.x = (int) ev.getX(p);
                pointer.y = (int) ev.getY(p);
                pointer.pressure = ev.getPressure(p);
                pointer.size = ev.getSize(p);
                // Radius is the normalised size times a third of the width; for example, size 0.1
                // on a 720-pixel-wide view gives 24.
                pointer.radius = (int) (pointer.size * (getWidth() / 3));
            }

            // Place a marker in the history for ACTION_POINTER_UP events
            if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_1_UP) {
                // The lifting pointer's index is mapped to its id; a NaN pair ends its current
                // trail segment, and the pointer stops counting as pressed.
                final int p = (action & MotionEvent.ACTION_POINTER_ID_MASK) >>
                        MotionEvent.ACTION_POINTER_ID_SHIFT;
                final int pId = ev.getPointerId(p);
                PointerTrack pointer = (PointerTrack) pointers.get(pId);
                pointer.xHistory.add(Float.valueOf(Float.NaN));
                pointer.yHistory.add(Float.valueOf(Float.NaN));
                pointer.pressed = false;
                if (debugLog) {
                    Log.i("Pointer", "Pointer " + (pId + 1) + ": UP");
                }
            }
            // On the final up, each pointer in the event that is still marked pressed is released
            // and logged once.
            if (action == MotionEvent.ACTION_UP) {
                for (int p = 0; p < n; p++) {
                    final int pId = ev.getPointerId(p);
                    PointerTrack pointer = (PointerTrack) pointers.get(pId);
                    if (pointer.pressed) {
                        pointer.pressed = false;
                        if (debugLog) {
                            Log.i("Pointer", "Pointer " + (pId + 1) + ": UP");
                        }
                    }
                }
            }

            // Requests a redraw, and onDraw then reads the updated tracks under the same lock.
            postInvalidate();

            // Consuming every event keeps the pointer stream coming to this view.
            return true;
        }
    }

    @Override
    public final boolean onTrackballEvent(MotionEvent event) {
        // Trackball events are logged whatever debugLog is set to, are not recorded, and then get
        // the default View handling.
        Log.i("Pointer", "Trackball: " + event);
        return super.onTrackballEvent(event);
    }
}
