/*
 * Drives a paged notifications list. It fetches pages through the notifications use case, gathers
 * them in one list published through LiveData, and deletes either every listed notification or one
 * previously selected item. Network calls run on the I/O scheduler and deliver results on the UI
 * scheduler, and each subscription is handed to addDisposable. Results update the loading and
 * error flags in State and emit one-shot Events that tell the screen whether more pages exist, the
 * list is empty, an item was removed or everything was cleared. The first page is requested as
 * soon as the model is built, and selectNotification must come before deleteSelectedNotification
 * for the delete to do anything.
 */
package com.allato.rci.rciinvestidor.ui.logged.notifications

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.DashboardSaver
import app.core.DeleteNotificationsRequest
import app.core.GetDashboardUseCase
import app.core.Notification
import app.core.NotificationRequest
import app.core.DeleteNotificationsUseCase
import app.core.GetNotificationsUseCase
import io.reactivex.Scheduler

class NotificationsViewModel(
        private val getNotifications: GetNotificationsUseCase,
        private val getDashboard: GetDashboardUseCase,
        private val saveCustomerDashboard: DashboardSaver,
        private val deleteNotifications: DeleteNotificationsUseCase,
        private val getAuthToken: AuthTokenProvider,
        private val ioScheduler: Scheduler,
        private val uiScheduler: Scheduler
) : BaseViewModel<NotificationsViewModel.State, NotificationsViewModel.Event>() {

    /**
     * Screen state. Each update copies the current instance, so flags that are not being changed
     * keep their values.
     */
    data class State(
            val loading: Boolean = false,
            val error: Throwable? = null,
            val dashboardError: Throwable? = null
    )

    /**
     * One-off signals for the list screen, sent through the base class event subject instead of
     * being kept in State.
     */
    sealed class Event {
        class ScrollToPosition(val position: Int) : Event()
        object HasMorePages : Event()
        object AllPagesLoaded : Event()
        object Empty : Event()
        object Cleared : Event()
    }

    /**
     * Holds every page received. After the first non-empty page it is the same list object
     * published by notificationsLiveData, so later addAll calls also change the published list.
     */
    private var notifications = ArrayList<Notification>()
    private var selectedNotification: Notification? = null
    private val notificationsLiveData = MutableLiveData<ArrayList<Notification>>()

    private val authToken = getAuthToken.getAuthToken()

    fun getNotificationsLiveData() = notificationsLiveData

    init {
        // Page 0 without reloading, so the loading flag is raised before the first request.
        this.loadPage(false, 0)
    }

    override fun getInitialState() = State()

    /**
     * Returns null when nothing has been published or the list is empty. Otherwise it returns the
     * index from indexOf, which is -1 when the item is absent.
     */
    fun getNotificationPosition(notification: Notification): Int? {
        if (this.notificationsLiveData.value?.isNotEmpty() == true) {
            return this.notificationsLiveData.value!!.indexOf(notification)
        }

        return null
    }

    /**
     * Only an initial page-0 load shows the loading indicator; reloads and later pages fetch
     * silently. A page reply goes to appendNotifications, and a failure sets State.error.
     */
    fun loadPage(isReloading: Boolean, page: Int) {
        if (!isReloading && page == 0) {
            showLoading()
        }

        val disposable = getNotifications
                .execute(NotificationRequest(page, getAuthToken.getAuthToken()))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ list ->
                    list?.let { appendNotifications(it) }
                }, { e ->
                    e?.let { showDeleteError(it) }
                })

        addDisposable(disposable)
    }

    /**
     * Empties the published list in place without calling setValue, so observers learn of it
     * through the Cleared event.
     */
    private fun clearNotifications() {
        this.notificationsLiveData.value!!.clear()
        hideLoading()
        getEventSubject().setValue(Event.Cleared)
    }

    private fun showLoadError(throwable: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = throwable))
    }

    /**
     * Receives the position computed before the delete request so the screen can scroll there. A
     * null position, meaning no list was published, emits Cleared instead.
     */
    private fun onItemRemoved(notificationPosition: Int?) {
        hideLoading()

        if (notificationPosition != null) {
            getEventSubject().setValue(Event.ScrollToPosition(notificationPosition))
        } else {
            getEventSubject().setValue(Event.Cleared)
        }
    }

    private fun showDeleteError(throwable: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = throwable))
    }

    /**
     * A page with fewer than 10 items is taken as the last one: a page of 10 emits HasMorePages
     * and a page of 7 emits AllPagesLoaded. An empty page emits Empty if nothing was loaded
     * before, otherwise AllPagesLoaded.
     */
    fun appendNotifications(newNotifications: ArrayList<Notification>) {
        hideLoading()
        if (newNotifications.isNotEmpty()) {
            if (notifications.isEmpty()) {
                notifications = newNotifications
            } else {
                notifications.addAll(newNotifications)
            }

            this.notificationsLiveData.setValue(notifications)

            // a page with fewer than 10 items is the last one
            if (newNotifications.size < 10){
                getEventSubject().setValue(Event.AllPagesLoaded)
            }else{
                getEventSubject().setValue(Event.HasMorePages)
            }

        } else {
            newNotifications.clear()
            if (notifications.isEmpty()) {
                getEventSubject().setValue(Event.Empty)
            } else {
                getEventSubject().setValue(Event.AllPagesLoaded)
            }
        }
    }

    fun selectNotification(notification: Notification) {
        this.selectedNotification = notification
    }

    fun clearSelection() {
        this.selectedNotification = null
    }

    /**
     * Sends every id in the published list as one comma-joined string, with no comma after the
     * last id: ids 4, 9 and 12 become "4,9,12". On success the local list is cleared.
     */
    fun deleteAllNotifications() {
        showLoading()

        val notificationList = StringBuilder()

        //creating string with ids separated by comma (Ids separados por vÃ­rgula)
        for (i in 0..this.notificationsLiveData.value!!.lastIndex) {
            if (i == this.notificationsLiveData.value!!.lastIndex) {
                notificationList.append("${this.notificationsLiveData.value!![i].id}")
            } else {
                notificationList.append("${this.notificationsLiveData.value!![i].id},")
            }
        }

        val disposable = deleteNotifications
                .execute(DeleteNotificationsRequest(getAuthToken.getAuthToken(), notificationList.toString()))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ this.clearNotifications() },
                        { e -> e?.let { this.showLoadError(it) } })

        addDisposable(disposable)
    }

    /**
     * Does nothing unless a notification was selected. Its position is read before the request, so
     * it reflects the list as it was when the deletion began.
     */
    fun deleteSelectedNotification() {
        this.selectedNotification?.let { selectedNotification ->
            showLoading()

            val notificationPosition = this.getNotificationPosition(selectedNotification)

            val disposable = deleteNotifications
                    .execute(DeleteNotificationsRequest(getAuthToken.getAuthToken(), selectedNotification.id.toString()))
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
                    .subscribe({ this.onItemRemoved(notificationPosition) },
                            { e -> e?.let { this.showLoadError(it) } })

            addDisposable(disposable)
        }
    }

    private fun showLoading() {
        setState((getCurrentState().copy(loading = true)))

    }

    private fun hideLoading() {
        setState((getCurrentState().copy(loading = false)))
    }
}
