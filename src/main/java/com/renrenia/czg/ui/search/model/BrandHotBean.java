/*
 * Adds to AppPage's paging data a list of brand entries, each holding an id, a brand name and a
 * logo image.
 */
package com.renrenia.czg.ui.search.model;

import com.renrenia.czg.ui.bean.AppPage;

import java.util.List;

public class BrandHotBean extends AppPage {

    public List<Resultdata> resultData;

    public static class Resultdata {
        public String id;
        public String brandChName;
        public String brandLogoImg;
    }
}
