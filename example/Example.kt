// Plays the host IDE, as README.md says.
package com.intellij.clouds.kubernetes.db

import com.intellij.database.console.JdbcDriverManager
import com.intellij.database.dataSource.LocalDataSource
import com.intellij.kubernetes.api.*
import com.intellij.kubernetes.view.execution.KubernetesPortForwardingService
import com.intellij.openapi.application.writeAction
import com.intellij.openapi.project.Project
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield

/**
 * The runBlocking scope becomes the project's scope. Only the "dev" context gets a model, so a
 * config naming any other context finds no match.
 */
internal fun example(args: List<String>) = runBlocking {
  KubernetesApiProvider.models["dev"] = object : KubernetesApiModelInterface {}
  val service = KubernetesProviderForDB.getInstance(Project(this))
  // Arguments containing '=' become data source properties, and the rest are steps run in order.
  // For example, "context=dev resource=r connect stop" gives two properties and the steps
  // [connect, stop].
  val (properties, steps) = args.partition { "=" in it }
  // Each argument is split at its first '=', so a value may itself contain '='. For a repeated
  // key, the last one wins.
  val dataSource = LocalDataSource(properties.associate { it.substringBefore('=') to it.substringAfter('=') })
  val config = KubernetesDBPortForwardingConfig.loadConfig(dataSource)
  // Each step yields a line listing the forwarding of every kept process after that step. Unknown
  // steps do nothing but still report. For "end", yield lets other coroutines on this loop run
  // before the list is read.
  steps.map { step ->
    when (step) {
      "connect" -> writeAction { service.startPortForwardingOrGetExistingProcess(config) }
      "stop" -> service.stopProcess(config)
      "end" -> JdbcDriverManager.TOPIC.forEach { it.onTerminated(dataSource, null) }.also { yield() }
    }
    "$step: ${KubernetesPortForwardingService.processes.keys.map { it.second }}"
  }
}

/**
 * Prints one line per step.
 */
fun main(args: Array<String>) = example(args.asList()).forEach(::println)
