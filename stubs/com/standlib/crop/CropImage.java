// Stand-in for the crop library's com.standlib.crop.CropImage: builds the request that opens
// CropImageActivity for an image (answered under request code 203) and reads that activity's
// answer back out of the result Intent.
package com.standlib.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    static final String EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String EXTRA_FIX_ASPECT_RATIO = "CROP_IMAGE_EXTRA_FIX_ASPECT_RATIO";
    static final String EXTRA_ASPECT_RATIO_X = "CROP_IMAGE_EXTRA_ASPECT_RATIO_X";
    static final String EXTRA_ASPECT_RATIO_Y = "CROP_IMAGE_EXTRA_ASPECT_RATIO_Y";
    static final String EXTRA_RESULT_URI = "CROP_IMAGE_EXTRA_RESULT_URI";
    static final String EXTRA_ERROR = "CROP_IMAGE_EXTRA_ERROR";

    private CropImage() {
    }

    /**
     * Starts a crop request for the image at uri.
     */
    public static ActivityBuilder forImage(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /**
     * The crop answer carried by data, or null when there is no data.
     */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new ActivityResult((Uri) data.getParcelableExtra(EXTRA_RESULT_URI));
    }

    public static final class ActivityBuilder {

        private final Intent intent = new Intent();

        ActivityBuilder(Uri source) {
            intent.putExtra(EXTRA_SOURCE, source);
        }

        /**
         * The stand-in crops without a touch UI, so the guidelines and multi-touch settings
         * change nothing.
         */
        public ActivityBuilder setGuidelines(Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            intent.putExtra(EXTRA_FIX_ASPECT_RATIO, fixAspectRatio);
            return this;
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            intent.putExtra(EXTRA_ASPECT_RATIO_X, aspectRatioX);
            intent.putExtra(EXTRA_ASPECT_RATIO_Y, aspectRatioY);
            return this;
        }

        /**
         * Opens CropImageActivity from activity; its answer comes back to activity's
         * onActivityResult under request code 203.
         */
        public void start(Activity activity) {
            intent.setClass(activity, CropImageActivity.class);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {

        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        /**
         * The file Uri of the cropped image, or null when cropping failed.
         */
        public Uri getUri() {
            return uri;
        }
    }
}
