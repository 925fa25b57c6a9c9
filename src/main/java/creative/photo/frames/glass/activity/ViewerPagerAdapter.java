/*
 * Fragment pager for the creation viewer. It takes its page count from CreationViewActivity's
 * static files array and builds each page from the static filePaths array. removePage rebuilds
 * both arrays without one index and then notifies the pager, so the two arrays stay aligned index
 * for index.
 */
package creative.photo.frames.glass.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ViewerPagerAdapter extends FragmentStatePagerAdapter {
    final CreationViewActivity activity;

    public ViewerPagerAdapter(CreationViewActivity activity, FragmentManager fragmentManager) {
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
        // POSITION_NONE makes the pager recreate every page after notifyDataSetChanged. Pages
        // after a removed one therefore get fragments for their new positions.
        return POSITION_NONE;
    }

    public void removePage(int index) {
        try {
            // Rebuild the shared arrays without the entry at the given index
            List<File> imgs = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (int j = 0; j < CreationViewActivity.files.length; j++) {
                if (index != j) {
                    imgs.add(CreationViewActivity.files[j]);
                    names.add(CreationViewActivity.filePaths[j]);
                }
            }
            // Example: with three files and index 1, entries 0 and 2 remain and become the new
            // entries 0 and 1.
            CreationViewActivity.files = new File[imgs.size()];
            CreationViewActivity.files = imgs.toArray(CreationViewActivity.files);

            CreationViewActivity.filePaths = new String[names.size()];
            CreationViewActivity.filePaths = names.toArray(CreationViewActivity.filePaths);

            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
