/*
 * Holds evaluation counts by kind and the positive ratio as strings, plus int category codes and a
 * nested DTO for one evaluation's texts and replies.
 */
package com.renrenia.czg.ui.bean;

public class EvaluateBean {

    public String totalCount;
    public String positiveRatio;
    public String positiveCount;
    public String negativeCount;
    public String commomCount;
    public String imgCount;

    /**
     * These codes are static but not final, so any code can reassign them; they run from 0 for all
     * to 3 for bad.
     */
    public static int  category_type_all = 0 ;
    public static int  category_type_good = 1 ;
    public static int  category_type_middle = 2 ;
    public static int  category_type_bad = 3 ;

    public static class EvaluateDetailDto{
        public String evaluationId ;
        public String evaluationTime ;
        public String evaluationContent ;
        public String addContent ;
        public String storeReply ;
        public String storeAddReply ;
    }

}
