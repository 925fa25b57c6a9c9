package creative.photo.frames.forest.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Page count and contents come from the static files and filePaths arrays, which must stay the
 * same length.
 */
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
    public Fragment getItem(int i) {
        return CreationViewActivity.Fragment_comman.newInstance(i, CreationViewActivity.filePaths);
    }

    @Override
    public int getItemPosition(Object obj) {
        // POSITION_NONE makes every page be rebuilt after notifyDataSetChanged.
        return POSITION_NONE;
    }

    public void removePage(int i) {
        try{
            ArrayList newArrayList =  new ArrayList();
            ArrayList newArrayList2 =  new ArrayList();

            // Copies both arrays without index i, keeping them aligned. An out-of-range i removes
            // nothing.
            for (int i2 = 0; i2 < CreationViewActivity.files.length; i2++) {
                if (i != i2) {
                    newArrayList.add(CreationViewActivity.files[i2]);
                    newArrayList2.add(CreationViewActivity.filePaths[i2]);
                }
            }
            CreationViewActivity.files = (File[]) newArrayList.toArray(new File[newArrayList.size()]);
            CreationViewActivity.filePaths = (String[]) newArrayList2.toArray(new String[newArrayList2.size()]);
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
