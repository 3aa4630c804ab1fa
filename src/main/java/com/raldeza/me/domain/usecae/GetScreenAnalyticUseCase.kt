/*
 * Exposes the repository's analytic blocks as a cold Flow: each collection calls getAnalyticBlocs
 * once and emits that single result.
 */
package com.raldeza.me.domain.usecae

import com.raldeza.me.data.repository.analytic.AnalyticRepository
import com.raldeza.me.data.repository.analytic.models.AnalyticsBlocksDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetScreenAnalyticUseCase(private val repository: AnalyticRepository) {

    fun getAnalyticBlocs(): Flow<AnalyticsBlocksDto> = flow { emit(repository.getAnalyticBlocs()) }
}
