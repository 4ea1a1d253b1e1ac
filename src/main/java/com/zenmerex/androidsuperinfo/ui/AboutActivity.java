/*
 * Shows the About screen: a close button and a rounded list of four rows (author, help, feedback,
 * introduction), each built as a map and bound to the about_item layout with a SimpleAdapter. Row
 * clicks go to AboutItemClickListener, which receives the row position in the order the maps are
 * added to listItem, so reordering the rows changes which position means what.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.SimpleAdapter;

import com.zenmerex.androidsuperinfo.R;
import com.zenmerex.androidsuperinfo.widget.CornerListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AboutActivity extends Activity {
	
	private CornerListView listView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		Button button = (Button) findViewById(R.id.btn_close);
		button.setOnClickListener(new AboutFinishListener(this));
		
		listView = (CornerListView)findViewById(R.id.about_list);
		
		List<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();
		
		Map<String, Object> map = null;
		
		map = new HashMap<String, Object>();
		// Every row map uses the same three keys, and they must match the names in the from array
		// below.
		map.put("leftimg", R.drawable.about);
		map.put("title", "软件作者：");
		map.put("rightimg", R.drawable.rightdot);
		listItem.add(map);
		
		
		map = new HashMap<String, Object>();
		map.put("leftimg", R.drawable.help);
		map.put("title", "软件帮助：");
		map.put("rightimg", R.drawable.rightdot);
		listItem.add(map);
		
		map = new HashMap<String, Object>();
		map.put("leftimg", R.drawable.advise);
		map.put("title", "反馈建议：");
		map.put("rightimg", R.drawable.rightdot);
		listItem.add(map);
		
		map = new HashMap<String, Object>();
		map.put("leftimg", R.drawable.caution);
		map.put("title", "查看介绍：");
		map.put("rightimg", R.drawable.rightdot);
		listItem.add(map);
		

		// from and to pair up by index: leftimg fills the left image, title the text and rightimg
		// the right image of each row.
		String[] from = { "leftimg", "title", "rightimg" };
		int[] to = { R.id.about_item_left_img, R.id.about_item_txt_title, R.id.about_item_right_img };
		
		SimpleAdapter as = new SimpleAdapter(this, listItem, R.layout.about_item, from, to);
		listView.setAdapter(as);
		
		listView.setOnItemClickListener(new AboutItemClickListener(this));
	}
	
}
