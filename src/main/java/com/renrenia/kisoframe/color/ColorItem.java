/*
 * Holds a start color, end color and position for a list item, and builds lists whose colors cycle
 * through ColorPalette.COLORS.
 */
package com.renrenia.kisoframe.color;

import android.graphics.Color;

import com.renrenia.kisoframe.theme.ColorPalette;

import java.util.ArrayList;
import java.util.List;

public class ColorItem {

    public int startColor = Color.parseColor("");
    public int endColor = Color.parseColor("");
    /**
     * Stays -1 for items made by createList, which never sets it.
     */
    public int position = -1;

    public static List<ColorItem> createList(int size) {
        List<ColorItem> items = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            final ColorItem item = new ColorItem();
            // The modulo wraps around the palette; with four colors, i = 5 takes the color at
            // index 1. A size of 0 or less returns an empty list.
            final int color = ColorPalette.COLORS[i % ColorPalette.COLORS.length];
            item.startColor = color;
            item.endColor = color;
            items.add(item);
        }
        return items;
    }

}
