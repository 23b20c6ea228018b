package braratro.data_dumper.util

import java.util.ServiceConfigurationError
import java.util.ServiceLoader
import kotlin.streams.asSequence

object ServiceLoaderUtil {
    /**
     * The first provider that constructs; a versioned adapter throws from its constructor on
     * another game version, which the loader reports as a ServiceConfigurationError.
     */
    fun <T> findService(type: Class<T>, loader: ServiceLoader<T>): T =
        constructed(loader).firstOrNull() ?: throw IllegalStateException("No service found for ${type.name}")

    /**
     * Loads through ServiceLoader.load with the thread's context class loader.
     */
    inline fun <reified T> findService(): T = findService(T::class.java, ServiceLoader.load(T::class.java))

    /**
     * Every provider that constructs; none is an error unless required is false.
     */
    fun <T> findServices(type: Class<T>, loader: ServiceLoader<T>, required: Boolean = true): List<T> =
        constructed(loader).toList().also { check(it.isNotEmpty() || !required) { "No service found for ${type.name}" } }

    /**
     * The stream is lazy, so findService stops constructing providers after the first that
     * succeeds.
     */
    private fun <T> constructed(loader: ServiceLoader<T>): Sequence<T> = loader.stream().asSequence().mapNotNull {
        try {
            it.get()
        } catch (e: ServiceConfigurationError) {
            // A provider whose constructor fails is skipped silently; any other exception from get
            // is not caught.
            null
        }
    }
}
