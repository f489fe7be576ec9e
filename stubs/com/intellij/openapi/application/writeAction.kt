// Host IDE stub: write action under one global lock.
package com.intellij.openapi.application

private val lock = Any()

suspend fun <T> writeAction(action: () -> T): T = synchronized(lock, action)
