// Stand-in for the NetworkBench / Tingyun APM agent (com.networkbench): NBSEventTraceEngine; trace calls do nothing.
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

/**
 * All bodies are empty, so no event is traced, unlike the real agent.
 */
public class NBSEventTraceEngine {

    public static void onClickEventEnter(View view, Object owner) {
    }

    public static void onClickEventExit() {
    }

    public static void onItemClickEnter(View view, int position, Object owner) {
    }

    public static void onItemClickExit() {
    }

    public static void onPageSelectedEnter(int position, Object owner) {
    }

    public static void onPageSelectedExit() {
    }

    public static void onPostCreateEvent(String name) {
    }

    public static void onPostResumeEvent(String name) {
    }
}
