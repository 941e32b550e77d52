package c.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Stand-in for the shrunk image loader's request: shows a file in an ImageView, an image decoded
 * and scaled down, a video as one of its frames. A file that can't be read leaves the view empty.
 */
public class h {

    private static final int MAX_SIDE = 512;

    private final Context context;
    private final Uri uri;

    h(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /** Shows the file in view. */
    public void s(ImageView view) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri.getPath(), options);
        Bitmap bitmap = null;
        if (options.outWidth > 0 && options.outHeight > 0) {
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            bitmap = BitmapFactory.decodeFile(uri.getPath(), options);
        } else {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, uri);
                bitmap = retriever.getFrameAtTime();
            } catch (RuntimeException unreadable) {
                bitmap = null;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing was held
                }
            }
        }
        view.setImageBitmap(bitmap);
    }
}
