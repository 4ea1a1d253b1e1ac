/*
 * Shows a four-page swipeable introduction. onCreate inflates four layouts into a list and hands
 * it to MyPagerAdapter, which adds a page's view to the pager when a position is instantiated and
 * removes it when destroyed, using the view itself as the page key. When the last page is created,
 * the button on it gets a StartMainClickListener.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zenmerex.androidsuperinfo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * GuideActivity 引导
 * 
 */
public class GuideActivity extends Activity  {

	private ViewPager viewPager;
	/**
	 * Holds the inflated page views; a view's list index is its page position.
	 */
	private List pages;

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);
		viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
		pages = new ArrayList();
		LayoutInflater inflater = getLayoutInflater();
		//添加要滑动的四个界面
		pages.add(inflater.inflate(R.layout.guide_first, null));
		pages.add(inflater.inflate(R.layout.guide_second, null));
		pages.add(inflater.inflate(R.layout.guide_third, null));
		pages.add(inflater.inflate(R.layout.guide_four, null));
		viewPager.setAdapter(new MyPagerAdapter(pages));
		viewPager.setCurrentItem(0);
	}
	public class MyPagerAdapter extends PagerAdapter {
		//要滑动的页面集合
        public List pages;
        /**
         * Gives code holding the adapter a reference to the enclosing activity; the last page's
         * listener is handed the adapter, not the activity.
         */
        final GuideActivity owner = GuideActivity.this;
        public MyPagerAdapter(List pages){
        this.pages=pages;
    }
    //获取要滑动的页面数量
	@Override
	public int getCount() {
		return pages.size();
	}
	 //判断页面与传入的对象是否相同
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Identity comparison works because instantiateItem returns the very view it added.
		return arg0 == arg1;
	}
	@Override
	public void finishUpdate(View arg0) {        
	}
	 //页面超出缓存范围时调用，将页面移除
	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		    ((ViewPager)arg0).removeView((View)pages.get(arg1));
		}
	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {     
	}
	@Override
	public Parcelable saveState() {		
		// Returning null means no pager state is saved, and restoreState ignores whatever it
		// receives.
		return null;
	}
	@Override
	public void startUpdate(View arg0) {		
	}
	//这个方法用来实例化页卡
	@Override
	public Object instantiateItem(View container, int position) {
		// Only positions 0 to 3 are added, at child index 0; position%4 keeps the list index in
		// range.
		if(position<4){
        ((ViewPager)container).addView((View)pages.get(position%4),0);
		}
        
		//滑动到最后一个页面时，为进入主页面的按钮设置监听
		if(position==3){
			// The lookup searches the activity's view tree, so it finds the button only after the
			// fourth page has been added to the pager above.
			ImageView goMainButton = (ImageView)findViewById(R.id.guide_four_main_btn);
			goMainButton.setOnClickListener(new StartMainClickListener(this));
		}
        return pages.get(position%4);
		}
	}

	
}
