/*
 * Tests CoolActivity's four sections end to end against a local HTTP server started before each
 * test and stopped after it. API sections are opened through openLoaded, which waits on real
 * background work until the adapter holds items. Tests cover each section's title and tiles, the
 * home arrow, symbol and emoji categories with list or five-column grid layouts, taps that append
 * to the text field, answers kept in the DatabasePrefs preferences by URL, and the toast shown
 * when the server is gone.
 */
package mina.apptool.com.alsta;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.fontstyle.R;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import com.a.a.model.Record;
import com.a.a.task.TaskRunner;

import glyphhub.GlyphHubServer;
import mina.apptool.com.alsta.CoolText.CoolActivity;
import mina.apptool.com.alsta.database.NameDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {
    /**
     * Titles of the four sections; each section screen shows tiles for the other three.
     */
    private static final List<String> SECTIONS = asList("Tạo kiểu chữ", "Ký hiệu", "Emoji", "Đã lưu");
    private HttpServer server;
    private CoolActivity screen;

    @Before
    public void open() throws Exception {
        server = GlyphHubServer.start();
        screen = AppDriver.launch();
    }

    @After
    public void stopServer() {
        // Null when a test already stopped the server itself, so it is not stopped twice.
        if (server != null)
            server.stop(0);
    }

    private RecyclerView recycler() {
        return screen.findViewById(R.id.recycler);
    }

    private EditText field() {
        return screen.findViewById(R.id.edtName);
    }

    /** Opens a section that loads from the API and waits for its first category's items. */
    private void openLoaded(String section) throws InterruptedException {
        AppDriver.tapTile(screen, section);
        // loadedItems stays 0 until an adapter is set, so any count above 0 means the first
        // category's items arrived.
        AppDriver.waitUntil(() -> AppDriver.loadedItems(screen) > 0);
    }

    @Test
    public void launcherOpensTextSectionWithDatabaseReady() {
        assertEquals("Tạo kiểu chữ", screen.getTitle().toString());
        // Reading names right after launch works, and each test starts with an empty database.
        assertEquals(0, NameDao.loadNames().size());
    }

    @Test
    public void screenIsRebuiltWhenTheSystemRecreatesIt() {
        // recreate destroys and rebuilds the activity as after a configuration change; the rebuilt
        // screen must still show the text section.
        CoolActivity again = Robolectric.buildActivity(CoolActivity.class, screen.getIntent()).setup().recreate().get();
        assertEquals("Tạo kiểu chữ", again.getTitle().toString());
    }

    @Test
    public void eachTileOpensTheSectionItShowsAndHomeArrowActsAsBack() throws Exception {
        for (String section : asList("Ký hiệu", "Emoji", "Tạo kiểu chữ", "Đã lưu")) {
            // Only the two API sections need to wait for loaded items; the others fill at once.
            if (section.equals("Ký hiệu") || section.equals("Emoji"))
                openLoaded(section);
            else
                AppDriver.tapTile(screen, section);
            assertEquals(section, screen.getTitle().toString());
            List<String> others = new ArrayList<>(SECTIONS);
            others.remove(section);
            // Compared as sets because only which three tiles show is checked, not their order.
            assertEquals(new HashSet<>(others), new HashSet<>(AppDriver.tiles(screen)));
            if (section.equals("Tạo kiểu chữ"))
                assertEquals(View.GONE, screen.emojiSpinner.getVisibility());
        }

        // Clicks every ImageButton child of the toolbar, where the home arrow sits; the activity
        // must then be finishing, as after Back.
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton)
                toolbar.getChildAt(i).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void symbolsListFirstCategoryThenGridAndEditTheField() throws Exception {
        openLoaded("Ký hiệu");
        // Three categories come from the server's symbol data; the first one's items show as a
        // list, not a grid.
        assertEquals(3, screen.emojiSpinner.getCount());
        assertEquals("Mặt chữ", screen.emojiSpinner.getItemAtPosition(0));
        assertFalse(recycler().getLayoutManager() instanceof GridLayoutManager);

        screen.emojiSpinner.setSelection(1);
        // The new category loads in the background, and its items show in a grid of five columns.
        AppDriver.waitUntil(() -> recycler().getLayoutManager() instanceof GridLayoutManager);
        assertEquals(5, ((GridLayoutManager) recycler().getLayoutManager()).getSpanCount());
        AppDriver.row(screen, 0).performClick();
        AppDriver.row(screen, 1).performClick();
        // Each tapped item is appended to the field, so tapping items 0 and 1 gives their two
        // glyphs in that order.
        assertEquals("★☆", field().getText().toString());

        screen.findViewById(R.id.btnCopy).performClick();
        assertEquals("★☆", AppDriver.clipboard(screen));
        screen.findViewById(R.id.btnDelete).performClick();
        assertEquals("", field().getText().toString());
        screen.findViewById(R.id.btnCopy).performClick();
        // Copy with an empty field shows this toast instead of copying.
        assertEquals("Không được bỏ trống", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyCategoryAnswerKeepsTheCategoriesShown() throws Exception {
        openLoaded("Ký hiệu");
        // responseCallback is private, so reflection reaches the fragment's TaskRunner to deliver
        // an empty list as a category answer.
        Fragment section = screen.getSupportFragmentManager().findFragmentById(R.id.layout_contain);
        Field callback = section.getClass().getDeclaredField("responseCallback");
        callback.setAccessible(true);
        ((TaskRunner) callback.get(section)).dispatch(0, (Object) new ArrayList<Record>(), null);
        // Picking another category after the empty answer still loads a grid, so the spinner kept
        // its categories.
        screen.emojiSpinner.setSelection(1);
        AppDriver.waitUntil(() -> recycler().getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void emojiCategoryLoadsGridAndTapAppends() throws Exception {
        openLoaded("Emoji");
        // Index 1 is the second emoji category; the first category is the one loaded, with six
        // items in a five-column grid.
        assertEquals("Động vật", screen.emojiSpinner.getItemAtPosition(1));
        assertEquals(5, ((GridLayoutManager) recycler().getLayoutManager()).getSpanCount());
        assertEquals(6, AppDriver.loadedItems(screen));
        // Row 2 is the third emoji of the loaded category, and tapping it puts that emoji into the
        // empty field.
        AppDriver.row(screen, 2).performClick();
        assertEquals("😍", field().getText().toString());
        screen.findViewById(R.id.btnCopy).performClick();
        assertEquals("😍", AppDriver.clipboard(screen));
    }

    @Test
    public void validAnswersAreKeptUnderTheirUrl() throws Exception {
        openLoaded("Ký hiệu");
        // A valid answer is kept in the DatabasePrefs preferences under the full request URL.
        String kept = screen.getSharedPreferences("DatabasePrefs", Context.MODE_PRIVATE)
                .getString("http://api.glyphhub.example/list.php", "");
        // The kept text is the category list answer, so it holds the category name.
        assertTrue(kept, kept.contains("\"Ngôi sao\""));
    }

    @Test
    public void unreachableApiEndsInToastAndHiddenProgress() throws Exception {
        // With the server stopped the request fails, and that failure reaches the user as the
        // invalid-JSON message.
        server.stop(0);
        // Cleared so the after-test step does not stop it again.
        server = null;
        AppDriver.tapTile(screen, "Ký hiệu");
        AppDriver.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Không đúng định dạng JSON", ShadowToast.getTextOfLatestToast());
        // The progress indicator is hidden after a failed load too, not only after a successful
        // one.
        assertEquals(View.GONE, screen.findViewById(R.id.progess_load).getVisibility());
    }
}
