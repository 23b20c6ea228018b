/*
 * Exposes getOrThrow as a member extension on DataResult, which is only callable inside
 * with(DataResultAdapter) or another scope that has the adapter.
 */
package braratro.data_dumper.util

import com.mojang.serialization.DataResult
import java.util.ServiceLoader

interface DataResultAdapter {
    companion object :
        DataResultAdapter by ServiceLoaderUtil.findService(
            DataResultAdapter::class.java,
            ServiceLoader.load(DataResultAdapter::class.java)
        )

    fun <T> DataResult<T>.getOrThrow(): T
}
