/*
 * Describes a product's specification choices: the attribute names and, for each attribute, its
 * values with price and sku id.
 */
package com.renrenia.czg.ui.bean;

import java.util.List;

public class SpecificationAttributes {

    public List<String> names;
    public List<SkuInfoListBean> skuInfoList;

    public static class SkuInfoListBean {

        public String attributeName;
        public String attributeNameId;
        public String attributeNameImg;
        public List<SkuValueListBean> skuValueList;

        public static class SkuValueListBean {

            public String attributeValueId;
            public String attributeValueName;
            /**
             * The price is a double; ids and names are strings.
             */
            public double attributeValuePrice;
            public String skuId;
        }
    }
}
