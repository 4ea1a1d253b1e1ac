/*
 * Checks the screen information activity and its three display tests on a fixed 360 by 640 dp
 * xhdpi configuration with native graphics, so views really draw into bitmaps and their pixels can
 * be read back. Touches are built as MotionEvents and dispatched straight to the test views. Each
 * view is then drawn into a 720 by 1280 bitmap, or into a recording Canvas, to see what it
 * painted.
 */
package com.zenmerex.androidsuperinfo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zenmerex.androidsuperinfo.Host;
import com.zenmerex.androidsuperinfo.R;
import com.zenmerex.androidsuperinfo.widget.MultiTouchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** Screen information and its three tests (J4, J5, J6, J7). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenTest {

    /**
     * Makes a single-pointer event whose down time and event time are both now, with no meta
     * state; callers dispatch it straight to a view.
     */
    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDisplayAndOpensItsThreeTests() throws Exception {
        Activity screen = Host.open(Host.home(), R.id.menu_system_info);
        // xhdpi means 320 dpi and a density of 2.0, so 360 by 640 dp is 720*1280 pixels; at the
        // default font scale the scaled density is also 2.0.
        assertEquals("320像素/英寸", text(screen, R.id.screen_density));
        assertEquals("720*1280", text(screen, R.id.screen_resolution));
        assertEquals("2.0", text(screen, R.id.screen_scale));
        assertEquals("2.0", text(screen, R.id.screen_scaled_density));

        // Each button is checked by the class of the activity it opens.
        assertTrue(Host.open(screen, R.id.screen_toggle) instanceof DeadPixelDetectionActivity);
        assertTrue(Host.open(screen, R.id.screen_reset) instanceof EdgeDetectionActivity);
        assertTrue(Host.open(screen, R.id.screen_close) instanceof MultiTouchDetectionActivity);
        screen.findViewById(R.id.screen_btn_return).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deadPixelTestShowsTheNextColourPerTapAndClosesAfterTheSixth() throws Exception {
        DeadPixelDetectionActivity test = (DeadPixelDetectionActivity) Host.start(
                new android.content.Intent(Host.install(), DeadPixelDetectionActivity.class));
        // Holds the expected centre colour for each of the six states, in tap order.
        int[] colours = { Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.rgb(255, 165, 0) };
        Bitmap frame = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        for (int tap = 0; tap < 6; tap++) {
            // Draws before each tap and samples the centre pixel (360, 640) of the 720 by 1280
            // frame; a tap anywhere on the view advances the colour.
            test.pixelView.draw(new Canvas(frame));
            assertEquals(colours[tap], frame.getPixel(360, 640));
            assertFalse(test.isFinishing());
            test.pixelView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        }
        // The activity must be finishing after the sixth tap and one more draw.
        test.pixelView.draw(new Canvas(frame));
        assertTrue(test.isFinishing());
    }

    @Test
    public void edgeTestKeepsAStrokeAfterTheFingerLifts() throws Exception {
        Activity test = Host.start(new android.content.Intent(Host.install(), EdgeDetectionActivity.class));
        // The drawing board is taken as the first child of the content frame rather than looked up
        // by its own id.
        View board = test.getWindow().getDecorView().findViewById(android.R.id.content);
        board = ((android.view.ViewGroup) board).getChildAt(0);
        // Draws one stroke along y = 300 from x = 100 to x = 500, ending with the finger lifted.
        board.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 300));
        board.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 300, 300));
        board.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 500, 300));

        Bitmap frame = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(frame));
        // A point on the stroke is red after the lift, while (200, 600), away from the stroke,
        // stays 0, fully transparent, so the board paints no background there.
        assertEquals(Color.RED, frame.getPixel(200, 300));
        assertEquals(0, frame.getPixel(200, 600));
    }

    @Test
    public void multiTouchTracksEveryPointer() throws Exception {
        Activity test = Host.start(new android.content.Intent(Host.install(), MultiTouchDetectionActivity.class));
        MultiTouchView view = (MultiTouchView) ((android.view.ViewGroup) test.findViewById(android.R.id.content)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // Sets up two pointers, ids 0 and 1, at (100, 400) and (400, 400), both at pressure 0.5.
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = 100 + 300 * i;
            at[i].y = 400;
            at[i].pressure = 0.5f;
        }
        // The first event carries only pointer 0; the second encodes pointer index 1 in the action
        // bits and carries both pointers, as a real second finger does.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));

        final List<String> texts = new ArrayList<>();
        final List<Float> crosshairs = new ArrayList<>();
        // This Canvas subclass records the strings passed to drawText and the x centre of each
        // drawCircle call instead of drawing them; other drawing calls go to the bitmap as usual.
        view.draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                crosshairs.add(cx);
            }
        });
        // The first text is the pointer count as "P: current / max", followed by per-pointer
        // fields starting with X; pressure sits at index 5 with two decimals. One circle is drawn
        // per pointer, centred at its x.
        assertEquals("P: 2 / 2", texts.get(0));
        assertEquals("X: 100", texts.get(1));
        assertEquals("Prs: 0.50", texts.get(5));
        assertEquals(List.of(100f, 400f), crosshairs);
    }
}
