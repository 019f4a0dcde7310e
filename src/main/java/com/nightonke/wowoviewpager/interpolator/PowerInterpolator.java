package com.nightonke.wowoviewpager.interpolator;

/**
 * Eases by a fixed integer power. Only the eight shared constants exist, because the constructor
 * is private.
 */
public class PowerInterpolator implements EaseInterpolator {

    public static final PowerInterpolator EXPONENT_0 = new PowerInterpolator(0);
    public static final PowerInterpolator EXPONENT_1 = new PowerInterpolator(1);
    public static final PowerInterpolator EXPONENT_2 = new PowerInterpolator(2);
    public static final PowerInterpolator EXPONENT_3 = new PowerInterpolator(3);
    public static final PowerInterpolator EXPONENT_4 = new PowerInterpolator(4);
    public static final PowerInterpolator EXPONENT_5 = new PowerInterpolator(5);
    public static final PowerInterpolator EXPONENT_6 = new PowerInterpolator(6);
    public static final PowerInterpolator EXPONENT_7 = new PowerInterpolator(7);

    /**
     * Indexed by exponent, so BY_EXPONENT[n] has exponent n. Every exponent here is non-negative,
     * so every instance eases out.
     */
    public static final PowerInterpolator[] BY_EXPONENT = new PowerInterpolator[]{EXPONENT_0, EXPONENT_1, EXPONENT_2, EXPONENT_3, EXPONENT_4, EXPONENT_5, EXPONENT_6, EXPONENT_7};

    // positive: easeOut, negative: easeIn
    private int exponent;

    /**
     * Callers cannot create new exponents; they pick one from BY_EXPONENT or the named constants.
     */
    private PowerInterpolator(int exponent) {
        this.exponent = exponent;
    }

    @Override
    public float getInterpolation(float input) {
        // Without this check, exponent 0 would give 1-(1-t)^0 = 1 for every t and jump straight to
        // the end, so zero is kept linear instead.
        if (this.exponent == 0) {
            return input;
        }
        // A positive exponent eases out as 1-(1-t)^exponent, for example exponent 2 at t=0.5
        // gives 0.75. Zero returns t unchanged.
        if (this.exponent > 0) {
            return (float) (1 - Math.pow(1 - input, this.exponent));
        } else {
            return (float) (Math.pow(input, -this.exponent));
        }
    }

}
