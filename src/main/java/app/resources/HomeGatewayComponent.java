package app.resources;

import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.HostDetailsActivity;
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.SelfCareHgwHostsActivity;
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.elements.ConnectedDevceHeaderListItemView;
import com.meldalio.oneapp.homegateway.components.timerules.applytimerule.ApplyTimeRuleFragment;
import com.meldalio.oneapp.homegateway.components.timerules.createtimerule.TimePeriodFragment;
import com.meldalio.oneapp.homegateway.components.timerules.editname.EditTimeRuleNameFragment;
import com.meldalio.oneapp.homegateway.components.timerules.element.SuggestedTimeRuleView;
import com.meldalio.oneapp.homegateway.components.timerules.element.TimeRuleItemView;
import com.meldalio.oneapp.homegateway.components.timerules.managetimerule.ManageTimeRuleActivity;
import com.meldalio.oneapp.homegateway.components.timerules.selectdevices.SelectDevicesFragment;
import com.meldalio.oneapp.homegateway.components.timerules.timeruledetail.TimeRuleDetailsActivity;
import com.meldalio.oneapp.homegateway.components.widget.DailyTimeItemView;
import com.meldalio.oneapp.homegateway.components.widget.DeviceItemView;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;

/** LOCAL TRIMMED COPY: never commit. */
public interface HomeGatewayComponent {
    IHomeGatewayBuilder getBuilder();

    void inject(ConnectedDeviceListItemView injector);

    void inject(HostDetailsHeaderView injector);

    void inject(HostDetailsActivity activity);

    void inject(ConnectedDevceHeaderListItemView connectedDevceHeaderListItemView);

    void inject(SelfCareHgwHostsActivity activity);

    void inject(RemoveDeviceUseCase useCase);

    void inject(EditTimeRuleNamePresenter injector);

    void inject(TimePeriodPresenter injector);

    void inject(ApplyTimeRulePresenter injector);

    void inject(TimeRuleListItemView injector);

    void inject(ManageTimeRulePresenter injector);

    void inject(TimeRuleDetailsPresenter injector);

    void inject(SelectDevicesPresenter injector);

    void inject(EditTimeRuleNameFragment fragment);

    void inject(TimeRuleItemView timeRuleItemView);

    void inject(ApplyTimeRuleFragment fragment);

    void inject(SuggestedTimeRuleView suggestedTimeRuleView);

    void inject(DailyTimeItemView dailyTimeItemView);

    void inject(DeviceItemView deviceItemView);

    void inject(ManageTimeRuleActivity activity);

    void inject(SelectDevicesFragment fragment);

    void inject(TimeRuleDetailsActivity activity);

    void inject(TimePeriodFragment fragment);
}
