/*
 * Field names for symbol records. symbolKey is the field that CoolTextAdapter2 displays, copies
 * and saves.
 */
package mina.apptool.com.alsta.keys;

public class SymbolKeys {
    public static final String []fields={"id","nameSymbol","nameInput"};
    public static final String []shortFields={"id","nameSymbol"};
    public static final String idKey=fields[0];
    public static final String symbolKey=fields[1];
    public static final String inputKey=fields[2];
}
