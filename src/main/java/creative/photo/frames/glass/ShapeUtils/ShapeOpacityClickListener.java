/*
 * Click listener for a ShapeView's opacity button; a click hands off to that view's
 * showOpacityPanel, which shows the panel and binds the shared seek bar to this photo.
 */
package creative.photo.frames.glass.ShapeUtils;

import android.view.View;

class ShapeOpacityClickListener implements View.OnClickListener {
    final ShapeView shapeView;

    ShapeOpacityClickListener(ShapeView shapeView) {
        this.shapeView = shapeView;
    }

    @Override
    public void onClick(View v) {
        shapeView.showOpacityPanel();
    }
}
