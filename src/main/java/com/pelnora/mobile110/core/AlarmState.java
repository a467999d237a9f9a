/*
 * Phases of an alarm, kept in the manager's alarmState field and changed by AlarmHandler.
 */
package com.pelnora.mobile110.core;

public enum AlarmState {
    normal,
    timing,
    execute
}
