/*
 * Shows one string handed over in its launch intent: start puts the text under DATA_KEY, and
 * onCreate reads it back into a single TextView that becomes the whole content view.
 */
package mina.apptool.com.alsta;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows the data of a received push.
 */
public class DatadsActivity extends AppCompatActivity {
    static final String DATA_KEY = "data";

    public static void start(Context context, String data) {
        Intent intent = new Intent(context, DatadsActivity.class);
        // startActivity from a context that is not an activity, such as a service, needs this
        // flag, so start can be called from anywhere.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(DATA_KEY, data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView dataView = new TextView(this);
        dataView.setText(getIntent().getStringExtra(DATA_KEY));
        setContentView(dataView);
    }
}
