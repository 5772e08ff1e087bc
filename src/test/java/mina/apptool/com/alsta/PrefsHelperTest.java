/*
 * Checks PrefsHelper's three stored values: on a fresh application position reads 0, the second
 * flag false and the locale id "en", and after each setter its getter returns the new value.
 * Robolectric gives each test its own application, so these defaults do not depend on other tests.
 */
package mina.apptool.com.alsta;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import mina.apptool.com.alsta.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {
    @Test
    public void valuesReadBackAfterDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(Integer.valueOf(0), PrefsHelper.getPosition(context));
        assertEquals(false, PrefsHelper.getSecond(context));
        assertEquals("en", PrefsHelper.getIdLocale(context));

        // Setting all three before reading any checks that the values are kept apart and one write
        // does not overwrite another.
        PrefsHelper.setPosition(context, 3);
        PrefsHelper.setSecond(context, true);
        PrefsHelper.setIdLocale(context, "vi");
        assertEquals(Integer.valueOf(3), PrefsHelper.getPosition(context));
        assertEquals(true, PrefsHelper.getSecond(context));
        assertEquals("vi", PrefsHelper.getIdLocale(context));
    }
}
