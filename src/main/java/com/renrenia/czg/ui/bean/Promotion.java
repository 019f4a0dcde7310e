/*
 * Holds one promotion's image, name and time as strings.
 */
package com.renrenia.czg.ui.bean;

public class Promotion {
    public String image;
    public String name;
    public String time;
}
