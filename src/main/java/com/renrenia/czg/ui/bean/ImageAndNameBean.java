/*
 * Pairs an option id with an image resource id and a display name.
 */
package com.renrenia.czg.ui.bean;

public class ImageAndNameBean {
    public int optionId;
    public int imageIds;
    public String name;
    /**
     * These ids are static but not final, so code can reassign them; the constructor takes
     * whichever int is passed.
     */
    public static int OPTION_ID_ORDER = 0;
    public static int OPTION_ID_FAVORITE = 1;
    public static int OPTION_ID_ACCOUNT_SAVE = 2;
    public static int OPTION_ID_SERVICE = 3;
    public static int OPTION_ID_CONSULT = 4;
    public static int OPTION_ID_EVALUATE = 5;

    public ImageAndNameBean(int optionId, int imageIds, String name) {
        this.optionId = optionId;
        this.imageIds = imageIds;
        this.name = name;
    }
}
