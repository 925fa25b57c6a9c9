/*
 * Loads the user's picked photo off the main thread and installs it on the edit screen.
 * onPreExecute shows a blocking progress dialog, doInBackground resolves the URI to a file path
 * and decodes it, and onPostExecute either adds the bitmap and rebuilds the frame, shape and
 * effect lists or shows an error message. The progress dialog is closed after both outcomes.
 */
package creative.photo.frames.glass.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.standlib.imagetasklib.bitmaputils.MessageUtils;

import creative.photo.frames.forest.utils.Constants;
import creative.photo.frames.glass.utils.BitmapLoader;
import creative.photo.frames.glass.utils.PrefUtils;
import creative.photo.frames.glass.utils.UriPathResolver;
import creative.photo.frames.holi.R;

class ImageLoadTask extends AsyncTask {
    final EditActivity editActivity;
    private Uri imageUri;
    @Override
    protected java.lang.Object doInBackground(java.lang.Object[] paramss){
        return loadBitmap(paramss);
    }
    ProgressDialog progressDialog;

    @Override
    protected void onPostExecute(java.lang.Object object) {
        this.displayBitmap((Bitmap)object);
    }

    public ImageLoadTask(EditActivity a,Uri u) {
        editActivity=a;
        imageUri=u;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(editActivity);
        progressDialog.setMessage("Please wait while loading image...");
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    protected Bitmap loadBitmap(Object... params) {
        Bitmap image = null;
        String path;
        // Any failure in resolving or decoding is printed and turns into a null result, which
        // displayBitmap reports as an error.
        try {
            path = UriPathResolver.resolvePath(editActivity.getApplicationContext(), imageUri.getPath());
            image = BitmapLoader.loadBitmap(Uri.parse(path));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return image;
    }

    protected void displayBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            // The frame is set from the current shapeCount before the new shape is added.
            editActivity.setFrameImage(editActivity.shapeCount);
            editActivity.addShape(bitmap);
            // isBusy holds the stored ISUNLOCK preference, false when it was never saved; when
            // true, the stored FLAG and THUMB arrays replace the Constants lists before the
            // adapter is built.
            editActivity.isBusy=PrefUtils.getBoolean(editActivity.getApplicationContext(),"ISUNLOCK",false);
            if (editActivity.isBusy){
                Constants.frameFlags=editActivity.loadIntegerArray("FLAG");
                Constants.frameThumbs=editActivity.loadIntegerArray("THUMB");
                editActivity.frameAdapter = new FrameGalleryAdapter(editActivity,editActivity,Constants.frameFlags,Constants.frameThumbs);
                editActivity.frameRecycler.setAdapter(editActivity.frameAdapter);
            } else {
                editActivity.frameAdapter = new FrameGalleryAdapter(editActivity,editActivity,Constants.frameFlags,Constants.frameThumbs);
                editActivity.frameRecycler.setAdapter(editActivity.frameAdapter);
            }
            // The shape list is attached only when there is at least one shape drawable; otherwise
            // shapeRecycler keeps whatever adapter it had.
            if (Constants.shapeDrawables.length>0){
                editActivity.effectAdapter=new ShapeGalleryAdapter(editActivity,editActivity.getApplicationContext(), Constants.shapeDrawables);
                editActivity.shapeRecycler.setAdapter(editActivity.effectAdapter);
            }
            editActivity.showEffectDialog();
            editActivity.effectRecycler.setAdapter(editActivity.effectDialog);
        } else {
            MessageUtils.showMessage(editActivity.getApplicationContext(),R.string.error_went_wrong);
        }
        // Runs on success and failure alike, so the dialog is closed after either outcome.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
