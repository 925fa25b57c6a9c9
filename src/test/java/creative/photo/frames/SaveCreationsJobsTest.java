/*
 * Drives each copy's editor save, final screen, creations list and viewer through their classes,
 * which are given per copy together with a prefix for the copy's view id names that view() looks
 * up. setUp points folder at the app folder under external storage and clears AppData's static
 * final image and saved path, which carry the picture from the editor to the final screen. Dialogs
 * are answered through answer(), which clicks a button of the newest AlertDialog and checks that
 * it closed. Private adapter and viewer fields are read by reflection to check list order and
 * deletions.
 */
package creative.photo.frames;

import static creative.photo.frames.JobTestSupport.idle;
import static creative.photo.frames.JobTestSupport.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import creative.photo.frames.forest.utils.Constants;
import creative.photo.frames.glass.utils.AppData;
import creative.photo.frames.holi.R;

/**
 * Save with its final screen, and my creations with its viewer, in both copies. The wallpaper
 * choices' YES is not pressed: WallpaperManager cannot load under Robolectric 4.18.1 on SDK 35.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SaveCreationsJobsTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> copies() {
        // Glass view ids are named with a "glass_" prefix, while forest ids have none.
        return Arrays.asList(new Object[][]{
                {"glass", "glass_", creative.photo.frames.glass.activity.MainActivity.class,
                        creative.photo.frames.glass.activity.EditActivity.class, creative.photo.frames.glass.activity.FinalActivity.class,
                        creative.photo.frames.glass.activity.CreationActivity.class, creative.photo.frames.glass.activity.CreationViewActivity.class},
                {"forest", "", creative.photo.frames.forest.activity.MainActivity.class,
                        creative.photo.frames.forest.activity.EditActivity.class, creative.photo.frames.forest.activity.FinalActivity.class,
                        creative.photo.frames.forest.activity.CreationActivity.class, creative.photo.frames.forest.activity.CreationViewActivity.class}});
    }

    private final String prefix;
    private final Class<? extends Activity> home, editor, finalScreen, creations, viewer;
    private File folder;

    public SaveCreationsJobsTest(String copy, String prefix, Class<? extends Activity> home, Class<? extends Activity> editor,
                                 Class<? extends Activity> finalScreen, Class<? extends Activity> creations, Class<? extends Activity> viewer) {
        this.prefix = prefix;
        this.home = home;
        this.editor = editor;
        this.finalScreen = finalScreen;
        this.creations = creations;
        this.viewer = viewer;
    }

    @Before
    public void setUp() {
        folder = new File(Environment.getExternalStorageDirectory(), Constants.folderName);
        // These statics outlive a single test in the JVM, so they are reset before each one.
        AppData.finalImage = null;
        AppData.savedImagePath = null;
    }

    @Test
    public void saveConfirmedComposesBothLayersAndOpensFinal() throws Exception {
        // FINAL_URI is passed the same way home passes it, as the string form of a file URI for a
        // 300x200 photo.
        Intent intent = new Intent().putExtra("FINAL_URI", JobTestSupport.photo("p.png").toString());
        final Activity edit = Robolectric.buildActivity(editor, intent).setup().get();
        final ViewGroup editLayout = (ViewGroup) edit.findViewById(R.id.relative_edit);
        // The editor adds its second child asynchronously, and that child at index 1 is the shape
        // layer.
        JobTestSupport.waitFor(() -> editLayout.getChildCount() == 2);
        ViewGroup shape = (ViewGroup) editLayout.getChildAt(1);
        // A touch at (10, 10) selects the shape and shows its control button.
        touch(shape, MotionEvent.ACTION_DOWN, 10, 10);
        View shapeControl = child(shape, ImageButton.class);
        assertEquals(View.VISIBLE, shapeControl.getVisibility());
        // Marks the sticker layer's top-left corner in a colour no placeholder has.
        final int markColour = Color.rgb(1, 2, 3);
        View mark = new View(edit);
        mark.setBackgroundColor(markColour);
        ((ViewGroup) edit.findViewById(R.id.relative_stickerview)).addView(mark, new RelativeLayout.LayoutParams(10, 10));
        // Waits for layout, so the mark has its size before the save draws the layer.
        JobTestSupport.waitFor(() -> mark.getWidth() == 10);

        edit.findViewById(R.id.btn_confirmNAVMENU).performClick();
        // Cancelling starts nothing, leaves no image and keeps the control visible.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(edit).getNextStartedActivity());
        assertNull(AppData.finalImage);
        assertEquals(View.VISIBLE, shapeControl.getVisibility());

        edit.findViewById(R.id.btn_confirmNAVMENU).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // The control is hidden before drawing, so it does not appear in the saved picture.
        assertEquals(View.INVISIBLE, shapeControl.getVisibility());
        assertEquals(finalScreen.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        Bitmap picture = AppData.finalImage;
        assertTrue(editLayout.getWidth() > 0);
        assertEquals(editLayout.getWidth(), picture.getWidth());
        assertEquals(editLayout.getHeight(), picture.getHeight());
        // Pixel (5, 5) lies inside the mark, so the sticker layer is part of the picture.
        assertEquals(markColour, picture.getPixel(5, 5));
        // A centre pixel with non-zero alpha shows that the photo layer was drawn too.
        assertNotEquals(0, Color.alpha(picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2)));
    }

    @Test
    public void finalScreenSavesThePictureAndSharesIt() throws Exception {
        // A 40x30 bitmap is set before the screen starts, because the final screen reads it at
        // creation.
        AppData.finalImage = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Activity screen = Robolectric.buildActivity(finalScreen).setup().get();
        // savedImagePath is set during setup, once the save has finished.
        File saved = new File(AppData.savedImagePath);
        assertEquals(folder, saved.getParentFile());
        assertEquals(30, BitmapFactory.decodeFile(saved.getPath()).getHeight());
        // The screen shows the very same bitmap object, not a copy of it.
        assertSame(AppData.finalImage, ((BitmapDrawable) ((ImageView) view(screen, "img_final")).getDrawable()).getBitmap());
        assertEquals(screen.getString(R.string.msg_save_image), ShadowToast.getTextOfLatestToast());

        view(screen, "btn_share_final").performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());

        // Only the negative answer is given to the wallpaper dialog.
        view(screen, "btn_wallpaper_home").performClick();
        assertEquals(screen.getString(R.string.native_wallpapermessage),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_titleMessage)).getText().toString());
        answer(DialogInterface.BUTTON_NEGATIVE);
    }

    @Test
    public void finalScreenFailuresSaySo() throws Exception {
        // finalImage is still null from setUp, so both the save and the share fail.
        Activity screen = Robolectric.buildActivity(finalScreen).setup().get();
        assertNull(AppData.savedImagePath);
        assertEquals(screen.getString(R.string.msg_not_saved), ShadowToast.getTextOfLatestToast());
        view(screen, "btn_share_final").performClick();
        // Without a saved path, share starts nothing and only shows the toast.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(R.string.msg_not_shared), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void creationsListOpenSelectAndDelete() throws Exception {
        File[] pictures = pictures(4);
        // Home's ad views need the ads server URL property to be set.
        JobTestSupport.adsServer();
        Activity main = Robolectric.buildActivity(home).setup().get();
        main.findViewById(R.id.btn_mycreationCS).performClick();
        Intent start = shadowOf(main).getNextStartedActivity();
        assertEquals(creations.getName(), start.getComponent().getClassName());
        final Activity list = Robolectric.buildActivity(creations, start).setup().get();
        final RecyclerView rows = (RecyclerView) view(list, "recyclerview_creation");
        // The rows appear after the asynchronous folder scan.
        JobTestSupport.waitFor(() -> rows.getChildCount() == 4);
        assertEquals(View.GONE, view(list, "txt_empty_creation").getVisibility());
        List<String> paths = field(field(list, "adapter"), "paths");
        String[] order = paths.toArray(new String[0]);
        // The paths are sorted before comparing, so the check holds whatever order the scan
        // returns.
        Arrays.sort(order);
        assertArrayEquals(names(pictures), order);

        // A plain click outside selection mode opens the viewer.
        rows.getChildAt(1).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(viewer.getName(), open.getComponent().getClassName());
        // Comparing through File ignores any trailing slash in the path extra.
        assertEquals(folder, new File(open.getStringExtra("filepath")));
        assertEquals(1, open.getIntExtra("position", -1));

        // A long press starts selection mode with row 0 selected.
        rows.getChildAt(0).performLongClick();
        assertEquals(View.VISIBLE, view(list, "layout_selectionbar_creation").getVisibility());
        // Row 2 is selected, and row 3 is tapped twice so that it toggles off, which leaves rows 0
        // and 2 selected for a count of 2.
        rows.getChildAt(2).performClick();
        rows.getChildAt(3).performClick();
        rows.getChildAt(3).performClick();
        idle();
        assertEquals(list.getString(R.string.selected_count, 2), ((TextView) view(list, "txt_selected_count")).getText().toString());
        assertTrue(rows.getChildAt(2).isActivated());
        assertFalse(rows.getChildAt(3).isActivated());
        // In selection mode a click selects the row instead of opening the viewer.
        assertNull(shadowOf(list).getNextStartedActivity());

        String[] before = paths.toArray(new String[0]);
        view(list, "btn_delete_creation").performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(4, paths.size());
        view(list, "btn_delete_creation").performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // Rows 0 and 2 are gone, and paths keeps the other two in their old order.
        assertEquals(Arrays.asList(before[1], before[3]), paths);
        assertFalse(new File(before[0]).exists());
        assertFalse(new File(before[2]).exists());
        assertTrue(new File(before[3]).exists());
        assertEquals(View.GONE, view(list, "layout_selectionbar_creation").getVisibility());
    }

    /** Back on the list, the reload empties it; a scroll before the new scan ends keeps the list whole. */
    @Test
    public void creationsReloadWhileScrolling() throws Exception {
        // Thirty pictures are more than fit on screen, so the scroll has rows to bind.
        pictures(30);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(creations).setup();
        RecyclerView rows = (RecyclerView) view(controller.get(), "recyclerview_creation");
        JobTestSupport.waitFor(() -> rows.getChildCount() > 0);
        // A pause followed by resume brings the user back to the list and starts the reload.
        controller.pause().resume();
        // The scroll happens while the new scan is still running.
        rows.scrollBy(0, 5000);
        JobTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 30);
    }

    @Test
    public void creationsOfAnEmptyFolderShowTheEmptyState() throws Exception {
        Activity list = Robolectric.buildActivity(creations).setup().get();
        JobTestSupport.waitFor(() -> view(list, "txt_empty_creation").getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(list, "recyclerview_creation").getVisibility());
    }

    @Test
    public void viewerPagesAndDeletesTheCurrentPicture() throws Exception {
        pictures(3);
        // The folder path is passed with a trailing slash, and position 1 opens the middle
        // picture.
        Intent intent = new Intent().putExtra("filepath", folder.getPath() + "/").putExtra("position", 1);
        Activity screen = Robolectric.buildActivity(viewer, intent).setup().get();
        ViewPager pager = (ViewPager) view(screen, "viewpager_creation");
        TextView count = (TextView) view(screen, "txt_count_view");
        // filePaths is static on the viewer class, so it is read with a null owner.
        String[] before = field(null, "filePaths");
        assertEquals(1, pager.getCurrentItem());
        // The count text is the position plus one over the total.
        assertEquals("2 / 3", count.getText().toString());
        pager.setCurrentItem(2);
        assertEquals("3 / 3", count.getText().toString());
        // Moves back to the middle picture, which the delete below removes.
        pager.setCurrentItem(1);

        view(screen, "btn_delete_view").performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        // Cancelling leaves all three files in place.
        assertEquals(3, folder.list().length);
        view(screen, "btn_delete_view").performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(before[1]).exists());
        assertArrayEquals(new String[]{before[0], before[2]}, field(null, "filePaths"));
        assertEquals(2, pager.getAdapter().getCount());
        // After index 1 of 3 is deleted, the old third picture becomes index 1, so the count reads
        // 2 / 2.
        assertEquals("2 / 2", count.getText().toString());

        // Deleting the last two pictures empties the folder, and the viewer then finishes.
        for (int i = 0; i < 2; i++) {
            view(screen, "btn_delete_view").performClick();
            answer(DialogInterface.BUTTON_POSITIVE);
        }
        assertEquals(0, folder.list().length);
        assertTrue(screen.isFinishing());
    }

    private View view(Activity activity, String name) {
        // For example, prefix "glass_" with "img_final" looks up the id named glass_img_final.
        return activity.findViewById(activity.getResources().getIdentifier(prefix + name, "id", activity.getPackageName()));
    }

    private static void answer(int button) {
        // The cast requires the newest dialog to be a support AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        idle();
        // Every answer, positive or negative, must close the dialog.
        assertFalse(dialog.isShowing());
    }

    private static View child(ViewGroup group, Class<?> type) {
        // Returns the first direct child of the given type, such as the shape's ImageButton.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (type.isInstance(group.getChildAt(i))) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Reads a field the screens keep to themselves; a null owner reads the viewer's static one. */
    @SuppressWarnings("unchecked")
    private <T> T field(Object owner, String name) throws Exception {
        // A null owner reads the field from the viewer class, and get(null) works for static
        // fields.
        Field field = (owner == null ? viewer : owner.getClass()).getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /** Saved pictures in the app folder, as FinalActivity leaves them. */
    private File[] pictures(int n) throws Exception {
        // mkdirs does nothing when the folder already exists.
        folder.mkdirs();
        File[] files = new File[n];
        for (int i = 0; i < n; i++) {
            files[i] = new File(folder, "Image_" + i + ".png");
            try (OutputStream out = new FileOutputStream(files[i])) {
                // Each file is a blank 8x8 PNG named Image_0.png, Image_1.png and so on.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return files;
    }

    private static String[] names(File[] files) {
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            // Absolute paths, so they compare equal to the adapter's paths.
            paths[i] = files[i].getAbsolutePath();
        }
        return paths;
    }
}
