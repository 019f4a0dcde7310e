/*
 * Holds one complaint: its type, content, times, contact, store, status, evidence images and
 * processing records.
 */
package com.renrenia.czg.ui.bean;

import java.util.List;

public class SortGoods {

    public String complaintId;
    public String complaintType;
    public String complaintContent;
    public String complaintTime;
    public String contactPhone;
    public String storeName;
    public String contactName;
    public String applicationTime;
    public String complaintStatus;
    public String complaintProcessTime;
    public List<String> memberComplaintEvidenceImgs;
    /**
     * A List<Object>, not a list of the nested class that shares its name, so elements must be
     * cast or converted before their fields are read.
     */
    public List<Object> complaintProcesses;

    public static class complaintProcesses {

        public String processTime;
        public String processContent;
        public String processerRole;
        public String processResult;
        public List<String> complaintEvidenceImgs;
    }
}
