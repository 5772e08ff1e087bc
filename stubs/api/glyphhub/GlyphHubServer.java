// Stand-in for the web API at api.glyphhub.example, which can't be had here: a small HTTP server on
// 127.0.0.1 that serves the categories of glyphhub-data.json. The JVM settings http.proxyHost and
// http.proxyPort point the app's requests for that host at it; it listens on http.proxyPort.
package glyphhub;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GlyphHubServer {
    static final String HOST = "http://api.glyphhub.example";

    public static HttpServer start() throws Exception {
        final JSONObject data = new JSONObject(readData());
        HttpServer server = HttpServer.create(
                new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort", 18089)), 0);
        server.createContext("/", exchange -> {
            String answer;
            try {
                answer = answer(data, exchange.getRequestURI().getPath());
            } catch (JSONException e) {
                answer = null;
            }
            byte[] body = (answer == null ? "Not found" : answer).getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
        return server;
    }

    /**
     * /list.php and /emoji.php list the symbol and emoji categories; each category's url, under
     * /symbols/ or /emoji/, gives its items. Null for any other path.
     */
    static String answer(JSONObject data, String path) throws JSONException {
        if (path.equals("/list.php"))
            return categories(data.getJSONArray("symbols"), "/symbols/");
        if (path.equals("/emoji.php"))
            return categories(data.getJSONArray("emoji"), "/emoji/");
        JSONArray symbols = data.getJSONArray("symbols");
        for (int i = 0; i < symbols.length(); i++) {
            JSONObject category = symbols.getJSONObject(i);
            if (path.equals("/symbols/" + category.getString("id"))) {
                JSONArray items = new JSONArray();
                JSONArray list = category.getJSONArray("symbols");
                for (int j = 0; j < list.length(); j++)
                    items.put(new JSONObject().put("symbols", list.getString(j)));
                return items.toString();
            }
        }
        JSONArray emoji = data.getJSONArray("emoji");
        for (int i = 0; i < emoji.length(); i++) {
            JSONObject category = emoji.getJSONObject(i);
            if (path.equals("/emoji/" + category.getString("id")))
                return new JSONObject().put("success", 1).put("emoji", category.getJSONArray("emoji")).toString();
        }
        return null;
    }

    private static String categories(JSONArray list, String path) throws JSONException {
        JSONArray categories = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            JSONObject category = list.getJSONObject(i);
            categories.put(new JSONObject().put("id", category.getString("id"))
                    .put("name", category.getString("name"))
                    .put("url", HOST + path + category.getString("id")));
        }
        return categories.toString();
    }

    private static String readData() throws Exception {
        InputStream in = GlyphHubServer.class.getResourceAsStream("/glyphhub-data.json");
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1;)
            data.write(buffer, 0, n);
        in.close();
        return data.toString("UTF-8");
    }
}
