// Host IDE stub: data source.
package com.intellij.database.dataSource

class LocalDataSource(val properties: Map<String, String>)
