/*
 * Holds the mod id, a shared log4j logger and a helper that builds identifiers in this namespace.
 */
package braratro.data_dumper

import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger
import braratro.data_dumper.util.CommonIdentifier

object DataDumper {
    const val ID = "data_dumper"

    val LOGGER: Logger = LogManager.getLogger()

    fun id(path: String): CommonIdentifier = CommonIdentifier.of(ID, path)
}
