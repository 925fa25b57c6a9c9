/*
 * A text sticker whose content is one AutoResizeTextView, built by createContentView while the
 * StickerView constructor runs. The styling methods then change that view's typeface, paint
 * shader, color and text. setTextOpacity hides the navigation, shape, frame and effect panels,
 * shows the opacity panel and binds this sticker's opacity seek bar through a
 * TextOpacitySeekBarListener. The five panels are static and set only by the first constructor, so
 * every instance uses those passed to the most recently built sticker, while the seek bar belongs
 * to each instance.
 */
package creative.photo.frames.glass.StickUtils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import creative.photo.frames.glass.utils.AppData;
import creative.photo.frames.glass.utils.ColorGradients;

public class StickerTextView extends StickerView {

    /**
     * Declared without an initializer, so the view assigned during the superclass constructor
     * survives; an explicit null initializer would run after super() and clear it.
     */
    AutoResizeTextView textView;
    Context ownerContext;
    /**
     * Static, so each sticker built by the first constructor overwrites them for all instances.
     */
    public static LinearLayout navMenuPanel,opacityPanel,shapePanel,framePanel,effectPanel;
    SeekBar textOpacitySeekBar;


    public StickerTextView(Context context, SeekBar textOpacity, LinearLayout llTextOpacity,
                           LinearLayout navMenu, LinearLayout shapes, LinearLayout frames,
                           LinearLayout effects) {
        super(context);
        this.ownerContext = context;
        opacityPanel=llTextOpacity;
        textOpacitySeekBar=textOpacity;
        navMenuPanel = navMenu;
        shapePanel=shapes;
        framePanel=frames;
        effectPanel=effects;
    }

    public StickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static float pixelsToSp(Context context, float f) {
        // Example: 48 px with a scaledDensity of 3 gives 16 sp.
        return f / context.getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    public void setTextOpacity() {
        navMenuPanel.setVisibility(View.GONE);
        shapePanel.setVisibility(View.GONE);
        framePanel.setVisibility(View.GONE);
        effectPanel.setVisibility(View.GONE);
        opacityPanel.setVisibility(View.VISIBLE);

        textOpacitySeekBar.setOnSeekBarChangeListener(new TextOpacitySeekBarListener(this));
    }

    /**
     * Repeat calls, such as those from isMirrored, get the same view back.
     */
    @Override
    public View createContentView() {
        if (textView != null) {
            return textView;
        }
        // This runs from the StickerView constructor before this class's constructor body, so it
        // may use only getContext() and no fields set there.
        textView = new AutoResizeTextView(getContext());
        textView.setGravity(Gravity.CENTER);
        // setTextSize takes sp here, so 800 is a large starting size.
        textView.setTextSize(800.0f);
        textView.setShadowLayer(0.0f, -1.0f, 1.0f, Color.DKGRAY);
        // LayoutParams resolves to FrameLayout.LayoutParams inherited through StickerView, which
        // is why gravity is available.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    public void settypeface(Typeface typeface) {
        if (this.textView != null) {
            this.textView.setTypeface(typeface);
        }
    }

    /**
     * patternIndex indexes AppData.patterns, and the texture tiles in both directions. enabled
     * false removes any shader.
     */
    public void setshader(int patternIndex, boolean enabled) {
        if (this.textView != null) {
            if (enabled) {
                // Decodes the pattern bitmap on every call; the paint holds one shader, so this
                // replaces any gradient set earlier.
                this.textView.getPaint().setShader(new BitmapShader(BitmapFactory.decodeResource(getResources(), AppData.patterns.get(patternIndex).getDrawableId()), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            } else {
                this.textView.getPaint().setShader(null);
            }
        }
    }

    /**
     * gradientIndex from 0 to 13 picks a gradient. Any other index leaves an empty color array;
     * LinearGradient rejects fewer than two colors, and the catch swallows that, so the paint is
     * unchanged. enabled false does nothing.
     */
    public void setColorCombinationShaderAddText(int gradientIndex, boolean enabled) {
        if (enabled) {
            int[] colors = new int[0];
            Matrix matrix;
            try {
                if (gradientIndex == 0) {
                    colors = ColorGradients.rainbowColors();
                } else if (gradientIndex == 1) {
                    colors = ColorGradients.yellowOrangeColors();
                } else if (gradientIndex == 2) {
                    colors = ColorGradients.redBlueColors();
                } else if (gradientIndex == 3) {
                    colors = ColorGradients.orangePinkColors();
                } else if (gradientIndex == 4) {
                    colors = ColorGradients.tealGreyColors();
                } else if (gradientIndex == 5) {
                    colors = ColorGradients.cyanBlueColors();
                } else if (gradientIndex == 6) {
                    colors = ColorGradients.yellowGreenColors();
                } else if (gradientIndex == 7) {
                    colors = ColorGradients.ltBlueGreenColors();
                } else if (gradientIndex == 8) {
                    colors = ColorGradients.dpOrangeBlueGreyColors();
                } else if (gradientIndex == 9) {
                    colors = ColorGradients.dpOrangePurpleColors();
                } else if (gradientIndex == 10) {
                    colors = ColorGradients.tealPinkColors();
                } else if (gradientIndex == 11) {
                    colors = ColorGradients.purpleOrangeColors();
                } else if (gradientIndex == 12) {
                    colors = ColorGradients.tealLightBlueColors();
                } else if (gradientIndex == 13) {
                    colors = ColorGradients.cyanLightGreenColors();
                }

                // The colors are spaced evenly because positions are null, and MIRROR reflects the
                // band every 150 px down the text.
                Shader linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, 150.0f, colors, null, Shader.TileMode.MIRROR);
                matrix = new Matrix();
                matrix.setRotate(180.0f);
                linearGradient.setLocalMatrix(matrix);
                // A null textView throws here and the catch absorbs it.
                this.textView.getPaint().setShader(linearGradient);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void settextcolor(int i) {
        // 0, which is Color.TRANSPARENT, is taken as black; any shader already on the paint stays
        // and still paints the text.
        if (i == 0) {
            this.textView.setTextColor(Color.BLACK);
        } else {
            this.textView.setTextColor(i);
        }
    }

    public String getText() {
        if (textView != null)
            return textView.getText().toString();
        return null;
    }


    public void settext(String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    @Override
    protected void onSelectionChanged(boolean selected) {
        super.onSelectionChanged(selected);
    }
}
