// Stand-in for the crop library's com.standlib.crop.CropImageActivity: the crop screen. It has no
// touch UI: it decodes the requested image, cuts the largest centred part of the asked aspect
// ratio (when the ratio is fixed; otherwise keeps the whole image), saves it as a JPEG in the
// cache dir and answers RESULT_OK with the saved file's Uri, or 204 with the error when the image
// can't be read.
package com.standlib.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Intent answer = new Intent();
        try {
            Bitmap source = decode((Uri) request.getParcelableExtra(CropImage.EXTRA_SOURCE));
            Bitmap cropped = source;
            if (request.getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false)) {
                cropped = cropCentre(source, request.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_X, 1),
                        request.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_Y, 1));
            }
            answer.putExtra(CropImage.EXTRA_RESULT_URI, save(cropped));
            setResult(RESULT_OK, answer);
        } catch (IOException e) {
            answer.putExtra(CropImage.EXTRA_ERROR, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, answer);
        }
        finish();
    }

    private Bitmap decode(Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("No image to crop");
        }
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Can't open " + uri);
        }
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
        if (bitmap == null) {
            throw new IOException("Can't decode " + uri);
        }
        return bitmap;
    }

    /**
     * The largest centred part of bitmap whose width to height is ratioX to ratioY.
     */
    private static Bitmap cropCentre(Bitmap bitmap, int ratioX, int ratioY) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = (int) ((long) width * ratioY / ratioX);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) ((long) height * ratioX / ratioY);
        }
        return Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }

    private Uri save(Bitmap bitmap) throws IOException {
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return Uri.fromFile(file);
    }
}
