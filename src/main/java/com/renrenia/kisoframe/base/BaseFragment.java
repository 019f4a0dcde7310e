/*
 * Base fragment that keeps the context it was attached to and reports create, start and pause to
 * the NBS tracing agent. When its view is destroyed, it cancels the OkGo requests tagged with this
 * fragment.
 */
package com.renrenia.kisoframe.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lzy.okgo.OkGo;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class BaseFragment extends Fragment {
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        // Only requests started with this fragment as their tag are cancelled here.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    public void onPause() {
        // isVisible is read before super.onPause runs, so it still reflects the state before
        // pausing.
        NBSFragmentSession.getInstance().fragmentSessionStopped(getClass().getName(), isVisible());
        super.onPause();
    }

    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName());
        super.onStart();
    }
}
