/*
 * Tests the text section's live preview: each non-blank typed line becomes one row with its spaces
 * removed, and three spinners add a left, a centre and a right symbol. A symbol picked while there
 * is text stays for later typing; one picked before typing is not kept. Delete clears the field,
 * the rows and the kept symbols.
 */
package mina.apptool.com.alsta;

import static java.util.Arrays.asList;
import static mina.apptool.com.alsta.AppDriver.rows;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.Spinner;

import com.fontstyle.R;

import java.util.Collections;

import mina.apptool.com.alsta.CoolText.CoolActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextSectionTest {
    private CoolActivity screen;
    private EditText field;

    @Before
    public void open() throws Exception {
        screen = AppDriver.launch();
        field = screen.findViewById(R.id.edtName);
    }

    /** Picks an entry of a decoration spinner and returns it. */
    private String pick(int spinnerId, int position) {
        Spinner spinner = screen.findViewById(spinnerId);
        spinner.setSelection(position);
        AppDriver.settle();
        // Returns whatever entry the spinner holds at that position, so the tests compare against
        // it rather than fixed symbols.
        return (String) spinner.getItemAtPosition(position);
    }

    @Test
    public void eachTypedLineGivesOneRow() {
        field.setText("hello world\r\n\n  second line ");
        // CRLF and LF both end a line; the blank middle line gives no row, and spaces inside and
        // around each line are removed.
        assertEquals(asList("helloworld", "secondline"), rows(screen));
    }

    @Test
    public void pickedSymbolsDecorateRowsAndStayForFurtherTyping() {
        field.setText("a b");
        String left = pick(R.id.spiner_symbol_left, 14);
        String center = pick(R.id.spiner_symbol_center, 7);
        String right = pick(R.id.spiner_symbol_right, 9);
        // The centre symbol goes where the space was, and left and right wrap the whole line.
        assertEquals(asList(left + "a" + center + "b" + right), rows(screen));

        field.setText("a b c");
        // New typing keeps the picked symbols; two spaces give two centre symbols.
        assertEquals(asList(left + "a" + center + "b" + center + "c" + right), rows(screen));
        // a later pick keeps the kept centre on the rows typed since
        String newLeft = pick(R.id.spiner_symbol_left, 15);
        assertEquals(asList(newLeft + "a" + center + "b" + center + "c" + right), rows(screen));
    }

    @Test
    public void pickBeforeTypingIsNotKept() {
        // Picked while the field is empty, the symbol is not kept for the text typed afterwards.
        pick(R.id.spiner_symbol_left, 14);
        field.setText("ab");
        assertEquals(asList("ab"), rows(screen));
    }

    @Test
    public void copyPutsRowOnClipboard() {
        field.setText("hi there");
        AppDriver.row(screen, 0).findViewById(R.id.btnCopy).performClick();
        // The copied text is the row as shown, with the space removed.
        assertEquals("hithere", AppDriver.clipboard(screen));
        assertEquals("Đã sao chép", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteEmptiesFieldRowsAndKeptSymbols() {
        field.setText("a b");
        pick(R.id.spiner_symbol_left, 14);
        screen.findViewById(R.id.btnDelete).performClick();
        assertEquals("", field.getText().toString());
        assertEquals(Collections.emptyList(), rows(screen));

        field.setText("a b");
        // New text after delete shows without the earlier left symbol, so the kept symbols were
        // cleared too.
        assertEquals(asList("ab"), rows(screen));
    }
}
