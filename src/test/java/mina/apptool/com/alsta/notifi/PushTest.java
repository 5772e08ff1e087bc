/*
 * Tests the push extender service PushNotifi: each push is handed to it as the push SDK would,
 * after checking the manifest resolves the extender action to that class. While unlocked the
 * service starts DatadsActivity with the push body as its data, and the test builds that screen to
 * read its text; under restricted input mode nothing is started.
 */
package mina.apptool.com.alsta.notifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.onesignal.OSNotificationPayload;
import com.onesignal.OSNotificationReceivedResult;

import mina.apptool.com.alsta.DatadsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void receivePush(String data) {
        // The SDK finds the app's extender service by this action, then hands it each push.
        Intent extender = new Intent("com.onesignal.NotificationExtender").setPackage(app.getPackageName());
        // Fails if the manifest does not route the extender action to PushNotifi.
        assertEquals(PushNotifi.class.getName(), app.getPackageManager().resolveService(extender, 0).serviceInfo.name);
        OSNotificationReceivedResult push = new OSNotificationReceivedResult();
        push.payload = new OSNotificationPayload();
        push.payload.body = data;
        // The service must return true for the push in both the unlocked and the locked case.
        assertTrue(Robolectric.buildService(PushNotifi.class).create().get().onNotificationProcessing(push));
    }

    @Test
    public void pushWhileUnlockedOpensScreenWithItsData() {
        receivePush("Giảm 50% hôm nay");
        // Robolectric records activities started from the application instead of launching them,
        // so the intent is read back here.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DatadsActivity.class.getName(), opened.getComponent().getClassName());

        DatadsActivity screen = Robolectric.buildActivity(DatadsActivity.class, opened).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The screen's content view is a single TextView, the first child of android.R.id.content.
        assertEquals("Giảm 50% hôm nay", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void pushWhileLockedOpensNothing() {
        // Restricted input mode is what the keyguard reports while the device is locked; with it
        // set the push must open no screen.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        receivePush("Giảm 50% hôm nay");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
