/*
 * Reads the data source's context, resource and ports properties into one value, and turns
 * resource and ports into a port forwarding. It also checks the context against the registered
 * Kubernetes models. Missing properties become empty strings.
 */
package com.intellij.clouds.kubernetes.db

import com.intellij.database.dataSource.LocalDataSource
import com.intellij.kubernetes.api.KubernetesApiProvider
import com.intellij.kubernetes.view.execution.PortForwarding
import com.intellij.openapi.project.Project

internal data class KubernetesDBPortForwardingConfig(val contextName: String, val resource: String, val ports: String) {
  companion object {
    fun loadConfig(dataSource: LocalDataSource): KubernetesDBPortForwardingConfig = with(dataSource.properties) {
      KubernetesDBPortForwardingConfig(get("context").orEmpty(), get("resource").orEmpty(), get("ports").orEmpty())
    }
  }

  fun asPortForwarding(): PortForwarding = PortForwarding(resource, ports)

  /**
   * Gives contextName only if a model is registered under exactly that key, otherwise null. For
   * example, "prod" with only "dev" registered gives null.
   */
  fun findMatchingContext(project: Project): String? = contextName.takeIf { it in KubernetesApiProvider.getInstance(project).models }
}
