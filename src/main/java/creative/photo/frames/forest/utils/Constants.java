/*
 * Every table is read by index and nothing here checks their lengths, so adding a frame means
 * extending frameImages, frameFlags and frameThumbs together, and adding a shape means extending
 * shapeDrawables and shapeMasks together. The arrays are public, non-final Integer arrays, so
 * entries can be overwritten in place; such changes last only as long as the process, since the
 * initializers run again on the next start.
 */
package creative.photo.frames.forest.utils;

import creative.photo.frames.holi.R;

/**
 * The editor's fixed lists of drawables, the folder pictures are saved in and the text the app is
 * shared with. The frame lists run in step: frame i shows frameImages[i], its picker cell
 * frameThumbs[i], and frameFlags[i] is 1 when the frame is free, 0 while it is locked.
 */
public class Constants {
    /**
     * CreationActivity and FinalActivity both build their folder as the external storage root plus
     * this name; renaming it leaves earlier pictures outside the list.
     */
    public static final String folderName = "HoliPhotoFrames";
    /**
     * Built by compile-time concatenation, so it is one constant string.
     */
    public static final String shareText = "Make your photos colourful with Holi Photo Frames: "
            + "https://play.google.com/store/apps/details?id=creative.photo.frames.holi";

    /**
     * Twenty entries; frame n sits at index n - 1, e.g. frame 9 at index 8, the first locked one.
     */
    public static Integer[] frameImages = {
            R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4,
            R.drawable.frame5, R.drawable.frame6, R.drawable.frame7, R.drawable.frame8,
            R.drawable.frame9, R.drawable.frame10, R.drawable.frame11, R.drawable.frame12,
            R.drawable.frame13, R.drawable.frame14, R.drawable.frame15, R.drawable.frame16,
            R.drawable.frame17, R.drawable.frame18, R.drawable.frame19, R.drawable.frame20};
    /**
     * Frames 1 to 8 are free; 9 to 20 are unlocked by a rewarded video.
     */
    public static Integer[] frameFlags = {1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * A locked frame shows its imgthumblock until the unlock puts its imgthumb in its place.
     */
    public static Integer[] frameThumbs = {
            R.drawable.imgthumb1, R.drawable.imgthumb2, R.drawable.imgthumb3, R.drawable.imgthumb4,
            R.drawable.imgthumb5, R.drawable.imgthumb6, R.drawable.imgthumb7, R.drawable.imgthumb8,
            R.drawable.imgthumblock9, R.drawable.imgthumblock10, R.drawable.imgthumblock11,
            R.drawable.imgthumblock12, R.drawable.imgthumblock13, R.drawable.imgthumblock14,
            R.drawable.imgthumblock15, R.drawable.imgthumblock16, R.drawable.imgthumblock17,
            R.drawable.imgthumblock18, R.drawable.imgthumblock19, R.drawable.imgthumblock20};
    /**
     * Shape picker icons; shapeMasks[i] is the mask of shapeDrawables[i].
     */
    public static Integer[] shapeDrawables = {
            R.drawable.shape1, R.drawable.shape2, R.drawable.shape3, R.drawable.shape4,
            R.drawable.shape5, R.drawable.shape6, R.drawable.shape7, R.drawable.shape8,
            R.drawable.shape9, R.drawable.shape10};
    /**
     * Must keep the same length and order as shapeDrawables: ten entries.
     */
    public static Integer[] shapeMasks = {
            R.drawable.mask1, R.drawable.mask2, R.drawable.mask3, R.drawable.mask4,
            R.drawable.mask5, R.drawable.mask6, R.drawable.mask7, R.drawable.mask8,
            R.drawable.mask9, R.drawable.mask10};
    /**
     * The eight sticker categories "1" to "8", in this order.
     */
    public static Integer[] cakeSmileys = {R.drawable.sticker_cake};
    /**
     * Each category holds a single drawable.
     */
    public static Integer[] cartoonSmileys = {R.drawable.sticker_cartoon};
    public static Integer[] comicSmileys = {R.drawable.sticker_comic};
    public static Integer[] emojiSmileys = {R.drawable.sticker_emoji};
    public static Integer[] faceSmileys = {R.drawable.sticker_face};
    public static Integer[] flowerSmileys = {R.drawable.sticker_flower};
    public static Integer[] glassSmileys = {R.drawable.sticker_glass};
    public static Integer[] loveSmileys = {R.drawable.sticker_love};
}
