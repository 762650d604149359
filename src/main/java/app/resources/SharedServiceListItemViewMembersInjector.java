/*
 * Dagger members injector that assigns a NameFormatter from its provider to a
 * SharedServiceListItemView's mPhoneNumberTool field. injectMembers fetches a provider value on
 * each call and passes it to the static setter.
 */
package app.resources;

import com.meldalio.oneapp.service.components.sharedservice.elements.SharedServiceListItemView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SharedServiceListItemViewMembersInjector implements MembersInjector<SharedServiceListItemView> {
    private final Provider<NameFormatter> nameFormatterProvider;

    private SharedServiceListItemViewMembersInjector(Provider<NameFormatter> nameFormatterProvider) {
        this.nameFormatterProvider = nameFormatterProvider;
    }

    public static MembersInjector<SharedServiceListItemView> create(Provider<NameFormatter> nameFormatterProvider) {
        return new SharedServiceListItemViewMembersInjector(nameFormatterProvider);
    }

    @Override
    public void injectMembers(SharedServiceListItemView instance) {
        injectMPhoneNumberTool(instance, nameFormatterProvider.get());
    }

    /**
     * Static so that a field can be set without an injector instance; the assignment is direct, so
     * the field must stay accessible here.
     */
    public static void injectMPhoneNumberTool(SharedServiceListItemView instance, NameFormatter nameFormatter) {
        instance.mPhoneNumberTool = nameFormatter;
    }
}
