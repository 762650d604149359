package app.resources;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile;

import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The profile the user has selected, and the backend-for-frontend token that stands for it.
 */
public interface AccountSelection {

    /**
     * The selected profile, or null before one is selected.
     */
    IProfile getSelectedProfile();

    /**
     * Fetches the BFF token of the selected profile from the server.
     */
    Single<String> fetchBffToken();

    /**
     * The id of the selected billing account; holds the current one and emits each change.
     */
    BehaviorSubject<String> accountId();
}
