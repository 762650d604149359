package app.resources;

import com.meldalio.oneapp.service.components.sharedservice.elements.SharedServiceListItemView;

import dagger.MembersInjector;

/**
 * Assigns the given formatter to the view's mPhoneNumberTool field unchanged.
 */
public final class SharedServiceListItemViewMembersInjector implements MembersInjector<SharedServiceListItemView> {
    public static void injectMPhoneNumberTool(SharedServiceListItemView instance, NameFormatter nameFormatter) {
        instance.mPhoneNumberTool = nameFormatter;
    }
}
