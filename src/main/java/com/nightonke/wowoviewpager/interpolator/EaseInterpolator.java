/*
 * Marker interface that tags an Android Interpolator as an easing curve.
 */
package com.nightonke.wowoviewpager.interpolator;

import android.view.animation.Interpolator;

public interface EaseInterpolator extends Interpolator {
}
