/*
 * Exposes DataResult's own getOrThrow through the shared adapter interface, and is constructible
 * only under version V261.
 */
package braratro.data_dumper.v26_1.util

import com.mojang.serialization.DataResult

import braratro.data_dumper.util.MinecraftVersion

internal class DataResultAdapter : braratro.data_dumper.util.DataResultAdapter {
    init {
        MinecraftVersion.V261.requireCurrent()
    }

    /**
     * Inside the extension the call resolves to DataResult's member, because members take
     * precedence over extensions.
     */
    override fun <T> DataResult<T>.getOrThrow(): T = getOrThrow()
}
