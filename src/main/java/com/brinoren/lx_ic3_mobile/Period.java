package com.brinoren.lx_ic3_mobile;

public enum Period {

    /**
     * Each constant of the enumerated type contains the number of days
     * of the period
     */
    PERIOD_24_HOURS(1),
    PERIOD_30_DAYS(30),
    PERIOD_12_MONTHS(365),
    PERIOD_ALL(0);

    private int days;

    Period(int days) {
        this.days = days;
    }

    public long toSeconds(){
        // Multiplied in int before widening. For example, 365 days gives 31,536,000 s, and
        // PERIOD_ALL gives 0.
        return (long) (days * 24 * 60 * 60);
    }
}
