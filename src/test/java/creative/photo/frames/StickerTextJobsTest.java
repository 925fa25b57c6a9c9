/*
 * Exercises the sticker and text flow of each copy's editor under Robolectric, parameterised by
 * copy name, which screen() turns into activity class names. Before each test the editor is built
 * with a FINAL_URI photo from JobTestSupport, and after each it is driven through pause, stop and
 * destroy. Results reach the editor in two ways. open and giveBack build the real SmileyActivity
 * or AddtextActivity from the intent the editor started and return that screen's result. answer
 * skips the screen and feeds crafted extras straight to the editor. Touch helpers then drive the
 * added ClipArt and StickerTextView controls and read back layout, rotation and alpha.
 */
package creative.photo.frames;

import static creative.photo.frames.JobTestSupport.idle;
import static creative.photo.frames.JobTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapShader;
import android.graphics.LinearGradient;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collection;

import creative.photo.frames.forest.utils.Constants;
import creative.photo.frames.glass.ShapeUtils.ShapeView;
import creative.photo.frames.glass.StickUtils.ClipArt;
import creative.photo.frames.glass.StickUtils.StickerTextView;
import creative.photo.frames.glass.utils.ColorGradients;
import creative.photo.frames.holi.R;

/**
 * Stickers and text in both copies: stickers from SmileyActivity and text from AddtextActivity,
 * through the editor's startActivityForResult round trip, and the sticker controls in the editor.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class StickerTextJobsTest {

    /**
     * Each row is just the copy name, and the name pattern labels every test with it.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> copies() {
        return Arrays.asList(new Object[][]{{"glass"}, {"forest"}});
    }

    private final String copy;
    private ActivityController<? extends Activity> controller;
    private Activity editor;
    private ViewGroup stickers;
    /**
     * The last start-for-result request, set by open and read by giveBack, so giveBack must follow
     * the open it belongs to.
     */
    private ShadowActivity.IntentForResult started;

    public StickerTextJobsTest(String copy) {
        this.copy = copy;
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> screen(String name) throws ClassNotFoundException {
        // Relies on both copies using the same activity class names under their own activity
        // package.
        return (Class<? extends Activity>) Class.forName("creative.photo.frames." + copy + ".activity." + name);
    }

    @Before
    public void openEditor() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen("EditActivity"))
                .putExtra("FINAL_URI", JobTestSupport.photo("p.png").toString());
        controller = Robolectric.buildActivity(screen("EditActivity"), intent).setup();
        editor = controller.get();
        stickers = editor.findViewById(R.id.relative_stickerview);
    }

    /** Closes the editor, which empties the static photo list for the next test. */
    @After
    public void closeEditor() {
        // Runs after failed tests too, since JUnit calls @After methods regardless of the outcome.
        controller.pause().stop().destroy();
    }

    /** Clicks an editor button and builds the screen it starts for a result. */
    private Activity open(int button, String name) throws Exception {
        editor.findViewById(button).performClick();
        started = shadowOf(editor).getNextStartedActivityForResult();
        // Fails early if the button started a different screen than the one expected.
        assertEquals(screen(name).getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen(name), started.intent).setup().get();
    }

    /** Hands the screen's result back to the editor. */
    private void giveBack(Activity screen) {
        assertTrue(screen.isFinishing());
        // receiveResult needs the very intent the editor started, which is why open keeps it in
        // started.
        shadowOf(editor).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** Clicks an editor button and answers its screen's request with data. */
    private void answer(int button, Intent data) {
        editor.findViewById(button).performClick();
        // Skips building the screen, so tests can pass extras no screen would produce, such as an
        // unknown category.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        idle();
    }

    private static EditText typeText(Activity text, String words) {
        text.findViewById(R.id.btn_addnewtext).performClick();
        // Takes the latest dialog shown, so this depends on btn_addnewtext opening a new dialog on
        // every call.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.edt_addtext);
        input.setText(words);
        // The positive button submits the text; when the text is refused, the input is still
        // returned so the caller can read its error.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return input;
    }

    /**
     * Row buttons sit in the first child of the horizontal scroll view, so index counts from the
     * left of that row.
     */
    private static void clickRow(Activity text, int scroll, int index) {
        ((ViewGroup) ((ViewGroup) text.findViewById(scroll)).getChildAt(0)).getChildAt(index).performClick();
    }

    /**
     * Screen coordinates of the view's centre, used below as the pivot that handle drags are
     * placed around.
     */
    private static float[] centre(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new float[]{at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /**
     * A down and an up at the view's own centre, in view coordinates.
     */
    private static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    @Test
    public void eachCategoryPickBecomesItsClipArt() throws Exception {
        int[] buttons = {R.id.btn_cakeSMILEY, R.id.btn_cartoonSMILEY, R.id.btn_comicSMILEY, R.id.btn_emojiSMILEY,
                R.id.btn_faceSMILEY, R.id.btn_flowerSMILEY, R.id.btn_glassSMILEY, R.id.btn_loveSMILEY};
        Integer[][] sets = {Constants.cakeSmileys, Constants.cartoonSmileys, Constants.comicSmileys, Constants.emojiSmileys,
                Constants.faceSmileys, Constants.flowerSmileys, Constants.glassSmileys, Constants.loveSmileys};
        // Each pass reopens the picker, so sticker i lands at child index i and is compared with
        // the first drawable of its matching category set.
        for (int i = 0; i < buttons.length; i++) {
            Activity smiley = open(R.id.btn_stickerNAVMENU, "SmileyActivity");
            smiley.findViewById(buttons[i]).performClick();
            GridView grid = smiley.findViewById(R.id.gridview_smiley);
            // Idling first lets the grid lay out its children, so child 0 exists for the click.
            idle();
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            // The done action is driven through onOptionsItemSelected with a RoboMenuItem carrying
            // its id.
            smiley.onOptionsItemSelected(new RoboMenuItem(R.id.smiley_done));
            giveBack(smiley);
            ClipArt art = (ClipArt) stickers.getChildAt(i);
            BitmapDrawable shown = (BitmapDrawable) art.getClipArtImage().getBackground();
            BitmapDrawable expected = (BitmapDrawable) editor.getResources().getDrawable(sets[i][0], null);
            assertTrue("category " + (i + 1), shown.getBitmap().sameAs(expected.getBitmap()));
        }
        // Eight picks give eight stickers, so no pick replaced an earlier one.
        assertEquals(8, stickers.getChildCount());
    }

    @Test
    public void doneWithNothingMarkedStaysWithMessage() throws Exception {
        Activity smiley = open(R.id.btn_stickerNAVMENU, "SmileyActivity");
        GridView grid = smiley.findViewById(R.id.gridview_smiley);
        idle();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // A category switch drops the mark made in the previous list.
        smiley.findViewById(R.id.btn_comicSMILEY).performClick();
        smiley.onOptionsItemSelected(new RoboMenuItem(R.id.smiley_done));
        // The text must match the app's message exactly, spelling included.
        assertEquals("Select Atleast 1 Smiley", ShadowToast.getTextOfLatestToast());
        assertFalse(smiley.isFinishing());
    }

    @Test
    public void textFromTextScreenBecomesStyledSticker() throws Exception {
        Activity text = open(R.id.btn_textNAVMENU, "AddtextActivity");
        typeText(text, "Holi");
        // Typeface row position 2 and pattern row position 5 must come back as TEXT_TYPEFACE_POS
        // and TEXT_PATTERN_POS, and the pattern shows up as a BitmapShader on the sticker's paint.
        clickRow(text, R.id.hscrollview_style, 2);
        clickRow(text, R.id.hscrollview_pattern, 5);
        text.onOptionsItemSelected(new RoboMenuItem(R.id.addtext_done));
        Intent data = shadowOf(text).getResultIntent();
        assertEquals(2, data.getIntExtra("TEXT_TYPEFACE_POS", -1));
        assertEquals(5, data.getIntExtra("TEXT_PATTERN_POS", -1));
        giveBack(text);
        StickerTextView sticker = (StickerTextView) stickers.getChildAt(0);
        assertEquals("Holi", sticker.getText());
        assertTrue(((TextView) sticker.createContentView()).getPaint().getShader() instanceof BitmapShader);
    }

    @Test
    public void gradientAfterPatternReportsOnlyTheGradient() throws Exception {
        Activity text = open(R.id.btn_textNAVMENU, "AddtextActivity");
        typeText(text, "Holi");
        clickRow(text, R.id.hscrollview_pattern, 5);
        // Picking a gradient after a pattern must switch the pattern flag off, so only one of the
        // two shaders is reported.
        text.findViewById(R.id.btn_redbluecolorADDTEXT).performClick();
        text.onOptionsItemSelected(new RoboMenuItem(R.id.addtext_done));
        Intent data = shadowOf(text).getResultIntent();
        assertTrue(data.getBooleanExtra("TEXT_SHADER_ENABLED", false));
        assertFalse(data.getBooleanExtra("TEXT_PATTERN_ENABLED", true));
    }

    @Test
    public void emptyTextIsRefusedAndOldTextStays() throws Exception {
        Activity text = open(R.id.btn_textNAVMENU, "AddtextActivity");
        typeText(text, "Holi");
        // Kept to show that the empty submission leaves a new dialog showing, not the first one.
        android.app.Dialog first = ShadowDialog.getLatestDialog();
        EditText empty = typeText(text, "");
        assertEquals("* Text Required", empty.getError().toString());
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The preview keeps the last accepted text.
        assertEquals("Holi", ((TextView) text.findViewById(R.id.txt_previewtext)).getText().toString());
    }

    @Test
    public void colourAfterGradientClearsTheGradient() throws Exception {
        Activity text = open(R.id.btn_textNAVMENU, "AddtextActivity");
        TextView preview = text.findViewById(R.id.txt_previewtext);
        text.findViewById(R.id.btn_setcolortext).performClick();
        // Opens the gradient palette from the colour panel; the red-blue gradient then puts a
        // LinearGradient on the preview.
        text.findViewById(R.id.btn_multicolorcolorselectADDTEXT).performClick();
        text.findViewById(R.id.btn_redbluecolorADDTEXT).performClick();
        assertTrue(preview.getPaint().getShader() instanceof LinearGradient);
        text.findViewById(R.id.btn_backmulticolorplatterADDTEXT).performClick();
        // Back on the plain palette, the colour at index 2 must remove the shader and later match
        // ColorGradients entry 2 on the sticker.
        clickRow(text, R.id.hscrollview_color, 2);
        assertNull(preview.getPaint().getShader());
        text.onOptionsItemSelected(new RoboMenuItem(R.id.addtext_done));
        assertFalse(shadowOf(text).getResultIntent().getBooleanExtra("TEXT_SHADER_ENABLED", true));
        giveBack(text);
        TextView shown = (TextView) ((StickerTextView) stickers.getChildAt(0)).createContentView();
        assertEquals((int) ColorGradients.getColors().get(2), shown.getCurrentTextColor());
        assertNull(shown.getPaint().getShader());
    }

    @Test
    public void unknownCategoryAndTextBackAddNothing() throws Exception {
        // Category "9" is expected to add no clip art.
        answer(R.id.btn_stickerNAVMENU, new Intent().putExtra("CATAGORY_NAME", "9").putExtra("SELECT_SMILEY_POSITION", 0));
        Activity text = open(R.id.btn_textNAVMENU, "AddtextActivity");
        // Back on the text screen must give RESULT_CANCELED with no data; together with the bad
        // category, the editor ends with no stickers.
        text.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(text).getResultCode());
        assertNull(shadowOf(text).getResultIntent());
        giveBack(text);
        assertEquals(0, stickers.getChildCount());
    }

    @Test
    public void tapElsewhereHidesStickerControls() {
        // Adds one clip art and one text sticker, at child indexes 0 and 1.
        answer(R.id.btn_stickerNAVMENU, new Intent().putExtra("CATAGORY_NAME", "1").putExtra("SELECT_SMILEY_POSITION", 0));
        answer(R.id.btn_textNAVMENU, new Intent().putExtra("TEXT", "Holi"));
        ClipArt art = (ClipArt) stickers.getChildAt(0);
        StickerTextView sticker = (StickerTextView) stickers.getChildAt(1);
        tap(art);
        assertEquals(View.VISIBLE, art.findViewById(R.id.del).getVisibility());
        tap(sticker);
        assertEquals(View.VISIBLE, sticker.findViewWithTag("iv_delete").getVisibility());
        // Clicking the editor background hides both stickers' delete controls, including the one
        // on the sticker tapped last.
        editor.findViewById(R.id.relative_edit).performClick();
        assertEquals(View.INVISIBLE, art.findViewById(R.id.del).getVisibility());
        assertEquals(View.INVISIBLE, sticker.findViewWithTag("iv_delete").getVisibility());
    }

    @Test
    public void clipArtMovesScalesRotatesFadesAndDeletes() {
        answer(R.id.btn_stickerNAVMENU, new Intent().putExtra("CATAGORY_NAME", "4").putExtra("SELECT_SMILEY_POSITION", 0));
        ClipArt art = (ClipArt) stickers.getChildAt(0);
        tap(art);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) art.getLayoutParams();
        // A 20 by 10 px drag, which the asserts expect to move the margins from zero to exactly 20
        // and 10.
        touch(art, MotionEvent.ACTION_DOWN, 100, 100);
        touch(art, MotionEvent.ACTION_MOVE, 120, 110);
        assertEquals(20, params.leftMargin);
        assertEquals(10, params.topMargin);
        idle();

        View scale = art.findViewById(R.id.sacle);
        // The handle's distance from the centre grows from 100 to 150 px, and the resulting width
        // is asserted as 525.
        float[] c = centre(art);
        touch(scale, MotionEvent.ACTION_DOWN, c[0] + 100, c[1]);
        touch(scale, MotionEvent.ACTION_MOVE, c[0] + 150, c[1]);
        assertEquals(525, params.width);
        idle();

        View rotate = art.findViewById(R.id.rotate);
        // The centre is read again after scaling; the drag goes from 100 px right of it to 100 px
        // below it, a quarter turn clockwise in screen coordinates, hence 90 degrees.
        c = centre(art);
        touch(rotate, MotionEvent.ACTION_DOWN, c[0] + 100, c[1]);
        touch(rotate, MotionEvent.ACTION_MOVE, c[0], c[1] + 100);
        assertEquals(90f, art.getRotation(), 0.5f);

        // The opacity control swaps the navigation menu for the opacity seek bar, whose progress
        // becomes the image background's alpha.
        art.findViewById(R.id.opacity).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layout_opacity_shape).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.layout_navigation_menu).getVisibility());
        ((SeekBar) editor.findViewById(R.id.seekbar_opacity_shape)).setProgress(100);
        assertEquals(100, art.getClipArtImage().getBackground().getAlpha());

        art.findViewById(R.id.del).performClick();
        assertEquals(0, stickers.getChildCount());
    }

    @Test
    public void stickerOpacityLeavesThePhotoAsItIs() {
        answer(R.id.btn_textNAVMENU, new Intent().putExtra("TEXT", "Holi"));
        ((StickerTextView) stickers.getChildAt(0)).findViewWithTag("iv_opacity").performClick();
        ((SeekBar) editor.findViewById(R.id.seekbar_opacity_shape)).setProgress(51);
        // Child 1 of relative_edit is taken as the photo; clicking it selects the photo for the
        // shape and effect panels.
        ShapeView photo = (ShapeView) ((ViewGroup) editor.findViewById(R.id.relative_edit)).getChildAt(1);
        photo.performClick();
        int[][] panels = {{R.id.btn_shapeNAVMENU, R.id.recyclerViewShape, R.id.btn_back_shape},
                {R.id.btn_effectNAVMENU, R.id.recyclerViewEffect, R.id.btn_back_effect}};
        for (int[] panel : panels) {
            editor.findViewById(panel[0]).performClick();
            idle();
            ((RecyclerView) editor.findViewById(panel[1])).findViewHolderForAdapterPosition(1).itemView.performClick();
            assertEquals(255, photo.getImageView().getBackground().getAlpha());
            editor.findViewById(panel[2]).performClick();
        }
    }

    @Test
    public void textStickerMovesScalesRotatesFadesAndDeletes() {
        answer(R.id.btn_textNAVMENU, new Intent().putExtra("TEXT", "Holi"));
        StickerTextView sticker = (StickerTextView) stickers.getChildAt(0);
        float x = sticker.getX();
        touch(sticker, MotionEvent.ACTION_DOWN, 100, 60);
        touch(sticker, MotionEvent.ACTION_MOVE, 120, 70);
        // A 20 px horizontal drag moves the sticker's x by 20; unlike the clip art, it moves
        // through x rather than through margins.
        assertEquals(x + 20, sticker.getX(), 0.01f);
        idle();

        int width = sticker.getWidth();
        View scale = sticker.findViewWithTag("iv_scale");
        float[] c = centre(sticker);
        // Moving the handle from 100 px right of the centre to 200 px below it doubles its
        // distance and turns it a quarter turn, so one drag doubles the width and rotates by 90
        // degrees.
        touch(scale, MotionEvent.ACTION_DOWN, c[0] + 100, c[1]);
        touch(scale, MotionEvent.ACTION_MOVE, c[0], c[1] + 200);
        assertEquals(width * 2, sticker.getLayoutParams().width);
        assertEquals(90f, sticker.getRotation(), 0.5f);

        sticker.findViewWithTag("iv_opacity").performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layout_opacity_shape).getVisibility());
        SeekBar bar = editor.findViewById(R.id.seekbar_opacity_shape);
        bar.setProgress(51);
        // Alpha is progress divided by the bar's maximum, so a progress of 51 gives 51 / max.
        assertEquals(51f / bar.getMax(), sticker.createContentView().getAlpha(), 0.01f);

        sticker.findViewWithTag("iv_delete").performClick();
        assertEquals(0, stickers.getChildCount());
    }
}
