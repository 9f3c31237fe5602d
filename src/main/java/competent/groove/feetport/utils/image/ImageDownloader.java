/*
 * Downloads an image from a URL on a new thread, saves it into the app's private files and reports
 * the saved path through an UploadCallback. The bytes are read fully into memory, written under
 * the last segment of the URL as the file name, and the path is resolved through FileUtils.
 */
package competent.groove.feetport.utils.image;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import competent.groove.feetport.network.uploadprofilepic.UploadCallback;
import competent.groove.feetport.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import timber.log.Timber;

public class ImageDownloader {

    /**
     * Runs on a new background thread, so uploadCallback.onResult is also called on that thread,
     * not the main thread. If anything fails, the callback gets null.
     */
    public static void downloadImageAsync(final String imageUrl, final Context context, final UploadCallback uploadCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    URL url = new URL(imageUrl);

                    Timber.d("path imageURL "+imageUrl);

                    // The file name is everything after the last "/", so ".../photos/a.jpg"
                    // becomes "a.jpg". URLs sharing a last segment therefore overwrite the same
                    // file.
                    String image_name = ""+imageUrl.substring(imageUrl.lastIndexOf("/") + 1, imageUrl.length());

                    Timber.d("path image_name "+image_name);

                    // Opens the stream through Firebase Performance so that the request is
                    // measured.
                    InputStream inputStream = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url));

                    ByteArrayOutputStream output = new ByteArrayOutputStream();

                    try {
                        // Copies in 1024-byte chunks until read returns -1, holding the whole
                        // image in memory.
                        byte[] buffer = new byte[1024];
                        int bytesRead = 0;
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            output.write(buffer, 0, bytesRead);
                        }
                    } finally {
                        // Both streams are closed even when reading fails, and the failure still
                        // reaches the catch below.
                        output.close();
                        inputStream.close();
                    }

                    byte[] response = output.toByteArray();

                    // MODE_PRIVATE replaces any existing file of that name in the app's internal
                    // files directory.
                    FileOutputStream fos = context.openFileOutput(image_name, Context.MODE_PRIVATE);
                    try {
                        fos.write(response);
                    } finally {
                        fos.close();
                    }

                    String filePath = FileUtils.getInternalFilePath(context, image_name);
                    Timber.d("path  "+filePath);

                    uploadCallback.onResult(filePath);

                } catch (IOException e) {
                    String message = "Error: " + e;
                    // The callback gets null both for I/O errors and for any other exception, such
                    // as a malformed URL.
                    uploadCallback.onResult(null);
                } catch (Exception e) {
                    e.printStackTrace();
                    uploadCallback.onResult(null);
                }
            }
        }).start();
    }

}
