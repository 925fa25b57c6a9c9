/*
 * Runs each test once per editor copy. It opens the editor through Robolectric and checks what a
 * user would see: the layout's children, the pixels of the masked photos, toasts, dialogs and
 * saved preferences. AppData.shapeItems and the Constants frame arrays are static, so they are
 * reset before and after every test, and every editor opened is tracked so it can be torn down.
 * Helpers drive the gallery pick and crop round trip, tap list items after scrolling them into
 * view, and read back which drawable or bitmap is on screen.
 */
package creative.photo.frames;

import static creative.photo.frames.JobTestSupport.idle;
import static creative.photo.frames.JobTestSupport.photo;
import static creative.photo.frames.JobTestSupport.touch;
import static creative.photo.frames.JobTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.standlib.crop.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import creative.photo.frames.forest.utils.Constants;
import creative.photo.frames.glass.ShapeUtils.ShapeView;
import creative.photo.frames.glass.utils.AppData;
import creative.photo.frames.holi.R;

/**
 * The editor's photos, masks, frames and effects in each copy, through EditActivity opened as
 * MainActivity opens it after the crop (extra FINAL_URI), then the rules they rest on.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class EditorJobsTest {

    /**
     * Each row is the copy's name (used only in the test name), its editor class, and the suffix
     * of its array store methods, since glass names them saveIntegerArray and forest saveIntArray.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> copies() {
        return Arrays.asList(new Object[][]{
                {"glass", creative.photo.frames.glass.activity.EditActivity.class, "IntegerArray"},
                {"forest", creative.photo.frames.forest.activity.EditActivity.class, "IntArray"}});
    }

    private final Class<? extends Activity> editor;
    /** The copy's name for saveXxx / loadXxx. */
    private final String arrayMethods;
    /**
     * Every controller built by open; leave removes its own, so teardown destroys each editor just
     * once.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    public EditorJobsTest(String copy, Class<? extends Activity> editor, String arrayMethods) {
        this.editor = editor;
        this.arrayMethods = arrayMethods;
    }

    /** The photo list and the frame arrays are statics, which outlive a test (and an editor). */
    @Before
    public void freshProcessState() {
        AppData.shapeItems.clear();
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Twenty frames, the first eight free: i = 7 gives flag 1 and imgthumb8, while i = 8 gives
        // flag 0 and imgthumblock9. Thumbnail ids are looked up by name in the app package.
        Constants.frameFlags = new Integer[20];
        Constants.frameThumbs = new Integer[20];
        for (int i = 0; i < 20; i++) {
            Constants.frameFlags[i] = i < 8 ? 1 : 0;
            Constants.frameThumbs[i] = res.getIdentifier((i < 8 ? "imgthumb" : "imgthumblock") + (i + 1),
                    "drawable", "creative.photo.frames.holi");
        }
    }

    @After
    public void leaveEditors() {
        for (ActivityController<? extends Activity> controller : opened) {
            controller.pause().stop().destroy();
        }
        // Resetting again after teardown keeps an unlocked frame or a photo list from leaking
        // beyond this test.
        freshProcessState();
    }

    /** The photo opens masked under frame 0 with the three lists; add photo, 3 at most. */
    @Test
    public void opensWithThePhotoAndAddsPhotosUpToThree() throws Exception {
        Activity edit = open(photo("start.png"));
        RelativeLayout editLayout = (RelativeLayout) edit.findViewById(R.id.relative_edit);
        assertEquals(R.drawable.frame1, frameShown(edit));
        assertEquals(2, editLayout.getChildCount());
        // DST_IN keeps the photo (red left, blue right) only inside the oval mask1.
        Bitmap first = shown(editLayout, 1);
        assertEquals(0, Color.alpha(first.getPixel(0, 0)));
        assertEquals(Color.RED, first.getPixel(75, 100));
        assertEquals(Color.BLUE, first.getPixel(225, 100));
        assertEquals(20, list(edit, R.id.recyclerViewFrame).getAdapter().getItemCount());
        assertEquals(10, list(edit, R.id.recyclerViewShape).getAdapter().getItemCount());
        assertEquals(35, list(edit, R.id.recyclerViewEffect).getAdapter().getItemCount());

        addPhoto(edit);
        Bitmap added = shown(editLayout, 2);
        assertEquals(200, added.getWidth()); // the crop stand-in's 1:1 cut of the 300x200 photo
        assertEquals(0, Color.alpha(added.getPixel(0, 0)));
        int red = added.getPixel(50, 100); // a JPEG's red
        // A pixel that went through lossy saving is close to pure red but not equal to it, so the
        // check allows a margin on the red and blue channels.
        assertTrue(Color.alpha(red) == 255 && Color.red(red) > 240 && Color.blue(red) < 16);
        addPhoto(edit);
        assertEquals(3, AppData.shapeItems.size());
        edit.findViewById(R.id.btn_addNAVMENU).performClick();
        // The fourth add is refused before any activity starts, so nothing waits for a result and
        // the layout keeps its four children.
        assertEquals("Sorry, you can't add more than 3 photos", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(edit).getNextStartedActivityForResult());
        assertEquals(4, editLayout.getChildCount());

        leave(edit);
        // Leaving clears the static photo list, and a new editor starts again from its single
        // intent photo.
        assertTrue(AppData.shapeItems.isEmpty());
        open(photo("next.png"));
        assertEquals(1, AppData.shapeItems.size());
    }

    /** A tapped photo takes the tapped mask, the tapped effect and the opacity. */
    @Test
    public void shapeEffectAndOpacityChangeTheTappedPhoto() throws Exception {
        Activity edit = open(photo("photo.png"));
        ShapeView photo = (ShapeView) ((RelativeLayout) edit.findViewById(R.id.relative_edit)).getChildAt(1);
        photo.performClick();
        edit.findViewById(R.id.btn_shapeNAVMENU).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.layout_shape).getVisibility());
        // (25, 20) lies outside the oval but inside the square, so tapping mask 2 turns this pixel
        // from transparent to the photo's red.
        assertEquals(0, Color.alpha(shown(photo).getPixel(25, 20))); // outside the oval
        tapItem(list(edit, R.id.recyclerViewShape), 1);
        assertEquals(Color.RED, shown(photo).getPixel(25, 20)); // inside the square mask2

        edit.findViewById(R.id.btn_back_shape).performClick();
        edit.findViewById(R.id.btn_effectNAVMENU).performClick();
        tapItem(list(edit, R.id.recyclerViewEffect), 0); // "Mono"
        int pixel = shown(photo).getPixel(25, 20);
        assertNotEquals(Color.RED, pixel);
        // Equal red and green give a grey, which shows the mono effect ran over the photo's red.
        assertEquals(Color.red(pixel), Color.green(pixel));

        touch(photo, MotionEvent.ACTION_DOWN, 5, 5);
        photo.getChildAt(1).performClick(); // its opacity button
        assertEquals(View.VISIBLE, edit.findViewById(R.id.layout_opacity_shape).getVisibility());
        ((SeekBar) edit.findViewById(R.id.seekbar_opacity_shape)).setProgress(100);
        // The seek bar value goes straight to the background's alpha: progress 100 reads back as
        // alpha 100.
        assertEquals(100, photo.getImageView().getBackground().getAlpha());
    }

    /** Turning the phone keeps the editor and the photos in it. */
    @Test
    public void turningThePhoneKeepsThePhotos() throws Exception {
        Activity edit = open(photo("turn.png"));
        addPhoto(edit);
        RuntimeEnvironment.setQualifiers("+land");
        // assertSame shows that the editor handles the turn itself instead of being recreated;
        // three children means the intent photo and the added one are still laid out.
        opened.get(0).configurationChange();
        assertSame(edit, opened.get(0).get());
        assertEquals(3, ((RelativeLayout) edit.findViewById(R.id.relative_edit)).getChildCount());
        assertEquals(2, AppData.shapeItems.size());
    }

    /** Frames; a locked one asks for a video, the reward unlocks it for the next editor. */
    @Test
    public void freeFrameShowsLockedOneAsksAndARewardUnlocksItForGood() throws Exception {
        Uri start = photo("frames.png");
        Activity edit = open(start);
        edit.findViewById(R.id.btn_frameNAVMENU).performClick();
        RecyclerView frames = list(edit, R.id.recyclerViewFrame);
        // List positions count from 0 and frame drawables from 1, so position 2 shows frame3 and
        // position 8 maps to frame9.
        tapItem(frames, 2);
        assertEquals(R.drawable.frame3, frameShown(edit));
        // The setup locks position 8, and with no rewarded video loaded the editor shows the
        // no-video dialog and keeps frame3.
        tapItem(frames, 8);
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_titleMessage);
        assertEquals("Currently no video available to watch.", message.getText().toString());
        assertEquals(R.drawable.frame3, frameShown(edit));

        ((RewardedVideoAdListener) edit).onRewarded(() -> 1);
        // The reward goes straight to the editor as its RewardedVideoAdListener and unlocks index
        // 8, the frame last tapped, both in memory and in the NAME preferences.
        assertEquals(1, (int) Constants.frameFlags[8]);
        assertEquals(R.drawable.imgthumb9, (int) Constants.frameThumbs[8]);
        SharedPreferences saved = edit.getSharedPreferences("NAME", 0);
        assertEquals(1, saved.getInt("IntValue_FLAG8", 0));
        assertEquals(R.drawable.imgthumb9, saved.getInt("IntValue_THUMB8", 0));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(edit).getBoolean("ISUNLOCK", false));

        leave(edit);
        // The statics are locked again here, so frame 9 opens in the next editor only if that
        // editor reads the unlock back from the saved preferences.
        freshProcessState();
        Activity next = open(start);
        next.findViewById(R.id.btn_frameNAVMENU).performClick();
        RecyclerView nextFrames = list(next, R.id.recyclerViewFrame);
        tapItem(nextFrames, 8);
        assertEquals(R.drawable.frame9, frameShown(next));
        // The thumbnail at position 8 must also be built from the unlocked imgthumb9 drawable, not
        // from the lock image.
        View thumb = nextFrames.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.gallery_frame_imageview);
        assertEquals(R.drawable.imgthumb9, shadowOf(thumb.getBackground()).getCreatedFromResId());
    }

    /** With no photo, or no photo tapped, shape and effect say so and change nothing. */
    @Test
    public void shapeAndEffectAreRefusedWithoutAPhotoOrASelection() throws Exception {
        // No FINAL_URI, so the editor opens with no photo at all.
        Activity empty = open(null);
        for (int button : new int[]{R.id.btn_shapeNAVMENU, R.id.btn_effectNAVMENU}) {
            empty.findViewById(button).performClick();
            assertEquals("Please Add More Shape", ShadowToast.getTextOfLatestToast());
        }
        assertPanelsClosed(empty);

        Activity edit = open(photo("refused.png"));
        // A photo exists now, but none is selected, so the same buttons ask for a tap instead and
        // the panels stay shut.
        for (int button : new int[]{R.id.btn_shapeNAVMENU, R.id.btn_effectNAVMENU}) {
            ShadowToast.reset();
            edit.findViewById(button).performClick();
            assertEquals("Please Tap to Select Image", ShadowToast.getTextOfLatestToast());
        }
        assertPanelsClosed(edit);

        // A tap on the empty edit area drops the selection while the lists stay open.
        ShapeView photo = (ShapeView) ((RelativeLayout) edit.findViewById(R.id.relative_edit)).getChildAt(1);
        photo.performClick();
        edit.findViewById(R.id.btn_shapeNAVMENU).performClick();
        edit.findViewById(R.id.btn_effectNAVMENU).performClick();
        edit.findViewById(R.id.relative_edit).performClick();
        Bitmap before = shown(photo);
        for (int id : new int[]{R.id.recyclerViewShape, R.id.recyclerViewEffect}) {
            ShadowToast.reset();
            tapItem(list(edit, id), 1);
            assertEquals("Please Tap to Select Image", ShadowToast.getTextOfLatestToast());
        }
        // Getting back the very same bitmap object shows that neither list tap redrew the photo.
        assertSame(before, shown(photo));
    }

    /** The frame arrays' store: a key never saved loads empty, a missing entry as its index. */
    @Test
    public void savedArraysReloadWithTheirDefaults() throws Exception {
        Activity edit = open(null);
        // The methods are found by reflection because their names differ between the copies.
        Method save = editor.getMethod("save" + arrayMethods, String.class, Integer[].class);
        Method load = editor.getMethod("load" + arrayMethods, String.class);
        assertEquals(0, ((Integer[]) load.invoke(edit, "FLAG")).length);
        save.invoke(edit, "FLAG", new Integer[]{7, 8, 9});
        // Only the entry for index 1 is removed, yet load still returns three entries and puts the
        // index in the gap, so {7, 8, 9} reads back as {7, 1, 9}.
        edit.getSharedPreferences("NAME", 0).edit().remove("IntValue_FLAG1").commit();
        assertArrayEquals(new Integer[]{7, 1, 9}, (Integer[]) load.invoke(edit, "FLAG"));
    }

    private Activity open(Uri photo) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), editor);
        if (photo != null) {
            intent.putExtra("FINAL_URI", photo.toString());
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(editor, intent).setup();
        opened.add(controller);
        Activity edit = controller.get();
        // With a photo, setup can return before the effect list has its adapter, so the wait keeps
        // tests from using a half-built editor; with no photo there is nothing to wait for.
        waitFor(() -> photo == null || list(edit, R.id.recyclerViewEffect).getAdapter() != null);
        return edit;
    }

    /** Back, as the user leaves the editor. */
    private void leave(Activity edit) {
        // The back button must finish the editor; the controller is then dropped from opened so
        // teardown does not destroy it a second time.
        edit.findViewById(R.id.btn_back).performClick();
        assertTrue(edit.isFinishing());
        ActivityController<? extends Activity> controller = opened.get(opened.size() - 1);
        opened.remove(controller);
        controller.pause().stop().destroy();
    }

    /** Add with storage granted: the gallery pick, then the crop stand-in's answer. */
    private void addPhoto(Activity edit) throws Exception {
        ShadowActivity shadow = shadowOf(edit);
        // Granting both storage permissions first makes the add button go straight to the gallery
        // pick instead of a permission request.
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        edit.findViewById(R.id.btn_addNAVMENU).performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick result carries the photo's Uri as data, and the editor then starts the crop for
        // a result.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo("picked.png")));
        Intent cropRequest = shadow.getNextStartedActivityForResult().intent;
        Activity crop = Robolectric.buildActivity(CropImageActivity.class, cropRequest).setup().get();
        // The crop activity is built from the editor's own request, and its result code and intent
        // are fed back to complete the round trip.
        shadow.receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    private static void assertPanelsClosed(Activity edit) {
        assertEquals(View.GONE, edit.findViewById(R.id.layout_shape).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.layout_effect).getVisibility());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.layout_navigation_menu).getVisibility());
    }

    private static RecyclerView list(Activity edit, int id) {
        return (RecyclerView) edit.findViewById(id);
    }

    private static void tapItem(RecyclerView list, int position) {
        // A RecyclerView has holders only for laid-out positions, so the item is scrolled into
        // view and the looper idled before its holder is looked up; idling again lets the click's
        // work finish.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static int frameShown(Activity edit) {
        // Returns the drawable resource the frame image was created from, so frames compare by R
        // id.
        return shadowOf(((ImageView) edit.findViewById(R.id.imageFrame)).getDrawable()).getCreatedFromResId();
    }

    private static Bitmap shown(RelativeLayout editLayout, int child) {
        return shown((ShapeView) editLayout.getChildAt(child));
    }

    /** A photo is drawn as its image view's background: the photo through its mask. */
    private static Bitmap shown(ShapeView photo) {
        return ((BitmapDrawable) photo.getImageView().getBackground()).getBitmap();
    }
}
