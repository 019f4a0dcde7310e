// Stand-in for the NetworkBench / Tingyun APM agent (com.networkbench): TraceFieldInterface marker.
package com.networkbench.agent.impl.api.v2;

public interface TraceFieldInterface {
}
