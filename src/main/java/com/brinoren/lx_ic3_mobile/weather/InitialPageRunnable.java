/*
 * Selects type 0 on the page fragment the first time it runs after each view creation; the
 * initialLoadDone flag makes later runs do nothing.
 */
package com.brinoren.lx_ic3_mobile.weather;

class InitialPageRunnable implements Runnable {

    final LMWeatherPageFragment fragment;

    InitialPageRunnable(LMWeatherPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.initialLoadDone) {
            fragment.selectType(0);
            fragment.initialLoadDone = true;
        }
    }
}
