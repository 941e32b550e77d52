/*
 * Pairs a file Uri with a type: 0 image, 1 video.
 */
package app.gallery;

import android.net.Uri;

public class MediaItem {

    public Uri uri;
    public int type;


    public MediaItem(Uri uri, int type) {
        this.uri = uri;
        this.type = type;
    }
}
