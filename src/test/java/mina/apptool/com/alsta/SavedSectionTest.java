/*
 * Tests the saved section: texts are typed into the text section and saved with the first row's
 * save button, then the section is opened by its tile label. It covers the toasts for new and
 * repeated saves, newest-first order, the message shown when nothing is saved, and the copy and
 * save buttons on saved rows.
 */
package mina.apptool.com.alsta;

import static java.util.Arrays.asList;
import static mina.apptool.com.alsta.AppDriver.rows;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.fontstyle.R;

import java.util.Collections;

import mina.apptool.com.alsta.CoolText.CoolActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SavedSectionTest {
    private CoolActivity screen;

    @Before
    public void open() throws Exception {
        screen = AppDriver.launch();
    }

    /** Types the text in the text section and taps its row's save button. */
    private void save(String text) {
        ((EditText) screen.findViewById(R.id.edtName)).setText(text);
        // Row 0 is the typed text's first line; setting the text alone rebuilds the rows, and row
        // settles first so the row exists.
        AppDriver.row(screen, 0).findViewById(R.id.btnSave).performClick();
    }

    @Test
    public void savedTextsShowNewestFirstAndSavingAgainIsRefused() {
        save("first");
        assertEquals("Lưu thành công", ShadowToast.getTextOfLatestToast());
        // The apostrophe checks that a quote in the text is stored and listed exactly as typed.
        save("it's");
        assertEquals("Lưu thành công", ShadowToast.getTextOfLatestToast());
        // The same text a second time is refused with a toast rather than stored twice.
        save("it's");
        assertEquals("Tên đã có trong mục đã lưu", ShadowToast.getTextOfLatestToast());

        AppDriver.tapTile(screen, "Đã lưu");
        // Newest first: "it's" was saved after "first", and the refused duplicate added no row.
        assertEquals(asList("it's", "first"), rows(screen));
        // The empty-list message stays hidden once any row is listed.
        assertEquals(View.GONE, screen.findViewById(R.id.txtMessage).getVisibility());
    }

    @Test
    public void messageShowsWhenNothingIsSaved() {
        AppDriver.tapTile(screen, "Đã lưu");
        assertEquals(Collections.emptyList(), rows(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtMessage).getVisibility());
    }

    @Test
    public void savedRowCopiesAndItsSaveStoresAgainAndReloads() {
        save("one");
        AppDriver.tapTile(screen, "Đã lưu");
        AppDriver.row(screen, 0).findViewById(R.id.btnCopy).performClick();
        assertEquals("one", AppDriver.clipboard(screen));

        // Save on a saved row stores the text again without the duplicate refusal, and the list
        // reloads to show both copies.
        AppDriver.row(screen, 0).findViewById(R.id.btnSave).performClick();
        assertEquals(asList("one", "one"), rows(screen));
    }
}
