/*
 * Holds a shared logger keyed to an empty marker class, and a placeholder map.
 */
package com.intellij.clouds.kubernetes.db

import com.intellij.openapi.diagnostic.logger

internal class KubernetesPortForwardingPanel

internal val LOG = logger<KubernetesPortForwardingPanel>()

private const val DUMMY_CONTEXT = "<a dummy context while loading, please await the `updateSettingsJob`>"
/**
 * Key and value are the same placeholder text.
 */
internal val DUMMY_MAP: Map<String, Any> = mapOf(DUMMY_CONTEXT to DUMMY_CONTEXT)
