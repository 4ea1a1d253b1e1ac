/*
 * Shows memory, internal storage and SD-card capacity as text and as used-space progress bars, and
 * runs a write-then-read speed test against a file on external storage. Capacities come from
 * /proc/meminfo, ActivityManager and StatFs, all converted to whole megabytes; each bar uses the
 * total as its max and total minus available as its progress. The last detection time and speeds
 * are read back from the "sdSpeedFile" preferences. onCreate fills the views, wires the two
 * buttons, creates the handler and starts a one-second Timer, which onDestroy cancels. The static
 * helpers take the activity as an argument and work on its fields directly.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenmerex.androidsuperinfo.R;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

/**
 * DiscActivity 磁盘信息
 * 
 */
public class DiscActivity extends Activity {

	/**
	 * Package-private fields such as context, prefs, the memory views, keyDialog and handler can
	 * be reached by the static helpers here and by other code in this package that is given the
	 * activity.
	 */
	Context context;
	SharedPreferences prefs;
	private TextView detectionTimeText, readSpeedText,writeSpeedText,internalAvailableText,internalTotalText,sdAvailableText,sdTotalText;
	TextView totalMemoryText, availableMemoryText;
	private Button backButton,startButton;
	ProgressBar memoryProgress;
	private ProgressBar internalStorageProgress,sdCardProgress;
	Dialog keyDialog;
	Handler handler;
	private Timer timer;

	/**
	 * 显示检测中的对话框，点击外部不可取消
	 */
	static void showDetectionDialog(DiscActivity activity, Context context) {
		// The content view is set only after show(), because an AlertDialog builds its own layout
		// when first shown and would replace one set earlier; touches outside the dialog do not
		// cancel it, and key events go to the listener.
		DiscDialogKeyListener keyListener = new DiscDialogKeyListener(activity);
		activity.keyDialog = new AlertDialog.Builder(context).create();
		activity.keyDialog.setOnKeyListener(keyListener);
		activity.keyDialog.setCanceledOnTouchOutside(false);
		activity.keyDialog.show();
		activity.keyDialog.setContentView(R.layout.progressbar_dialog);
	}

	/**
	 * 当前时间 yy-MM-dd HH:mm
	 * @return String
	 */
	static String getCurrentTime() {
		// A new formatter is built on each call, giving a two-digit year and a 24-hour clock in
		// the default locale.
		return "" + new SimpleDateFormat("yy-MM-dd HH:mm").format(new Date());
	}

	/**
	 * 刷新内存信息及进度条
	 */
	static void refreshMemoryInfo(DiscActivity activity) {
		// Used memory is derived as total minus available, both in MB; e.g. total 2000 and
		// available 750 give max 2000 and progress 1250. Each getTotalMemory call rereads
		// /proc/meminfo.
		activity.availableMemoryText.setText(activity.getAvailableMemory()+"MB");
		activity.totalMemoryText.setText(getTotalMemory()+"MB");
		activity.memoryProgress.setMax((int) getTotalMemory());
		activity.memoryProgress.setProgress((int)(getTotalMemory() - activity.getAvailableMemory()));
	}

	/**
	 * 刷新检测信息
	 */
	final void refreshDetectionInfo() {
		// Must run after prefs is assigned; any key missing from the file shows the placeholder
		// text instead.
		detectionTimeText.setText(prefs.getString("detectionTime", "暂无"));
		readSpeedText.setText(prefs.getString("detectionReadSpeed", "暂无"));
		writeSpeedText.setText(prefs.getString("detectionWriteSpeed", "暂无"));
	}
    /**
     * 检测手机sd卡是否存在
     * @return boolean
     */
	static boolean isSdCardMounted(){
		boolean is_exist=false;
		String cardInfo = Environment.getExternalStorageState();
		// Only MEDIA_MOUNTED counts, so a read-only mount or any other state gives false.
		if(cardInfo.equals( Environment.MEDIA_MOUNTED)){
			is_exist=true;
		}else{
			is_exist = false;
		}
		return is_exist;
	}
	/**
	 * 获得当前可用内存 M
	 * @return long
	 */
	final long getAvailableMemory() {
		ActivityManager localActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo localMemoryInfo = new ActivityManager.MemoryInfo();
		localActivityManager.getMemoryInfo(localMemoryInfo);
		// availMem is in bytes, so two divisions by 1024 give whole megabytes, truncated.
		return localMemoryInfo.availMem / 1024L / 1024L;
	}
	/**
	 * 获取内存总量  M
	 * @return long
	 */
	static long getTotalMemory() {
		long l = 0;
		try {
			FileReader localFileReader = new FileReader("/proc/meminfo");
			BufferedReader localBufferedReader = new BufferedReader(
					localFileReader, 8192);
			// Only the first line is read, and the parse below expects it to be the MemTotal entry
			// in kB.
			String str1 = localBufferedReader.readLine();
			// Splitting e.g. "MemTotal:  2048000 kB" on either marker yields an empty first token
			// and " 2048000 " second; trimmed and divided by 1024 this gives 2000 MB.
			String[] arrayOfString = str1.split("MemTotal:|kB");
			l = Integer.parseInt(arrayOfString[1].trim()) / 1024;
			localBufferedReader.close();
			return l;
		} catch (IOException e) {
			e.printStackTrace();
			return l;
		} 
	}
	/*
	 * 获得机身可用内存
	 */
	private static long getInternalAvailableSize(){
		File path=Environment.getDataDirectory();
		StatFs stat=new StatFs(path.getPath());
		long blockSize=stat.getBlockSize();
		long avaliableBlocks=stat.getAvailableBlocks();
		// Available blocks times block size gives bytes in long arithmetic, then MB; e.g.
		// 1,000,000 blocks of 4096 bytes give 3906 MB after truncation.
		return avaliableBlocks * blockSize / 1024 / 1024;
	}
	/*
	 * 内置手机内存总量
	 */
	private static long getInternalTotalSize(){
		File path=Environment.getDataDirectory();
		StatFs stat=new StatFs(path.getPath());
		long blockSize=stat.getBlockSize();
		long totalBlocks=stat.getBlockCount();
		// Same conversion over the block count of the data partition, so used space derived from
		// it includes blocks not available to apps.
		return totalBlocks * blockSize / 1024 / 1024;
	}
	/**
	 * SD卡容量  [0]-总量   [1]-可用
	 * @return long[]
	 */
	private static long[] getSdCardSizes(){
		String sdcard=Environment.getExternalStorageState();
		long[] sdCardInfo=new long[2];
		if(sdcard.equals(Environment.MEDIA_MOUNTED)){
			//获取SD卡的目录
			File sdcardDir=Environment.getExternalStorageDirectory();
			StatFs sf=new StatFs(sdcardDir.getPath());
			long blockSize=sf.getBlockSize();
			long blockCount=sf.getBlockCount();
			long availCount=sf.getAvailableBlocks();
			sdCardInfo[0]=blockCount * blockSize / 1024 / 1024 ;
			sdCardInfo[1]=availCount * blockSize / 1024 / 1024;

		}
		// Index 0 is total and index 1 available; both stay 0 when storage is not mounted.
		return sdCardInfo;
	}

	/**
	 * 手机SD 写入速度测试
	 */
	static float testSdWriteSpeed(){
		long startTime=0;
		long stopTime=0;
		long elapsedTime=0;
		long fileSize=0;
		String sdcard=Environment.getExternalStorageState();
		if(sdcard.equals(Environment.MEDIA_MOUNTED)){
			try{
				//  测试文件的路径
				File path  = Environment.getExternalStorageDirectory();  
				File file = new File(path.getAbsolutePath()+File.separator+"MyTestFile.txt");
				// 如果文件不存在，创建文件
				if(!file.exists()){
					file.createNewFile();
				}else{
					 file.delete();
					 file.createNewFile();
				}
				// 写入内容 5w次
				int loop = 50000;
				String writebuffer = "这是一个SD卡读写速度的测试，通过这个测试来获取您手机内存卡的读写速度，这是一个测试文件，用于暂时保存读写测试的数据。";
				// Each iteration encodes the string again with the platform default charset; the
				// timing covers the loop and the close, not file creation.
				FileOutputStream out = new FileOutputStream(file);
				startTime = System.currentTimeMillis();
				try{
					for(int i=0;i<loop;i++){
						out.write(writebuffer.getBytes());	
					}
				}finally{
					out.close();
				}
				stopTime = System.currentTimeMillis();
				elapsedTime = stopTime - startTime;
				fileSize = file.length();				
				System.out.println("写"+fileSize+"byte");
				System.out.println("写"+elapsedTime+"ms");
			}catch(Exception e){}
		}		 
		// Bytes divided by milliseconds times 1000 gives roughly MB per second: 10,000,000 bytes
		// in 2000 ms yields 5.0. When storage is unmounted or an exception comes before timing
		// ends, both values stay 0 and the result is NaN.
		return fileSize/(float)(elapsedTime*1000.0);		
	}
	
	/**
	 * 手机SD 读取测试
	 */
	static float testSdReadSpeed(){
		long readStartTime=0;
		long readStopTime=0;
		long readTime=0;
		File path  = Environment.getExternalStorageDirectory();  
		String fileName = path.getAbsolutePath()+File.separator+"MyTestFile.txt";
		File file = new File(fileName);
		// The size is taken before the existence check; a missing file has length 0, and with
		// readTime still 0 the result is NaN. The file is the one testSdWriteSpeed leaves, so this
		// test measures something only after that one has run.
		long fileSize=file.length();		
		System.out.println("读"+fileSize+"byte");
		if(file.exists()){
			try {
				readStartTime  = System.currentTimeMillis();
				FileInputStream fis = new FileInputStream(file);
				// The bytes are decoded to text line by line, so decoding cost is part of the
				// measured time.
				BufferedReader dis =new BufferedReader(new InputStreamReader(fis));				
				// 逐行读完整个文件
				while (dis.readLine() != null){}
				fis.close();
				readStopTime = System.currentTimeMillis();
				readTime = readStopTime - readStartTime;
				// The test file is deleted after timing, so a second read without a new write
				// finds no file.
				System.out.println("读"+readTime+"ms");
				// 删除测试文件
				file.delete();
			} catch (Exception e) {}
		}		
		// Same unit as the write test: bytes per millisecond divided by 1000.
		return fileSize/(float)(readTime*1000.0);		
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disc);
		// The close listener goes on the view held as backButton and the start listener on
		// startButton; both listeners receive this activity.
		backButton = (Button)findViewById(R.id.disc_start_button);
		startButton = (Button)findViewById(R.id.disc_stop_button);
		detectionTimeText = (TextView)findViewById(R.id.disc_detection_time_text);
		readSpeedText = (TextView)findViewById(R.id.disc_read_speed_text);
		writeSpeedText = (TextView)findViewById(R.id.disc_write_speed_text);
		
		// 进度条
		memoryProgress = (ProgressBar)findViewById(R.id.memory_progress);
		internalStorageProgress = (ProgressBar)findViewById(R.id.internal_storage_progress);
		sdCardProgress = (ProgressBar)findViewById(R.id.sd_card_progress);
		// 手机内存总量-可用
		availableMemoryText =  (TextView)findViewById(R.id.available_memory_text);
		totalMemoryText =  (TextView)findViewById(R.id.total_memory_text);
		// 机身存储-可用
		internalAvailableText =  (TextView)findViewById(R.id.internal_memory_available_text);
		internalTotalText =  (TextView)findViewById(R.id.internal_memory_total_text);
		// 手机SD卡-可用
		sdAvailableText =  (TextView)findViewById(R.id.sd_card_available_text);
		sdTotalText =  (TextView)findViewById(R.id.sd_card_total_text);
		
		
		// context is the activity itself and must be set before prefs is obtained through it
		// below.
		context = DiscActivity.this;
		
		// 数据持久化检测数据
		prefs = context.getSharedPreferences("sdSpeedFile", Context.MODE_PRIVATE);
		
		// 返回按钮监听
		backButton.setOnClickListener(new DiscCloseListener(this));
		// 开始检测按钮监听
		startButton.setOnClickListener(new DiscStartListener(this));
		
		// 刷新检测速度
		refreshDetectionInfo();
		
		// 机身内存可用容量
		internalAvailableText.setText(getInternalAvailableSize()+"MB");
		// Progress is used space, total minus available, each recomputed by a fresh StatFs query.
		internalTotalText.setText(getInternalTotalSize()+"MB");
		internalStorageProgress.setMax((int) getInternalTotalSize());
		internalStorageProgress.setProgress((int)((getInternalTotalSize()-getInternalAvailableSize())));
		
		// 判断手机SD卡是否安装
		if(isSdCardMounted()){
			// getSdCardSizes is called once per value, so each line queries StatFs again.
			sdAvailableText.setText(getSdCardSizes()[1]+"MB");
			sdTotalText.setText(getSdCardSizes()[0]+"MB");
			sdCardProgress.setMax((int) getSdCardSizes()[0]);
			sdCardProgress.setProgress((int)((getSdCardSizes()[0]-getSdCardSizes()[1])));
		}else{
			// 如果手机中没有SD卡就设置为空
			sdAvailableText.setText("无");
			sdTotalText.setText("无");
			// Without a mounted card the bar gets a max of 100 and progress 0, so it shows empty.
			sdCardProgress.setMax(100);
			sdCardProgress.setProgress(0);
		}
		
		// 开始进度条设置
		handler = new DiscResultHandler(this);
		// The handler is assigned before the timer is scheduled with zero delay, so it is already
		// set when the first run may start; the task then repeats every 1000 ms on the timer's own
		// thread.
		timer = new Timer();
		timer.schedule(new DiscProgressTimerTask(this), 0,1000);		
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops further timer runs once the activity is gone.
		timer.cancel();
		super.onDestroy();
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
		// Pairs with the onPause call so the analytics library can time each visible period of
		// this screen.
		MobclickAgent.onResume(this);
	}	
}
