/*
 * Compares the output lines of example for each step. It checks that a second connect keeps a
 * single process, and that an unregistered context fails on both connect and end.
 */
package com.intellij.clouds.kubernetes.db

import kotlin.test.*

class KubernetesProviderForDBTest {
  @Test
  fun startsOnceAndStopsOnStopAndOnEnd() {
    val kept = "[PortForwarding(resource=r, ports=1)]"
    assertEquals(listOf("connect: $kept", "connect: $kept", "stop: []", "connect: $kept", "end: []"),
                 example("context=dev resource=r ports=1 connect connect stop connect end".split(" ")))
  }

  @Test
  fun refusesUnknownContext() = listOf("connect", "end").forEach {
    assertEquals("Can't find context: prod", assertFailsWith<IllegalStateException> { example(listOf("context=prod", it)) }.message)
  }
}
