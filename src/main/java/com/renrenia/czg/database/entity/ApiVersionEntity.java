/*
 * Plain data holder for one API_VERSION_ENTITY row, whose three fields ApiVersionEntityDao maps to
 * columns in declaration order.
 */
package com.renrenia.czg.database.entity;

public class ApiVersionEntity {
    /**
     * Null until an insert, when the DAO sets it to the SQLite row id; a null id lets SQLite pick
     * the key.
     */
    private Long id;
    private String apiVersionJson;
    private long updateTime;
    public ApiVersionEntity(Long id, String apiVersionJson, long updateTime) {
        this.id = id;
        this.apiVersionJson = apiVersionJson;
        this.updateTime = updateTime;
    }
    public ApiVersionEntity() {
    }

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getApiVersionJson() {
        return this.apiVersionJson;
    }
    public void setApiVersionJson(String apiVersionJson) {
        this.apiVersionJson = apiVersionJson;
    }
    public long getUpdateTime() {
        return this.updateTime;
    }
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
