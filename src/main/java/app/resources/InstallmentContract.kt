/*
 * Declares the view, presenter and interactor contracts for choosing a device installment plan.
 * The view shows rows as tuples of installment, optional device price and a selected flag, and
 * supplies the ids used to build requests. The presenter tracks the selection and reacts to tariff
 * updates, and the interactor loads details for a chosen installment.
 */
package app.resources

import java.util.ArrayList

class InstallmentContract {
    interface InstallmentView: BaseView2<InstallmentPresenter> {
        /**
         * InstallmentPresenterImpl passes hasNext as true for every row except the last one.
         */
        fun addInstallmentView(installment: TariffChangeTuple<DeviceInstallment, DevicePrice?, Boolean>, hasNext: Boolean)
        fun getAssetId(): String?
        fun getSubscriptionId(): String?
        fun getAccountId(): String?
        fun getTariffDetails(): ServiceFilter?
        fun isSubsidyEligible(): Boolean
        fun isContractOnly(): Boolean
        fun setAutoSelect(ins: DeviceInstallment)
        fun getDeviceId(): String?
        fun setInstallments(installments: ArrayList<TariffChangeTuple<DeviceInstallment, DevicePrice?, Boolean>>)
        /**
         * InstallmentPresenterImpl calls this with a start index and a count, namely the new list
         * size and the number of surplus rows.
         */
        fun removeViews(from: Int, last: Int)
        fun clearInstallments()
    }

    interface InstallmentPresenter : MvpPresenter {
        fun getSelectedInstallment(): DeviceInstallment?
        fun selectInstallment(installment: DeviceInstallment)
        fun updateTariff(tariff: ServiceFilter?)
        fun openPaymentPeriod()
        fun reloadDetails()
        /**
         * In InstallmentPresenterImpl this detaches from the lifecycle and then calls onDestroy.
         */
        fun release()
    }

    interface InstallmentInteractor : Interactor<InstallmentPresenter> {
        fun loadDetails(installment: DeviceInstallment?, request: ActionStep)
    }
}
