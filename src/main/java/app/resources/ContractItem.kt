package app.resources

/** An option row of a tariff plan (an add-on, a contract term) that the plan view lists. */
interface ContractItem<T>
