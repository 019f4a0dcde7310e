/*
 * Response that carries the identifier of a newly created complaint.
 */
package com.renrenia.czg.ui.order.model;

public class ApplyComplaintResultDto {

    public String complaintId;

}
