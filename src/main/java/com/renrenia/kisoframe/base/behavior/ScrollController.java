/*
 * Contract between the scroll behaviors and the object that animates their child.
 */
package com.renrenia.kisoframe.base.behavior;

public interface ScrollController {

    int STATE_HIDING = 0;
    int STATE_SHOWING = 1;

    void show();

    void hide();

    int getState();

    void setOffset(float offset);

    void setMode(int mode);

}
