// Host IDE stub: logger.
package com.intellij.openapi.diagnostic

inline fun <reified T> logger() = java.util.logging.Logger.getLogger(T::class.java.name)
