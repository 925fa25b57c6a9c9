/*
 * Fills the preview text with a tiled texture: the texture's bitmap becomes a repeating shader on
 * the text paint, and the activity records the pattern index with pattern mode on and shader mode
 * off.
 */
package creative.photo.frames.glass.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;

import creative.photo.frames.glass.utils.AppData;

class TextureClickListener implements View.OnClickListener {
    final AddtextActivity addtextActivity;
    final int textureIndex;
    TextureClickListener(AddtextActivity a,int tIndex){
        addtextActivity=a;
        textureIndex=tIndex;
    }
    @Override
    public void onClick(View v) {
        addtextActivity.setPreviewText(addtextActivity.previewText.getText().toString());
        addtextActivity.previewText.setText(addtextActivity.defaultText);
        // Decoded at full size on each tap; textureIndex must be a valid index into
        // AppData.patterns.
        Bitmap textureBitmap= BitmapFactory.decodeResource(addtextActivity.getResources(),AppData.patterns.get(textureIndex).getDrawableId());
        Shader shader = new BitmapShader(textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        addtextActivity.previewText.getPaint().setShader(shader);
        addtextActivity.patternIndex=textureIndex;
        addtextActivity.patternEnabled=true;
        addtextActivity.shaderEnabled=false;
    }
}
