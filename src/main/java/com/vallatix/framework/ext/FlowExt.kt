package com.vallatix.framework.ext

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * 输入框文本变化: emits the whole text after each change. The watcher is removed when the
 * collector stops.
 */
fun EditText.textChangeFlow(): Flow<String> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            trySend(s?.toString() ?: "")
        }
    }
    addTextChangedListener(watcher)
    awaitClose { removeTextChangedListener(watcher) }
}

@JvmName("textChangeFlowOf")
fun textChangeFlow(editText: EditText): Flow<String> = editText.textChangeFlow()

/**
 * 倒计时: onTick gets total, total - 1, ... 0, one every interval ms, and onFinish runs interval
 * ms after the last tick. So countDownCoroutines(59, 1000, ...) lasts 60 s. Cancelling scope or
 * the returned Job stops it without onFinish.
 */
fun countDownCoroutines(
    total: Int,
    interval: Long,
    scope: CoroutineScope,
    onTick: (Int) -> Unit,
    onStart: (() -> Unit)? = null,
    onFinish: (() -> Unit)? = null
): Job {
    return flow {
        for (i in total downTo 0) {
            emit(i)
            delay(interval)
        }
    }.onStart { onStart?.invoke() }
        .onCompletion { cause -> if (cause == null) onFinish?.invoke() }
        .onEach { onTick.invoke(it) }
        .launchIn(scope)
}
