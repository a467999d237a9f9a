/*
 * Prepares and then starts an emergency alarm from the alarm timer screen. The task's run step
 * calls activity.prepareAlarm through runInBackground. Its finish step calls submitAlarm, which
 * reads the note, time, phone, extra info and switch state and passes them to
 * EmergencyAlarmManager.startAlarm.
 */
package com.pelnora.mobile110.activity;

import com.common.task.EventTask;
import com.pelnora.mobile110.core.EmergencyAlarmManager;

class AlarmTimerSubmitTask extends EventTask {
    
    final AlarmTimerActivity activity;
    
    AlarmTimerSubmitTask(AlarmTimerActivity timerActivity)
    {
        super();
        activity = timerActivity;
    }
    
    public Void runInBackground(Void temp)
    {
        activity.prepareAlarm();
        return null;
    }
    
    public void submitAlarm(Void temp)
    {
        // The note text may be absent, so reason stays null when getText() returns null; the time
        // and phone fields are read without this check.
        String reason = null;
        if (activity.noteText.getText() != null) {
            reason = activity.noteText.getText().toString();
        }
        EmergencyAlarmManager.getInstance(activity).startAlarm(activity, reason,
                activity.timeText.getText().toString(), activity.phoneText.getText().toString(), activity.extraInfo,
                activity.switchButton.getState());
    }
    @Override
    public void finish(Object result)
    {
        submitAlarm((Void)result);
        
    }
    @Override
    public Object run(Object param)
    {
        return runInBackground((Void)param);
    }
}
