package com.raldeza.me.support

import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Provider

/** The app's own @Singleton of this class, from its Hilt component (its provider field is named after the class). */
inline fun <reified T : Any> AppRule.singleton(): T {
    val component = (compose.activity.application as GeneratedComponentManagerHolder).generatedComponent()
    val field = component.javaClass.getDeclaredField(T::class.java.simpleName.replaceFirstChar(Char::lowercase) + "Provider")
    return T::class.java.cast((field.apply { isAccessible = true }.get(component) as Provider<*>).get())
}
