/*
 * Reports the about screen's post-create, post-resume, start and stop events to the NBS tracing
 * library, then defers to WebActivity for the screen itself. Each hook passes the runtime class
 * name, so a subclass reports under its own name.
 */
package com.renrenia.czg.ui.user;

import android.os.Bundle;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.renrenia.czg.base.WebActivity;

@NBSInstrumented
public class AboutActivity extends WebActivity implements TraceFieldInterface {
    /**
     * The trace call comes before super, so the recorded event precedes whatever WebActivity does
     * in this phase.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
