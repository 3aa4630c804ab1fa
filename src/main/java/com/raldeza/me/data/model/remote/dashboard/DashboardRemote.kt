/*
 * Decodes dashboard figures from a serialized response and maps them to the domain DashboardInfo.
 */
package com.raldeza.me.data.model.remote.dashboard

import com.raldeza.me.data.model.RemoteDto
import com.raldeza.me.domain.model.user.DashboardInfo
import kotlinx.serialization.Serializable

@Serializable
data class DashboardRemote(
    val id: Long,
    val balance: Double,
    val totalViews: Long,
    val totalEarnings: Double,
    val totalVideos: Long,
) : RemoteDto<DashboardInfo> {
    /**
     * Copies every field unchanged, with no rounding, validation or unit conversion.
     */
    override fun toDomain(): DashboardInfo = DashboardInfo(
        id = id,
        balance = balance,
        totalViews = totalViews,
        totalEarnings = totalEarnings,
        totalVideos = totalVideos
    )
}
