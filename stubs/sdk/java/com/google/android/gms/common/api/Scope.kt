// Stand-in for Google Play services (com.google.android.gms.common.api.Scope): an OAuth scope's URI.
package com.google.android.gms.common.api

class Scope(val scopeUri: String)
