/*
 * Lists the files in the app folder on external storage off the main thread and hands each path to
 * the adapter as it is found. onPreExecute sets the folder and empties the adapter. doInBackground
 * then publishes each absolute path, and onProgressUpdate adds it on the UI thread. Finally,
 * onPostExecute refreshes the list and tells the activity.
 */
package creative.photo.frames.forest.activity;

import android.os.AsyncTask;
import android.os.Environment;

import creative.photo.frames.forest.utils.Constants;

import java.io.File;

public class ScanFilesTask extends AsyncTask<Void, String, Void> {
    final CreationActivity    activity;
    CreationAdapter    adapter;
    File dir;

    public ScanFilesTask(CreationActivity creationActivity, CreationAdapter creationAdapter) {
        activity = creationActivity;
        adapter = creationAdapter;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return listImages(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onScanFinished(result);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        addScannedPath(values);
    }

    @Override
    protected void onPreExecute() {
        dir =  new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Constants.folderName + "/");
        adapter.clearPaths();
        adapter.notifyDataSetChanged();
        super.onPreExecute();
    }

    protected Void listImages(Void... params) {
        File[] listFiles = dir.listFiles();
        // listFiles returns null when the folder is missing or unreadable; the adapter then stays
        // empty, and onImagesLoaded still runs.
        if (listFiles == null) {
            return null;
        }
        for (File file : listFiles) {
            publishProgress(file.getAbsolutePath());
            // A cancelled task stops listing, and AsyncTask then calls onCancelled instead of
            // onPostExecute, so onImagesLoaded is skipped.
            if (isCancelled()) {
                return null;
            }
        }
        return null;
    }

    protected void addScannedPath(String... values) {
        // addPath sends no notification, so rows appear only when onScanFinished calls
        // notifyDataSetChanged.
        adapter.addPath(values[0]);
        super.onProgressUpdate(values);
    }

    protected void onScanFinished(Void result) {
        adapter.notifyDataSetChanged();
        activity.onImagesLoaded();
        super.onPostExecute(result);
    }
}
