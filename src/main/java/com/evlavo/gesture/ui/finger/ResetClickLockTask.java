/*
 * Runnable that clears a SwitchClickListener's click lock so the next click is accepted.
 */
package com.evlavo.gesture.ui.finger;

class ResetClickLockTask implements Runnable {

    final SwitchClickListener listener;

    ResetClickLockTask(SwitchClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.clicked = false;
    }
}
