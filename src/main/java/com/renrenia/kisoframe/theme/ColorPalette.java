/*
 * Six fixed opaque ARGB colors, which KisoTag cycles through by index.
 */
package com.renrenia.kisoframe.theme;

/**
 * 标签等使用的一组颜色，白字可读
 */
public final class ColorPalette {

    public static final int[] COLORS = {
            0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA, 0xFF00897B
    };
}
