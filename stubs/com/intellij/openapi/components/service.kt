// Host IDE stub: a project's services, made with the project and its scope.
package com.intellij.openapi.components

import com.intellij.openapi.project.Project

annotation class Service(val value: Level) { enum class Level { PROJECT } }

inline fun <reified T : Any> Project.service(): T =
  services.getOrPut(T::class.java) { T::class.java.constructors[0].newInstance(this, scope) } as T
