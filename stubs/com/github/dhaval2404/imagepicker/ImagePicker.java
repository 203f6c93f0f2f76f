/*
 * Replacement for dhaval2404 ImagePicker (its picking and cropping screens can't be had here):
 * with(activity).cameraOnly() or .galleryOnly(), .crop(x, y), .start(requestCode) starts the
 * device's camera (MediaStore.ACTION_IMAGE_CAPTURE) or an image chooser (ACTION_GET_CONTENT,
 * image/*) for a result under that request code, from the activity; the activity hands the result
 * to its fragments. The crop ratio goes along as the "crop"/"aspectX"/"aspectY" extras that
 * picking apps that crop read (as whole numbers of the same ratio). The callers read the result's
 * data as a Uri of the picked file, as the real library's own screen answers (a file Uri); a camera
 * app answering ACTION_IMAGE_CAPTURE on a device usually sends none.
 */
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public final class ImagePicker {
    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        private final Activity activity;
        /**
         * Defaults to false, so a builder given neither cameraOnly nor galleryOnly opens the image
         * chooser, whereas the real library first asks the user to choose between camera and
         * gallery.
         */
        private boolean camera;
        private float cropX;
        private float cropY;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder cameraOnly() {
            camera = true;
            return this;
        }

        public Builder galleryOnly() {
            camera = false;
            return this;
        }

        public Builder crop(float x, float y) {
            cropX = x;
            cropY = y;
            return this;
        }

        public void start(int requestCode) {
            Intent intent;
            if (camera) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            }
            if (cropX > 0 && cropY > 0) {
                intent.putExtra("crop", "true");
                intent.putExtra("aspectX", Math.round(cropX * 100));
                intent.putExtra("aspectY", Math.round(cropY * 100));
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
