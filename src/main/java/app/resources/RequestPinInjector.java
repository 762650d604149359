/*
 * Dagger members injector for BaseRequestPinActivity. It holds providers for a NameFormatter and
 * an AuthBuilder. Each injectMembers call takes one instance from each and writes them to the
 * activity's mPhoneNumberTool and mAuthBuilder fields, formatter first.
 */
package app.resources;

import com.meldalio.oneapp.auth.components.connectservice.requestpin.BaseRequestPinActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RequestPinInjector implements MembersInjector<BaseRequestPinActivity> {
    private final Provider<NameFormatter> nameFormatterProvider;

    private final Provider<AuthBuilder> authBuilderProvider;

    /**
     * Private, so instances come only from create.
     */
    private RequestPinInjector(Provider<NameFormatter> nameFormatterProvider, Provider<AuthBuilder> authBuilderProvider) {
        this.nameFormatterProvider = nameFormatterProvider;
        this.authBuilderProvider = authBuilderProvider;
    }

    public static MembersInjector<BaseRequestPinActivity> create(Provider<NameFormatter> nameFormatterProvider, Provider<AuthBuilder> authBuilderProvider) {
        return new RequestPinInjector(nameFormatterProvider, authBuilderProvider);
    }

    @Override
    public void injectMembers(BaseRequestPinActivity instance) {
        injectPhoneNumberTool(instance, nameFormatterProvider.get());
        injectAuthBuilder(instance, authBuilderProvider.get());
    }

    /**
     * Stores the NameFormatter in the field named mPhoneNumberTool. Like injectAuthBuilder, it can
     * be called directly without a provider.
     */
    public static void injectPhoneNumberTool(BaseRequestPinActivity baseRequestPinActivity, NameFormatter nameFormatter) {
        baseRequestPinActivity.mPhoneNumberTool = nameFormatter;
    }

    public static void injectAuthBuilder(BaseRequestPinActivity baseRequestPinActivity, AuthBuilder authBuilder) {
        baseRequestPinActivity.mAuthBuilder = authBuilder;
    }

}
