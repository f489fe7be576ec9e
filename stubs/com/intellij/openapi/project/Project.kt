// Host IDE stub: a project, its own message bus.
package com.intellij.openapi.project

import kotlinx.coroutines.CoroutineScope

class Project(val scope: CoroutineScope) {
  val services = mutableMapOf<Class<*>, Any>()
  val messageBus get() = this
  fun connect(scope: CoroutineScope) = this
  fun <L> subscribe(topic: MutableList<L>, listener: L) = topic.add(listener)
}
