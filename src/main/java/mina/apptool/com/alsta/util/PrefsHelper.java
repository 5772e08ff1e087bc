/*
 * Reads and writes a few app settings through the shared preference helper under fixed keys. When
 * a key is unset, the getters fall back to position 0, a second flag of false and the locale id
 * "en". Each setter and its getter must use the same key literal.
 */
package mina.apptool.com.alsta.util;

import android.content.Context;

import com.a.a.util.PrefUtils;

public class PrefsHelper {
    public static Integer getPosition(Context context) {
        return PrefUtils.getInt("position", context, 0);
    }

    public static void setPosition(Context context, int position) {
        PrefUtils.putValue("position", position, context);
    }

    public static void setSecond(Context context, Boolean isSecond) {
        PrefUtils.putValue("iSecond", isSecond, context);
    }
    public static void setIdLocale(Context context, String idLocale) {
        PrefUtils.putValue("idLocale", idLocale, context);
    }

    public static Boolean getSecond(Context context) {
        return PrefUtils.getBoolean("iSecond", context, false);
    }

    public static String getIdLocale(Context context) {
        return PrefUtils.getString("idLocale", context, "en");
    }
}
