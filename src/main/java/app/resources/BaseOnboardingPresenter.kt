package app.resources

/**
 * A step of setting up a home gateway: the title (an image or a text), subtitle, hint and button its
 * screen shows, and what the button opens.
 */
abstract class BaseOnboardingPresenter(protected val presenterFactory: SetupStepContract.PresenterFactory,
                                       protected val languageService: LanguageService) {

    abstract fun getTitleRes(): Int

    abstract fun getSubtitleRes(): Int

    abstract fun getHintRes(): Int

    abstract fun getButtonRes(): Int

    abstract fun openPlugScreen()
}
