/*
 * Pixel-by-pixel effects on ARGB ints: each filter copies the source pixels into an array with
 * pixels, changes them, and builds a new ARGB_8888 bitmap of the same size with bitmap. Channel
 * results pass through clamp, which limits them to 0 to 255 and truncates toward zero. Alpha is
 * carried over unchanged, except where a bitwise operation includes it. The Context argument is
 * not kept; the only instance state is the Random used by the flea effect.
 */
package com.midevex.locketphotoframes.classes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Random;

/**
 * The editor's photo effects. Each returns a new bitmap and leaves the source as it is.
 */
public class ImageFilters {

    private final Random random = new Random();

    public ImageFilters(Context context) {
    }

    /** Adds value to each colour channel. */
    public Bitmap applyBrightnessEffect(Bitmap src, int value) {
        int[] p = pixels(src);
        for (int i = 0; i < p.length; i++) {
            int c = p[i];
            // E.g. value 50 takes red 230 to 280, clamped to 255; a negative value darkens.
            p[i] = Color.argb(Color.alpha(c), clamp(Color.red(c) + value), clamp(Color.green(c) + value), clamp(Color.blue(c) + value));
        }
        return bitmap(src, p);
    }

    /** Keeps only the channels of the shading colour (a bitwise AND). */
    public Bitmap applyShadingFilter(Bitmap src, int shadingColor) {
        int[] p = pixels(src);
        for (int i = 0; i < p.length; i++) {
            // Alpha is ANDed too, so a shading colour with alpha below 0xFF makes pixels
            // transparent; 0xFFFF0000 keeps only red and alpha.
            p[i] &= shadingColor;
        }
        return bitmap(src, p);
    }

    /** Turns the hue by degree degrees. */
    public Bitmap applyTintEffect(Bitmap src, int degree) {
        // The angle's sine and cosine are computed once, outside the pixel loop.
        double a = Math.toRadians(degree), cos = Math.cos(a), sin = Math.sin(a);
        int[] p = pixels(src);
        for (int i = 0; i < p.length; i++) {
            int c = p[i], r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            // YIQ: the luma stays, the chroma vector is rotated
            double y = 0.299 * r + 0.587 * g + 0.114 * b;
            double ci = 0.596 * r - 0.274 * g - 0.322 * b, cq = 0.211 * r - 0.523 * g + 0.312 * b;
            // With degree 0 the rotation is the identity, so only the YIQ round trip and the
            // truncation in clamp change the values.
            double ni = ci * cos - cq * sin, nq = ci * sin + cq * cos;
            p[i] = Color.argb(Color.alpha(c), clamp(y + 0.956 * ni + 0.621 * nq),
                    clamp(y - 0.272 * ni - 0.647 * nq), clamp(y - 1.106 * ni + 1.703 * nq));
        }
        return bitmap(src, p);
    }

    /** Spreads the channels away from the middle grey; value 0 keeps the picture. */
    public Bitmap applyContrastEffect(Bitmap src, int value) {
        // f is ((100 + value) / 100) squared: value 20 gives 1.44, taking red 200 to 72 * 1.44 +
        // 128 = 231.68, stored as 231; value -100 gives 0, turning every pixel grey 128.
        double f = Math.pow((100 + value) / 100.0, 2);
        int[] p = pixels(src);
        for (int i = 0; i < p.length; i++) {
            int c = p[i];
            p[i] = Color.argb(Color.alpha(c), clamp((Color.red(c) - 128) * f + 128),
                    clamp((Color.green(c) - 128) * f + 128), clamp((Color.blue(c) - 128) * f + 128));
        }
        return bitmap(src, p);
    }

    /** Scatters white specks over about one pixel in twenty. */
    public Bitmap applyFleaEffect(Bitmap src) {
        int[] p = pixels(src);
        for (int i = 0; i < p.length; i++) {
            // The OR sets red, green and blue to 255 and leaves alpha as it was.
            if (random.nextInt(20) == 0) p[i] |= 0x00FFFFFF;
        }
        return bitmap(src, p);
    }

    public Bitmap applyGreyscaleEffect(Bitmap src) {
        int[] p = pixels(src);
        for (int i = 0; i < p.length; i++) {
            // Weighted sum truncated to an int, e.g. pure red (255, 0, 0) gives 76.245, stored as
            // 76.
            int c = p[i], y = grey(c);
            p[i] = Color.argb(Color.alpha(c), y, y, y);
        }
        return bitmap(src, p);
    }

    /** Sharpens: each pixel against the mean of its neighbours. */
    public Bitmap applyMeanRemovalEffect(Bitmap src) {
        // The kernel sums to 1, so flat areas keep their colour and edges are pushed apart.
        return convolute(src, new int[]{-1, -1, -1, -1, 9, -1, -1, -1, -1}, 0);
    }

    /** Grey picture tinted by depth times the red, green and blue factors. */
    public Bitmap applySepiaToningEffect(Bitmap src, int depth, double red, double green, double blue) {
        int[] p = pixels(src);
        for (int i = 0; i < p.length; i++) {
            int c = p[i], y = grey(c);
            // E.g. depth 20 with red factor 1 adds 20 to the grey value in the red channel.
            p[i] = Color.argb(Color.alpha(c), clamp(y + depth * red), clamp(y + depth * green), clamp(y + depth * blue));
        }
        return bitmap(src, p);
    }

    public Bitmap applyEmbossEffect(Bitmap src) {
        // The kernel sums to 0, so flat areas land on the offset 127 and only edges depart from
        // grey.
        return convolute(src, new int[]{-1, 0, -1, 0, 4, 0, -1, 0, -1}, 127);
    }

    public Bitmap applyEngraveEffect(Bitmap src) {
        // This kernel also sums to 0, so flat areas become 95.
        return convolute(src, new int[]{-2, 0, 0, 0, 2, 0, 0, 0, 0}, 95);
    }

    /** Raises one channel (type 1 red, 2 green, 3 blue) by percent. */
    public Bitmap applyBoostEffect(Bitmap src, int type, int percent) {
        int[] p = pixels(src);
        for (int i = 0; i < p.length; i++) {
            int c = p[i], r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            // E.g. percent 50 takes 100 to 150, and a negative percent lowers the channel; a type
            // other than 1, 2 or 3 copies the pixel unchanged.
            if (type == 1) r = clamp(r * (100 + percent) / 100.0);
            else if (type == 2) g = clamp(g * (100 + percent) / 100.0);
            else if (type == 3) b = clamp(b * (100 + percent) / 100.0);
            p[i] = Color.argb(Color.alpha(c), r, g, b);
        }
        return bitmap(src, p);
    }

    /** 3x3 kernel over the colour channels plus offset; the border pixels stay as they are. */
    private static Bitmap convolute(Bitmap src, int[] k, int offset) {
        int w = src.getWidth(), h = src.getHeight();
        // out starts as a copy so the border rows and columns keep their source pixels, and every
        // sum reads from in, so results already written never feed later sums.
        int[] in = pixels(src), out = in.clone();
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int r = 0, g = 0, b = 0;
                for (int j = 0; j < 9; j++) {
                    // j / 3 - 1 is the row offset and j % 3 - 1 the column offset, so j 0 is
                    // top-left and j 4 the centre; a bitmap under 3 px in either dimension skips
                    // the loops and comes back unchanged.
                    int c = in[(y + j / 3 - 1) * w + x + j % 3 - 1];
                    r += Color.red(c) * k[j];
                    g += Color.green(c) * k[j];
                    b += Color.blue(c) * k[j];
                }
                out[y * w + x] = Color.argb(Color.alpha(in[y * w + x]), clamp(r + offset), clamp(g + offset), clamp(b + offset));
            }
        }
        return bitmap(src, out);
    }

    private static int grey(int c) {
        return (int) (0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c));
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, v));
    }

    private static int[] pixels(Bitmap src) {
        int[] p = new int[src.getWidth() * src.getHeight()];
        // The stride equals the width, so rows are packed one after another in the array.
        src.getPixels(p, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        return p;
    }

    private static Bitmap bitmap(Bitmap src, int[] p) {
        // Always ARGB_8888, whatever the config of src.
        return Bitmap.createBitmap(p, src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
    }
}
