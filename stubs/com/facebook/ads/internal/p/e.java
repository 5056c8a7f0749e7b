// Stand-in for Facebook Audience Network's internal image loader: local URIs at once, http(s) on a worker thread.
package com.facebook.ads.internal.p;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class e {
    public static void a(final g image, final ImageView view) {
        if (image.a() == null) return;
        if (!image.a().startsWith("http")) {
            try (InputStream in = view.getContext().getContentResolver().openInputStream(Uri.parse(image.a()))) {
                view.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (Exception ignored) {
            }
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(image.a()).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception ignored) {
                }
            }
        }).start();
    }
}
