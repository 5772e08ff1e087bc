/*
 * Fetches a URL with an HTTP GET through one shared instance and returns the whole response body
 * decoded as UTF-8, or null when any I/O step fails.
 */
package com.framework.core.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkClient {

	private static final NetworkClient instance = new NetworkClient();

	public static NetworkClient getInstance() {
		return instance;
	}

	/**
	 * An HTTP GET; the body as UTF-8 text, or null when the request fails.
	 */
	public String getString(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			// Both limits are 15 seconds, so an unreachable or silent host ends in the null result
			// instead of blocking the calling thread indefinitely.
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			// For HTTP error statuses getInputStream throws an IOException, so a 404 or 500 answer
			// also gives null rather than an error body.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} catch (IOException e) {
			return null;
		} finally {
			// Runs after both the return of the body and the null return, releasing the connection
			// once its bytes are already copied out.
			if (connection != null)
				connection.disconnect();
		}
	}
}
