/*
 * Holds one tag's background color and builds lists of tags colored from ColorPalette.
 */
package com.renrenia.kisoframe.tag;

import com.renrenia.kisoframe.theme.ColorPalette;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签样式：背景色
 */
public class KisoTag {

    public int color;

    /** 依次取 ColorPalette 中的颜色 **/
    public static List<KisoTag> createTags(int count) {
        List<KisoTag> tags = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            KisoTag tag = new KisoTag();
            // Modulo cycles the palette: with six colors, tag 6 takes COLORS[0] and tag 7 takes
            // COLORS[1]. A count of 0 or less gives an empty list.
            tag.color = ColorPalette.COLORS[i % ColorPalette.COLORS.length];
            tags.add(tag);
        }
        return tags;
    }
}
