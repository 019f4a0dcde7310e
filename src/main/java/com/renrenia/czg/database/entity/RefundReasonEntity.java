/*
 * Plain data holder for one REFUND_REASON_ENTITY row, mapped by RefundReasonEntityDao in field
 * order.
 */
package com.renrenia.czg.database.entity;

public class RefundReasonEntity {
    /**
     * Serves as the table's TEXT primary key; the DAO never generates it, so it must be set before
     * insert because the ID column is NOT NULL.
     */
    private String id;
    private String reasonJson;
    private long updateTime;
    public RefundReasonEntity(String id, String reasonJson,
            long updateTime) {
        this.id = id;
        this.reasonJson = reasonJson;
        this.updateTime = updateTime;
    }
    public RefundReasonEntity() {
    }
    public String getId() {
        return this.id;
    }
    public void setId(String id) {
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
