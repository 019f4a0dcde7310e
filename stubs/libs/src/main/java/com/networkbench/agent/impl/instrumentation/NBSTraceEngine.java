// Stand-in for the NetworkBench / Tingyun APM agent (com.networkbench): NBSTraceEngine; tracing does nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {

    public static void startTracing(String name) {
    }
}
