/*
 * Keeps the flat-fee price text the user edits and submits it to the user repository as a whole
 * number, exposing a loading flag while the request runs. setPrice only stores raw text; savePrice
 * parses it, runs the repository call on the IO dispatcher, then switches to Main to clear loading
 * and invoke the success or failure callback.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldeza.me.data.repository.user.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SetFlatFeeViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {


    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * Raw text as typed; it stays empty until setPrice is called.
     */
    private val _price = MutableStateFlow("")
    val price: StateFlow<String> = _price.asStateFlow()
    fun setPrice(price: String) {
        _price.value = price
    }

    fun savePrice( success:() -> Unit,failure:(String) -> Unit) {
      try {
          // Parsed here so a malformed price is caught below instead of crashing the coroutine
          val amount = _price.value.toLong()
          viewModelScope.launch(Dispatchers.IO) {
              _loading.value = true

              userRepository.changeFlatFreeAmount(amount).let { result ->
                  if (result.isSuccess) {
                      val res = result.getOrNull()
                      // Loading is reset and callbacks run on the Main dispatcher, so callers may
                      // touch UI state directly.
                      viewModelScope.launch(Dispatchers.Main) {
                          Log.e("SetFlatFeeViewModel", "result= $res")
                          _loading.value = false

                          success()
                      }
                  }
                  result.exceptionOrNull()?.let { message ->
                      viewModelScope.launch(Dispatchers.Main) {
                          _loading.value = false

                          Log.e("SetFlatFeeViewModel", "Error = $message")
                          failure(message.toString())
                      }
                  }
              }
          }
      }catch (e:Exception){
          // Input such as "12.5" or "" makes toLong throw, so the error is logged and passed
          // to the failure callback.
          Log.e("SetFlatFeeScreen", "Convert Error=$e" )
          failure(e.toString())

      }
    }
}
