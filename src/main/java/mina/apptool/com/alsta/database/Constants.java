/*
 * Holds the schema for the single table: one column, its types, the schema version and a table
 * name that reuses the column name.
 */
package mina.apptool.com.alsta.database;

import mina.apptool.com.alsta.keys.SymbolKeys;

public class Constants {

    public static final String[] columns = {"namefancy"};
    public static final String[][] columnTypes = {SymbolKeys.shortFields};

    public static final Integer dbVersion = 1;
    public static final String tableName = Constants.columns[0];

}
