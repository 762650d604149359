package app.resources

/**
 * The presenter of the rule's name step: the step is ready (onReady) once a valid name is given.
 */
interface TimeRuleListPresenter : TimeRuleContracts2.TimeRuleLifecycle
