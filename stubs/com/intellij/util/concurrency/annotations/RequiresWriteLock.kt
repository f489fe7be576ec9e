// Host IDE stub: threading annotation.
package com.intellij.util.concurrency.annotations

annotation class RequiresWriteLock
