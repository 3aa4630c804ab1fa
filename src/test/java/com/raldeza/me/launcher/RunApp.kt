package com.raldeza.me.launcher

import kotlin.system.exitProcess
import org.junit.runner.JUnitCore

/**
 * `java -cp <test classpath> com.raldeza.me.launcher.RunApp` (run-app.sh): starts the app under Robolectric.
 * Native graphics (screenshots) where Robolectric's native runtime has a library for this machine.
 */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val native = !(System.getProperty("os.name").startsWith("Linux") && System.getProperty("os.arch") == "aarch64")
        val result = JUnitCore().run(if (native) AppLauncherNative::class.java else AppLauncher::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
