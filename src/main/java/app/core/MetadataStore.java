/*
 * Serialises session metadata as JSON and writes each part to its own file in a per-session
 * directory, replacing what the file held before. Both public writers go through one private
 * write, which creates the directory and logs any IOException instead of throwing it.
 */
package app.core;

import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A session's metadata in files under dir/sessionId: "user" holds the user id, "keys" and
 * "internal-keys" the custom keys, as JSON.
 */
public final class MetadataStore {

    public final File dir;

    public MetadataStore(File dir) {
        this.dir = dir;
    }

    public void writeValue(String sessionId, String userId) {
        JSONObject json = new JSONObject();
        try {
            // A null id is stored as JSON null, because put with a plain null would drop the key.
            json.put("userId", userId == null ? JSONObject.NULL : userId);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        write(sessionId, "user", json);
    }

    public void writeKeys(String sessionId, Map keys, boolean isInternal) {
        write(sessionId, isInternal ? "internal-keys" : "keys", new JSONObject(keys));
    }

    private void write(String sessionId, String name, JSONObject json) {
        File sessionDir = new File(dir, sessionId);
        // The result of mkdirs is ignored; a failure shows up as the IOException when the file is
        // opened.
        sessionDir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(sessionDir, name))) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w("MetadataStore", "Could not write " + name + " of session " + sessionId, e);
        }
    }
}
