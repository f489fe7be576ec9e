/*
 * Project-level service that starts, finds and stops Kubernetes port-forwarding processes for
 * database data sources through the shared port-forwarding service. Each operation first resolves
 * an API model from the config's matching context. A listener registered at construction stops the
 * matching forward when a data source's connection terminates.
 */
package com.intellij.clouds.kubernetes.db

import com.intellij.database.console.JdbcDriverManager
import com.intellij.database.dataSource.LocalDataSource
import com.intellij.database.run.ConsoleRunConfiguration
import com.intellij.kubernetes.api.KubernetesApiModelInterface
import com.intellij.kubernetes.api.KubernetesApiProvider
import com.intellij.kubernetes.view.execution.KubernetesPortForwardingService
import com.intellij.kubernetes.view.execution.PortForwardingProcess
import com.intellij.openapi.application.writeAction
import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.util.concurrency.annotations.RequiresWriteLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Service(Service.Level.PROJECT)
internal class KubernetesProviderForDB(
  private val project: Project,
  private val coroutineScope: CoroutineScope,
) {
  companion object {
    fun getInstance(project: Project): KubernetesProviderForDB = project.service()
  }

  init {
    // The connection is bound to coroutineScope, so the subscription ends when the service's scope
    // is cancelled.
    project.messageBus.connect(coroutineScope).subscribe(JdbcDriverManager.TOPIC, object : JdbcDriverManager.Listener {
      override fun onTerminated(dataSource: LocalDataSource, configuration: ConsoleRunConfiguration?) {
        val config = KubernetesDBPortForwardingConfig.loadConfig(dataSource)
        // Launched as a coroutine because writeAction suspends and this callback does not.
        coroutineScope.launch {
          writeAction {
            val process = KubernetesPortForwardingService.getInstance()
                            .getPortForwardingProcess(getKubernetesApiModel(config), config.asPortForwarding()) ?: return@writeAction
            process.stop()
          }
        }
      }
    })
  }

  @RequiresWriteLock
  fun startPortForwardingOrGetExistingProcess(config: KubernetesDBPortForwardingConfig): PortForwardingProcess {
    val apiModel = getKubernetesApiModel(config)
    return KubernetesPortForwardingService.getInstance().getOrCreatePortForwarding(apiModel, config.asPortForwarding(), true)
  }

  /**
   * Runs on the caller's thread without a write action and does nothing when no process matches.
   */
  internal fun stopProcess(config: KubernetesDBPortForwardingConfig) {
    val process = KubernetesPortForwardingService.getInstance().getPortForwardingProcess(getKubernetesApiModel(config), config.asPortForwarding())
    process?.stop()
  }

  /**
   * Throws IllegalStateException naming the context when either the context or its API model
   * cannot be found.
   */
  private fun getKubernetesApiModel(config: KubernetesDBPortForwardingConfig): KubernetesApiModelInterface {
    val context = config.findMatchingContext(project) ?: error("Can't find context: ${config.contextName}")
    return KubernetesApiProvider.getInstance(project).findModel(context) ?: error("Can't find apiModel: ${config.contextName}")
  }
}
