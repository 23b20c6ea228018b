/*
 * Lifecycle hooks that do nothing by default; the companion passes each call to every Entrypoint
 * implementation that ServiceLoaderUtil returns.
 */
package braratro.data_dumper.util

import java.util.ServiceLoader

interface Entrypoint {
    fun construct() {}

    fun init() {}

    fun clientInit() {}

    companion object : Entrypoint {
        /**
         * The lazy lookup runs on the first hook call, not when the companion loads.
         */
        private val services by lazy {
            ServiceLoaderUtil.findServices(
                Entrypoint::class.java,
                ServiceLoader.load(Entrypoint::class.java),
                required = false
            )
        }

        override fun construct() = services.forEach { it.construct() }

        override fun init() = services.forEach { it.init() }

        override fun clientInit() = services.forEach { it.clientInit() }
    }
}
