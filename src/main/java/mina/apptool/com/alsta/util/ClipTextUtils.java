/*
 * Builds decorated display strings for lists of records and copies text to the clipboard. Each
 * record keeps its raw input plus optional left, center and right decorations. addPrefix,
 * addSuffix and replaceSpaces each set one decoration and rebuild the symbol field from the stored
 * others. So after any sequence of calls, symbol is left + input with inner spaces replaced by
 * center + right. Records are changed in place and the same list is returned.
 */
package mina.apptool.com.alsta.util;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.widget.Toast;

import com.a.a.model.Record;
import com.fontstyle.R;

import java.util.ArrayList;

import mina.apptool.com.alsta.keys.EmojiKeys;
import mina.apptool.com.alsta.keys.SymbolKeys;

public class ClipTextUtils {
    public static ArrayList<Record> addPrefix(ArrayList<Record> listViewSymbol, String prefix) {
        for (Record item : listViewSymbol
                ) {
            // Trimming first means only inner spaces are decorated; for example, input " a b "
            // with center "*" becomes "a*b".
            String input = item.getString(SymbolKeys.inputKey).trim();
            if (input.contains(" ")) {
                input = input.replace(" ", item.getStringOrDefault(EmojiKeys.centerKey, ""));
            }

            String name = prefix + input;
            // Continuing the example with prefix "<" and a stored right ">", the symbol becomes
            // "<a*b>".
            String symbol = name.concat(item.getStringOrDefault(EmojiKeys.rightKey, ""));

            item.putString(SymbolKeys.symbolKey, symbol);
            item.putString(EmojiKeys.leftKey, prefix);
        }
        return listViewSymbol;
    }

    public static ArrayList<Record> addSuffix(ArrayList<Record> listViewSymbol, String suffix) {
        for (Record item : listViewSymbol
                ) {
            String input = item.getString(SymbolKeys.inputKey).trim();
            if (input.contains(" ")) {
                input = input.replace(" ", item.getStringOrDefault(EmojiKeys.centerKey, ""));
            }

            String name = input.concat(suffix);
            // The stored left is reused, so a prefix set earlier survives a later suffix change.
            String symbol = item.getStringOrDefault(EmojiKeys.leftKey, "") + name;

            item.putString(SymbolKeys.symbolKey, symbol);
            item.putString(EmojiKeys.rightKey, suffix);
        }
        return listViewSymbol;
    }

    public static ArrayList<Record> replaceSpaces(ArrayList<Record> listViewSymbol, String space) {
        for (Record item : listViewSymbol) {
            String name = item.getString(SymbolKeys.inputKey).trim();
            // The center is stored only when the input has a space; otherwise any earlier center
            // stays but has nothing to replace.
            if (name.contains(" ")) {
                item.putString(EmojiKeys.centerKey, space);
            }
            String output = name.replace(" ", space);
            String prefix = item.getStringOrDefault(EmojiKeys.leftKey, "");
            String symbol = prefix + output + item.getStringOrDefault(EmojiKeys.rightKey, "");
            item.putString(SymbolKeys.symbolKey, symbol);
        }
        return listViewSymbol;
    }
    public static void copyText(Context context, String output){
        // Older platforms only offer the text clipboard, while newer ones take a labelled
        // ClipData.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(output);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", output);
            clipboard.setPrimaryClip(clip);
        }
        // The toast confirms the copy with a localized message.
        Toast.makeText(context, context.getResources().getString(R.string.da_sao_chep), Toast.LENGTH_SHORT).show();
    }
}
