/*
 * Field-name constants for emoji records. Each key is taken by index from emojiFields, so
 * reordering that array changes which name each constant holds.
 */
package mina.apptool.com.alsta.keys;

public class EmojiKeys {
    public static final String []emojiFields={"id","symbolLef","symbolRight","symbolCenter"};
    public static final String []listFields={"id","nameSymbol","image","slug"};
    public static final String idKey=emojiFields[0];
    public static final String leftKey=emojiFields[1];
    public static final String rightKey=emojiFields[2];
    public static final String centerKey=emojiFields[3];
}
