/*
 * Loads the chosen photo off the UI thread and then builds EditActivity's editing screen.
 * onPreExecute shows a blocking progress dialog. doInBackground resolves the Uri to a file path
 * and decodes a Bitmap. onPostExecute then either adds the photo and fills the frame, shape and
 * effect lists, or shows an error message. The dialog is dismissed in both cases.
 */
package creative.photo.frames.forest.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import creative.photo.frames.forest.utils.Constants;

class LoadImageTask extends AsyncTask {
    ProgressDialog progressDialog;
    final EditActivity activity;
    private Uri imageUri;

    @Override
    protected Object doInBackground(Object[] params) { return decodeImage(params); }
    @Override
    protected void onPostExecute(Object result) { showImage((Bitmap) result); }

    public LoadImageTask(EditActivity activity, Uri uri) {
        super();
        this.activity = activity;
        imageUri = uri;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait while loading image...");
        progressDialog.show();
        // Made non-cancelable, so neither Back nor an outside tap can close it before loading
        // finishes.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Any exception from path resolution or decoding is printed and swallowed; the result stays
     * null, which showImage treats as failure.
     */
    protected Bitmap decodeImage(Object... params) {
        Bitmap bitmap = null;
        try {
            String imagePath = creative.photo.frames.glass.utils.UriPathResolver.resolvePath(activity.getApplicationContext(), imageUri.getPath());
            bitmap = creative.photo.frames.glass.utils.BitmapLoader.loadBitmap(Uri.parse(imagePath));
        } catch (Exception e) { e.printStackTrace(); }
        return bitmap;
    }

    protected void showImage(Bitmap bitmap) {
        if (bitmap != null) {
            activity.setFrameResource(activity.tempCount);
            activity.addShapeView(bitmap);
            // When the ISUNLOCK preference is true, frame flags and thumbnails are reloaded from
            // the saved FLAG and THUMB arrays before the adapter is built; otherwise the current
            // Constants arrays are used.
            activity.isCamClick = creative.photo.frames.glass.utils.PrefUtils.getBoolean(activity.getApplicationContext(), "ISUNLOCK", false);
            if (activity.isCamClick) {
                Constants.frameFlags = activity.loadIntArray("FLAG");
                Constants.frameThumbs = activity.loadIntArray("THUMB");
                activity.frameAdapter = new FrameGalleryAdapter(activity, activity, Constants.frameFlags, Constants.frameThumbs);
                activity.frameRecyclerView.setAdapter(activity.frameAdapter);
            } else {
                activity.frameAdapter = new FrameGalleryAdapter(activity, activity, Constants.frameFlags, Constants.frameThumbs);
                activity.frameRecyclerView.setAdapter(activity.frameAdapter);
            }
            // The shape adapter is attached only when at least one shape drawable exists.
            if (Constants.shapeDrawables.length > 0) {
                activity.stickerAdapter = new ShapeGalleryAdapter(activity, activity.getApplicationContext(), Constants.shapeDrawables);
                activity.shapeRecyclerView.setAdapter(activity.stickerAdapter);
            }
            activity.openEffectPicker();
            activity.effectRecyclerView.setAdapter(activity.lyrebirdEffectDialog);
        } else {
            com.standlib.imagetasklib.bitmaputils.MessageUtils.showMessage(activity.getApplicationContext(), creative.photo.frames.holi.R.string.error_went_wrong);
        }
        // Checked so that the dialog is dismissed only while it is still showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
