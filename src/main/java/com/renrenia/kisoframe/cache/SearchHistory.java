/*
 * Keeps the user's search history as a single value under a fixed key in KeyValueStore and reads
 * it back as a List.
 */
package com.renrenia.kisoframe.cache;

import com.renrenia.kisoframe.util.KeyValueStore;

import java.util.List;

/**
 * 用户搜索记录
 */

public class SearchHistory {

    private static SearchHistory instance;

    public static SearchHistory getInstance(){

        if(instance == null){
            instance = new SearchHistory();
        }

        return instance;
    }

    /**
     * 获得搜索记录
     */
    public List<String> getHistory() {

        // Read as a raw List, so element types are not checked against String here.
        return KeyValueStore.getInstance().get(getKey(),List.class);
    }

    public void saveHistory(Object arrayList) {

        KeyValueStore.getInstance().put(getKey(),arrayList);
    }

    // 记录 key
    private String getKey() {
        return "searchHistory";
    }


}
