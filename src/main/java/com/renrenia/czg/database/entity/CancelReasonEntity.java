/*
 * Plain data holder for one CANCEL_REASON_ENTITY row, read and written by CancelReasonEntityDao in
 * field order.
 */
package com.renrenia.czg.database.entity;

public class CancelReasonEntity {
    /**
     * Null until inserted; the DAO then sets it to the SQLite row id.
     */
    private Long id;
    private String reasonJson;

    private long updateTime;

    /**
     * Leaves id null so an insert gets a generated key from the AUTOINCREMENT column.
     */
    public CancelReasonEntity(String reasonJson, long updateTime){
        this.reasonJson = reasonJson;
        this.updateTime = updateTime;
    }

    public CancelReasonEntity(Long id, String reasonJson, long updateTime) {
        this.id = id;
        this.reasonJson = reasonJson;
        this.updateTime = updateTime;
    }

    public CancelReasonEntity() {

    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getReasonJson() {
        return this.reasonJson;
    }

    public void setReasonJson(String reasonJson) {
        this.reasonJson = reasonJson;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
