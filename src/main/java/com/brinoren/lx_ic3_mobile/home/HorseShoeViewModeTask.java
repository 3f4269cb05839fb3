/*
 * Runnable that switches the horseshoe to VIEW draw mode and then invalidates it, so the next draw
 * uses that mode.
 */
package com.brinoren.lx_ic3_mobile.home;

class HorseShoeViewModeTask implements Runnable {
    final LMHorseShoe horseShoe;

    HorseShoeViewModeTask(LMHorseShoe horseShoe) {
        this.horseShoe = horseShoe;
    }

    @Override
    public void run() {
        this.horseShoe.setDrawMode(CellMode.VIEW);
        this.horseShoe.invalidate();
    }
}
