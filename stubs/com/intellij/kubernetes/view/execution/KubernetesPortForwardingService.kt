// Host IDE stub: one process kept per model and forwarding; no cluster, so no traffic.
package com.intellij.kubernetes.view.execution

data class PortForwarding(val resource: String, val ports: String)

class PortForwardingProcess { fun stop() { KubernetesPortForwardingService.processes.values -= this } }

object KubernetesPortForwardingService {
  val processes = mutableMapOf<Pair<Any, PortForwarding>, PortForwardingProcess>()
  fun getInstance() = this
  fun getPortForwardingProcess(model: Any, forwarding: PortForwarding) = processes[model to forwarding]
  fun getOrCreatePortForwarding(model: Any, forwarding: PortForwarding, start: Boolean) =
    processes.getOrPut(model to forwarding) { PortForwardingProcess() }
}
