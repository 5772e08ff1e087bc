/*
 * Field names for item records; urlKey gives the field from which ApiClient.fetchItems reads its
 * request url.
 */
package mina.apptool.com.alsta.keys;

public class ItemKeys {
    public static final String []fields={"id","name","url"};
    public static final String idKey=fields[0];
    public static final String nameKey=fields[1];
    public static final String urlKey=fields[2];
}
