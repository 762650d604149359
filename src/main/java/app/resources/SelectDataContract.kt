/*
 * Declares the presenter and view of the select-data step, where an amount of data is picked
 * against a range and a pack. It also holds the shared animation length.
 */
package app.resources

import com.meldalio.oneapp.serviceinterface.data.DataPack
import com.meldalio.oneapp.serviceinterface.data.DataRange
import com.meldalio.oneapp.serviceinterface.data.DataUnit
import java.util.concurrent.TimeUnit

class SelectDataContract {

    companion object {
        /**
         * One second, that is 1000 ms.
         */
        val animationDuration = TimeUnit.SECONDS.toMillis(1)
    }

    interface SelectDataPresenter : BaseView {
        fun onValueChanged(value: Int, unit: String, range: DataUnit)

        fun getCurrentUnit(): DataUnit

        /**
         * SelectDataPresenterImpl divides current by total, so a zero total yields Infinity or
         * NaN.
         */
        fun calculateProgress(current: DataUnit, total: DataUnit): Float
    }

    interface SelectDataView : BaseView2<SelectDataPresenter> {
        fun setSecondaryProgress(progress: Float, animate: Boolean)

        fun showInProgress()

        fun setViewContent(range: DataRange, dataPack: DataPack, selectedDataUnit: DataUnit?)

        fun setRemainingData(unit: DataUnit)

        fun showEmptyState()

        fun showOverflow()

        fun setSelectedUnit(unit: DataUnit)

        fun getSelectedUnit(): DataUnit?

        fun showComplete()

        fun setPrimaryButtonEnabled(enabled: Boolean)

        fun getDataRange(): DataRange?

        fun getDataPack(): DataPack?
    }
}
