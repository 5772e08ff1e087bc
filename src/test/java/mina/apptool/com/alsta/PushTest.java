package mina.apptool.com.alsta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import mina.apptool.com.alsta.notifi.PushNotifi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void receivePush(String data) {
        Intent push = new Intent(app, PushNotifi.class).putExtra("data", data);
        Robolectric.buildService(PushNotifi.class, push).create().startCommand(0, 1);
    }

    @Test
    public void pushWhileUnlockedOpensScreenWithItsData() {
        receivePush("{\"offer\":\"50%\"}");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DatadsActivity.class.getName(), opened.getComponent().getClassName());

        DatadsActivity screen = Robolectric.buildActivity(DatadsActivity.class, opened).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertEquals("{\"offer\":\"50%\"}", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void pushWhileLockedOpensNothing() {
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        receivePush("{\"offer\":\"50%\"}");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
