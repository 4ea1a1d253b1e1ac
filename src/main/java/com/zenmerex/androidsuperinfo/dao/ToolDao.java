/*
 * Reads rows of the tool table through ToolDbHelper: one method counts the rows with a given name,
 * and two others fetch the tool1 or tool2 column for a name. Each query gets the database from the
 * helper and closes its cursor before returning; close() closes the helper once the DAO is no
 * longer needed.
 */
package com.zenmerex.androidsuperinfo.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenmerex.androidsuperinfo.db.ToolDbHelper;

/**
 * 工具DAO
 * 
 */

public final class ToolDao {
	/**
	 * 数据库操作句柄
	 */
	private ToolDbHelper dbHelper;

	/**
	 * 构造函数
	 * @param context activity应用上下文
	 */
	public ToolDao(Context context) {
		this.dbHelper = new ToolDbHelper(context);
	}

	/**
	 * 关闭db操作句柄
	 */
	public void close()
	{
		this.dbHelper.close();
	}
	
	/**
	 *@param name(String) 软件名
	 *@return flag(boolean)
	 */
	public boolean hasTool(String name)
	{
		boolean flag = false;
		SQLiteDatabase sd=dbHelper.getReadableDatabase();
		String sql = "SELECT COUNT(name) AS NameCount FROM tool WHERE name=?";
		Cursor cursor =sd.rawQuery(sql, new String[]{name});
		int recCount=0;
		// COUNT always yields exactly one row, so moveToFirst succeeds even when no row matches,
		// and recCount is then 0.
		cursor.moveToFirst();
		recCount=cursor.getInt(0);
		cursor.close();
		if (recCount!=0)
		{
			 flag = true;
		}
		return flag;
	}
	
	/**
	 * 通过名称查找工具1
	 * @param s 名称
	 * @return strer
	 */
	public String findTool1ByName(String s)
	{
		 String sql = "select tool1 from tool where name=?"; 
         String [] selectionArgs={s};
         SQLiteDatabase sd =dbHelper.getReadableDatabase();        
         Cursor cursor=sd.rawQuery(sql, selectionArgs);
 		 String strer = null;
 		 // strer is overwritten for each row, so with duplicate names the last row the cursor
 		 // yields wins; with no match it stays null.
 		 while(cursor.moveToNext())
 		 {
 			 strer = cursor.getString(0);
 		 }
 		 cursor.close();
         return strer;
	}
  /**
   * 通过名称查找工具2
   * @param s 名称
   * @return strer
   */    
    public String findTool2ByName(String s)
    {
        String sql = "select tool2 from tool where name=?"; 
        String [] selectionArgs={s};
        SQLiteDatabase sd =dbHelper.getReadableDatabase();        
        Cursor cursor=sd.rawQuery(sql, selectionArgs);
		String strer = null;
		// Same loop as findTool1ByName but on tool2: the last matching row's value, or null when
		// the name is absent.
		while(cursor.moveToNext())
		{
			 strer = cursor.getString(0);
		}
		cursor.close();
        return strer;
    }
}
