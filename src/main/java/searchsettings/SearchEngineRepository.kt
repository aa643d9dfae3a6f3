/*
 * Contract for reading the current engine, observing the selection as LiveData, and loading
 * engines or saving a choice through callbacks.
 */
package searchsettings

import androidx.lifecycle.MutableLiveData
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.pb.usearch.PutSearchSettingsResponse

interface SearchEngineRepository {
    fun getCurrentEngine(): SearchEngine
    fun getSelectedEngine(): MutableLiveData<SearchEngine>
    fun fetchEngines(callback: IGetDataCallback<List<SearchEngine>>)
    fun updateEngine(engine: SearchEngine, callback: IGetDataCallback<PutSearchSettingsResponse>)
}
