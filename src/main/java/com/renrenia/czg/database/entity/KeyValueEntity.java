/*
 * Plain data holder pairing a String key with a String value and a long update time; neither
 * constructor nor any setter checks its arguments, so key and value may be null, while the
 * no-argument constructor leaves updateTime at 0.
 */
package com.renrenia.czg.database.entity;

public class KeyValueEntity {

    private String key;
    private String value;
    private long updateTime;

    public KeyValueEntity(String key, String value, long updateTime) {
        this.key = key;
        this.value = value;
        this.updateTime = updateTime;
    }

    public KeyValueEntity() {
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
