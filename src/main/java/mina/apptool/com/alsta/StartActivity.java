/*
 * Launcher screen that opens the app's database, starts CoolActivity with the text section's title
 * under the extra Fancytext, and finishes so Back does not return to it.
 */
package mina.apptool.com.alsta;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import mina.apptool.com.alsta.CoolText.CoolActivity;
import mina.apptool.com.alsta.database.NameDao;

/**
 * The launcher: readies the database, then opens the text section.
 */
public class StartActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is used because this activity finishes at once while the
        // database stays open for the rest of the app.
        NameDao.initDatabase(getApplicationContext());
        Intent intent = new Intent(this, CoolActivity.class);
        intent.putExtra("Fancytext", "Tạo kiểu chữ");
        startActivity(intent);
        finish();
    }
}
