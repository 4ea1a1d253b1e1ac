/*
 * Full-screen torch screen that hides the title, dismisses the keyguard, keeps the screen on and
 * hands button clicks to FlashlightClickListener. The static torchOn flag is shared by every
 * instance; as this code uses it, false means the camera is held and must be released, and both
 * release paths set it back to true. Release happens on the back key or in onDestroy, whichever
 * comes first.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.zenmerex.androidsuperinfo.R;
import com.umeng.analytics.MobclickAgent;

/**
 * FlashlightActivity 手电-闪光灯
 * 
 */
public class FlashlightActivity extends Activity {

	Button torchButton = null;
	Camera camera = null;
	Camera.Parameters cameraParams = null;
	/**
	 * Static, so the value outlives each activity instance; it starts as true, the state in which
	 * nothing needs releasing.
	 */
	public static boolean torchOn = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);  
	    // The title feature is requested before setContentView, which Android requires.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    setContentView(R.layout.flashlight);
	    this.torchButton = ((Button)findViewById(R.id.flashlight_button));
	    torchButton.setOnClickListener(new FlashlightClickListener(this));
	  }
	  @Override
	  protected void onDestroy() {	   
		    // Leaving without the back key, e.g. on rotation, still releases a lit torch's camera,
		    // so the next instance starts off.
		    if (!torchOn) {
		      camera.release();
		      torchOn = true;
		    }
		    super.onDestroy();
		  }	
	  @Override
	  public boolean onKeyDown(int keyCode, KeyEvent event) {
		    boolean result = true;
		    // The back key is consumed by returning true and closes the screen; when the camera is
		    // held it is released first and torchOn is reset, so the later onDestroy does not
		    // release it again. Other keys get the default handling.
		    if (keyCode == KeyEvent.KEYCODE_BACK) {
		      if (torchOn) {
		        finish();
		      } else if (!torchOn) {
		        camera.release();
		        finish();
		        torchOn = true;
		      }
		    }
		    else {
		      result = super.onKeyDown(keyCode, event);
		    }
		    return result;
		  }


	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);    //统计时长
	}
	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	}
