package creative.photo.frames.forest.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;

import creative.photo.frames.forest.utils.AppState;

/**
 * Applies a texture from AppState.textures to the preview text as a repeating shader.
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
        // Typed text is applied and the preview reset to currentText before the shader is set.
        activity.applyTypedText(activity.previewText.getText().toString());
        activity.previewText.setText(activity.currentText);
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
                AppState.textures.get(colorIndex).getResId());
        // REPEAT on both axes tiles the texture across text of any size.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        activity.previewText.getPaint().setShader(shader);
        activity.colorIndex = colorIndex;
        // Texture and solid-color modes are exclusive, so picking a texture turns solid color off.
        activity.usingTexture = true;
        activity.usingSolidColor = false;
    }
}
