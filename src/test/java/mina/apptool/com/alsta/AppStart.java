package mina.apptool.com.alsta;

import com.sun.net.httpserver.HttpServer;

import glyphhub.GlyphHubServer;
import mina.apptool.com.alsta.CoolText.CoolActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here: the stand-in API server from stubs/, then the
 * manifest's launcher activity as a device launches it; prints what the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    public static void main(String[] args) throws Exception {
        HttpServer server = GlyphHubServer.start();
        Result result = new JUnitCore().run(Request.aClass(AppStart.class));
        server.stop(0);
        for (Failure failure : result.getFailures())
            System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        CoolActivity screen = AppDriver.launch();
        System.out.println("Screen: " + screen.getTitle());
        System.out.println("Tiles: " + AppDriver.tiles(screen));
    }
}
