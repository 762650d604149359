package app.resources;

import java.util.Arrays;
import java.util.List;

/**
 * The number step of the top-up: the number typed enables continuing once it is a valid number;
 * continuing hands it to the top-up and moves the flow on to the amount.
 */
public class PhoneNumberPresenter {
    final Object mView;
    final NameFormatter nameFormatter;
    /** The step the flow is on; null while the number is asked for. */
    PaymentStep step;
    private final TopUpContracts.TopUpPresenter topUpPresenter;
    private final ContinueButtonContract.ContinueEnabledListener continueEnabledListener;
    private final List<JuvoCardView.JuvoListener> continueListeners;

    public PhoneNumberPresenter(TopUpContracts.PhoneNumberView view, NameFormatter nameFormatter,
                                TopUpContracts.TopUpPresenter topUpPresenter) {
        this.mView = view;
        this.nameFormatter = nameFormatter;
        this.topUpPresenter = topUpPresenter;
        this.continueEnabledListener = new ToggleListener(view);
        this.continueListeners = Arrays.asList(new AmountStepListener(this), new ViewResetListener(view));
        view.setLabelProvider(new PhoneNumberLabelProvider(this));
    }

    public PaymentStep getStep() {
        return step;
    }

    public void setStep(PaymentStep step) {
        this.step = step;
        ((TopUpContracts.PhoneNumberView) mView).refreshView();
    }

    public void onNumberChanged() {
        continueEnabledListener.onEnabledChanged(((TopUpContracts.PhoneNumberView) mView).isValid());
    }

    public void onContinue() {
        TopUpContracts.PhoneNumberView view = (TopUpContracts.PhoneNumberView) mView;
        topUpPresenter.setPhoneNumber(view.getPhoneNumber(), view.getDisplayName());
        for (JuvoCardView.JuvoListener listener : continueListeners) {
            listener.onJuvoEvent();
        }
    }
}
