/*
 * Background scan that fills the gallery adapter with the absolute paths of the files in a folder
 * on external storage. onPreExecute builds the folder path and empties the adapter on the UI
 * thread. doInBackground lists the folder and publishes each path, and onProgressUpdate appends
 * that path to the adapter on the UI thread. onPostExecute refreshes the list and tells the
 * activity that loading is done.
 */
package creative.photo.frames.glass.activity;

import android.os.AsyncTask;
import android.os.Environment;

import creative.photo.frames.forest.utils.Constants;

import java.io.File;

public class CreationFileLoadTask extends AsyncTask<Void, String, Void> {
    final CreationActivity activity;
    CreationGalleryAdapter adapter;
    File folder;

    public CreationFileLoadTask(CreationActivity creationActivity, CreationGalleryAdapter creationGalleryAdapter) {
        activity = creationActivity;
        adapter = creationGalleryAdapter;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return scanFolder(params);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        reportPath(values);
    }

    @Override
    protected void onPostExecute(Void result) {
        finishLoad(result);
    }

    @Override
    protected void onPreExecute() {
        String sdCardPath = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Constants.folderName + "/";
        folder = new File(sdCardPath);
        adapter.clearPaths();
        adapter.notifyDataSetChanged();
        super.onPreExecute();
    }

    protected Void scanFolder(Void... vp) {
        File[] folderFiles = folder.listFiles();
        // listFiles gives null for a missing or unreadable folder, so the adapter stays empty and
        // finishLoad still runs.
        if (folderFiles != null) {
            for (File folderFile : folderFiles) {
                publishProgress(folderFile.getAbsolutePath());
                if (isCancelled()) break;
            }
        }
        return null;
    }

    protected void reportPath(String... vp) {
        adapter.addPath(vp[0]);
        super.onProgressUpdate(vp);
    }

    protected void finishLoad(Void result) {
        adapter.notifyDataSetChanged();
        activity.onCreationsLoaded();
        super.onPostExecute(result);
    }

}
