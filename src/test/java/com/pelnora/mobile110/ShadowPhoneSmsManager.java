package com.pelnora.mobile110;

import android.telephony.SmsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

/**
 * The host as a phone with a SIM that sends SMS (robolectric.properties hands it to every test and
 * the start command): Robolectric has no SMS service, through which the framework finds the
 * subscription that sends, so SmsManager.divideMessage threw "Sms is not supported". With the
 * SIM's subscription the framework splits a long message itself, as a phone does; sending stays
 * Robolectric's.
 */
@Implements(SmsManager.class)
public class ShadowPhoneSmsManager extends ShadowSmsManager {

    @Implementation
    protected int getSubscriptionId() {
        return 1;
    }
}
