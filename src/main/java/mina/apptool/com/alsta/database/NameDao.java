/*
 * Wraps the shared database for one table of saved names. initDatabase has to run before the other
 * calls, since it creates the table and the preference store. After that, names are read newest
 * first, inserted as whole records or as single values, and checked by exact match on the symbol
 * column. putValue writes straight to the preference store and never touches the table.
 */
package mina.apptool.com.alsta.database;

import android.content.Context;
import android.util.Log;

import com.app.common.database.DatabasePrefs;
import com.a.a.model.Record;

import java.util.ArrayList;

import mina.apptool.com.alsta.keys.SymbolKeys;

public class NameDao {

    public static ArrayList<Record> loadNames() {
        // rowid DESC puts the most recently inserted rows first.
        ArrayList<Record> nameArr = DbHolder.query(
                "select * from " + Constants.tableName + " ORDER BY rowid DESC");
        Log.d("NameDao", "getNameSave: " + nameArr.size());
        return nameArr;
    }

    /**
     * init database
     *
     * @param context context
     */
    public static final void initDatabase(Context context) {
        // The column names, their types, the database file name and the version all have to agree
        // with what the table was created with.
        DbHolder.init(Constants.columns, Constants.columnTypes, context, "fancytext", Constants.dbVersion);
        DatabasePrefs.init(context);
    }

    public static void putValue(String k, String v) {
        DatabasePrefs.putValue(k, v);
    }

    public static boolean insertName(Record row) {
        ArrayList<Record> arr = new ArrayList<>();
        arr.add(row);
        // The single row is wrapped in a list because the insert helper takes a batch; its success
        // flag is returned unchanged.
        return DbHolder.insert(arr, Constants.tableName);
    }
    public static boolean insertValue(String name) {
        return DbHolder.insertValue(Constants.tableName, SymbolKeys.symbolKey, name);
    }

    public static Boolean containsName(String name) {
        // double single quotes so the value stays inside the SQL literal
        String escaped = name == null ? null : name.replace("'", "''");
        // A null name is joined in as the text null, so it only matches a stored value spelled
        // that way.
        return DbHolder.query(
                "select * from "
                        + Constants.tableName
                        + "  where " + SymbolKeys.symbolKey + " = '" + escaped + "'").size() != 0;
    }

}
