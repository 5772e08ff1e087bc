/*
 * Holds string-keyed values in a ContentValues that is created on first put, so a null map means
 * no keys and every read checks for it first. Numbers are stored as strings and parsed back on
 * read. The whole map is written to and read from a Parcel as one Parcelable.
 */
package com.a.a.model;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

public class Record implements Parcelable {

	protected ContentValues values = null;
	
	public Record() {
		super();
		this.values = null;
	}

	public Record(Parcel source) {
		// Must read exactly what writeToParcel wrote: the single ContentValues, possibly null.
		values = source.readParcelable(this.getClass().getClassLoader());
	}

	public Record copy() {
		Record rs = new Record();
		if (values != null)
			rs.setValues(new ContentValues(values));
		return rs;
	}

	public boolean has(String key) {
		if (values == null)
			return false;
		return values.containsKey(key);
	}

	public String getString(String key) {
		if ((values != null) && (values.containsKey(key)))
			return values.getAsString(key);
		else
			return null;
	}

	public String getStringOrDefault(String key, String _default) {
		if ((values != null) && (values.containsKey(key))) {
			String rs = values.getAsString(key);
			if (rs == null)
				return _default;
			return rs;
		}

		return _default;
	}

	public Integer getInteger(String key, Integer _default) {
		if ((values != null) && (values.containsKey(key))) {
			try {
				// Parses the string form, so a value stored by putInt(k, 7) as "7" gives 7, while
				// "4.2", a null value or a long past int range throws and yields the default.
				return Integer.valueOf(getString(key));
			} catch (Exception e) {
				return _default;
			}
		}
		return _default;
	}

	public Integer getInteger(String key) {
		return getInteger(key, 0);
	}

	public void setValues(ContentValues values) {
		this.values = values;
	}

	public ContentValues getValues() {
		return values;
	}

	public void putString(String key, String newValue) {
		if (values == null)
			values = new ContentValues();
		values.put(key, newValue);
	}

	public void putInt(String key, int value) {
		putString(key, String.valueOf(value));
	}
	
	public void putLong(String key, long value) {
		putString(key, String.valueOf(value));
	}

	public static final Parcelable.Creator<Record> CREATOR = new Parcelable.Creator<Record>() {
		public Record createFromParcel(Parcel source) {
			return new Record(source);
		}

		public Record[] newArray(int size) {
			return new Record[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(values, flags);
	}

	@Override
	public Object clone() {
		return copy();
	}
}
