/*
 * Shows the author screen: it fills seven text views of the about_software_programmer layout with
 * fixed strings such as the app name, version and contact details, and wires the close button to
 * AuthorCloseListener.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.zenmerex.androidsuperinfo.R;

public class AuthorActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_software_programmer);

		Button btnClose = (Button) findViewById(R.id.btn_close);
		btnClose.setOnClickListener(new AuthorCloseListener(this));

		TextView advice = (TextView) findViewById(R.id.advice);
		TextView version = (TextView) findViewById(R.id.version);
		TextView qq = (TextView) findViewById(R.id.qq);
		TextView weibo = (TextView) findViewById(R.id.weibo);
		TextView email = (TextView) findViewById(R.id.email);
		TextView dospy = (TextView) findViewById(R.id.dospy);
		TextView studio = (TextView) findViewById(R.id.studio);

		// The texts are set in code rather than read from string resources, so changing them means
		// editing this method.
		advice.setText("硬件检测专家");
		version.setText("beta v1.2.6");
		qq.setText("123456789");
		weibo.setText("http://weibo.example/u/1234567890");
		email.setText("contact@example.com");
		dospy.setText("bbs.dospy.com");
		studio.setText("示例开发团队");

	}

}
