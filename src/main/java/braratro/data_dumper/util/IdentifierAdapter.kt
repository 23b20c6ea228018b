/*
 * Creates and parses CommonIdentifier values through an implementation resolved from
 * ServiceLoader, and backs CommonIdentifier's factories.
 */
package braratro.data_dumper.util

import java.util.ServiceLoader

interface IdentifierAdapter {
    companion object :
        IdentifierAdapter by ServiceLoaderUtil.findService(
            IdentifierAdapter::class.java,
            ServiceLoader.load(IdentifierAdapter::class.java),
        )

    fun create(namespace: String, path: String): CommonIdentifier

    fun parse(value: String): CommonIdentifier
}
