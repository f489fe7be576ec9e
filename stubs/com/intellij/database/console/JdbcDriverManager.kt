// Host IDE stub: database driver manager.
package com.intellij.database.console

import com.intellij.database.dataSource.LocalDataSource
import com.intellij.database.run.ConsoleRunConfiguration

object JdbcDriverManager {
  val TOPIC = mutableListOf<Listener>()
  interface Listener { fun onTerminated(dataSource: LocalDataSource, configuration: ConsoleRunConfiguration?) }
}
