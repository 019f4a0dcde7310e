/*
 * Inflates a fixed search-hint layout for the store search and reports its lifecycle to the NBS
 * tracing engine. onCreate starts tracing and copies two optional string arguments into fields.
 * onStart and onPause open and close a fragment session under the class name. The host is neither
 * checked nor stored on attach.
 */
package com.renrenia.czg.ui.search.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.renrenia.czg.R;

@NBSInstrumented
public class StoresSearchHintFragment extends Fragment {
    /**
     * Argument keys read in onCreate(Bundle); nothing shown here writes them, so both fields stay null
     * unless a caller puts these keys in the arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1;
    private String param2;

    /**
     * Nothing shown here assigns this field; onDetach() only resets it to null.
     */
    private OnFragmentInteractionListener listener;

    /**
     * Declares no methods, so a host that implemented it would receive no calls from this
     * fragment.
     */
    public interface OnFragmentInteractionListener {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stores_search_hint, container, false);
    }

    @Override
    public void onAttach(Context context) {
        // Only calls super: the host context is not cast or stored, so attaching never throws.
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts before the arguments are read, and the argument fields stay null when no
        // arguments were set.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    public void onPause() {
        // The session stop is reported before super.onPause.
        NBSFragmentSession.getInstance().fragmentSessionStopped(this.getClass().getName(), isVisible());
        super.onPause();
    }

    public void onStart() {
        // The session start is reported before super.onStart, so it comes first in the fragment's
        // start sequence.
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName());
        super.onStart();
    }
}
