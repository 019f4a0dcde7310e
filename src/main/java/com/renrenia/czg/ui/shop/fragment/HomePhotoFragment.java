/*
 * Reports this fragment's lifecycle to the networkbench instrumentation agent. Tracing starts in
 * onCreate under the class name, and a fragment session starts in onStart. The session stops in
 * onPause, along with whether the fragment is visible. It declares no onCreateView, so Fragment's
 * default gives it no view.
 */
package com.renrenia.czg.ui.shop.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class HomePhotoFragment extends Fragment {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    public void onPause() {
        // The session is reported as stopped before super.onPause, while isVisible() still
        // reflects the state before pausing.
        NBSFragmentSession.getInstance().fragmentSessionStopped(getClass().getName(), isVisible());
        super.onPause();
    }

    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName());
        super.onStart();
    }

}
