// Stand-in for androidx.datastore:datastore-rxjava3 (androidx.datastore.rxjava3.RxDataStore): an RxJava 3
// view of a DataStore, over kotlinx-coroutines-rx3. The DataStore is made on first subscription, so
// an RxDataStore nobody reads opens no file (DataStore allows one active instance per file).
package androidx.datastore.rxjava3

import androidx.datastore.core.DataStore
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.asFlowable

class RxDataStore<T : Any> internal constructor(produceDelegate: () -> DataStore<T>) {

    private val delegate: DataStore<T> by lazy(produceDelegate)

    /** The stored value, then each change to it. */
    fun data(): Flowable<T> = Flowable.defer { delegate.data.asFlowable() }
}
