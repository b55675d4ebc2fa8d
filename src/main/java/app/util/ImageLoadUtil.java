package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageLoadUtil {
    public static void loadImage(Context context, ImageView imageView, String imagePath) {
        if (imageView != null) {
            // Loads the image only when a view is given; a null view is ignored.
            e.b.a.b_2
                    .a_13(context).
                    a(imagePath)
                    .a(imageView);
        }
    }

    public static void loadImageWithDefault(Context context, ImageView imageView, String imagePath) {
        // default placeholder image resource
        int placeholder = 2131361795;
        loadImageWithPlaceholder(context, imageView, imagePath, placeholder);
    }

    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String imagePath, int placeholderId) {
        if (imageView != null) {
            e.b.a.b_2
                    .a_13(context)
                    .a(imagePath)
                    .a(new e.b.a.r.f_2().c().b(placeholderId).a(placeholderId))
                    .a(imageView);
        }
    }

    public static void loadRoundedImage(final Context context, final ImageView imageView, String imagePath) {
        if (imageView != null) {
            e.b.a.i<Bitmap> bitmapRequest = e.b.a.b_2.a_13(context).a_6();
            bitmapRequest.a(imagePath);
            // The loaded bitmap is shown as a drawable in place of the raw bitmap.
            bitmapRequest.a(new e.b.a.r.j.b_2(imageView) {
                @Override
                public void c(Bitmap resource) {
                    c.f.c.j.c_2 circularBitmapDrawable = c.f.c.j.d_2.a(context.getResources(), resource);
                    circularBitmapDrawable.a(true);
                    imageView.setImageDrawable(circularBitmapDrawable);
                }

            });
        }
    }


}
