package com.zenmerex.androidsuperinfo;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (not a test): runs the launcher activity on Robolectric's phone, lets the
 * 3-second splash run, follows the screen it opens and prints that screen with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity screen = Host.next(Host.launch());
        StringBuilder texts = new StringBuilder();
        Host.texts(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + "\n" + texts);
    }
}
