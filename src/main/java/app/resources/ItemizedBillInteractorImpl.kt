/*
 * Gives the itemized bill interactor contract a ContextNavigator-based implementation.
 */
package app.resources

import android.content.Context

class ItemizedBillInteractorImpl constructor(context: Context) : ContextNavigator(context), ItemizedBillContract.ItemizedBillInteractor
