/*
 * Drives the select-data view. On creation it fills the view, or shows an empty state when the
 * range or pack is missing. On each value change it updates the selection, progress and remaining
 * data and picks the in-progress, complete or overflow state. The last value and unit are kept so
 * that getCurrentUnit can rebuild them.
 */
package app.resources

import com.meldalio.oneapp.serviceinterface.data.DataUnit

class SelectDataPresenterImpl(view: SelectDataContract.SelectDataView) : BasePresenter<SelectDataContract.SelectDataView, Any, Any>(view), SelectDataContract.SelectDataPresenter {

    private var lastValue: Int? = 0
    private var unitName: String? = null

    override fun onCreate() {
        super.onCreate()
        if (mView.getDataRange() == null || mView.getDataPack() == null) {
            mView.showEmptyState();
        } else {
            mView.setViewContent(mView.getDataRange()!!, mView.getDataPack()!!, mView.getSelectedUnit());
        }
    }

    override fun onValueChanged(value: Int, unit: String, range: DataUnit) {

        var max: Float = range.getValue()
        if (unit.equals("mb", true) || unit.equals("mib", true)) {
            max = range.getValue()

        } else if (unit.equals("gb", true) || unit.equals("gib", true)) {
            max = range.getValue()

        }
        val selected = value.toFloat()

        mView.setSelectedUnit(DataUnit(selected, unit))
        mView.setSecondaryProgress(selected / max, true)
        val remaining = DataUnit(max - selected, unit)
        mView.setRemainingData(remaining)

        // Example with a range of 10. A value of 12 leaves -2 and shows overflow plus complete. A
        // value of 10 leaves 0 and shows complete only. A value of 4 leaves 6, sets progress 0.4
        // and goes on to the branch below.
        if (remaining.getValue() < 0) {
            mView.showOverflow()
            mView.showComplete()
        } else if (remaining.getValue() == 0f) {
            mView.showComplete()
        } else {
            mView.showInProgress()
            val selectedUnit = mView.getSelectedUnit()
            mView.setPrimaryButtonEnabled(selectedUnit == null || selected != selectedUnit.getValue())
        }

        lastValue = value
        unitName = unit
    }

    override fun getCurrentUnit(): DataUnit {
        // Before the first onValueChanged, unitName is null and this throws.
        return DataUnit(lastValue!!.toFloat(), unitName!!)
    }

    override fun calculateProgress(current: DataUnit, total: DataUnit): Float {
        return (current.getValue() / total.getValue())
    }
}
