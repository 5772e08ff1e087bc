// Stand-in for the push SDK's notification service, written from PushNotifi's calls alone; the
// real SDK and its push service can't be had here. Each Intent the service is started with is one
// received push, its data in the "data" extra.
package com.onesignal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class s extends Service {

    /**
     * Handles one received push; true when it was handled.
     */
    protected abstract boolean a(af notification);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null)
            a(new af(intent.getStringExtra("data")));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
