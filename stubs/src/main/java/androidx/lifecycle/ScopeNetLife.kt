// Stand-in for Drake Net's ViewModel.scopeNetLife (com.drake.net, not served here): a request scope cancelled with the view model.
package androidx.lifecycle

import com.drake.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

fun ViewModel.scopeNetLife(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope =
    NetCoroutineScope(viewModelScope.coroutineContext[Job]).start(block)
