package com.meldalio.oneapp.notificationinterface;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.Observable;

/**
 * Unread-notification data for other modules.
 */
public interface INotificationDataManager {

    /**
     * Loads the unread count; the result arrives on getUnreadNotificationCountStream.
     */
    void fetchUnreadNotificationDetails(boolean moEngage);

    Observable<StreamData<Integer>> getUnreadNotificationCountStream();
}
