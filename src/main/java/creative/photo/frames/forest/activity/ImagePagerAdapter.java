/*
 * Pages through the viewer's files using the static arrays files and filePaths on
 * CreationViewActivity. The page count comes from files, while each fragment gets the whole
 * filePaths array plus its position, so the two arrays must stay the same length. removePage
 * rebuilds both arrays without one entry and refreshes every page.
 */
package creative.photo.frames.forest.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.io.File;
import java.util.ArrayList;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    final CreationViewActivity activity;

    public ImagePagerAdapter(CreationViewActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return CreationViewActivity.files.length;
    }

    @Override
    public Fragment getItem(int position) {
        return CreationViewActivity.Fragment_comman.newInstance(position, CreationViewActivity.filePaths);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page be rebuilt after notifyDataSetChanged.
        return POSITION_NONE;
    }

    public void removePage(int index) {
        try{
            ArrayList<File> remainingFiles =  new ArrayList<>();
            ArrayList<String> remainingPaths =  new ArrayList<>();

            // Copies both arrays without the entry at index, keeping them aligned. An out-of-range
            // index removes nothing.
            for (int j = 0; j < CreationViewActivity.files.length; j++) {
                if (index != j) {
                    remainingFiles.add(CreationViewActivity.files[j]);
                    remainingPaths.add(CreationViewActivity.filePaths[j]);
                }
            }
            // The arrays are replaced rather than edited. For example, with 3 files and index 1,
            // the new arrays hold entries 0 and 2 and have length 2.
            CreationViewActivity.files = remainingFiles.toArray(new File[remainingFiles.size()]);
            CreationViewActivity.filePaths = remainingPaths.toArray(new String[remainingPaths.size()]);
            // Because getItemPosition returns POSITION_NONE, this rebuilds every page from the new
            // arrays.
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
