/*
 * Pixel checks for each ImageFilters effect, run with Robolectric's native graphics so the bitmap
 * operations really compute pixels. Solid-colour bitmaps are filtered and compared at their centre
 * pixel, and the source bitmap is checked afterwards to confirm that each effect returned a new
 * bitmap. The kernel effects use 3x3 images, where the centre is the only pixel with all eight
 * neighbours.
 */
package com.midevex.locketphotoframes.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Each effect the editor offers changes the pixels as its name says, on a copy. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFiltersTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own filters on the
     * application context.
     */
    final ImageFilters filters = new ImageFilters(RuntimeEnvironment.getApplication());

    static Bitmap filled(int size, int color) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    static int center(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void colourEffectsChangeEachPixelAsNamed() {
        Bitmap photo = filled(2, Color.rgb(64, 128, 192));
        // 64+80=144 and 128+80=208, while 192+80=272 is clamped to 255.
        assertEquals(Color.rgb(144, 208, 255), center(filters.applyBrightnessEffect(photo, 80)));
        // Yellow has no blue, so blue drops to 0 while red and green stay.
        assertEquals(Color.rgb(64, 128, 0), center(filters.applyShadingFilter(photo, Color.YELLOW)));
        assertEquals(Color.rgb(2, 128, 253), center(filters.applyContrastEffect(photo, 40)));
        // 0.299·64 + 0.587·128 + 0.114·192 = 116.16, so each channel becomes 116.
        assertEquals(Color.rgb(116, 116, 116), center(filters.applyGreyscaleEffect(photo)));
        assertEquals(Color.rgb(131, 122, 117), center(filters.applySepiaToningEffect(photo, 10, 1.5, 0.6, 0.12)));
        // Type 3 boosts only blue, by 25 percent: 192·1.25 = 240.
        assertEquals(Color.rgb(64, 128, 240), center(filters.applyBoostEffect(photo, 3, 25)));
        // a half turn of the hue makes the blue photo orange and keeps its lightness
        int tinted = center(filters.applyTintEffect(photo, 180));
        assertTrue(Color.red(tinted) > Color.blue(tinted));
        // Within 3 of the greyscale value 116, so the tint keeps the photo's lightness.
        assertEquals(116, 0.299 * Color.red(tinted) + 0.587 * Color.green(tinted) + 0.114 * Color.blue(tinted), 3);
        // effects never stack: the source stays as it was
        assertEquals(Color.rgb(64, 128, 192), center(photo));

        // On a 20x20 black image of 400 pixels, every speck must be pure white, and there must be
        // between 1 and 79 of them.
        Bitmap specked = filters.applyFleaEffect(filled(20, Color.BLACK));
        int white = 0;
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 20; y++) {
                int c = specked.getPixel(x, y);
                assertTrue(c == Color.BLACK || c == Color.WHITE);
                white += c == Color.WHITE ? 1 : 0;
            }
        }
        assertTrue(white > 0 && white < 80);
    }

    @Test
    public void kernelEffectsWeighEachPixelAgainstItsNeighbours() {
        Bitmap flat = filled(3, Color.rgb(100, 100, 100));
        Bitmap spot = filled(3, Color.rgb(100, 100, 100));
        spot.setPixel(1, 1, Color.rgb(160, 160, 160));
        // mean removal sharpens: a flat area stays, a bright spot gets brighter
        assertEquals(Color.rgb(100, 100, 100), center(filters.applyMeanRemovalEffect(flat)));
        assertEquals(Color.WHITE, center(filters.applyMeanRemovalEffect(spot)));
        // emboss and engrave turn flat areas to their grey and lift the edges
        assertEquals(Color.rgb(127, 127, 127), center(filters.applyEmbossEffect(flat)));
        assertEquals(Color.WHITE, center(filters.applyEmbossEffect(spot)));
        assertEquals(Color.rgb(95, 95, 95), center(filters.applyEngraveEffect(flat)));
        assertEquals(Color.rgb(215, 215, 215), center(filters.applyEngraveEffect(spot)));
    }
}
