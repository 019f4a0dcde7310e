/*
 * Plain data holder for one SEND_COM_ENTITY row, which SendComEntityDao maps to columns in field
 * order.
 */
package com.renrenia.czg.database.entity;

public class SendComEntity {

    /**
     * The table's TEXT primary key, supplied by the caller; an insert with a null id fails the NOT
     * NULL constraint on ID.
     */
    private String id;
    private String companyJson;
    private long updateTime;

    public SendComEntity() {
    }

    public SendComEntity(String id, String companyJson, long updateTime) {
        this.id = id;
        this.companyJson = companyJson;
        this.updateTime = updateTime;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyJson() {
        return this.companyJson;
    }

    public void setCompanyJson(String companyJson) {
        this.companyJson = companyJson;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
    
}
