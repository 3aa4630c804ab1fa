/*
 * Holds an AnalyticRepository, received through the constructor, as its only state.
 */
package com.raldeza.me.domain.usecae

import com.raldeza.me.data.repository.analytic.AnalyticRepository

class GetAnalyticStatusUseCase(private val repository: AnalyticRepository)
