// Stand-in for the NetworkBench / Tingyun APM agent (com.networkbench): NBSInstrumented annotation.
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface NBSInstrumented {
}
