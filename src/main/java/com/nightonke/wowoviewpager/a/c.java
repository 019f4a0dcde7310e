package com.nightonke.wowoviewpager.a;

public class c implements b {

    public static final c a = new c(0);
    public static final c b = new c(1);
    public static final c c = new c(2);
    public static final c d = new c(3);
    public static final c e = new c(4);
    public static final c f = new c(5);
    public static final c g = new c(6);
    public static final c h = new c(7);

    /**
     * Indexed by exponent, so i[n] has exponent n. Every exponent here is non-negative, so every
     * instance eases out.
     */
    public static final c[] i = new c[]{a, b, c, d, e, f, g, h};

    // positive: easeOut, negative: easeIn
    private int j;

    private c(int j) {
        this.j = j;
    }

    @Override
    public float getInterpolation(float input) {
        if (this.j == 0) {
            return input;
        }
        // Positive j eases out as 1-(1-t)^j, for example j=2 at t=0.5 gives 0.75. Zero returns t
        // unchanged.
        if (this.j > 0) {
            return (float) (1 - Math.pow(1 - input, this.j));
        } else {
            return (float) (Math.pow(input, -this.j));
        }
    }

}
