package app.resources;

import com.meldalio.oneapp.authinterface.cms.IConnectServiceSettings;
import com.meldalio.oneapp.authinterface.cms.enums.ConnectService;

import java.util.List;

/**
 * Contract of the first step of connecting a service to the profile: the choice of what to
 * connect (a kind of service, the company's services, or the services of an operator account
 * found by logging in with it).
 */
public final class SelectTypeContract {

    private SelectTypeContract() {
    }

    /**
     * What the user can choose to connect.
     */
    public enum Option {
        MOBILE(ConnectService.MOBILE),
        TELEVISION(ConnectService.TELEVISION),
        FIXED_VOICE(ConnectService.FIXED_VOICE),
        FIXED_INTERNET(ConnectService.FIXED_INTERNET),
        MOBILE_INTERNET(ConnectService.MOBILE_INTERNET),
        IDENTIFIER(ConnectService.IDENTIFIER),
        /**
         * The company's services, by its tax number or its account.
         */
        COMPANY(null),
        /**
         * The services of an operator account, found by logging in with it.
         */
        LOGIN(null);

        private final ConnectService service;

        Option(ConnectService service) {
            this.service = service;
        }

        /**
         * The kind of service, null for COMPANY and LOGIN.
         */
        public ConnectService getService() {
            return service;
        }

        /**
         * The option of a kind of service named in a link ("mobile", "FIXED_INTERNET" ...), or
         * null.
         */
        public static Option fromName(String name) {
            if (name == null) {
                return null;
            }
            String normalized = name.trim().replace('-', '_');
            for (Option option : values()) {
                if (option.name().equalsIgnoreCase(normalized)) {
                    return option;
                }
            }
            return null;
        }
    }

    public interface View extends BaseView2<Presenter> {
        void showOptions(List<Option> options);

        /**
         * The option the screen was opened with (a deep link to one kind of service), or null.
         */
        String getPreselectedOption();
    }

    public interface Presenter extends BaseView {
        void onOptionSelected(Option option);
    }

    public interface Router extends BaseCmdFactory {
        /**
         * The form that requests a PIN for the number or identifier of the service.
         */
        void openRequestPin(ConnectService service);

        void openCompany(IConnectServiceSettings.CompanyMethod method);

        /**
         * The login methods, to log in with the operator account whose services are connected.
         */
        void openLogin();
    }
}
