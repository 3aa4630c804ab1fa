/*
 * Backend base URLs per environment; Test1 to Test4 end in api/, so relative Retrofit paths
 * resolve beneath that prefix.
 */
package com.raldeza.me.core.network

enum class ServerStand(val url: String) {
    Prod("https://api.backend.example/"),
    Test("https://api.test.backend.example/"),
    Test1("https://api.test1.backend.example/api/"),
    Test2("https://api.test2.backend.example/api/"),
    Test3("https://api.test3.backend.example/api/"),
    Test4("https://api.test4.backend.example/api/"),
}
