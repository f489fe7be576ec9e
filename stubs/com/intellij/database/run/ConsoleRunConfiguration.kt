// Host IDE stub: console run configuration.
package com.intellij.database.run

class ConsoleRunConfiguration
