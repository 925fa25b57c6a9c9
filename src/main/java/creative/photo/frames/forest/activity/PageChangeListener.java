/*
 * Tells the viewer activity when a new page is selected, and skips the call when no files remain,
 * such as after the last one is removed.
 */
package creative.photo.frames.forest.activity;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final CreationViewActivity activity;

    PageChangeListener(CreationViewActivity creationViewActivity) {
        this.activity = creationViewActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        try{
            if (CreationViewActivity.files.length > 0) {
                activity.onPageChanged();
            }
        }catch (Exception e){
            // Exceptions from onPageChanged are printed and swallowed, so paging keeps working.
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
