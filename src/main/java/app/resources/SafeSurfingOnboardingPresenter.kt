package app.resources

/**
 * Presenter of the safe surfing explainer. The explainer shows fixed texts; the presenter opens
 * its link (BasePresenter.openUrl) in the browser.
 */
class SafeSurfingOnboardingPresenter(view: SafeSurfingOnboardingContracts.OnboardingView) :
        BasePresenter<SafeSurfingOnboardingContracts.OnboardingView, Any, Any>(view),
        SafeSurfingOnboardingContracts.OnboardingPresenter
