/*
 * fromUrl parses the string with Uri.parse, which does not check that the string is a valid URL.
 */
package app.core;

import android.net.Uri;

/** Where a video is streamed from. */
public final class VideoSources {
    private VideoSources() {
    }

    public static Uri fromUrl(String url) {
        return Uri.parse(url);
    }
}
