package creative.photo.frames.forest.activity;

import android.os.AsyncTask;
import android.os.Environment;

import creative.photo.frames.forest.utils.Constants;

import java.io.File;

/**
 * Lists the creations folder and feeds each entry's absolute path to the adapter, one progress
 * update per file.
 */
public class ScanFilesTask extends AsyncTask<Void, String, Void> {
    final CreationActivity    activity;
    CreationAdapter    adapter;
    File dir;

    public ScanFilesTask(CreationActivity creationActivity, CreationAdapter creationAdapter) {
        activity = creationActivity;
        adapter = creationAdapter;
    }

    @Override
    protected Void doInBackground(Void... voidArr) {
        return listImages(voidArr);
    }

    @Override
    protected void onPostExecute(Void voidR) {
        onScanFinished(voidR);
    }

    @Override
    protected void onProgressUpdate(String... strArr) {
        addScannedPath(strArr);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before the scan. It fixes the folder and empties the adapter so
        // results never mix with a previous run.
        dir =  new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Constants.folderName + "/");
        adapter.clearPaths();
        adapter.notifyDataSetChanged();
        super.onPreExecute();
    }

    protected Void listImages(Void... voidArr) {
        File[] listFiles = dir.listFiles();
        // listFiles gives null when the folder is missing or unreadable, and the scan then adds
        // nothing.
        if (listFiles == null) {
            return null;
        }
        // Every entry is published, directories included. Cancellation is checked after each
        // publish, so one extra path may still arrive.
        for (File file : listFiles) {
            publishProgress(file.getAbsolutePath());
            if (isCancelled()) {
                return null;
            }
        }
        return null;
    }

    protected void addScannedPath(String... strArr) {
        adapter.addPath(strArr[0]);
        super.onProgressUpdate(strArr);
    }

    protected void onScanFinished(Void voidR) {
        adapter.notifyDataSetChanged();
        activity.onImagesLoaded();
        super.onPostExecute(voidR);
    }
}
