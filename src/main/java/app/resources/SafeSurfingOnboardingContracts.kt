package app.resources

/**
 * The safe surfing explainer: what safe surfing does, with a link to more about it.
 */
interface SafeSurfingOnboardingContracts {

    interface OnboardingView : BaseView2<OnboardingPresenter>

    /**
     * openUrl (of BaseView) opens the link to more about safe surfing.
     */
    interface OnboardingPresenter : BaseView
}
