/*
 * Pager listener for the creation viewer that reacts only when a page is selected, asking the
 * activity to update for the current page. The scroll callbacks are empty.
 */
package creative.photo.frames.glass.activity;

import android.support.v4.view.ViewPager;

class ViewerPageChangeListener implements ViewPager.OnPageChangeListener {
    final CreationViewActivity activity;

    ViewerPageChangeListener(CreationViewActivity viewActivity) {
        activity = viewActivity;

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        try {
            // The update is skipped once the shared files array is empty. Any exception is printed
            // and swallowed.
            if (CreationViewActivity.files.length > 0) {
                activity.updateCurrentPage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
