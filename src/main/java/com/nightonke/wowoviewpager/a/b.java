package com.nightonke.wowoviewpager.a;

import android.view.animation.Interpolator;

/**
 * Marker type for interpolators used by this package.
 */
public interface b extends Interpolator {
}
