package com.app.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.a.a.model.Record;

import java.util.ArrayList;

/**
 * One SQLite database per process, held statically; subclasses only give the statics a name.
 */
public class BaseDatabase {

	protected static SQLiteDatabase database = null;

	protected BaseDatabase(Context context) {
	}

	/**
	 * Opens the database, creating tables[i] with the columns columns[i] where it is missing.
	 */
	public static void init(final String[] tables, final String[][] columns, Context context, String name,
			Integer version) {
		database = new SQLiteOpenHelper(context, name, null, version) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				for (int i = 0; i < tables.length; i++) {
					db.execSQL("CREATE TABLE IF NOT EXISTS " + tables[i] + " (" + String.join(", ", columns[i]) + ")");
				}
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				onCreate(db);
			}
		}.getWritableDatabase();
	}

	/**
	 * One Record a row, every column's value read as a string under the column's name.
	 */
	public static ArrayList<Record> query(String sql) {
		ArrayList<Record> rows = new ArrayList<Record>();
		Cursor cursor = database.rawQuery(sql, null);
		try {
			while (cursor.moveToNext()) {
				Record row = new Record();
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					row.putString(cursor.getColumnName(i), cursor.getString(i));
				}
				rows.add(row);
			}
		} finally {
			cursor.close();
		}
		return rows;
	}

	/**
	 * True when every row was stored.
	 */
	public static boolean insert(ArrayList<Record> rows, String table) {
		boolean stored = true;
		for (Record row : rows) {
			stored &= database.insert(table, null, row.getValues()) != -1;
		}
		return stored;
	}

	public static boolean insertValue(String table, String column, String value) {
		ContentValues values = new ContentValues();
		values.put(column, value);
		return database.insert(table, null, values) != -1;
	}
}
