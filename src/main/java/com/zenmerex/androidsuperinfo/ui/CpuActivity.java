/*
 * Shows CPU details. At creation it parses /proc/cpuinfo into a map from field name to value and
 * copies ten of those fields into text views. It also reads the minimum, maximum and current
 * frequencies from cpu0's cpufreq files and draws each one as four digit images in MHz. A Timer
 * then runs CpuUpdateTimerTask every second, with this activity and a CpuUpdateHandler.
 * updateCpuInfo is the static refresh step, and it relies on maxFrequency and lastAngle carried
 * over from earlier calls. The timer is cancelled in onDestroy.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmerex.androidsuperinfo.R;
import com.zenmerex.androidsuperinfo.animation.FillRotateAnimation;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * CpuActivity CPU详情：/proc/cpuinfo中的参数，以及最小、最大和当前频率（当前频率每秒刷新）
 */
public class CpuActivity extends Activity {

	/**
	 * /proc/cpuinfo中的字段名，与TEXT_IDS一一对应
	 */
	private static final String[] CPU_INFO_KEYS = { "Processor", "BogoMIPS", "CPU implementer",
			"CPU architecture", "CPU variant", "CPU part", "CPU revision", "Hardware", "Revision", "Serial" };
	/**
	 * Entry i here shows the value of CPU_INFO_KEYS[i], so both arrays must keep the same length
	 * and order.
	 */
	private static final int[] TEXT_IDS = { R.id.cpu_textview_name, R.id.cpu_textview_bogomips,
			R.id.cpu_textview_implementer, R.id.cpu_textview_architecture, R.id.cpu_textview_variant,
			R.id.cpu_textview_part, R.id.cpu_textview_cpu_revision, R.id.cpu_textview_hardware,
			R.id.cpu_textview_revision, R.id.cpu_textview_serial };
	/**
	 * Digit images indexed by digit value, so NUMBER_IMAGES[7] draws a 7.
	 */
	private static final int[] NUMBER_IMAGES = { R.drawable.number_0, R.drawable.number_1, R.drawable.number_2,
			R.drawable.number_3, R.drawable.number_4, R.drawable.number_5, R.drawable.number_6,
			R.drawable.number_7, R.drawable.number_8, R.drawable.number_9 };
	/**
	 * The current-frequency digit views, most significant first; showFrequency fills them from the
	 * last index backwards.
	 */
	private static final int[] CURRENT_IDS = { R.id.cpu_imageview_instantaneous_frequency_0,
			R.id.cpu_imageview_instantaneous_frequency_1, R.id.cpu_imageview_instantaneous_frequency_2,
			R.id.cpu_imageview_instantaneous_frequency_3 };

	/**
	 * Every frequency read goes through this directory, so only cpu0 is shown.
	 */
	private static final String FREQUENCY_DIR = "/sys/devices/system/cpu/cpu0/cpufreq/";

	private Button backButton;
	ImageView pointerImage;
	/**
	 * Maximum in kHz, read once at creation; if the file can't be read it is 0, and updateCpuInfo
	 * then uses a zero angle instead of dividing by it.
	 */
	int maxFrequency;
	/**
	 * End angle of the previous rotation, used as the start of the next one so the pointer moves
	 * on from where it stopped.
	 */
	float lastAngle = 0;
	/**
	 * Cancelled in onDestroy, which stops the repeating refresh.
	 */
	private Timer timer;

	/**
	 * 读取/proc/cpuinfo，字段名到值；同名字段取第一次出现的值
	 */
	static Map<String, String> readCpuInfo() {
		Map<String, String> info = new HashMap<String, String>();
		try {
			BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"), 8192);
			String line;
			while ((line = reader.readLine()) != null) {
				// A line without a colon, or starting with one, gives no key and is skipped;
				// "BogoMIPS : 38.40" yields key "BogoMIPS" and value "38.40".
				int colon = line.indexOf(':');
				String key = colon > 0 ? line.substring(0, colon).trim() : null;
				if (key != null && !info.containsKey(key)) {
					info.put(key, line.substring(colon + 1).trim());
				}
			}
			reader.close();
		} catch (IOException e) {
			// After a read error, the entries parsed before it are still returned.
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * 读取cpufreq下的频率文件（kHz），读不到时为0
	 */
	static int readFrequency(String fileName) {
		try {
			BufferedReader reader = new BufferedReader(new FileReader(FREQUENCY_DIR + fileName));
			int frequency = Integer.parseInt(reader.readLine().trim());
			reader.close();
			return frequency;
		} catch (IOException e) {
			return 0;
		}
	}

	/**
	 * 以MHz显示频率的四位数字图片
	 */
	private void showFrequency(int[] imageIds, int frequency) {
		// kHz to MHz, then digits right to left: 1512000 kHz gives 1512, drawn as 1, 5, 1, 2; 800
		// MHz shows a leading 0, and above 9999 only the last four digits appear.
		int mhz = frequency / 1000;
		for (int i = imageIds.length - 1; i >= 0; i--) {
			((ImageView) findViewById(imageIds[i])).setImageResource(NUMBER_IMAGES[mhz % 10]);
			mhz /= 10;
		}
	}

	/**
	 * 刷新当前频率，并把指针从上次的角度转到当前频率占最大频率的比例（满量程180度）
	 */
	static void updateCpuInfo(CpuActivity activity) {
		int current = readFrequency("scaling_cur_freq");
		activity.showFrequency(CURRENT_IDS, current);
		// The float constant keeps the ratio from being cut to zero by integer division; current
		// 756000 with maximum 1512000 gives 180 × 756000 / 1512000 = 90 degrees.
		float angle = activity.maxFrequency == 0 ? 0 : 180.0f * current / activity.maxFrequency;
		// Rotates around the image's centre, starting from the previous angle.
		activity.pointerImage.startAnimation(new FillRotateAnimation(activity.lastAngle, angle,
				activity.pointerImage.getWidth() / 2.0f, activity.pointerImage.getHeight() / 2.0f));
		activity.lastAngle = angle;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cpu);

		backButton = (Button) findViewById(R.id.cpu_btn_back);
		backButton.setOnClickListener(new CpuCloseListener(this));
		pointerImage = (ImageView) findViewById(R.id.cpu_imageview_pointer);

		// 文件中没有的字段显示为空
		Map<String, String> info = readCpuInfo();
		for (int i = 0; i < TEXT_IDS.length; i++) {
			((TextView) findViewById(TEXT_IDS[i])).setText(info.get(CPU_INFO_KEYS[i]));
		}

		showFrequency(new int[] { R.id.cpu_imageview_min_frequency_0, R.id.cpu_imageview_min_frequency_1,
				R.id.cpu_imageview_min_frequency_2, R.id.cpu_imageview_min_frequency_3 },
				readFrequency("cpuinfo_min_freq"));
		maxFrequency = readFrequency("cpuinfo_max_freq");
		showFrequency(new int[] { R.id.cpu_imageview_max_frequency_0, R.id.cpu_imageview_max_frequency_1,
				R.id.cpu_imageview_max_frequency_2, R.id.cpu_imageview_max_frequency_3 }, maxFrequency);
		// Drawn now because the first timer tick comes one second later; until then the pointer
		// stays unrotated.
		showFrequency(CURRENT_IDS, readFrequency("scaling_cur_freq"));

		// 每秒刷新一次当前频率
		timer = new Timer();
		timer.schedule(new CpuUpdateTimerTask(this, new CpuUpdateHandler(this)), 1000, 1000);
	}

	@Override
	protected void onDestroy() {
		// Cancelled before super.onDestroy so that no further ticks are scheduled after the screen
		// goes away.
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Reports the pause to Umeng analytics, paired with the report made in onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
