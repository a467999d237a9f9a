/*
 * Posted with a delay when the 110 SMS is sent; if it runs, the alarm is reported failed (115).
 */
package com.pelnora.mobile110.core;

class AlarmTimeoutTask implements Runnable {
    final EmergencyAlarmManager owner;

    AlarmTimeoutTask(EmergencyAlarmManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.handler.sendEmptyMessage(115);
    }

}
