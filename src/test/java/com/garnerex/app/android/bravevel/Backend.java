/*
 * Sends JSON over HttpURLConnection to a Parse-style REST server at a local address, with
 * application id and master key headers, and returns the response body as text whatever the
 * status; objectId pulls the id out of a returned object.
 */
package com.garnerex.app.android.bravevel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** REST calls with the master key to the local backend stand-in (stubs/backend), for test data. */
public final class Backend {
    public static final String ROOT = "http://127.0.0.1:1337";

    public static String request(String method, String path, String json) throws Exception {
        // Paths that start with /parse or /test are used as they are and any other gets /parse in
        // front, so "/classes/Order" becomes "/parse/classes/Order".
        HttpURLConnection c = (HttpURLConnection) new URL(ROOT + (path.startsWith("/parse") || path.startsWith("/test") ? path : "/parse" + path)).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("X-Parse-Application-Id", "jfyaudioeditor");
        c.setRequestProperty("X-Parse-Master-Key", "jfyaudioeditor-local-master-key");
        // Output and a JSON content type are set only when there is a body, so GET and DELETE go
        // out without one.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) { out.write(json.getBytes(StandardCharsets.UTF_8)); }
        }
        // Status 400 and above reads the error stream, so error bodies come back as text instead
        // of an exception and callers must check them.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        in.transferTo(body);
        return body.toString(StandardCharsets.UTF_8);
    }

    public static String post(String path, String json) throws Exception { return request("POST", path, json); }

    public static String get(String path) throws Exception { return request("GET", path, null); }

    public static String delete(String path) throws Exception { return request("DELETE", path, null); }

    public static String objectId(String json) {
        // The pattern allows no spaces around the colon and takes the first match:
        // {"objectId":"abc","x":1} gives "abc".
        Matcher m = Pattern.compile("\"objectId\":\"([^\"]+)\"").matcher(json);
        if (!m.find()) throw new AssertionError("no objectId in " + json);
        return m.group(1);
    }
}
