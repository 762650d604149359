/*
 * Decides which PIN management card the screen lock host shows. onCreate picks a card at once when
 * the view already has a profile PIN, or when global settings turn profile PINs off. Otherwise it
 * asks the interactor for the profile's PIN status and adds no card, and showPinStatus later picks
 * and adds the card from that response. navigateTo and showPinError reach the shown card only when
 * it is a PinStatusCard.
 */
package app.resources;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.meldalio.oneapp.core.base.Action;
import com.meldalio.oneapp.core.data.cms.IGlobalSettings;
import com.meldalio.oneapp.screenlock.data.entity.ProfilePinStatusResponse;

import app.resources.ScreenLockNavigation.ScreenLockAction;

import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the screen lock host, which shows the PIN status cards.
 */
public final class ScreenLockHostPresenter extends BasePresenter<PinStatusContract.PinStatusPresenter, PinStatusContract.PinStatusRouter, PinStatusContract.PinStatusInteractor> implements PinStatusContract.PinStatusView
{
    protected Prefs profileData;
    protected IGlobalSettings globalSettings;
    /**
     * Stays null while the PIN status request is pending. Because instanceof is false for null,
     * navigateTo and showPinError do nothing until a card is set.
     */
    PinStatusDestination currentCard;
    /**
     * Added by setLoading(true) and removed by setLoading(false); null when no such card is shown.
     */
    PinStatusDestination profileCard;

    public ScreenLockHostPresenter(PinStatusContract.PinStatusPresenter pinStatusPresenter,
            PinStatusContract.PinStatusInteractor pinStatusInteractor,
            PinStatusContract.PinStatusRouter pinStatusRouter, Prefs prefs,
            IGlobalSettings globalSettings)
    {
        super(pinStatusPresenter, pinStatusRouter, pinStatusInteractor);
        profileData = prefs;
        this.globalSettings = globalSettings;
    }

    /**
     * Chooses the PIN card to show based on the view state and the profile PIN settings.
     */
    @Override
    public final void onCreate()
    {
        super.onCreate();
        if (mView.hasProfilePin())
        {
            // A view that already has a profile PIN gets the change card with pinSet false and
            // forProfile true.
            currentCard = mRouter.navigateToPinChange(false, true);
            // Only a PinStatusCard gets the view as its listener, but any destination is still
            // added, and the add requires it to be a ViewGroup.
            if (currentCard instanceof PinStatusCard)
            {
                ((PinStatusCard) currentCard).setListener(mView);
            }
            mView.addCard((ViewGroup) currentCard);
        }
        else if (globalSettings.isEnableProfilePin())
        {
            // Uses the profile id stored under the key ProfileId; this branch adds no card.
            mInteractor.fetchPinStatus(profileData.storage.getStringValue("ProfileId"));
        }
        else
        {
            currentCard = mRouter.navigateToPinSetup();
            if (currentCard instanceof PinStatusCard)
            {
                ((PinStatusCard) currentCard).setListener(mView);
            }
            mView.addCard((ViewGroup) currentCard);
        }
    }

    /**
     * Presenter resume, checks for fingerprint availability.
     */
    @Override
    public final void onResume()
    {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // The fingerprint check only runs on API 23 (M) and above.
            mInteractor.checkFingerprintAvailable();
        }
    }

    @Override
    public final void navigateTo(ScreenLockAction state)
    {
        if (currentCard instanceof PinStatusCard)
        {
            ((PinStatusCard) currentCard).setState(state);
        }
    }

    @Override
    public final void showPinError()
    {
        if (currentCard instanceof PinStatusCard)
        {
            ((PinStatusCard) currentCard).showError();
        }
    }

    @Override
    public final void setLoading(boolean show)
    {
        // Because of the null checks, repeated setLoading(true) calls add the card only once, and
        // repeated setLoading(false) calls remove nothing more.
        if (show)
        {
            if (profileCard == null)
            {
                profileCard = mRouter.navigateToPinRemove();
                mView.addCard((View) profileCard);
            }
        }
        else if (profileCard != null)
        {
            mView.removeCard((View) profileCard);
            profileCard = null;
        }
    }

    @Override
    public final ConsentStream<ProfilePinStatusResponse> getPinStatusSource()
    {
        DetailsViewFactory.initialize();
        Context viewContext = mView.getViewContext();
        Action closeAction = new Action("Action.CloseHost");
        // Passes the view's context, a null second argument, the io scheduler and a close action
        // named Action.CloseHost.
        return DetailsViewFactory.create(viewContext, null, Schedulers.io(), closeAction);
    }

    @Override
    public final void showPinStatus(ProfilePinStatusResponse data)
    {
        // A required PIN gets the change card, told whether a PIN is already set, with forProfile
        // false. Otherwise the setup card is shown.
        if (data.isProfilePinRequired())
        {
            currentCard = mRouter.navigateToPinChange(data.isProfilePinSet(), false);
        }
        else
        {
            currentCard = mRouter.navigateToPinSetup();
        }
        if (currentCard instanceof PinStatusCard)
        {
            ((PinStatusCard) currentCard).setListener(mView);
        }
        mView.addCard((ViewGroup) currentCard);
    }
}
