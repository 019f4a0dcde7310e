/*
 * Null-tolerant list helpers, chiefly partition, which cuts a list into consecutive subList views
 * of a set maximum length.
 */
package com.renrenia.kisoframe.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListUtils {

    public static <V> int size(List<V> list) {
        return list == null ? 0 : list.size();
    }

    public static <T> List<T> listOf(T... items) {
        // Arrays.asList gives a fixed-size list backed by the array, so add or remove throws
        // UnsupportedOperationException.
        return Arrays.asList(items);
    }

    /**
     * 将一个大的List分割为若干List
     *
     * @param resList   要分割的原始List
     * @param limitSize 每个List的长度限制
     * @param <T>
     * @return 返回分割后的List集合
     */
    public static <T> List<List<T>> partition(List<T> resList, int limitSize) {
        List<List<T>> retList = new ArrayList<>();
        if (resList == null || limitSize <= 0) {
            return retList;
        }

        int size = resList.size();
        // A list that fits in one chunk is returned itself, not copied; every other chunk is a
        // subList view backed by resList.
        if (size <= limitSize) {
            retList.add(resList);
            return retList;
        }

        // Example: size 7 with limitSize 3 gives divides 2 and remains 1, so the chunks are [0,3),
        // [3,6) and [6,7).
        int divides = size / limitSize;
        int remains = size % limitSize;

        for (int i = 0; i < divides; i++) {
            int divIdx = i * limitSize;
            List<T> item = resList.subList(divIdx, divIdx + limitSize);
            retList.add(item);
        }

        if (remains > 0) {
            retList.add(resList.subList(size - remains, size));
        }

        return retList;
    }
}
