/*
 * Opens or creates the SQLite file tool.db at schema version 1 and defines the tool table that
 * ToolDao queries.
 */
package com.zenmerex.androidsuperinfo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 工具DB
 * 
 */
public final class ToolDbHelper extends SQLiteOpenHelper {
    /**
     * 数据库工具
     * 
     * @param context 应用上下文
     */
	public ToolDbHelper(Context context) {
		super(context, "tool.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		System.out.println("create a database");
		// onCreate runs only when the file does not exist yet; the table holds an autoincrement id
		// plus name, tool1 and tool2 text columns.
		db.execSQL(" create table  tool(_id integer primary key autoincrement,name text,tool1 text,tool2 text) ");
		ContentValues cv = new ContentValues();
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only logs a line and changes no tables.
		System.out.println("upgrade a database");
	}

}
