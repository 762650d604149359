package app.resources

import com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade.OfferPlan

/**
 * A plan of a pending tariff order, as the confirmation screen lists it.
 */
class OfferPlanItem(plan: OfferPlan) : ListItem<OfferPlan>(plan)
