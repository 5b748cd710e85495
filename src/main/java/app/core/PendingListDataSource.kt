package app.core

import io.reactivex.Single

/**
 * Source of the app-version status that the welcome screen checks first. RestSessionGateway
 * answers it from the server's version-status call.
 */
interface PendingListDataSource {
    fun fetchAll(): Single<AppVersionStatusResponse>
}
