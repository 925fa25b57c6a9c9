package creative.photo.frames.forest.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;

import creative.photo.frames.glass.utils.AppData;

/**
 * Applies a texture from AppData.patterns to the preview text as a repeating shader.
 */
class AddtextColorClickListener implements android.view.View.OnClickListener {
    final AddtextActivity activity;
    final int colorIndex;

    AddtextColorClickListener(AddtextActivity activity, int colorIndex) {
        this.activity = activity;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(android.view.View view) {
        // Typed text is applied and the preview reset to defaultText before the shader is set.
        activity.setPreviewText(activity.previewText.getText().toString());
        activity.previewText.setText(activity.defaultText);
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
                AppData.patterns.get(colorIndex).getDrawableId());
        // REPEAT on both axes tiles the texture across text of any size.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        activity.previewText.getPaint().setShader(shader);
        activity.patternPos = colorIndex;
        // Texture and gradient modes are exclusive, so picking a texture turns the gradient off.
        activity.patternEnabled = true;
        activity.shaderEnabled = false;
    }
}
