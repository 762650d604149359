/*
 * Shows a card where the user picks an amount of data to transfer on a discrete seek bar, with
 * remaining-data text and two progress lines, and reports each choice to a presenter. Each
 * constructor injects dependencies and inflates the layout; setPresenter and setHost must then be
 * called before any method that reads the lateinit mPresenter or mHostView. setViewContent maps
 * each seek bar position to one entry of dataRange.values and passes it to onValueChanged. The
 * show methods switch which panels, error texts and buttons are visible, and the primary progress
 * line is animated once the layout has been measured.
 */
package com.meldalio.oneapp.service.components.transferdata.edittransfer.components.selectdata

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import com.meldalio.oneapp.core.widgets.AppProgressBar
import com.meldalio.oneapp.core.widgets.AppSuperscriptTextView
import com.meldalio.oneapp.core.widgets.CommonErrorView
import com.meldalio.oneapp.core.widgets.DiscreteSeekbar
import com.meldalio.oneapp.serviceinterface.data.DataPack
import com.meldalio.oneapp.serviceinterface.data.DataRange
import com.meldalio.oneapp.serviceinterface.data.DataUnit
import com.meldalio.oneapp.serviceinterface.data.IDataTransferCard
import com.meldalio.oneapp.serviceinterface.data.IDataTransferHost

import app.resources.ComponentContainer
import javax.inject.Inject
import app.resources.LanguageService
import app.resources.LifecycleAwareView
import app.resources.LifecycleEvent
import io.reactivex.Observable
import app.resources.R
import app.resources.ImageLoader.RoundedOutlineProvider
import app.resources.SelectDataContract
import app.resources.ServiceBuilder
import app.resources.AppComponentFactory
import app.resources.ServiceUtil

class SelectDataToTransferView : FrameLayout, LifecycleAwareView, IDataTransferCard, SelectDataContract.SelectDataView {

    /**
     * Set only by setPresenter; getValue, setViewContent, bindToLifecycle and destroyView throw if
     * they run before it.
     */
    internal lateinit var mPresenter: SelectDataContract.SelectDataPresenter

    @Inject
    lateinit var mLanguageService: LanguageService
    @Inject
    lateinit var mServiceBuilder: ServiceBuilder
    /**
     * Set only by setHost; setPrimaryButtonEnabled, and through it showInProgress and
     * showOverflow, throw if it is not set first.
     */
    private lateinit var mHostView: IDataTransferHost

    /**
     * These four are set only by the five-argument constructor and stay null with the one-argument
     * one.
     */
    private var mDataRange: DataRange? = null
    private var mDataPack: DataPack? = null
    private var mDataUnit: DataUnit? = null
    private var transferBucketId: String? = null


    /**
     * Asks the presenter for its current unit, unlike getSelectedUnit, which returns the unit
     * passed in at construction.
     */
    override fun getValue(): Any? = mPresenter.getCurrentUnit()

    override fun getSelectedUnit(): DataUnit? = mDataUnit

    constructor(context: Context) : super(context) {

        (ComponentContainer.get() as AppComponentFactory).dispatch(this)

        View.inflate(context, R.layout.select_data_to_transfer, this)
        // mServiceBuilder is a lateinit field read here, so the dispatch call above must already
        // have set it.
        mServiceBuilder.inject(this)
    }


    override fun getDataRange(): DataRange? = mDataRange

    override fun getDataPack(): DataPack? = mDataPack

    constructor(
            context: Context,
            dataTransferBucketId: String,
            dataRange: DataRange,
            dataPack: DataPack,
            selected: DataUnit
    ) : super(context) {

        (ComponentContainer.get() as AppComponentFactory).dispatch(this)
        View.inflate(getContext(), R.layout.select_data_to_transfer, this)
        // The seek bar is not filled here; it is filled only when setViewContent runs.
        mServiceBuilder.inject(this)
        this.mDataRange = dataRange
        this.mDataPack = dataPack
        this.mDataUnit = selected
        this.transferBucketId = dataTransferBucketId
    }

    override fun setPresenter(presenter: SelectDataContract.SelectDataPresenter?) {
        // A null presenter throws NullPointerException from the !! operator.
        mPresenter = presenter!!
    }

    override fun getViewContext(): Context {
        return context
    }


    override fun setSecondaryProgress(progress: Float, animate: Boolean) {

        // Posted so the width is read after the current layout pass has measured the views.
        post(object : Runnable {
            override fun run() {
                // The progress fraction is applied to the progress line's measured width and
                // rounded down, so 0.25 of 400 px gives 100 px.
                val width = Math.floor((progress * findViewById<View>(R.id.view_progress_line).measuredWidth).toDouble()).toInt()
                // Without animation the width is applied at once and the runnable returns early.
                if (!animate) {
                    findViewById<LinearLayout>(R.id.view_secondary_progress).layoutParams.width = width
                    findViewById<RelativeLayout>(R.id.container_progress_line).requestLayout()
                    return
                }

                // Animates from the current secondary width over
                // SelectDataContract.animationDuration, re-laying out the container on each frame.
                val animator = ValueAnimator.ofInt(findViewById<LinearLayout>(R.id.view_secondary_progress).layoutParams.width, width)
                animator.duration = SelectDataContract.animationDuration
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
                    val width = findViewById<LinearLayout>(R.id.view_secondary_progress)
                    width.layoutParams.width = animation.animatedValue as Int
                    findViewById<RelativeLayout>(R.id.container_progress_line).requestLayout()
                })
                animator.start()
            }
        })

    }


    override fun setSelectedUnit(dataUnit: DataUnit) {
        val selected = findViewById<TextView>(R.id.txt_selected_data)
        val text = ServiceUtil.presentable(dataUnit)
        selected.text = text
    }

    override fun showEmptyState() {
        val view = findViewById<LinearLayout>(R.id.layout_content)
        view.visibility = View.GONE

        val errorView = findViewById<CommonErrorView>(R.id.error_view)
        errorView.visibility = View.VISIBLE

        val progressBar = findViewById<AppProgressBar>(R.id.progress_bar)
        progressBar.visibility = View.GONE

        // The retry button is disabled after showError, so this state offers no retry.
        findViewById<CommonErrorView>(R.id.error_view).showError(mLanguageService[R.string.errorTitle], mLanguageService[R.string.retryLabel], null)
        val retryBtn = findViewById<CommonErrorView>(R.id.error_view).mRetryBtn
        retryBtn.isEnabled = false
    }

    override fun showInProgress() {
        // Re-enables the primary button and hides any overflow message that showOverflow
        // displayed.
        setPrimaryButtonEnabled(true)
        val selected = findViewById<TextView>(R.id.text_error)
        selected.visibility = View.GONE

        val bottomPanel = findViewById<View>(R.id.bottom_panel)
        bottomPanel.visibility = View.VISIBLE
    }

    override fun setPrimaryButtonEnabled(enable: Boolean) {
        mHostView.setPrimaryButtonEnabled(enable)
    }

    override fun showOverflow() {
        // Disables the primary button and shows the error message in the same text_error view that
        // showInProgress hides.
        setPrimaryButtonEnabled(false)
        val selected = findViewById<TextView>(R.id.text_error)
        selected.text = mLanguageService[R.string.errorMessage]

        val error_text = findViewById<TextView>(R.id.text_error)
        error_text.visibility = View.VISIBLE
    }

    override fun showComplete() {
        val visibility = findViewById<View>(R.id.bottom_panel)
        visibility.visibility = View.GONE
    }

    override fun setRemainingData(dataUnit: DataUnit) {
        // Values of zero or below are shown as 0. MiB and GiB, in any case, are shown as MB and
        // GB, and other units pass through unchanged.
        val selected = ServiceUtil.presentableFloat(if (dataUnit.value <= 0.0f) 0.0f else dataUnit.value)
        var unit = dataUnit.unit
        if (unit.equals("MB", ignoreCase = true) || unit.equals("MiB", ignoreCase = true)) {
            unit = "MB"
        } else if (unit.equals("GB", ignoreCase = true) || unit.equals("GiB", ignoreCase = true)) {
            unit = "GB"
        }
        findViewById<AppSuperscriptTextView>(
                R.id.remaining_value).setValueAndUnit(selected, unit)
    }

    override fun setViewContent(dataRange: DataRange, pack: DataPack, selectedDataUnit: DataUnit?) {
        //hide not necessary views
        findViewById<LinearLayout>(R.id.layout_content).visibility = View.VISIBLE
        findViewById<CommonErrorView>(R.id.error_view).visibility = View.GONE
        val seekbr = findViewById<DiscreteSeekbar>(R.id.seekbar)
        // Max is size minus one, so positions 0 to size-1 each index one entry of
        // dataRange.values.
        seekbr.max = dataRange.values.size - 1
        var index = 0

        //setting the seekbar to selected
        if ((selectedDataUnit != null)) {
            // Takes the first entry whose unit and value both match the selection: values [1, 2,
            // 5] in GB with 2 GB selected give index 1. A null selection or no match leaves index
            // 0.
            for (i in 0..dataRange.values.size - 1) {

                if ((dataRange.unit == selectedDataUnit.unit) && ((dataRange.values[i] as Int).toFloat() == selectedDataUnit.value)) {
                    index = i
                    break
                }
            }
        }

        findViewById<DiscreteSeekbar>(R.id.seekbar).progress = index
        // When the available amount does not fit the range according to ServiceUtil.isAvailableIn,
        // the bar is disabled but still shows the index.
        if (!ServiceUtil.isAvailableIn(dataRange, pack.available)) {
            findViewById<DiscreteSeekbar>(R.id.seekbar).isEnabled = false
        }
        var absoluteValue: Int
        // An empty range has no entry 0, so the catch reports 0 to the presenter instead.
        try {
            absoluteValue = dataRange.values[index] as Int
        } catch (e: IndexOutOfBoundsException) {
            absoluteValue = 0
        }

        // Progress was set before the listener was attached, so no callback fired for it; the
        // initial value is reported here by hand.
        mPresenter.onValueChanged(absoluteValue, dataRange.unit, pack.available)
        findViewById<DiscreteSeekbar>(R.id.seekbar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            // fromUser is ignored, so changes made in code and changes made by the user both reach
            // the presenter.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                var absoluteValue: Int
                try {
                    absoluteValue = dataRange.values[progress] as Int
                } catch(e: IndexOutOfBoundsException) {
                    absoluteValue = 0
                }
                mPresenter.onValueChanged(absoluteValue, dataRange.unit, pack.available)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })


        // The slider end labels show the first and last range entries in the range's unit.
        findViewById<TextView>(R.id.txt_start_slider).text = ServiceUtil.presentable(DataUnit(dataRange.values[0] as Int, dataRange.unit))
        findViewById<TextView>(R.id.txt_end_slider).text = ServiceUtil.presentable(DataUnit(dataRange.values[dataRange.values.size - 1] as Int, dataRange.unit))
        findViewById<TextView>(R.id.text_max_value).text = ServiceUtil.presentable(pack.total)

        // The presenter turns available and total into the fraction that animateProgressLine
        // applies to the container width.
        val progress = mPresenter.calculateProgress(pack.available, pack.total)


        val viewTreeObserver = viewTreeObserver
        if (viewTreeObserver.isAlive) {
            // The line is animated on the next pre-draw, when widths are known. The listener
            // removes itself so it runs only once, and returning true lets that frame draw.
            this@SelectDataToTransferView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    this@SelectDataToTransferView.viewTreeObserver.removeOnPreDrawListener(this)
                    animateProgressLine(progress)
                    return true
                }
            })
        }


        // A rounded outline of radius 12.0f, with clipping turned on, keeps both progress lines
        // inside the container's rounded corners.
        findViewById<RelativeLayout>(R.id.container_progress_line).outlineProvider = RoundedOutlineProvider(12.0f)
        findViewById<RelativeLayout>(R.id.container_progress_line).clipToOutline = true
        findViewById<RelativeLayout>(R.id.container_progress_line).invalidate()

    }

    override fun bindToLifecycle(lifecycle: Observable<LifecycleEvent>) {
        // Forwards lifecycle events so the presenter can tie its own work to them.
        mPresenter.bindToLifecycle(lifecycle)
    }

    override fun destroyView() {
        // Only fails when no presenter has been set
        mPresenter
    }

    override fun setHost(host: IDataTransferHost) {
        mHostView = host
    }


    private fun animateProgressLine(progress: Float) {
        // Posting defers the width read in ProgressLineAnimator.run until after the pass that
        // triggered the pre-draw.
        post(ProgressLineAnimator(this@SelectDataToTransferView, progress))
    }
}
