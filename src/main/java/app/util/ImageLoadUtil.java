/*
 * Glide helpers that load an image path into an ImageView in one of three ways: plain,
 * center-cropped with a placeholder that also serves as the error image, or clipped to a circle.
 * Each helper does nothing when the ImageView is null.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.velrelio.qiqu.R;

public class ImageLoadUtil {
    public static void loadImage(Context context, ImageView imageView, String imagePath) {
        if (imageView != null) {
            Glide
                    .with(context).
                    load(imagePath)
                    .into(imageView);
        }
    }

    /**
     * Uses the default avatar mipmap as both the placeholder and the error image.
     */
    public static void loadImageWithDefault(Context context, ImageView imageView, String imagePath) {
        // default placeholder image resource
        loadImageWithPlaceholder(context, imageView, imagePath, R.mipmap.ic_default_avatar);
    }

    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String imagePath, int placeholderId) {
        if (imageView != null) {
            // The same resource is shown while loading and if loading fails; centerCrop fills the
            // view and trims any overflow.
            Glide
                    .with(context)
                    .load(imagePath)
                    .apply(new RequestOptions().centerCrop().placeholder(placeholderId).error(placeholderId))
                    .into(imageView);
        }
    }

    public static void loadRoundedImage(final Context context, final ImageView imageView, String imagePath) {
        if (imageView != null) {
            // Loading as a Bitmap lets setResource wrap the decoded image in a
            // RoundedBitmapDrawable instead of setting it directly.
            RequestBuilder<Bitmap> bitmapRequest = Glide.with(context).asBitmap();
            bitmapRequest.load(imagePath);
            bitmapRequest.into(new BitmapImageViewTarget(imageView) {
                @Override
                public void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    // setCircular sets the corner radius to half the shorter side, so a non-square
                    // image is shown as a circle of that diameter.
                    circularBitmapDrawable.setCircular(true);
                    imageView.setImageDrawable(circularBitmapDrawable);
                }

            });
        }
    }


}
