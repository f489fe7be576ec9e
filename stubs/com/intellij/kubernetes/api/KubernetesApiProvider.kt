// Host IDE stub: known cluster contexts and their models.
package com.intellij.kubernetes.api

interface KubernetesApiModelInterface

object KubernetesApiProvider {
  val models = mutableMapOf<String, KubernetesApiModelInterface>()
  fun getInstance(project: Any) = this
  fun findModel(context: String) = models[context]
}
